/*
 * Feeds a ListView with CircleModel posts, each row showing an avatar, name, text, age and up to
 * three pictures loaded by Glide. Rows are recycled through a CircleHolder kept as the view tag,
 * so child views are looked up only once per inflated row, and every bind must reset each field,
 * including image visibility. The button on each row opens FeedUserActivity.
 */
package com.jalvinor.contact.zaixian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.model.CircleModel;
import com.jalvinor.contact.zaixian.ui.activities.FeedUserActivity;

import java.util.List;

public class CircleAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<CircleModel> models;
    private Context mContext;

    public CircleAdapter(Context context, List<CircleModel> models) {
        this.mContext = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CircleHolder circleHolder;
        // A null view means the ListView has no row to recycle; the holder then caches the child
        // lookups so later binds skip findViewById.
        if (view == null) {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.circle_list_item, null);
            circleHolder = new CircleHolder();
            circleHolder.iconView = view.findViewById(R.id.circle_touxiang);
            circleHolder.image1 = view.findViewById(R.id.circle_img1);
            circleHolder.image2 = view.findViewById(R.id.circle_img2);
            circleHolder.image3 = view.findViewById(R.id.circle_img3);
            circleHolder.content = view.findViewById(R.id.circle_content);
            circleHolder.age = view.findViewById(R.id.circle_age);
            circleHolder.title = view.findViewById(R.id.circle_name);
            circleHolder.jinggao = view.findViewById(R.id.jubao);
            view.setTag(circleHolder);
        } else {
            circleHolder = (CircleHolder) view.getTag();
        }
        CircleModel model = models.get(i);

        // Center-crops the avatar to fill the view, then rounds its corners with a 25-pixel
        // radius.
        Glide.with(mContext).load(model.getIconUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(25))).into(circleHolder.iconView);
        circleHolder.title.setText(model.getName());
        circleHolder.content.setText(model.getContent());
        circleHolder.age.setText(model.getAge());


        // recycled rows may have had an image hidden, so show it again when there is one
        if(StringUtil.isEmpty(model.getImg3())){
            // GONE rather than INVISIBLE, so a missing picture takes no space in the row.
            circleHolder.image3.setVisibility(View.GONE);
        }else{
            circleHolder.image3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(model.getImg3()).into(circleHolder.image3);
        }

        if(StringUtil.isEmpty(model.getImg2())){
            circleHolder.image2.setVisibility(View.GONE);
        }else{
            circleHolder.image2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(model.getImg2()).into(circleHolder.image2);
        }

        if(StringUtil.isEmpty(model.getImg1())){
            circleHolder.image1.setVisibility(View.GONE);
        }else{
            circleHolder.image1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(model.getImg1()).into(circleHolder.image1);
        }
        // A new listener replaces the old one on every bind, so a recycled row never keeps a
        // handler from its earlier position; the intent carries no extras, so the opened activity
        // is not told which row was tapped.
        circleHolder.jinggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FeedUserActivity.class);
                mContext.startActivity(intent);
            }
        });
        return view;
    }


    /**
     * Caches one row's child views; it is created once per inflated row and reused through the
     * view tag.
     */
    class CircleHolder {
        ImageView iconView;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView content;
        TextView age;
        Button jinggao;
        TextView title;


    }
}
