/*
 * Wires the rows of the personal tab. The gengxin row shows the jiazai spinner for half a second
 * and then a toast saying the version is current. The fankuijubao row opens a chooser for an email
 * intent with one fixed address set as both recipient and CC. The fenxiang row shares the bundled
 * drawable lives as an image through a chooser. Views are looked up through the host activity, and
 * initView must run after initViewIds because it sets listeners on those fields.
 */
package com.jalvinor.contact.zaixian.ui.fragments;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.victor.loading.rotate.RotateLoading;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.base.BaseFragment;

public class MineFragment extends BaseFragment {

    private RotateLoading jiazai;
    private RelativeLayout gengxinLayout,fankuiLayout,fenxiangLayout;

    @Override
    public int getLayout() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initViewIds(View rootView) {
        gengxinLayout = getActivity().findViewById(R.id.gengxin);
        fankuiLayout = getActivity().findViewById(R.id.fankuijubao);
        fenxiangLayout = getActivity().findViewById(R.id.fenxiang);
        jiazai = getActivity().findViewById(R.id.jiazai);
    }

    @Override
    public void initView(View rootView) {
        gengxinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiazai.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The message text is fixed; the 500 ms delay only lets the spinner show
                        // before the toast appears and the spinner stops.
                        Toast.makeText(getActivity(),"Currently the latest version",Toast.LENGTH_SHORT).show();
                        jiazai.stop();
                    }
                }, 500);
            }
        });

        fankuiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] email = {"feedback@mail.example"};
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle email.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL,email);
                intent.putExtra(Intent.EXTRA_CC,email);
                // Empty subject and body leave both for the user to fill in the chosen app.
                intent.putExtra(Intent.EXTRA_SUBJECT,"");
                intent.putExtra(Intent.EXTRA_TEXT,"");
                startActivity(Intent.createChooser(intent,"回馈"));
            }
        });

        fenxiangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  url = getResourceUri(R.drawable.lives);
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
                intent.setType("image/*");

                startActivity(Intent.createChooser(intent, "选择分享平台"));
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The URI is built from the resource's package, type and entry names; each lookup throws
     * Resources.NotFoundException for an id that does not exist.
     */
    private String getResourceUri(int res){
        Resources resources = this.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE+
                "://"+resources.getResourcePackageName(res)
                +"/"+resources.getResourceTypeName(res)
                +"/"+resources.getResourceEntryName(res);
    }
}
