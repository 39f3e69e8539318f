/*
 * Robolectric tests for PayActivity started with EXTRA_URL and EXTRA_INTERCEPT_PATH. setUp checks
 * that the WebView loaded the URL and takes its PayWebViewClient, whose callbacks the tests then
 * call directly to check the progress views, requests outside the intercept path and the result
 * after a load error.
 */
package com.web.base.ui;

import android.PayWebViewClient;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    static final String URL = "http://localhost/pay";

    PayActivity activity;
    PayWebViewClient client;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PayActivity.class, new Intent()
                .putExtra(PayActivity.EXTRA_URL, URL)
                .putExtra(PayActivity.EXTRA_INTERCEPT_PATH, "/callback")).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(URL, webView.getLastLoadedUrl());
        client = (PayWebViewClient) webView.getWebViewClient();
    }

    @Test
    public void finishedPageHidesProgressAndOtherPathsGoToWebView() {
        // The intercept path extra is kept as given in interceptPath.
        assertEquals("/callback", activity.interceptPath);
        client.onPageFinished(activity.webView, URL);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.loadingTextView.getVisibility());

        // A null from shouldInterceptRequest lets the WebView load the request itself; here the
        // path is /other, not /callback.
        assertNull(client.shouldInterceptRequest(activity.webView, "http://localhost/other"));
    }

    @Test
    public void loadErrorEndsScreenAsCancelled() {
        client.onReceivedError(activity.webView, -2, "unreachable", URL);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
