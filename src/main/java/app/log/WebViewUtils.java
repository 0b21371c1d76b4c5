/*
 * Calls WebView's onPause and onResume through reflection, doing nothing for a null view.
 */
package app.log;

import android.webkit.WebView;

public class WebViewUtils {

  public static void pauseWebView(WebView webView) {
    if (webView == null) {
      return;
    }
    try {
      // getDeclaredMethod looks only at methods declared on WebView itself, and any exception,
      // including one thrown from inside onPause, is swallowed.
      WebView.class.getDeclaredMethod("onPause").invoke(webView);
    } catch (Exception ignored) {
    }
  }

  public static void resumeWebView(WebView webView) {
    if (webView == null) {
      return;
    }
    try {
      WebView.class.getDeclaredMethod("onResume").invoke(webView);
    } catch (Exception ignored) {
    }
  }
}
