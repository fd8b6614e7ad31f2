/*
 * Shows a payment page in a WebView and turns what the page reports through the JavaScript bridge
 * into this activity's result. onCreate reads the URL, type and terminal extras, sets up the
 * WebView, registers the bridge and a client that tracks redirects so the progress dialog hides
 * only after the last page, then loads the URL or, in mock mode, a bundled asset. An IPG callback
 * with status code 400 returns the model with status true; any other code returns status false and
 * opens FailedResultActivity; back press returns a cancellation. Every result is sent with
 * RESULT_OK, so callers must read the extras to tell the outcomes apart.
 */
package ir.lornelix.core.activities.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.DirectdebitPaymanModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.utils.HillaUtils;

public class LorneLixWebActivity extends HillaBaseActivity implements View.OnClickListener {

    /**
     * constants
     */

    public static final String OBJECT_NAME = "LornelixSdk";
    /**
     * Intent extra keys read in onCreate and copied onto the failure screen's intent.
     */
    public static final String URL_ADDRESS = "URL_ADDRESS";
    public static final String TERMINAL_NAME = "TERMINAL_NAME";
    public static final String TERMINAL_NUMBER = "TERMINAL_NUMBER";
    public static final String WEB_TYPE = "WEB_TYPE";
    /**
     * When the WEB_TYPE extra equals this value, the header shows the direct debit form title; any
     * other value or no extra keeps the IPG header.
     */
    public static final String TYPE_DIRECTDEBIT = "TYPE_DIRECTDEBIT";

    /**
     * Others
     */

    ImageView imgCertificate;
    WebView webView;
    /**
     * Held as a field so attachBridgeFor can add the same instance again for each navigation.
     */
    LorneLixJavaScriptInterFace javaScriptInterFace;

    /**
     * OnCreate
     * @param savedInstanceState
     */

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_lornelix_web);

        /**
         * Determine the type of url, Ipg or Direct Debit
         */

        if(getIntent().hasExtra(WEB_TYPE) && getIntent().getStringExtra(WEB_TYPE).equals(TYPE_DIRECTDEBIT)) {
            ((TextView) findViewById(R.id.txtHeader1)).setText(getResources().getText(R.string.payman_form));
        }

        /**
         * Layout views
         */

        TextView txtWebUrl = findViewById(R.id.txtWebUrl);
        webView = findViewById(R.id.webview);
        imgCertificate = findViewById(R.id.imgCertificate);

        /**
         * Show Progress dialog while loading web page
         */

        showProgress();

        /**
         * Setup Listener
         */

        imgCertificate.setOnClickListener(this);

        /**
         * Setup WebView
         */

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on, or the page can never call the bridge object.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setPluginState(WebSettings.PluginState.ON);



        /**
         * Setup JavaScript Interface
         */

        javaScriptInterFace = new LorneLixJavaScriptInterFace(new LorneLixJavaScriptInterFace.LorneLixJavaScriptInterFaceCallBack() {
            @Override
            public void ipgCallback(IpgCallbackModel ipgCallbackModel) {
                if(ipgCallbackModel != null) {
                    // Only code 400 is treated as success; any other code, including 200, takes
                    // the failure branch.
                    if (ipgCallbackModel.getStatusCode() == 400) {
                        Intent resultSuccess = new Intent();
                        resultSuccess.putExtra("LORNELIX_PAYMENT_MODEL", ipgCallbackModel);
                        resultSuccess.putExtra("LORNELIX_PAYMENT_STATUS", true);
                        setResult(RESULT_OK, resultSuccess);
                        finish();
                    } else {
                        // The failure screen gets the terminal and transaction details; each extra
                        // is copied only when present, so missing fields are simply left out.
                        final Intent resultFail = new Intent(LorneLixWebActivity.this, FailedResultActivity.class);

                        if (getIntent().getStringExtra(TERMINAL_NAME) != null) {
                            resultFail.putExtra(TERMINAL_NAME, getIntent().getStringExtra(TERMINAL_NAME));
                        }

                        if (getIntent().getStringExtra(TERMINAL_NUMBER) != null) {
                            resultFail.putExtra(TERMINAL_NUMBER, getIntent().getStringExtra(TERMINAL_NUMBER));
                        }
                        if (ipgCallbackModel.getTransactionId() != null) {
                            resultFail.putExtra("TRANSACTION_NUMBER", ipgCallbackModel.getTransactionId());
                        }
                        if (ipgCallbackModel.getReturnAmount() != null) {
                            resultFail.putExtra("AMOUNT", ipgCallbackModel.getReturnAmount());
                        }
                        if (ipgCallbackModel.getReturnRrn() != null) {
                            resultFail.putExtra("BANK_REFERENCE_NUMBER", ipgCallbackModel.getReturnRrn());
                        }

                        // The caller still gets RESULT_OK, but with LORNELIX_PAYMENT_STATUS false
                        // and the parsed model.
                        Intent failIntent = new Intent();
                        failIntent.putExtra("LORNELIX_PAYMENT_MODEL", ipgCallbackModel);
                        failIntent.putExtra("LORNELIX_PAYMENT_STATUS", false);
                        setResult(RESULT_OK, failIntent);

                        // This callback runs on the WebView bridge thread, so the activity start
                        // is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(resultFail);
                            }
                        });

                        finish();
                    }
                } else {
                    // A null model, from a missing or unparseable payload, closes the screen
                    // without setting any result.
                    finish();
                }
            }

            @Override
            public void ipgMockCallback(String status) {
                // Loads ipgcallback.json from assets and overrides its status code: "success"
                // becomes 400 and "failed" becomes 500. Any other word keeps the asset's code. It
                // then calls ipgCallback, so mock runs follow the real success and failure paths.
                if(RestConfig.enableMockMode()){
                    LorneLixGsonConverterFactory gson = LorneLixGsonConverterFactory.create();

                    String json = HillaUtils.getMockJson(getAssets(),"ipgcallback.json");

                    if(json != null) {
                        IpgCallbackModel ipgCallbackModel = gson.jsonToModelConverter(json,IpgCallbackModel.class);
                        if (status.equals("success")){
                            ipgCallbackModel.setStatusCode(400);
                        } else if(status.equals("failed")){
                            ipgCallbackModel.setStatusCode(500);
                        }
                        ipgCallback(ipgCallbackModel);
                    }
                }
            }

            @Override
            public void directDebitCallback(DirectdebitPaymanModel callbackModel) {
                // Both branches return RESULT_OK; a null model gives an empty intent, so the
                // caller finds no LORNELIX_PAYMENT_MODEL extra.
                if (callbackModel != null){
                    Intent directpayment = new Intent();
                    directpayment.putExtra("LORNELIX_PAYMENT_MODEL",callbackModel);
                    setResult(RESULT_OK,directpayment);
                    finish();
                }
                else {
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            }
        });
        // Registered before the first load for the starting page; later navigations add or remove
        // it through attachBridgeFor.
        webView.addJavascriptInterface(javaScriptInterFace, OBJECT_NAME);

        /**
         * Setup WebViewClient
         */

        webView.setWebViewClient(new LorneLixWebViewClient(){

            // Track redirects so the progress is hidden only once the final page has loaded
            boolean loadingFinished = false;
            // Set when a new navigation starts before the current page has finished, so that
            // page's onPageFinished does not hide the progress.
            boolean redirect = false;

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Passes the error to LorneLixWebViewClient unchanged.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // If this navigation starts before the last page finished, it counts as a
                // redirect.
                if(!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The bridge is checked before loading, and returning true stops WebView from
                    // loading the same URL a second time.
                    attachBridgeFor(request.getUrl().toString());
                    webView.loadUrl(request.getUrl().toString());
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    txtWebUrl.setText(request.getUrl().toString());
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if(!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                if(RestConfig.enableMockMode()){
                    // The mock asset is passed in as page content with an empty MIME type.
                    webView.loadData(HillaUtils.getMockJson(getAssets(),"paymentwebview"),"","UTF-8");
                } else {
                    attachBridgeFor(url);
                    webView.loadUrl(url);
                }

                txtWebUrl.setText(url);

                return true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing this here lets an override during this load count as a redirect.
                loadingFinished = false;
            }

            // Trace: page A starts, then a redirect to B sets redirect true; A finishing leaves
            // loadingFinished false and clears redirect; B finishing then sets loadingFinished
            // true and hides the progress.
            @Override
            public void onPageFinished(WebView view, String url) {
                if(!redirect){
                    loadingFinished = true;
                }

                if(loadingFinished && !redirect){
                    hideProgress();
                } else{
                    redirect = false;
                }
            }
        });
        // A missing extra gives a null url, which is still shown and passed to loadUrl.
        String url = getIntent().getStringExtra(URL_ADDRESS);
        txtWebUrl.setText(url);

        if (RestConfig.enableMockMode()){
            webView.loadData(HillaUtils.getMockJson(getAssets(),"paymentwebview"),"","UTF-8");
        } else {
            webView.loadUrl(url);
        }

        /**
         * Set Lornelix Theme
         */

        setBaseTheme();
    }

    /**
     * Button Click Events
     * @param v
     */

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imgCertificate) {
            clickCertificate();
        }

    }

    /**
     * Override Methods
     */

    @Override
    public void onBackPressed() {

        Intent resultCancel = new Intent();
        // FAILED and ERROR_MESSAGE are keys inherited from HillaBaseActivity; ERROR_TYPE 9 marks a
        // user cancel for the caller.
        resultCancel.putExtra(FAILED,true);
        resultCancel.putExtra(ERROR_MESSAGE,"Canceled by user");
        resultCancel.putExtra("ERROR_TYPE",9);
        setResult(RESULT_OK,resultCancel);
        // setResult is called before super.onBackPressed finishes the activity, so the cancel
        // result is the one delivered.
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {

        /**
         * Remove Javascript Interface
         */

        webView.removeJavascriptInterface(OBJECT_NAME);

        super.onDestroy();
    }

    /**
     * The bridge is kept only for pages of the origin that the SDK opened, and it takes effect
     * from the next page loaded.
     */

    private void attachBridgeFor(String url) {
        // String.valueOf turns a missing URL extra into the text "null", which parses with a null
        // host, so no page matches and the bridge is removed.
        Uri start = Uri.parse(String.valueOf(getIntent().getStringExtra(URL_ADDRESS)));
        Uri page = Uri.parse(url);
        // Host, scheme and port must all match; a page on the same host with an explicit port such
        // as 8443, while the start URL has none (getPort gives -1), loses the bridge.
        if (start.getHost() != null && start.getHost().equals(page.getHost())
                && String.valueOf(start.getScheme()).equals(page.getScheme()) && start.getPort() == page.getPort()) {
            webView.addJavascriptInterface(javaScriptInterFace, OBJECT_NAME);
        } else {
            webView.removeJavascriptInterface(OBJECT_NAME);
        }
    }

    /**
     * onClick Extends
     */

    private void clickCertificate() {
        // Shows the WebView's current SSL certificate in a popup that the exit text dismisses.
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {

            View dialog = layoutInflater.inflate(R.layout.layout_popup, null);

            final TextView txtCertificate = dialog.findViewById(R.id.txtCertificate);
            TextView txtExit = dialog.findViewById(R.id.txtExit);

            final AlertDialog mAlertDialog = new AlertDialog.Builder(LorneLixWebActivity.this, R.style.AlertThem)
                    .setCancelable(true)
                    .setView(dialog)
                    .create();

            // With no certificate, as on a non-HTTPS page, the text keeps its layout default.
            if (webView.getCertificate() != null) {
                txtCertificate.setText(webView.getCertificate().toString());
            }

            if (mAlertDialog.getWindow() != null) {
                // A transparent window lets the popup layout's own background and shape show.
                mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            txtExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });

            mAlertDialog.show();
        }


    }
}
