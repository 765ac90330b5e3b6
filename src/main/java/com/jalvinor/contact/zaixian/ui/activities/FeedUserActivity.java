/*
 * Shows the activity_jubao screen, where the shangbao and goback views run the same sequence:
 * start the loading spinner, wait one second, stop it, open FeedSuccessActivity and finish. xUtils
 * wires both clicks through the inject call in onCreate, and loading must be bound by then because
 * both handlers use it.
 */
package com.jalvinor.contact.zaixian.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.victor.loading.rotate.RotateLoading;
import com.jalvinor.contact.zaixian.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FeedUserActivity extends AppCompatActivity {

    @ViewInject(R.id.jubaoloading)
    public RotateLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        x.view().inject(this);
    }

    @Event(R.id.shangbao)
    private void saorao(View v){
        loading.start();
        // The Handler is created on the main thread, where clicks arrive, so the delayed Runnable
        // runs there too and may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.stop();
                Intent intent = new Intent(FeedUserActivity.this, FeedSuccessActivity.class);
                startActivity(intent);
                // Finishing removes this form from the back stack, so pressing back on the success
                // screen skips past it.
                finish();
            }
        }, 1000);
    }

    @Event(R.id.goback)
    private void chuanbo(View v){
        loading.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.stop();
                Intent intent = new Intent(FeedUserActivity.this, FeedSuccessActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }
}
