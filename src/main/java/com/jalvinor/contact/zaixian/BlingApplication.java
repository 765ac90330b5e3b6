/*
 * Runs once at process start: stores itself in the static myApp field, then initializes xUtils,
 * LeanCloud and Realm before any screen can use them.
 */
package com.jalvinor.contact.zaixian;

import android.app.Application;

import cn.leancloud.LeanCloud;

import io.realm.Realm;

import org.xutils.x;

public class BlingApplication extends Application {

    public static BlingApplication myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp= this;
        x.Ext.init(this);
        LeanCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY", "");
        Realm.init(this);

    }
}
