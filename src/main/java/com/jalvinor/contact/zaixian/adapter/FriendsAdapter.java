/*
 * Binds FriendsModel entries to ListView rows that show a photo, name, age, like count and intro,
 * reusing each row's FriendsHolder through the view tag. Each row wires three controls: one button
 * opens FeedUserActivity, the cross shows a confirmation dialog whose confirm removes that entry
 * from the shared list and refreshes, and the background opens RadioDetailActivity with the entry
 * as an extra.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cy.dialog.BaseDialog;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.model.FriendsModel;
import com.jalvinor.contact.zaixian.ui.activities.FeedUserActivity;
import com.jalvinor.contact.zaixian.ui.activities.RadioDetailActivity;

import java.util.List;

public class FriendsAdapter extends BaseAdapter {

    /**
     * Held by reference, so removals made by the confirm button also change the caller's list.
     */
    private List<FriendsModel> models;
    private Context mContext;

    public FriendsAdapter(Context context, List<FriendsModel> models) {
        this.mContext = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the FriendsModel; callers who want
        // the model must read the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 2131427414L;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FriendsHolder friendsHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_friend, null);
            friendsHolder = new FriendsHolder();
            friendsHolder.icon = view.findViewById(R.id.icon);
            friendsHolder.likes = view.findViewById(R.id.likes);
            friendsHolder.name = view.findViewById(R.id.name);
            friendsHolder.age = view.findViewById(R.id.age);
            friendsHolder.intro = view.findViewById(R.id.intro);
            friendsHolder.jinggao = view.findViewById(R.id.jinggao);
            friendsHolder.cuohao = view.findViewById(R.id.cuohao);
            friendsHolder.circleBg = view.findViewById(R.id.circle_bg);
            view.setTag(friendsHolder);
        } else {
            friendsHolder = (FriendsHolder) view.getTag();
        }
        FriendsModel model = models.get(position);
        friendsHolder.name.setText(model.getName());
        // Prefixes the age with a full-width colon, so an age of 22 is shown as "Age：22".
        friendsHolder.age.setText("Age：" + model.getAge());
        // Appending an empty string turns the count into a String, so setText shows it as text
        // whatever numeric type getLike returns.
        friendsHolder.likes.setText(model.getLike() + "");
        friendsHolder.intro.setText(model.getIntro());

        // Center-crops the photo, then rounds its corners with a 20-pixel radius.
        Glide.with(mContext).load(model.getPicUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(friendsHolder.icon);

        friendsHolder.jinggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FeedUserActivity.class);
                mContext.startActivity(intent);
            }
        });

        friendsHolder.cuohao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog and stores it in the field shared by all rows; the
                // confirm and cancel handlers read that field when pressed, so they dismiss the
                // dialog shown most recently.
                dialog = new BaseDialog(mContext);
                dialog.contentView(R.layout.dialog_center)
                        .canceledOnTouchOutside(true)
                        .show();
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // model is the entry captured when this row was bound, so removal matches
                        // by equals, not by position; notifyDataSetChanged then makes the ListView
                        // rebind, and the remaining rows move up.
                        models.remove(model);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        friendsHolder.circleBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RadioDetailActivity.class);
                // The entry is looked up by position at click time and sent under the key
                // "firends", which the receiving activity must read with the same spelling.
                intent.putExtra("firends",models.get(position));
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    private BaseDialog dialog;


    /**
     * Caches one row's child views so that rebinding a recycled row skips findViewById.
     */
    class FriendsHolder {
        private ImageView icon;
        private TextView name;
        private TextView age;
        private TextView intro;
        private TextView likes;
        private Button jinggao;
        private Button cuohao;

        private RelativeLayout circleBg;

    }
}
