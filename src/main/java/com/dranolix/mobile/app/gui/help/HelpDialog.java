/*
 * Shows help content for an asset in a near full-screen dialog. It inflates help_dialog, wires its
 * close button to dismiss the dialog, configures the embedded WebView and loads the URL that
 * HelpUtil returns for assetId. The window is then sized to the screen minus a fixed margin before
 * the dialog is shown.
 */
package com.dranolix.mobile.app.gui.help;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.help.HelpUtil;

@Deprecated
public class HelpDialog {

  /**
   * Open a dialog showing the help content
   */
  public static void open(Activity currentActivity, final String assetId) {

    WebView webView = new WebView(currentActivity);

    final Dialog webViewDialog = new Dialog(currentActivity);
    webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    webViewDialog.setContentView(R.layout.help_dialog);
    webViewDialog.setCancelable(true);

    Button closeButton = webViewDialog.findViewById(R.id.helpDialogCloseButton);
    closeButton.setOnClickListener(new Button.OnClickListener() {
      @Override
      public void onClick(View v) {
        webViewDialog.dismiss();
      }
    });

    WebView localWebView = webViewDialog.findViewById(R.id.helpDialogWebview);
    localWebView.setScrollbarFadingEnabled(false);
    localWebView.setHorizontalScrollBarEnabled(false);

    // JavaScript is enabled, and the wide viewport with overview mode makes the page fit the
    // dialog width; the cache is cleared below so an open does not reuse earlier cached content.
    localWebView.getSettings().setJavaScriptEnabled(true);
    localWebView.getSettings().setUserAgentString("AndroidWebView");
    localWebView.getSettings().setUseWideViewPort(true);
    localWebView.getSettings().setLoadWithOverviewMode(true);

    localWebView.clearCache(true);


    localWebView.loadUrl(HelpUtil.getHelpUrlByAssetId(assetId));

    // Calcule dimensione dialog
    int height = currentActivity.getResources().getDisplayMetrics().heightPixels;
    int width = currentActivity.getResources().getDisplayMetrics().widthPixels;
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

    // Copying the current attributes keeps the dialog's other window settings, and only width and
    // height are overwritten. For a 1080 by 1920 pixel display, the dialog becomes 1060 by 1870.
    lp.copyFrom(webViewDialog.getWindow().getAttributes());
    float widthDelta = 20;
    lp.width = width- (int)widthDelta;
    float heightDelta = 50;
    lp.height = height-(int)heightDelta;

    webViewDialog.getWindow().setAttributes(lp);
    webViewDialog.show();

  }




}
