package ir.lornelix.core.activities.web;

import android.webkit.WebViewClient;

/**
 * The WebViewClient of the SDK's web screen, which overrides what it needs.
 */
public class LorneLixWebViewClient extends WebViewClient {
}
