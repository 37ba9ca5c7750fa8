/*
 * Shows a market web page in a WebView, with a toolbar button that switches between the market and
 * cart pages. onCreateView reads optional tool and feature ids, builds the market URL through the
 * market service and sets up the WebView. checkConnection then either loads marketUrl or shows the
 * no-connection text. When each page finishes, the WebView client refreshes the header from the
 * page's URL and runs a script that reads a cart count into cartQtInt and the badge. Detaching
 * destroys the WebView and nulls it, so WebView calls need a view recreated by onCreateView.
 */
package com.dranolix.mobile.app.gui.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.network.InternetConnectionUtil;
import com.dranolix.mobile.common.connector.kct.market.MarketPosition;

public class MarketFragment extends FragmentCommon implements View.OnClickListener {

    private MarketPosition position;
    /**
     * This is the URL that checkConnection loads, and so what pull-to-refresh reloads. onClick and
     * updateHeader reassign it whenever the page switches between market and cart.
     */
    private String marketUrl = "";
    private WebView myWebView;
    private TextView emptyResult;
    private TextView cart_badge;
    private ImageButton backButton;
    private ImageButton editButton;
    private Toolbar toolbar;
    private SwipeRefreshLayout pullToRefresh;
    /**
     * toolId and featureId stay null unless arguments supplied them, and they are passed unchanged
     * to the market service for every URL.
     */
    private Long toolId;
    private Long featureId;

    /**
     * This is the last cart count parsed from a page. The badge is visible only while this is
     * above zero and the market page is showing.
     */
    private int cartQtInt = 0;

    public MarketPosition getPosition() {
        return position;
    }

    public MarketFragment() {
        super(FragmentAssetEnum.MARKET.getAssetId(), true,true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button flips the page: from the cart it goes to the market, from anything else to
        // the cart. Switching on a null position throws NullPointerException, which is swallowed
        // here, so such a click does nothing.
        if (id == R.id.toolbarButton3) {
                try {
                position = checkMarketViewPosition();
                switch (position) {
                    case CART: //carrello
                        myWebView.loadUrl(getMarketURL(MarketPosition.MARKET));
                        marketUrl = getMarketURL(MarketPosition.MARKET);
                        checkConnection();
                        break;
                    default: //market
                        myWebView.loadUrl(this.getMarketURL(MarketPosition.CART));
                        marketUrl = this.getMarketURL(MarketPosition.CART);
                        checkConnection();
                        break;
                }
                } catch (NullPointerException error) {
                }
        } else if (id == R.id.back_button) {
                // The back button leaves the market and returns to the product features screen
                // through the main activity.
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_product_features);
        }
    }

    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_market, container, false);

        // The shared toolbar menu is turned off while this fragment is shown.
        MainContext.getInstance().getMainActivity().enableToolbarMenu(false);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 for a missing key. Because the keys are removed here, the
            // ids are read only while toolId is present, so a later onCreateView keeps them.
            if (getArguments().containsKey("toolId")) {
                toolId = getArguments().getLong("toolId");
                featureId = getArguments().getLong("featureId");
            }
            getArguments().remove("toolId");
            getArguments().remove("featureId");
        }

        backButton = (ImageButton) root.findViewById(R.id.back_button);

        // Every new view starts on the market page, not the cart, whatever was shown before.
        marketUrl = getMarketURL(MarketPosition.MARKET);
        position = MarketPosition.MARKET;

        try {
            toolbar = (Toolbar) root.findViewById(R.id.toolbarMarket);
        }catch (Exception ex){
            ex.printStackTrace();
        }


        // The cart button and badge are looked up inside the market toolbar, not the root layout.
        this.editButton = (ImageButton) toolbar.findViewById(R.id.toolbarButton3);
        this.pullToRefresh = (SwipeRefreshLayout) root.findViewById(R.id.pullToRefresh);

        emptyResult = (TextView) root.findViewById(R.id.emptyResult);
        emptyResult.setText(TranslationUtil.getStringByMessageId("application.app.noInternetConnection"));

        editButton.setVisibility(View.VISIBLE);
        // cart icon tinted with the brand color
        final Drawable cartBack = ContextCompat.getDrawable(MainContext.getInstance().getContext(), R.drawable.ic_action_cart_dark);
        // The tint is applied to the drawable that ContextCompat returns, before it is assigned to
        // the button.
        cartBack.setTint(getResources().getColor(R.color.brand_secondary, null));
        editButton.setImageDrawable(cartBack);
        // initialize cart cart_badge
        cart_badge = (TextView) toolbar.findViewById(R.id.cart_badge);
        cart_badge.setVisibility(View.GONE); // default visibility on create

        myWebView = root.findViewById(R.id.webViewMarket);
        // Timers are resumed because destroyWebView pauses JavaScript timers for every WebView in
        // the process.
        myWebView.resumeTimers();

        myWebView.setWebViewClient(new MyWebViewClient(myWebView));
        myWebView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSetting = myWebView.getSettings();
        // JavaScript must stay enabled for the cart count script that runs in onPageFinished.
        webSetting.setJavaScriptEnabled(true);

        webSetting.setSupportZoom(false);

        webSetting.setBuiltInZoomControls(false);

        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // set listeners
        editButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // A swipe re-runs the connection check and load, then stops the spinner straight away
        // instead of waiting for the page.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });

        // The header is updated here before any page has finished, then again from onPageFinished.
        checkConnection();
        update();

        return root;
    }

    private class MyWebViewClient extends WebViewClient {

        WebView myWebView;
        private boolean CertificateErrorNotSentYet = true;

        public MyWebViewClient(WebView myWebView){
            super();
            this.myWebView = myWebView;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This shows the waiting dialog, which onPageFinished closes. A NullPointerException,
            // for example when there is no main activity, is ignored.
            try {
                MainContext.getInstance().getMainActivity().showWaiting(
                        "",
                        TranslationUtil.getStringByMessageId("wait.message"),
                        false,
                        null
                );
            }catch (NullPointerException ignored){
            }
            // Returning true after loading the URL in this WebView keeps every navigated link
            // inside the fragment.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                MainContext.getInstance().getMainActivity().closeWaiting();
            }catch (NullPointerException ignored){
            }
            // The header is updated before the script runs, so the callback's position check sees
            // the position of the newly loaded page.
            updateHeader();
            // The script returns the text of the last text/javascript script tag whose text
            // contains 'cart', or an empty string. WebView hands back that result JSON-encoded,
            // with surrounding quotes.
            view.evaluateJavascript("var list = document.querySelectorAll(\"script[type='text/javascript']\");" +
                    " var ret = \"\";" +
                    " list.forEach(function (e) {" +
                    " if ( e.text.includes('cart'))" +
                    " ret = e.text; });" +
                    " ret;", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    String[] chart = s.split(";");
                    try {
                        // The count is the text after the first '=' in the first ';'-separated
                        // piece. Example: a result starting with "n = 3;" gives " 3", which parses
                        // to 3. An empty result "\"\"" has no '=', so index 1 throws and the badge
                        // is hidden.
                        String cartQt =  chart[0].split("=")[1];
                        int numCart = Integer.parseInt(cartQt.trim());
                        MarketFragment.this.cartQtInt = numCart;

                        MarketFragment.this.cart_badge.setText(cartQt);

                        if (position == MarketPosition.MARKET && cartQtInt > 0)
                            MarketFragment.this.cart_badge.setVisibility(View.VISIBLE);
                        else
                            MarketFragment.this.cart_badge.setVisibility(View.GONE);
                    }catch (IndexOutOfBoundsException | NumberFormatException b){
                        cart_badge.setVisibility(View.GONE);
                    }
                }
            });
        }
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame())
                return;
 
            // This overload also fires for failed subresources, so only a failed main frame
            // request switches to the no-connection view.
            emptyResult.setVisibility(View.VISIBLE);
            // Pull-to-refresh is shown along with the error text so a swipe can retry the load.
            pullToRefresh.setVisibility(View.VISIBLE);
            myWebView.setVisibility(View.GONE);
            // The cart toggle is disabled until a later successful connection check sets it
            // clickable again.
            editButton.setClickable(false);
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load, so pages with certificate errors are not
                // shown.
                super.onReceivedSslError(view, handler, error);
        }
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }
    };

    private void checkConnection(){
        // check available connection
        if (InternetConnectionUtil.isConnected(getActivity())) {
            try {
                // This waiting dialog stays up until onPageFinished closes it.
                MainContext.getInstance().getMainActivity().showWaiting(
                        "",
                        TranslationUtil.getStringByMessageId("wait.message"),
                        false,
                        null
                );
            } catch (NullPointerException ignored) {
            }

            myWebView.setVisibility(View.VISIBLE);
            myWebView.loadUrl(marketUrl);
            emptyResult.setVisibility(View.GONE);
            editButton.setClickable(true);
        }
        else {
            emptyResult.setVisibility(View.VISIBLE);
            myWebView.setVisibility(View.GONE);
            editButton.setClickable(false);
        }
    }

    private void startRefresh() {
        checkConnection();
        pullToRefresh.setRefreshing(false);
    }

    /* get market url */
    private String getMarketURL(MarketPosition position) {
        // The market service builds the URL from the target page, the current language id and the
        // optional tool and feature ids.
        return MainContext.getInstance().getMainServices().getMarketService().getMarketUrl(
                position,
                MainContext.getInstance().getLanguageContext().getCurrentLanguageId(),
                toolId,
                featureId);
    }
    /* check market view: (market/cart) */
    private MarketPosition checkMarketViewPosition() {
        // The position always comes from the WebView's current URL, not from the position field.
        return MarketPosition.getMarketPositionByUrl(myWebView.getUrl());
    }

    @Override
    public void update()
    {
        this.updateHeader();
    }

// update xml header
    private void updateHeader(){
        try {
            // On the cart page the header shows a cancel icon, hides the badge and points
            // marketUrl at the cart so a refresh stays there. On any other page it points at the
            // market and restores the tinted cart icon. It shows the badge only when cartQtInt is
            // above zero and leaves hiding it to the script callback.
            position = checkMarketViewPosition();
            switch (position) {
                case CART: //carrello

                    marketUrl = getMarketURL(MarketPosition.CART);
                    cart_badge.setVisibility(View.GONE);
                    editButton.setImageResource(R.drawable.ic_action_ic_cancel);

                    break;
                default: //market

                    marketUrl = getMarketURL(MarketPosition.MARKET);

                    if (cartQtInt > 0)
                        cart_badge.setVisibility(View.VISIBLE);

                    final Drawable cartBack = ContextCompat.getDrawable(MainContext.getInstance().getContext(), R.drawable.ic_action_cart_dark);

                    if (cartBack != null)
                        cartBack.setTint(getResources().getColor(R.color.brand_secondary, null));
                    editButton.setImageDrawable(cartBack);

                    break;
            }
        }catch (NullPointerException error){
            cart_badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The WebView is destroyed first and myWebView becomes null, so any later WebView use in
        // this instance needs a new onCreateView.
        destroyWebView();

        try {
            cart_badge.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }catch (NullPointerException e){ }
    }

    public void destroyWebView() {
        // History and cache are cleared and about:blank stops the current page before pausing.
        // destroy comes last, after the view has no children.
        myWebView.clearHistory();
        myWebView.clearCache(true);
        myWebView.loadUrl("about:blank");
        myWebView.onPause();
        myWebView.removeAllViews();
        myWebView.destroyDrawingCache();
        myWebView.pauseTimers();

        myWebView.destroy();
        // NOTE: pauseTimers() pauses JavaScript execution for ALL WebViews;
        // a WebView created after this needs resumeTimers().

        myWebView = null;
    }

}
