/*
 * Shows the direct debit contracts for one transaction and sends the user on to add a contract or
 * pay with one. onCreate reads the API key and the phone number, uid and transaction id extras,
 * then callApi fetches the list. A good response, or the bundled mock JSON when mock mode is on,
 * goes to initDirectdebitList, which inflates the layout and binds a PaymanAdapter. The add button
 * starts AddPaymanActivity and an item's pay action starts DirectdebitPayActivity, both for a
 * result. onActivityResult rebuilds the view, appends a newly added contract, or passes a payment
 * outcome on to the caller and closes.
 */
package ir.lornelix.core.activities.directdebitlist;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.addpayman.AddPaymanActivity;
import ir.lornelix.core.activities.directdebitpay.DirectdebitPayActivity;
import ir.lornelix.core.adapter.PaymanAdapter;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestResponse;
import ir.lornelix.core.hillarest.rest.Nullable;
import ir.lornelix.core.log.HillaLog;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.DirectdebitPaymanModel;
import ir.lornelix.core.model.ResultDirectdebitPayman;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.utils.HillaUtils;

public class DirectdebitActivity extends HillaBaseActivity implements View.OnClickListener {

    /**
     * Keys for the extras passed to this screen in its launching intent.
     */
    public static final String TERMINAL_NAME = "TERMINAL_NAME";
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String TERMINAL_NUMBER = "TERMINAL_NUMBER";
    public static final String UID = "UID";
    public static final String AMOUNT = "AMOUNT";
    private ListView listView;
    private PaymanAdapter paymanAdapter;
    /**
     * transactionId and uid are kept from onCreate so that a refetch in onActivityResult and both
     * child screens can reuse them.
     */
    private String transactionId;
    private String uid;
    /**
     * Server date from the list response status. It stays 0 until a list loads and is handed to
     * AddPaymanActivity.
     */
    private long serverDate;
    /**
     * Kept so onActivityResult can call callApi again without reading the config a second time.
     */
    private String hillaApiKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty key skips every extra check and closes the screen at once.
        hillaApiKey = HillaSdkConfig.getApiKey(this);
        if (!hillaApiKey.isEmpty()) {
            String phoneNumber = null;
            if (getIntent().hasExtra(PHONE_NUMBER)) {
                phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
            }

            // finish() only schedules the close, so execution goes on past this check. A missing
            // phone number is logged, the uid and transaction checks still run, and the API call
            // is then skipped.
            if (phoneNumber == null) {
                HillaLog.e(this, getResources().getString(R.string.phone_number_empty));
                finish();
            }

            uid = null;
            if (getIntent().hasExtra(UID)) {
                uid = getIntent().getStringExtra(UID);
            }

            // As above, finish() does not return; callApi is skipped below.
            if (uid == null) {
                HillaLog.e(this, getResources().getString(R.string.uid_is_empty));
                finish();
            }

            transactionId = null;
            if (getIntent().hasExtra(TRANSACTION_ID)) {
                transactionId = getIntent().getStringExtra(TRANSACTION_ID);
            }

            if (transactionId == null) {
                HillaLog.e(this, getResources().getString(R.string.transaction_id_is_empty));
                finish();
            }

            // Every failed extra check above has already called finish(), so this one test stops
            // the request from going out with a null id.
            if (isFinishing()) return;
            // This activity sets no layout of its own before a list arrives. The view is inflated
            // only in initDirectdebitList.
            callApi(hillaApiKey, uid, transactionId);
        } else {
            HillaLog.e(this, "ir.lornelix.core", getResources().getString(R.string.api_key_message));
            finish();
        }

    }

    private void callApi(String apiKey, String uid, String transactionId) {
        // The device's Android ID is sent along with the uid and transaction id.
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        LorneLixApi rest = new LorneLixApi(apiKey, getApplicationContext());
        rest.getDirectDebitList(transactionId, androidId, uid, new HillaRestCallback<ResultDirectdebitPayman>() {
            @Override
            public void onResponse(HillaRestResponse<ResultDirectdebitPayman> response) {
                // Only an HTTP 200 with a body counts as a reply. Any other code, a null response,
                // or a transport failure falls back to checkMockData.
                if (response != null && response.code() == 200 && response.body() != null) {
                    initDirectdebitList(response.body());
                } else {
                    checkMockData();
                }
            }

            @Override
            public void onFailure(Throwable t, String message) {
                HillaLog.e(DirectdebitActivity.this, message);
                checkMockData();
            }
        });
    }

    /**
     * With mock mode on, the bundled directdebit_list.json asset is parsed and shown in place of
     * the server reply. With it off, the screen closes. If the asset can't be read, nothing
     * further happens.
     */
    private void checkMockData() {
        if (RestConfig.enableMockMode()) {
            LorneLixGsonConverterFactory converter = LorneLixGsonConverterFactory.create();
            String mockJson = HillaUtils.getMockJson(getAssets(), "directdebit_list.json");
            if (mockJson != null) {
                ResultDirectdebitPayman resultModel = converter.jsonToModelConverter(mockJson, ResultDirectdebitPayman.class);
                initDirectdebitList(resultModel);
            }
        } else {
            finish();
        }
    }


    private void initDirectdebitList(ResultDirectdebitPayman resultDirectdebitPayman) {
        // Inflating here replaces whatever was on screen. The add button is wired before the
        // response is checked, so it is set up even on the paths that then call finish().
        setContentView(R.layout.activity_directdebit);
        // view
        findViewById(R.id.btnAddPayman).setOnClickListener(this);
        setBaseTheme();
        hideProgress();

        // Three nested checks: a status must exist, its inner status must be 200, and the list
        // must be non-null. Failing any one closes the screen, and a non-200 status first logs its
        // message, or the status object's string form when the message is empty.
        if (resultDirectdebitPayman.getStatus() != null) {
            if (resultDirectdebitPayman.getStatus().getStatus() == 200) {
                if (resultDirectdebitPayman.getResultDirectdebitPaymanList() != null) {
                    // Saved so that addPayman can pass it on as SERVER_Date.
                    serverDate = resultDirectdebitPayman.getStatus().getDate();
                    paymanAdapter = new PaymanAdapter(DirectdebitActivity.this, android.R.layout.simple_list_item_activated_2, resultDirectdebitPayman.getResultDirectdebitPaymanList());
                    listView = this.findViewById(R.id.lstPayman);
                    listView.setAdapter(paymanAdapter);
                    paymanAdapter.setPaymanListener(new PaymanAdapter.PaymanItemListener() {

                        @Override
                        public void detailOnClickListener(int position) {

                        }

                        @Override
                        public void paymentOnClickListener(int position) {
                            onPaymentClick(position);
                        }
                    });
                } else {
                    finish();
                }
            } else {
                if (TextUtils.isEmpty(resultDirectdebitPayman.getStatus().getMessage())) {
                    HillaLog.e(this, String.valueOf(resultDirectdebitPayman.getStatus()));
                } else {
                    HillaLog.e(this, resultDirectdebitPayman.getStatus().getMessage());
                }
                finish();
            }
        } else {
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no status extra, the child did not finish a payment (for example a back press or an
        // added contract), so the layout is rebuilt. The existing adapter is reattached when a
        // list was loaded; otherwise the list is fetched again.
        if (data == null || !data.hasExtra("LORNELIX_DIRECTDEBIT_STATUS")) {
            setContentView(R.layout.activity_directdebit);
            // view
            findViewById(R.id.btnAddPayman).setOnClickListener(this);
            listView = this.findViewById(R.id.lstPayman);
            if (paymanAdapter != null) {
                setBaseTheme();
                listView.setAdapter(paymanAdapter);
            } else {
                showProgress();
                callApi(hillaApiKey, uid, transactionId);
            }
        }

        // A contract returned by AddPaymanActivity is appended to the current list.
        if (data != null && data.hasExtra("LORNELIX_PAYMENT_MODEL") && data.getParcelableExtra("LORNELIX_PAYMENT_MODEL") != null) {
            DirectdebitPaymanModel model = data.getParcelableExtra("LORNELIX_PAYMENT_MODEL");
            paymanAdapter.add(model);
            paymanAdapter.notifyDataSetChanged();
        } else if (data != null && data.hasExtra("LORNELIX_DIRECTDEBIT_STATUS")) {
            // A payment outcome from DirectdebitPayActivity goes unchanged to this screen's
            // caller, and this screen then closes. requestCode and resultCode are not checked.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void addPayman(String transactionId, String uid, long serverDate) {
        Intent intent = new Intent(this, AddPaymanActivity.class);
        intent.putExtra("TRANSACTION_ID", transactionId);
        intent.putExtra("UID", uid);
        // The key here is SERVER_Date, in mixed case, unlike the other keys.
        intent.putExtra("SERVER_Date", serverDate);
        // Both child screens use LORNELIX_REQUEST_PAYMENT_CODE, so onActivityResult tells their
        // results apart only by the extras they return.
        startActivityForResult(intent, LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAddPayman) {
            addPayman(transactionId, uid, serverDate);
        }
    }

    /**
     * Passes the chosen contract and this screen's ids to the pay screen. AMOUNT is forwarded only
     * when the launching intent carried a non-null value.
     */
    private void onPaymentClick(int position) {
        if (paymanAdapter.getItem(position) != null) {
            Intent intent = new Intent(this, DirectdebitPayActivity.class);
            intent.putExtra(DirectdebitPayActivity.PAYMAN_MODEL, paymanAdapter.getItem(position));
            intent.putExtra(DirectdebitPayActivity.TRANSACTION_ID, transactionId);
            intent.putExtra(DirectdebitPayActivity.UID, uid);
            if (getIntent().hasExtra(AMOUNT) && getIntent().getStringExtra(AMOUNT) != null) {
                intent.putExtra(DirectdebitPayActivity.AMOUNT, getIntent().getStringExtra(AMOUNT));
            }
            startActivityForResult(intent, LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE);
        }
    }
}
