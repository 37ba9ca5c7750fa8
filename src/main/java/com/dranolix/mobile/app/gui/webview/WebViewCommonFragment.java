/*
 * Shows one web page inside a fragment-hosted WebView and falls back to a "no internet connection"
 * text when the page cannot be shown. onCreateView builds the view once, loads the page through
 * checkConnection and keeps the built view so later calls can hand it back without reloading.
 * checkConnection either shows the waiting dialog and loads urlToConnect, or hides the WebView and
 * shows the text, and pull-to-refresh runs it again. The inner WebViewClient opens the same
 * waiting dialog on link navigation and closes it when a page finishes. It also injects a
 * stylesheet from the app assets into each page and switches back to the text when the main page
 * fails to load.
 */
package com.dranolix.mobile.app.gui.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;

import java.io.InputStream;

public class WebViewCommonFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Root view kept after the first inflation; when it is non-null, onCreateView skips all setup
     * and the page is not loaded again.
     */
    private View view;
    private WebView eventsWebView;
    private TextView emptyResult;
    private SwipeRefreshLayout pullToRefresh;
    private String toolName;
    /**
     * Page address, set by setUrlToConnect or read from the arguments in onCreateView; arguments,
     * when present, replace any value set earlier.
     */
    private String urlToConnect;

    public WebViewCommonFragment() {
        super(FragmentAssetEnum.WEB_VIEW.getAssetId(), true, true);
    }

    public static WebViewCommonFragment newInstance() {
        return new WebViewCommonFragment();
    }

    public void setUrlToConnect(String url) {
        this.urlToConnect = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            // if already populated we return it. This will remove the need to reload the content if the fragment is detached from the activity
            container.removeView(view);
            return view;
        }
        // The arguments are read before the first load, so their "urlDestination" wins over
        // setUrlToConnect; a missing key yields null.
        if (getArguments() != null) {
            urlToConnect = getArguments().getString("urlDestination");
            toolName = getArguments().getString("code");
        }
        view = inflater.inflate(R.layout.fragment_events_main, container, false);
        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        emptyResult = (TextView) view.findViewById(R.id.emptyResult);
        emptyResult.setText(TranslationUtil.getStringByMessageId("noInternetConnection"));
        eventsWebView = (WebView) view.findViewById(R.id.webViewEvents);
        // The client keeps this same WebView so it can inject CSS into it and hide it on
        // main-frame errors.
        eventsWebView.setWebViewClient(new WebviewClientCustom(eventsWebView));
        // With a transparent background, the fragment's own background shows until the page
        // paints.
        eventsWebView.setBackgroundColor(Color.TRANSPARENT);
        // Enable Javascript
        WebSettings webSettings = eventsWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Pages loaded from file URLs may not read other files or other origins through script.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Media may start without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Compatibility mode lets an HTTPS page load some insecure subresources instead of
        // blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        // This call performs the first page load.
        checkConnection();
        update();
        return view;
    }

    /**
     * Reloads through checkConnection and stops the spinner at once; load progress is shown by the
     * waiting dialog instead.
     */
    private void startRefresh() {
        checkConnection();
        pullToRefresh.setRefreshing(false);
    }

    /**
     * The NullPointerException is swallowed so that a missing main activity only skips the waiting
     * dialog and the page still loads.
     */
    private void checkConnection() {
        if (InternetConnectionUtil.isConnected(MainContext.getInstance().getActivity())) {
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
            }
            eventsWebView.setVisibility(View.VISIBLE);
            String urlToCall = generateUrlByName();
            eventsWebView.loadUrl(urlToCall);
            emptyResult.setVisibility(View.GONE);
        } else {
            emptyResult.setVisibility(View.VISIBLE);
            eventsWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns urlToConnect unchanged.
     */
    private String generateUrlByName() {
        return urlToConnect;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    private class WebviewClientCustom extends WebViewClient {

        WebView myWebView;
        private boolean CertificateErrorNotSentYet = true;

        public WebviewClientCustom(WebView webView) {
            super();
            myWebView = webView;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // CSS is injected both when the page starts and when it finishes; each run of
            // injectCSS appends one more style element to the current document.
            injectCSS();
        }

        /**
         * Every link navigation shows the waiting dialog and loads in this WebView; returning true
         * tells WebView that the app handled the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
            }

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("MarketFragment", "Finished");
            // Closing the dialog here ends the wait started in checkConnection or
            // shouldOverrideUrlLoading.
            injectCSS();
            try {
                MainContext.getInstance().getMainActivity().closeWaiting();
            } catch (NullPointerException e) {
            }
            super.onPageFinished(view, url);
        }

        /**
         * Reads the asset named by getStyleBySite into a buffer and Base64-encodes it. It then
         * runs a javascript: URL that decodes the text with atob and appends it as a style element
         * to the page head. Encoding keeps quotes or line breaks in the CSS from breaking the
         * script's string literal. Any exception is printed, and the page keeps its own styling.
         */
        private void injectCSS() {
            try {
                String cssSource = getStyleBySite();
                InputStream inputStream = MainContext.getInstance().getActivity().getResources().getAssets().open(cssSource);
                int size = 0;
                size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                // Base64-encode the stylesheet bytes
                String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
                myWebView.loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        // Tell the browser to BASE64-decode the string into the stylesheet
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        /**
         * This is also called for failed subresources, not only the main page. Only a main page
         * error hides the web view and shows the no-connection text.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                emptyResult.setVisibility(View.VISIBLE);
                myWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The SSL decision is left to the base WebViewClient, whose default cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * HTTP error statuses change nothing here: the WebView stays visible and shows whatever
         * body was returned.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }
    }

    /**
     * With only a default branch, any non-null URL maps to black.css.
     */
    private String getStyleBySite() {
        String css = "";
        switch (urlToConnect) {

            default:
                css = "black.css";
        }
        return css;
    }
}
