/*
 * Plain AppCompatActivity with no injection and no presenter. onCreate sets the layout, binds the
 * views with ButterKnife, and loads the "url" extra into the WebView. The title and the URL are
 * read once from the launching intent. The back arrow only finishes the screen.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvario.waterhome.R;
import com.calvario.waterhome.view.IconFontTextView;

/**
 * Shows the web page of the "url" extra, with the "title" extra in the title bar. It has no
 * presenter: the page is all there is.
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must follow setContentView, since binding looks the views up in the layout that was just
        // set.
        ButterKnife.bind(this);
        // A missing title leaves the bar empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript is enabled for every page this screen loads, not only the first one.
        wvContent.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.itv_back)
    public void onClick() {
        // finish closes the whole screen even when the page has its own history; back navigation
        // inside the page is not handled here.
        finish();
    }
}
