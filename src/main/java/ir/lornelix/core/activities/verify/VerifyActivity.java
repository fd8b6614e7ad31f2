/*
 * Checks a payment-gateway callback with the server, opens a success or failure screen, and relays
 * the outcome to its own caller. onCreate requires an API key plus the IPG_MODEL and UID extras;
 * if any is missing it goes straight to a failure screen. callApi sends the verify request: an
 * HTTP 200 with a body goes to validationResult, and anything else goes to checkMockData, which
 * uses a bundled JSON file in mock mode and fails otherwise. initSuccessResult and
 * initFailedResult store the shown model and success flag before starting the result screen. When
 * that screen returns, onActivityResult sends those two fields back and finishes.
 */
package ir.lornelix.core.activities.verify;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.successresult.SuccessResultActivity;
import ir.lornelix.core.base.HillaUnityBaseActivity;
import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestResponse;
import ir.lornelix.core.hillarest.rest.Nullable;
import ir.lornelix.core.log.HillaLog;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.BankModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.ResultTransactionVerify;
import ir.lornelix.core.model.StatusModel;
import ir.lornelix.core.model.TerminalModel;
import ir.lornelix.core.model.TransactionVerifyModel;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.utils.HillaUtils;

public class VerifyActivity extends HillaUnityBaseActivity implements View.OnClickListener {

    /**
     * Extras a caller must supply: IPG_MODEL as a parcelable IpgCallbackModel and UID as a string.
     */
    public static final String IPG_MODEL = "IPG_MODEL";
    public static final String UID = "UID";
    /**
     * Assigned only in onCreate once both extras pass. It stays null on the early-failure paths,
     * which is why createFailedResult and checkMockData test it.
     */
    private IpgCallbackModel ipgCallbackModel;
    /**
     * Model last handed to a result screen; returned to the caller under LORNELIX_VERIFY_MODEL.
     */
    private TransactionVerifyModel transactionVerifyModel;
    /**
     * True only after initSuccessResult has run; returned to the caller under
     * LORNELIX_VERIFY_STATUS.
     */
    private boolean successTransaction = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress layout stays up during the request; hideProgress runs once a result screen
        // has been started.
        setContentView(R.layout.layout_progress);
        final String apiKey = HillaSdkConfig.getApiKey(this);
        // Checks run in order: API key, then IPG_MODEL, then UID. Each miss logs its own message
        // and fails with ipgCallbackModel still null, so the placeholder order id is "0".
        if (!apiKey.isEmpty()) {
            if (getIntent().hasExtra(IPG_MODEL) && getIntent().getParcelableExtra(IPG_MODEL) != null) {
                if (getIntent().hasExtra(UID) && getIntent().getStringExtra(UID) != null) {
                    // The field is set before the request so the asynchronous callbacks and
                    // checkMockData can use it.
                    ipgCallbackModel = getIntent().getParcelableExtra(IPG_MODEL);
                    callApi(apiKey, getIntent().getStringExtra(UID), ipgCallbackModel);
                } else {
                    HillaLog.e(this, getResources().getString(R.string.uid_is_empty));
                    createFailedResult();
                }
            } else {
                HillaLog.e(this, getResources().getString(R.string.ipg_is_empty));
                createFailedResult();
            }
        } else {
            HillaLog.e(this, "ir.lornelix.core", getResources().getString(R.string.api_key_message));
            createFailedResult();
        }
    }

    private void callApi(final String apiKey, String uId, final IpgCallbackModel ipgCallbackModel) {
        // The device's ANDROID_ID is sent with the order id, transaction id, return RRN and uid.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LorneLixApi api = new LorneLixApi(apiKey, getApplicationContext());
        api.verify(
                ipgCallbackModel.getOrderId(),
                ipgCallbackModel.getTransactionId(),
                ipgCallbackModel.getReturnRrn(),
                androidId,
                uId,
                new HillaRestCallback<ResultTransactionVerify>() {
                    @Override
                    public void onResponse(HillaRestResponse<ResultTransactionVerify> response) {
                        // Only a 200 response with a body is validated. Other codes, a null body,
                        // or onFailure all go to checkMockData, which outside mock mode shows the
                        // failure screen.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            validationResult(response.body(), ipgCallbackModel);
                        } else {
                            checkMockData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        HillaLog.e(VerifyActivity.this, message);
                        checkMockData();
                    }
                });
    }

    private void checkMockData() {
        // In mock mode the bundled verify.json asset is parsed into ResultTransactionVerify and
        // validated like a real response.
        if (RestConfig.enableMockMode() && ipgCallbackModel != null) {
            LorneLixGsonConverterFactory factory = LorneLixGsonConverterFactory.create();
            String json = HillaUtils.getMockJson(getAssets(), "verify.json");
            if (json != null) {
                validationResult(factory.jsonToModelConverter(json, ResultTransactionVerify.class), ipgCallbackModel);
            }
        } else {
            createFailedResult();
        }
    }


    private void createFailedResult() {
        // Placeholder model with empty terminal and bank data, used when there is no server model
        // to show. The order id comes from the callback model, or "0" without one.
        TransactionVerifyModel verifyModel = new TransactionVerifyModel("",
                ipgCallbackModel != null ? ipgCallbackModel.getOrderId() : "0",
                "",
                new TerminalModel("", ""),
                new BankModel("", "", "", ""),
                false);
        initFailedResult(verifyModel, ipgCallbackModel);
    }

    private void initSuccessResult(TransactionVerifyModel transactionVerifyModel, IpgCallbackModel ipgCallbackModel) {
        this.transactionVerifyModel = transactionVerifyModel;
        successTransaction = true;
        // Both fields are set before startActivityForResult because onActivityResult reads them to
        // build the reply.
        Intent i = new Intent(VerifyActivity.this, SuccessResultActivity.class);

        // Null terminal, title, id, card or bank image is sent as "". SuccessResultActivity then
        // keeps its layout text and hides the bank image.
        if (transactionVerifyModel.getTerminal() != null && transactionVerifyModel.getTerminal().getTitle() != null) {
            i.putExtra(SuccessResultActivity.TERMINAL_NAME, transactionVerifyModel.getTerminal().getTitle());
        } else {
            i.putExtra(SuccessResultActivity.TERMINAL_NAME, "");
        }

        if (transactionVerifyModel.getTerminal() != null && transactionVerifyModel.getTerminal().getId() != null) {
            i.putExtra(SuccessResultActivity.TERMINAL_NUMBER, transactionVerifyModel.getTerminal().getId());
        } else {
            i.putExtra(SuccessResultActivity.TERMINAL_NUMBER, "");
        }

        if (transactionVerifyModel.getCard() != null) {
            i.putExtra(SuccessResultActivity.CARD_NUMBER, transactionVerifyModel.getCard());
        } else {
            i.putExtra(SuccessResultActivity.CARD_NUMBER, "");
        }

        if (transactionVerifyModel.getBank() != null && transactionVerifyModel.getBank().getImage() != null) {
            i.putExtra(SuccessResultActivity.BANK_IMAGE, transactionVerifyModel.getBank().getImage());
        } else {
            i.putExtra(SuccessResultActivity.BANK_IMAGE, "");
        }

        // Here ipgCallbackModel must be non-null. This method is reached only through
        // validationResult, whose callers pass the model set in onCreate.
        if (ipgCallbackModel.getTransactionId() != null) {
            i.putExtra(SuccessResultActivity.TRANSACTION_NUMBER, ipgCallbackModel.getTransactionId());
        }

        if (ipgCallbackModel.getReturnAmount() != null) {
            i.putExtra(SuccessResultActivity.AMOUNT, ipgCallbackModel.getReturnAmount());
        }

        if (ipgCallbackModel.getReturnRrn() != null) {
            i.putExtra(SuccessResultActivity.BANK_REFERENCE_NUMBER, ipgCallbackModel.getReturnRrn());
        }
        // Both result screens use the same request code, and onActivityResult does not tell them
        // apart.
        startActivityForResult(i, LorneLixSdk.LORNELIX_REQUEST_VERIFY_CODE);
        hideProgress();
    }

    private void initFailedResult(TransactionVerifyModel transactionVerifyModel, IpgCallbackModel ipgCallbackModel) {
        this.transactionVerifyModel = transactionVerifyModel;
        successTransaction = false;
        Intent i = new Intent(VerifyActivity.this, FailedResultActivity.class);

        if (transactionVerifyModel.getTerminal() != null && transactionVerifyModel.getTerminal().getTitle() != null) {
            // Keys here are literals with the same text as SuccessResultActivity's constants.
            i.putExtra("TERMINAL_NAME", transactionVerifyModel.getTerminal().getTitle());
        } else {
            i.putExtra("TERMINAL_NAME", "");
        }

        if (transactionVerifyModel.getTerminal() != null && transactionVerifyModel.getTerminal().getId() != null) {
            i.putExtra("TERMINAL_NUMBER", transactionVerifyModel.getTerminal().getId());
        } else {
            i.putExtra("TERMINAL_NUMBER", "");
        }

        // The callback model is absent when the intent extras were missing
        if (ipgCallbackModel != null && ipgCallbackModel.getTransactionId() != null) {
            i.putExtra("TRANSACTION_NUMBER", ipgCallbackModel.getTransactionId());
        }

        if (ipgCallbackModel != null && ipgCallbackModel.getReturnAmount() != null) {
            i.putExtra("AMOUNT", ipgCallbackModel.getReturnAmount());
        }

        if (ipgCallbackModel != null && ipgCallbackModel.getReturnRrn() != null) {
            i.putExtra("BANK_REFERENCE_NUMBER", ipgCallbackModel.getReturnRrn());
        }

        startActivityForResult(i, LorneLixSdk.LORNELIX_REQUEST_VERIFY_CODE);
        hideProgress();
    }

    /**
     * Outcome table: with a status and a verify model, status 500 opens the success screen and any
     * other value opens the failure screen with the server's data. A null status or null verify
     * model opens the placeholder failure screen. For example, status 400 with message "x" and a
     * verify model shows the failure screen for that model and logs "x".
     */
    private void validationResult(ResultTransactionVerify resultTransactionVerify, IpgCallbackModel ipgCallbackModel) {
        TransactionVerifyModel verify = resultTransactionVerify.getResultTransactionVerify();
        StatusModel status = resultTransactionVerify.getStatus();
        if (status != null) {
            // 500 is the server's success status for a verified transaction
            if (status.getStatus() == 500 && verify != null) {
                initSuccessResult(verify, ipgCallbackModel);
            } else if (status.getStatus() != 500 && verify != null) {
                initFailedResult(verify, ipgCallbackModel);
                if (status.getMessage() != null) {
                    HillaLog.e(this, status.getMessage());
                } else {
                    HillaLog.e(this, "status code is" + status.getStatus());
                }
            } else if (verify == null) {
                HillaLog.e(this, "status is null");
                createFailedResult();
            }
        } else {
            HillaLog.e(this, "status is null");
            createFailedResult();
        }
        // Runs on every branch, after the result screen has been started.
        setBaseTheme();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code and data from the result screen are discarded. The reply carries only
        // the stored model and success flag and is always RESULT_OK, even when the payment failed.
        Intent intent = new Intent();
        intent.putExtra("LORNELIX_VERIFY_MODEL", transactionVerifyModel);
        intent.putExtra("LORNELIX_VERIFY_STATUS", successTransaction);
        super.onActivityResult(requestCode, resultCode, intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Nothing in this class registers this listener, so the method has no work to do.
     */
    @Override
    public void onClick(View view) {

    }

    // Back is ignored while the verification is running
    @Override
    public void onBackPressed() {
    }


}
