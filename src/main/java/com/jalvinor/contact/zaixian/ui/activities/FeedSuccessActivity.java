/*
 * Shows a static confirmation screen whose jubao_fanhui view closes it; xUtils binds that click to
 * fanhui through the inject call, so without inject the button would do nothing.
 */
package com.jalvinor.contact.zaixian.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvinor.contact.zaixian.R;

import org.xutils.view.annotation.Event;
import org.xutils.x;

public class FeedSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao_success);
        x.view().inject(this);
    }

    @Event(R.id.jubao_fanhui)
    private void fanhui(View v){
        finish();
    }
}
