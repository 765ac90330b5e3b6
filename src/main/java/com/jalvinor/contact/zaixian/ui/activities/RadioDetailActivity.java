/*
 * Shows one FriendsModel passed in the Intent extra "firends". Its name fills two text views, and
 * its age and intro fill one each. Glide loads its picture with a center crop, then 100 px rounded
 * corners. The close view finishes the screen, and the love view raises the model's like count and
 * shows a toast.
 */
package com.jalvinor.contact.zaixian.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.model.FriendsModel;

import es.dmoral.toasty.Toasty;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RadioDetailActivity extends AppCompatActivity {

    @ViewInject(R.id.picture)
    private ImageView userImage;
    @ViewInject(R.id.username)
    private TextView nameTv;
    @ViewInject(R.id.mingcheng)
    private TextView mingcheng;
    @ViewInject(R.id.nianling)
    private TextView nianling;
    @ViewInject(R.id.intro)
    private TextView intro;
    FriendsModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        x.view().inject(this);
        // The extra key "firends" must match the sender's spelling exactly, and the extra is
        // required because model is used right away on the next lines.
        model = (FriendsModel)getIntent().getSerializableExtra("firends");
        nameTv.setText(model.getName());
        mingcheng.setText(model.getName());
        // Appending "" ensures a CharSequence is passed; if getAge returns an int, setText(int)
        // would treat it as a string resource id.
        nianling.setText(model.getAge()+"");
        intro.setText(model.getIntro());
        Glide
                .with(this)
                .load(model.getPicUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(100)))
                .into(userImage);
    }

    @Event(R.id.close)
    private void closePerson(View v){
        finish();
    }

    @Event(R.id.love)
    private void likeUser(View v){
        // Each tap adds one to the like count held by this screen's model; nothing in this screen
        // stores it anywhere else.
        model.setLike(model.getLike() + 1);
        Toasty.success(this, "Cảm ơn vì đã thích").show();
    }
}
