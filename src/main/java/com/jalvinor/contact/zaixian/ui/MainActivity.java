/*
 * Acts as a launch gate: on creation it shows a spinner and queries the LeanCloud class "kaiguan"
 * in the background, then picks the next screen from the first record returned. When that record's
 * kaiguan field is 1, its url field opens either in an external viewer (waitiao 1) or in
 * OriginViewActivity. Any other value, an empty result or a query error sends the user to
 * SignInActivity. Every route ends with finish(), so this screen never stays on the back stack.
 */
package com.jalvinor.contact.zaixian.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.victor.loading.rotate.RotateLoading;
import com.jalvinor.contact.zaixian.R;
import com.jalvinor.contact.zaixian.ui.login.SignInActivity;
import com.jalvinor.contact.zaixian.ui.web.OriginViewActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MainActivity extends AppCompatActivity {

    @ViewInject(R.id.hudloading)
    private RotateLoading progressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must run after setContentView so that progressHUD is bound before beginRequest
        // calls start() on it.
        x.view().inject(this);
        beginRequest();
    }

    private void beginRequest() {
        progressHUD.start();

        LCQuery<LCObject> query = new LCQuery<>("kaiguan");

        // Only onNext and onError do any work; the query delivers the whole result list in one
        // onNext, and only its first object is read.
        query.findInBackground().subscribe(new Observer<List<LCObject>>() {
            @Override
            public void onSubscribe(Disposable d) {}
            @Override
            public void onNext(List<LCObject> objects) {
                progressHUD.stop();
                //查询成功
                if (objects.size() > 0) {
                    LCObject tempObject = objects.get(0);
                    int kaiguan = tempObject.getInt("kaiguan");
                    int waitiao = tempObject.getInt("waitiao");
                    String url = tempObject.getString("url");
                    // Any kaiguan value other than 1, e.g. 0 or 2, skips the jump and reaches
                    // responseFail below.
                    if(kaiguan == 1){
                        // 1 表示开启跳转
                        if(waitiao == 1){
                            //1 表示跳转外界
                            openOuterWithPath(url);
                        }else{
                            //否则跳转内界
                            openInnerWithPath(url);
                        }
                        // Returning here keeps responseFail from also opening SignInActivity after
                        // a jump.
                        return;
                    }
                }
                //响应失败 直接跳转登录界面
                responseFail();
            }
            //异常
            @Override
            public void onError(Throwable e) {
                progressHUD.stop();
                responseFail();
            }
            @Override
            public void onComplete() {}
        });
    }

    private void openOuterWithPath(String targetUrl){
        // The system picks the handling app from the URI's scheme; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        Uri uri = Uri.parse(targetUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        finish();
    }

    private void openInnerWithPath(String targetURL){
        Intent intent = new Intent(MainActivity.this, OriginViewActivity.class);
        // The address travels under the extra key "URL", so the receiving screen must read it with
        // exactly that key.
        intent.putExtra("URL", targetURL);
        startActivity(intent);
        finish();
    }

    private void responseFail(){
        startActivity(new Intent(MainActivity.this, SignInActivity.class));
        finish();
    }
}
