/*
 * Checks a payment request passed in the intent, sends it to the server through LorneLixApi, and
 * shows a screen of payment methods built from the reply. onCreate reads the API key and the
 * extras and reports a failed result when the key, order id, amount or UID is missing. It then
 * either asks the user for a phone number first or calls the API at once. A successful reply, or
 * mock data from assets when mock mode is on, fills the selection layout, where the bank portal
 * and direct debit buttons start child activities for a result. Failures, a back press and any
 * child result all end in setFinish, which returns RESULT_OK with a data intent and finishes, so
 * callers read the outcome from the extras.
 */
package ir.lornelix.core.activities.selectionportal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.directdebitlist.DirectdebitActivity;
import ir.lornelix.core.activities.web.LorneLixWebActivity;
import ir.lornelix.core.base.HillaUnityBaseActivity;
import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestResponse;
import ir.lornelix.core.hillarest.rest.Nullable;
import ir.lornelix.core.log.HillaLog;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.ResultTransactionSend;
import ir.lornelix.core.model.StatusModel;
import ir.lornelix.core.model.TransactionSendModel;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.utils.HillaUtils;

public class SelectionActivity extends HillaUnityBaseActivity implements View.OnClickListener {

    /**
     * The Selection from sharedPreferences
     */
    private final String PHONE_NUMBER_KEY = "PHONE_NUMBER";

    /**
     * Name of the private preference file that holds the phone number the user typed; onCreate
     * reads it and savePhoneNumber writes it.
     */
    private final String HILLA_PREF_KEY = "HILLA_PAY_PREF";

    /**
     * it is the keys for get intent extra
     */

    /**
     * The phone key
     */
    public static final String PHONE_NUMBER = "PHONE_NUMBER";

    /**
     * Boolean extra. When true, a phone entry screen is shown before any request is sent, and a
     * saved phone number overrides the PHONE_NUMBER extra.
     */
    public static final String PHONE_BY_USER = "PHONE_BY_USER";

    /**
     * The order id.
     */
    public static final String ORDER_ID = "ORDER_ID";

    /**
     * The amount.
     */
    public static final String AMOUNT = "AMOUNT";

    /**
     * The description.
     */
    public static final String DESCRIPTION = "DESCRIPTION";

    /**
     * The additional data.
     */
    public static final String ADDITIONAL_DATA = "ADDITIONAL_DATA";

    /**
     * The UID key.
     */
    public static final String UID = "UID";

    /**
     * The SKU key.
     */
    public static final String SKU = "SKU";


    /**
     * The hilla api key
     */
    private String hillaApiKey;

    /**
     * The Portal URL
     */
    private String portalUrl;

    /**
     * The Terminal Name
     */
    private String terminalName;

    /**
     * The Terminal Number
     */
    private String terminalNumber;

    /**
     * The Transaction Id
     */
    private String transactionId;

    /**
     * The phone number
     */
    private String phoneNumber;

    /**
     * The phone By user
     */
    private boolean phoneByUser;

    /**
     * The order Id
     */
    private long orderId;

    /**
     * The amount
     */
    private long amount;

    /**
     * The description
     */
    private String description;

    /**
     * The additionalData
     */
    private String additionalData;


    /**
     * The uid
     */
    private String uid;

    /**
     * The sku
     */
    private String sku;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //check hilla api Key
        hillaApiKey = HillaSdkConfig.getApiKey(SelectionActivity.this);
        // With an empty key no extra is read; a failed result with error type 10 is reported, and
        // that finishes the activity at once.
        if (!hillaApiKey.isEmpty()) {
            String phone = "";
            if (getIntent().hasExtra(PHONE_BY_USER)) {
                phoneByUser = getIntent().getBooleanExtra(PHONE_BY_USER, false);
            }

            if (getIntent().hasExtra(PHONE_NUMBER)) {
                phone = getIntent().getStringExtra(PHONE_NUMBER);
            } else phone = "";


            phoneNumber = "";
            if (phoneByUser) {
                // A number saved by an earlier savePhoneNumber wins. The PHONE_NUMBER extra is
                // only the default, and both fall back to an empty string.
                SharedPreferences hillaPrefs = getSharedPreferences(HILLA_PREF_KEY, MODE_PRIVATE);
                phoneNumber = hillaPrefs.getString(PHONE_NUMBER_KEY, phone);
            } else phoneNumber = phone;


            if (getIntent().hasExtra(ORDER_ID)) {
                orderId = getIntent().getLongExtra(ORDER_ID, 0);
            } else orderId = 0;

            // A missing order id and an explicit 0 are treated the same. createFailedResult
            // finishes the activity; the later checks still run, but no request is started.
            if (orderId == 0) {

                HillaLog.e(this, getResources().getString(R.string.order_id_empty));
                createFailedResult(getResources().getString(R.string.order_id_empty), 10);

            }

            if (getIntent().hasExtra(AMOUNT)) {
                // A missing amount and an explicit 0 both fail the check below.
                amount = getIntent().getLongExtra(AMOUNT, 0);
            } else amount = 0;

            if (amount == 0) {

                HillaLog.e(this, getResources().getString(R.string.amount_empty));
                createFailedResult(getResources().getString(R.string.amount_empty), 10);

            }

            if (getIntent().hasExtra(DESCRIPTION)) {
                description = getIntent().getStringExtra(DESCRIPTION);
            } else description = "";

            if (getIntent().hasExtra(ADDITIONAL_DATA)) {
                additionalData = getIntent().getStringExtra(ADDITIONAL_DATA);
            } else additionalData = "";


            uid = null;
            if (getIntent().hasExtra(UID)) {
                uid = getIntent().getStringExtra(UID);
            }

            // Only a missing or null UID fails here; an empty string passes on to the request.
            if (uid == null) {

                HillaLog.e(this, getResources().getString(R.string.uid_is_empty));
                createFailedResult(getResources().getString(R.string.uid_is_empty), 10);

            }

            if (getIntent().hasExtra(SKU)) {
                sku = getIntent().getStringExtra(SKU);
            } else sku = "";


            // Each failed check above has already called finish through createFailedResult, so
            // this return is what stops the request. For example, with orderId 0 and amount 0 both
            // failures are reported, the second setResult replaces the first, and nothing is sent.
            if (isFinishing()) return;
            if (phoneByUser) {
                initPhoneByUser();

            } else {
                // Without phone entry the request is sent straight away, before this activity sets
                // any layout of its own.
                callApi(hillaApiKey, amount, phoneNumber, orderId, description, additionalData, uid, sku);
            }
        } else {
            HillaLog.e(this, "ir.lornelix.core", getResources().getString(R.string.api_key_message));
            createFailedResult(getResources().getString(R.string.api_key_message), 10);
        }
    }

    private void initPhoneByUser() {
        // This layout must contain txtAppName, imgAppLogo and rlPhoneBtn, because initAppLogo and
        // the click setup below use them without null checks.
        setContentView(R.layout.activity_selection_phone_by_user);
        initAppLogo();
        if (phoneByUser) {
            if (findViewById(R.id.rlPhone) != null) {
                findViewById(R.id.rlPhone).setVisibility(View.VISIBLE);
            }

            // Prefills the field with the saved or passed number so the user can confirm or edit
            // it.
            if (findViewById(R.id.edtPhone) != null) {
                ((EditText) findViewById(R.id.edtPhone)).setText(phoneNumber);
            }
        } else {
            if (findViewById(R.id.rlPhone) != null) {
                findViewById(R.id.rlPhone).setVisibility(View.GONE);
            }
        }
        RelativeLayout rlPhoneBtn = findViewById(R.id.rlPhoneBtn);
        // A click on the phone button, handled in onClick, saves the number, shows progress and
        // sends the request.
        rlPhoneBtn.setOnClickListener(this);

        setBaseTheme();
    }

    private void callApi(String apiKey, long amount, String phone, long orderId,
                         String description, String additionalData, String uid, String sku) {

        // The device's ANDROID_ID is sent with the request alongside the order fields.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LorneLixApi api = new LorneLixApi(apiKey, getApplicationContext());
        api.send(amount, phone, description, orderId, additionalData, deviceId, uid, sku,
                new HillaRestCallback<ResultTransactionSend>() {
                    @Override
                    public void onResponse(HillaRestResponse<ResultTransactionSend> response) {
                        // Only HTTP 200 with a non-null body counts as a reply here; the body's
                        // own status is checked later in initBankingPortalSelectionActivity.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            initBankingPortalSelectionActivity(response.body());
                        } else {
                            // The error type is the fixed word Response. The message is the
                            // server's message, else the HTTP code as text, else an empty string
                            // when the response itself is null.
                            checkMockData("Response", response != null ? (response.message() != null ? response.message() : String.valueOf(response.code())) : "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        HillaLog.e(SelectionActivity.this, message);
                        // The failure message is used both as the error type given to
                        // HillaUtils.getErrorType and as the message shown.
                        checkMockData(message, message);
                    }
                });
    }

    private void checkMockData(String errorType, String message) {
        // In mock mode a failed request is replaced by the send.json asset, which goes through the
        // same path as a real reply. If the asset can't be read, nothing happens and the activity
        // stays open.
        if (RestConfig.enableMockMode()) {
            LorneLixGsonConverterFactory converter = LorneLixGsonConverterFactory.create();
            String jsonData = HillaUtils.getMockJson(getAssets(), "send.json");
            if (jsonData != null) {
                initBankingPortalSelectionActivity(converter.jsonToModelConverter(jsonData, ResultTransactionSend.class));
            }
        } else {
            // errorType is text that HillaUtils.getErrorType turns into a number; unless that
            // number is 9 or 10, createFailedResult replaces the message with the text for that
            // number.
            createFailedResult(message, HillaUtils.getErrorType(errorType));
        }
    }

    private void initBankingPortalSelectionActivity(ResultTransactionSend resultTransactionSend) {
        // The layout is set before the status is checked so that fillData can find its views. On a
        // failed status it is still set, but the activity finishes.
        setContentView(R.layout.activity_selection);


        TransactionSendModel transactionSendModel = resultTransactionSend.getResultTransactionSend();
        StatusModel status = resultTransactionSend.getStatus();
        if (status != null) {
            // There are three outcomes. Status 200 with a transaction fills the screen; any other
            // status fails with its code; status 200 without a transaction fails with the same
            // text as a missing status.
            if (status.getStatus() == 200 && transactionSendModel != null) {
                fillData(transactionSendModel);
            } else if (status.getStatus() != 200) {

                if (status.getMessage() != null) {
                    HillaLog.e(this, status.getMessage());
                } else {
                    HillaLog.e(this, "status code is" + status.getStatus());
                }
                // For example, status 403 logs the server message if there is one, but the caller
                // gets the text status code is403, with no space.
                createFailedResult("status code is" + status.getStatus(), 10);
            } else if (transactionSendModel == null) {
                HillaLog.e(this, "status is null");
                createFailedResult("status is null", 10);
            }

        } else {
            HillaLog.e(this, "status is null");
            createFailedResult("status is null", 10);
        }

        // This runs even after a failure above has started finishing the activity.
        setBaseTheme();

    }

    /**
     * create and send failed result
     *
     * @param errorMessage The error message
     * @param errorType    The error number
     */
    private void createFailedResult(String errorMessage, int errorType) {
        Intent intent = new Intent();
        // The caller learns of a failure from FAILED being true, not from the result code, because
        // setFinish always uses RESULT_OK.
        intent.putExtra(FAILED, true);

        // Type 10, used for the checks in this class, and type 9, used for a back press, keep the
        // given message. Other types come from HillaUtils.getErrorType and take their text from
        // HillaUtils.getErrorMessage.
        if (errorType == 10 || errorType == 9) intent.putExtra(ERROR_MESSAGE, errorMessage);
        else intent.putExtra(ERROR_MESSAGE, HillaUtils.getErrorMessage(errorType));

        intent.putExtra("ERROR_TYPE", errorType);

        // Calling onActivityResult directly reuses its path into setFinish, which sets this intent
        // as the result and finishes; the request code 0 is never read.
        onActivityResult(0, Activity.RESULT_OK, intent);


    }


    /**
     * Filling View
     */
    private void fillData(TransactionSendModel transactionSendModel) {
        /*
         * check if transactionSendModel has data
         */
        validTransactionSendModel(transactionSendModel);
        // validTransactionSendModel finishes the activity when a required field is null, and
        // returning here keeps those nulls out of the views.
        if (isFinishing()) return;


        /*
         * Init Views
         */
        final TextView txtAmount = findViewById(R.id.txtAmount);
        final ImageView imgBankPortal = findViewById(R.id.imgBankPortal);
        final ImageView imgWallet = findViewById(R.id.imgWallet);
        final ImageView imgInAppPay = findViewById(R.id.imgInAppPay);
        final ImageView imgPersonalAccount = findViewById(R.id.imgPersonalAccount);


        /*
         * Fill needed data
         */
        terminalName = transactionSendModel.getTerminalTitle();
        // Kept in fields so that selectBankPortal and selectDirectdebit can pass them on; each is
        // sent only when it is not null.
        terminalNumber = transactionSendModel.getTerminalId();
        transactionId = transactionSendModel.getTransactionId();

        initAppLogo();


        /*
         * amount
         */
        long amount = 0;
        // This local amount is only for display and hides the field, so selectDirectdebit still
        // sends the amount from the request.
        try {
            if (transactionSendModel.getAmount() != null) {
                amount = Long.valueOf(transactionSendModel.getAmount());
            }
            // The server amount is divided by ten before display, so 125000 shows as 12500. A
            // non-numeric value throws before it is assigned and leaves 0 shown.
            amount = amount / 10;
        } catch (NumberFormatException ignored) {

        }
        txtAmount.setText(HillaUtils.getPriceStandardFormat(String.valueOf(amount)));

        /*
         * Inner Payment MPL
         */
        if (!transactionSendModel.isMpl()) {
            // Each method button is hidden unless its server flag is set, and only visible buttons
            // get this activity as their click listener.
            imgInAppPay.setVisibility(View.GONE);
        } else {
            imgInAppPay.setOnClickListener(this);
        }

        /*
         * BankingPortal IPG
         */
        if (!transactionSendModel.isIpg()) {
            imgBankPortal.setVisibility(View.GONE);
        } else {
            // portalUrl is set here, or by the fallback portal button below.
            portalUrl = transactionSendModel.getTransactionUrl();
            imgBankPortal.setOnClickListener(this);
        }

        /*
         * Wallet
         */
        if (!transactionSendModel.isWallet()) {
            imgWallet.setVisibility(View.GONE);
        } else {
            imgWallet.setOnClickListener(this);
        }

        /*
         * Personal account
         */
        if (!transactionSendModel.isDirectdebit()) {
            imgPersonalAccount.setVisibility(View.GONE);
        } else {
            imgPersonalAccount.setOnClickListener(this);
        }


        // If the server enables no method, the bank portal button is shown anyway so the screen is
        // never empty.
        if (!transactionSendModel.isIpg() && !transactionSendModel.isMpl() && !transactionSendModel.isWallet()
                && !transactionSendModel.isDirectdebit()) {
            imgBankPortal.setVisibility(View.VISIBLE);
            portalUrl = transactionSendModel.getTransactionUrl();
            imgBankPortal.setOnClickListener(this);
        }


    }

    /**
     * init logo and name of app
     */
    private void initAppLogo() {
        /*
         * init appName
         */
        final TextView txtAppName = findViewById(R.id.txtAppName);
        // Called for both the phone layout and the selection layout, so each of them must contain
        // txtAppName and imgAppLogo.
        txtAppName.setText(HillaUtils.getAppName(SelectionActivity.this));

        /*
         * init app Logo
         */
        final ImageView imgAppLogo = findViewById(R.id.imgAppLogo);
        try {
            imgAppLogo.setImageDrawable(getPackageManager().getApplicationIcon(getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Check Valid transaction send model
     */
    private void validTransactionSendModel(TransactionSendModel transactionSendModel) {
        // The terminal title, terminal id, amount and transaction URL must all be non-null. Any
        // null fails with error type 10 and finishes, which fillData checks right after this call.
        if (transactionSendModel.getTerminalTitle() == null ||
                transactionSendModel.getTerminalId() == null ||
                transactionSendModel.getAmount() == null ||
                transactionSendModel.getTransactionUrl() == null) {
            HillaLog.e(this, "not valid  transactionSendModel");
            createFailedResult("not valid  transactionSendModel", 10);
        }

    }

    private void selectInnerPayment() {
        // Only a toast is shown; no payment screen is started and the activity stays open.
        Toast.makeText(this, "selectInnerPayment ", Toast.LENGTH_SHORT).show();

    }

    private void selectWallet() {
        Toast.makeText(this, "selectWallet ", Toast.LENGTH_SHORT).show();
    }

    private void selectDirectdebit() {
        /*
         * start DirectdebitActivity
         */
        Intent directdebitPortalIntent = new Intent(SelectionActivity.this, DirectdebitActivity.class);
        // Along with the transaction id, it passes the UID, the phone number (possibly edited by
        // the user) and the requested amount as a decimal string.
        directdebitPortalIntent.putExtra("TRANSACTION_ID", transactionId);
        directdebitPortalIntent.putExtra("UID", uid);
        directdebitPortalIntent.putExtra("PHONE_NUMBER", phoneNumber);
        directdebitPortalIntent.putExtra("AMOUNT", String.valueOf(amount));


        if (terminalName != null) {
            directdebitPortalIntent.putExtra("TERMINAL_NAME", terminalName);
        }

        if (terminalNumber != null) {
            directdebitPortalIntent.putExtra("TERMINAL_NUMBER", terminalNumber);
        }

        // Both payment screens use the payment request code, but onActivityResult ignores it and
        // forwards any result.
        startActivityForResult(directdebitPortalIntent, LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE);
    }

    /**
     * start banking portal activity
     */
    private void selectBankPortal() {
        /*
         * start BankPortalActivity
         */
        Intent bankPortalIntent = new Intent(SelectionActivity.this, LorneLixWebActivity.class);
        // portalUrl is set in fillData from the transaction URL. It stays null only if the bank
        // button was never enabled, and in that case the button has no listener.
        bankPortalIntent.putExtra("URL_ADDRESS", portalUrl);


        if (terminalName != null) {
            bankPortalIntent.putExtra("TERMINAL_NAME", terminalName);
        }

        if (terminalNumber != null) {
            bankPortalIntent.putExtra("TERMINAL_NUMBER", terminalNumber);
        }

        startActivityForResult(bankPortalIntent, LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE);
    }

    private void savePhoneNumber() {
        if (phoneByUser) {
            if (findViewById(R.id.edtPhone) != null) {
                EditText edtPhone = findViewById(R.id.edtPhone);
                // The typed number is stored under the same key that onCreate reads, so later
                // launches with PHONE_BY_USER prefill it. It also becomes the number used by the
                // request sent right after.
                if (edtPhone.getText() != null) {
                    SharedPreferences hillaPrefs = getSharedPreferences(HILLA_PREF_KEY, MODE_PRIVATE);
                    hillaPrefs.edit().putString(PHONE_NUMBER_KEY, edtPhone.getText().toString()).apply();
                    phoneNumber = edtPhone.getText().toString();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result, whatever its codes, is forwarded as RESULT_OK with the child's data,
        // and this activity finishes; createFailedResult also ends up here.
        setFinish(data);
    }

    private void setFinish(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    @Override
    public void onBackPressed() {
        // Reports a cancel with error type 9 and finishes before the default back handling runs.
        createFailedResult("Canceled by user", 9);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; a view whose id has no branch is ignored.
        if (view.getId() == R.id.imgInAppPay) {
            selectInnerPayment();
        } else if (view.getId() == R.id.imgBankPortal) {
            selectBankPortal();
        } else if (view.getId() == R.id.imgWallet) {
            selectWallet();
        } else if (view.getId() == R.id.imgPersonalAccount) {
            selectDirectdebit();
        } else if (view.getId() == R.id.rlPhoneBtn) {
            savePhoneNumber();
            // A progress layout shows while the request runs; a successful reply replaces it with
            // the selection layout.
            setContentView(R.layout.layout_progress);
            callApi(hillaApiKey, amount, phoneNumber, orderId, description, additionalData, uid, sku);
        }
    }

}
