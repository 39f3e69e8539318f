/*
 * Loads the URL from the url extra in a WebView whose client is a PayWebViewClient given this
 * activity. interceptPath is read from its extra before the page starts to load. onLoadError ends
 * the screen with RESULT_CANCELED.
 */
package com.web.base.ui;

import android.PayWebViewClient;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.photogrid.gt.app.R;

/**
 * Shows the pay page of the URL it is handed and watches for the callback path.
 */
public class PayActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_INTERCEPT_PATH = "interceptPath";

    public WebView webView;
    public ProgressBar progressBar;
    public TextView loadingTextView;
    public String interceptPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_layout);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        loadingTextView = findViewById(R.id.loadingText);

        interceptPath = getIntent().getStringExtra(EXTRA_INTERCEPT_PATH);
        webView.setWebViewClient(new PayWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Sets RESULT_CANCELED for whatever started this screen for a result, then closes the screen.
     */
    public void onLoadError() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
