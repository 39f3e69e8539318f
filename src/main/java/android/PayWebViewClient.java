/*
 * Drives the WebView of a PayActivity: it hides the loading views when a page finishes and watches
 * each resource request for the activity's interceptPath. When a request's URL path equals that
 * path, it fetches the URL itself, returns the response headers as the activity result and
 * finishes the activity. It also hands the WebView an empty response, so the callback page is
 * never shown. On a load error it loads a fixed URL into the activity's WebView and calls
 * onLoadError.
 */
package android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.web.base.ui.PayActivity;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayWebViewClient extends WebViewClient {
    public final PayActivity activity;

    public PayWebViewClient(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Either view may be absent, so each is checked separately.
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.loadingTextView != null) {
            activity.loadingTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        StringCoder.decode("");
        String message = StringCoder.decode("") + url;
        DebugLog.log();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
        StringCoder.decode("");
        String message = StringCoder.decode("") + failingUrl + StringCoder.decode("") + description;
        DebugLog.log();
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The super call runs first; the replacement load is queued before the activity is
        // notified.
        activity.webView.loadUrl(StringCoder.decode(""));
        activity.onLoadError();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        StringCoder.decode("");
        String message = StringCoder.decode("") + url;
        DebugLog.log();

        try {
            String path = new URL(url).getPath();
            StringCoder.decode("");
            String pathMessage = StringCoder.decode("") + path + "\n" + activity.interceptPath;
            // On the callback path, hand the response headers back to the activity and close it
            if (path != null && path.equals(activity.interceptPath)) {
                HttpURLConnection yourURLConnection = (HttpURLConnection) new URL(url).openConnection();
                yourURLConnection.setRequestMethod(StringCoder.decode(""));

                Map headers = yourURLConnection.getHeaderFields();
                // Copied into a HashMap so putExtra picks the Serializable overload; a plain Map
                // has no such overload.
                HashMap headersString = new HashMap(headers);
                yourURLConnection.disconnect();

                Intent result = new Intent();
                result.putExtra(StringCoder.decode(""), headersString);
                activity.setResult(100, result);

                StringCoder.decode("");
                StringCoder.decode("");
                activity.finish();

                // Returning a non-null empty response keeps the WebView from loading the callback
                // URL itself.
                return new WebResourceResponse(StringCoder.decode(""), StringCoder.decode(""),
                        new ByteArrayInputStream("".getBytes()));
            }
        } catch (Exception e) {
            // A malformed URL or I/O failure falls through to the default handling, so the page
            // loads normally.
            StringCoder.decode("");
            e.getMessage();
        }
        return super.shouldInterceptRequest(view, url);
    }
}
