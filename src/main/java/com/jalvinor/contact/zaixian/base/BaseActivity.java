/*
 * Template for screens: onCreate sets the content view from getLayout, then calls the hooks in a
 * fixed order (status bar, views, view ids, data, click listeners), so every hook can rely on the
 * layout already being in place.
 */
package com.jalvinor.contact.zaixian.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops the fragment manager from
        // recreating old fragments when the activity is restored.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initStatusBar();
        initView();
        initViewIds();
        initData(savedInstanceState);
        initClickListener();
    }

    /**
     * 获取显示布局
     *
     * @return 一个具体的布局资源
     */
    public abstract int getLayout();

    public void initView() {

    }

    /**
     * 绑定控件id
     */
    public void initViewIds() {

    }

    public void initStatusBar() {

    }

    /**
     * 初始化数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 设置点击事件以及其他事件
     */

    public void initClickListener() {

    }

}
