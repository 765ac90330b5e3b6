/*
 * A one-screen browser: it inflates the web layout, injects the WebView through xUtils, turns on
 * JavaScript and loads the address it was given.
 */
package com.jalvinor.contact.zaixian.ui.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvinor.contact.zaixian.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/** Shows the page of the "URL" extra inside the app. */
public class OriginViewActivity extends AppCompatActivity {

    @ViewInject(R.id.web)
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        x.view().inject(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
