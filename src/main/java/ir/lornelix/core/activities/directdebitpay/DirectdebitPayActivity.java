/*
 * onCreate shows a progress layout, checks the API key and the PAYMAN_MODEL, UID and
 * TRANSACTION_ID extras, and closes on the first one missing. pay sends the contract's id and code
 * with the transaction id, uid and Android ID. A 200 reply, or the parsed directdebit_pay.json
 * asset in mock mode, goes to validationResult. That method chooses initSuccessResult or
 * initFailedResult. Each fills the result screen's extras from the reply, starts that screen and
 * ends through setResult, which packs directdebitPayModel and successTransaction for the caller.
 */
package ir.lornelix.core.activities.directdebitpay;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.failedresult.FailedResultActivity;
import ir.lornelix.core.activities.successresult.SuccessResultActivity;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestResponse;
import ir.lornelix.core.log.HillaLog;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.BankModel;
import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.DirectdebitPaymanModel;
import ir.lornelix.core.model.ResultDirectdebitPay;
import ir.lornelix.core.model.StatusModel;
import ir.lornelix.core.model.TerminalModel;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.utils.HillaUtils;

/**
 * Runs one direct debit payment against a chosen contract. It opens a success or failure screen,
 * then closes itself, returning "LORNELIX_DIRECTDEBIT_PAY_MODEL" and "LORNELIX_DIRECTDEBIT_STATUS"
 * with RESULT_OK in both cases.
 */
public class DirectdebitPayActivity extends HillaBaseActivity {

    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String PAYMAN_MODEL = "PAYMAN_MODEL";
    public static final String UID = "UID";
    public static final String AMOUNT = "AMOUNT";
    /**
     * Kept from onCreate so that checkMockData can pass it to validationResult.
     */
    private DirectdebitPaymanModel paymanModel;
    /**
     * Used by initFailedResult when it builds its own pay model.
     */
    private String transactionId;
    /**
     * The model returned to the caller: the server's model on success, or one rebuilt with
     * defaults on failure.
     */
    private DirectdebitPayModel directdebitPayModel;
    /**
     * Returned as LORNELIX_DIRECTDEBIT_STATUS. Both init methods set it before calling setResult.
     */
    private boolean successTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress layout stays up until a result screen is launched and hideProgress runs.
        setContentView(R.layout.layout_progress);
        String apiKey = HillaSdkConfig.getApiKey(this);
        // The nested checks run in the order key, contract, uid, transaction id. Only the first
        // one that fails is logged before finish().
        if (!apiKey.isEmpty()) {
            if (getIntent().hasExtra(PAYMAN_MODEL) && getIntent().getParcelableExtra(PAYMAN_MODEL) != null) {
                if (getIntent().hasExtra(UID) && getIntent().getStringExtra(UID) != null) {
                    if (getIntent().hasExtra(TRANSACTION_ID) && getIntent().getStringExtra(TRANSACTION_ID) != null) {
                        paymanModel = getIntent().getParcelableExtra(PAYMAN_MODEL);
                        String uid = getIntent().getStringExtra(UID);
                        transactionId = getIntent().getStringExtra(TRANSACTION_ID);

                        pay(apiKey, transactionId, uid, paymanModel);
                    } else {
                        HillaLog.e(this, getResources().getString(R.string.transaction_id_is_empty));
                        finish();
                    }
                } else {
                    HillaLog.e(this, getResources().getString(R.string.uid_is_empty));
                    finish();
                }
            } else {
                HillaLog.e(this, getResources().getString(R.string.payman_is_empty));
                finish();
            }

        } else {
            HillaLog.e(this, "ir.lornelix.core", getResources().getString(R.string.api_key_message));
            finish();
        }
    }

    private void pay(String apiKey, String transactionId, String uid, final DirectdebitPaymanModel paymanModel) {
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        LorneLixApi rest = new LorneLixApi(apiKey, getApplicationContext());
        // Only the contract's id and code go to the server. The rest of paymanModel is used later
        // to fill in a bank on failure.
        rest.payDirectdebit(paymanModel.getPaymanId(), paymanModel.getPaymanCode(), transactionId, androidId, uid, new HillaRestCallback<ResultDirectdebitPay>() {
            @Override
            public void onResponse(HillaRestResponse<ResultDirectdebitPay> response) {
                // Any non-200 code, empty body or transport failure falls back to checkMockData,
                // which closes the screen unless mock mode is on.
                if (response != null && response.code() == 200 && response.body() != null) {
                    validationResult(response.body(), paymanModel);
                } else {
                    checkMockData();
                }
            }

            @Override
            public void onFailure(Throwable t, String message) {
                HillaLog.e(DirectdebitPayActivity.this, message);
                checkMockData();
            }
        });
    }

    private void checkMockData() {
        if (RestConfig.enableMockMode()) {
            LorneLixGsonConverterFactory converter = LorneLixGsonConverterFactory.create();
            String mockJson = HillaUtils.getMockJson(getAssets(), "directdebit_pay.json");
            // If the asset can't be read, no method is called and the progress layout stays on
            // screen.
            if (mockJson != null) {
                ResultDirectdebitPay resultModel = converter.jsonToModelConverter(mockJson, ResultDirectdebitPay.class);
                validationResult(resultModel, paymanModel);
            }
        } else {
            finish();
        }
    }

    private void validationResult(ResultDirectdebitPay resultDirectdebitPay, DirectdebitPaymanModel paymanModel) {
        DirectdebitPayModel resultDirectdebitPayModel = resultDirectdebitPay.getDirectdebitPayModel();
        StatusModel statusModel = resultDirectdebitPay.getStatus();
        if (statusModel != null) {
            // A status of 500 with a pay model opens the success screen. Any other status with a
            // model opens the failure screen and logs the message, or else the code. A null model
            // or a null status is logged and closes the screen with no result screen.
            if (statusModel.getStatus() == 500 && resultDirectdebitPayModel != null) {
                initSuccessResult(resultDirectdebitPayModel);
            } else if (statusModel.getStatus() != 500 && resultDirectdebitPayModel != null) {
                initFailedResult(resultDirectdebitPayModel, paymanModel);
                if (statusModel.getMessage() != null) {
                    HillaLog.e(this, statusModel.getMessage());
                } else {
                    HillaLog.e(this, "status code is" + statusModel.getStatus());
                }
                finish();
            } else if (resultDirectdebitPayModel == null) {
                HillaLog.e(this, "status is null");
                finish();
            }
        } else {
            HillaLog.e(this, "status is null");
            finish();
        }
        // Runs on every branch, after any finish() call above.
        setBaseTheme();
    }

    private void initSuccessResult(DirectdebitPayModel resultDirectdebitPayModel) {
        directdebitPayModel = resultDirectdebitPayModel;
        successTransaction = true;
        Intent intent = new Intent(this, SuccessResultActivity.class);
        // Missing terminal or bank fields become empty strings, so the success screen always
        // receives these extras. Only TRANSACTION_NUMBER is left out when absent.
        if (resultDirectdebitPayModel.getTerminal() != null && resultDirectdebitPayModel.getTerminal().getTitle() != null) {
            intent.putExtra("TERMINAL_NAME", resultDirectdebitPayModel.getTerminal().getTitle());
        } else {
            intent.putExtra("TERMINAL_NAME", "");
        }
        if (resultDirectdebitPayModel.getTerminal() != null && resultDirectdebitPayModel.getTerminal().getId() != null) {
            intent.putExtra("TERMINAL_NUMBER", resultDirectdebitPayModel.getTerminal().getId());
        } else {
            intent.putExtra("TERMINAL_NUMBER", "");
        }
        if (resultDirectdebitPayModel.getBank() != null && resultDirectdebitPayModel.getBank().getImage() != null) {
            intent.putExtra("BANK_IMAGE", resultDirectdebitPayModel.getBank().getImage());
        } else {
            intent.putExtra("BANK_IMAGE", "");
        }

        // The caller's AMOUNT takes priority over the reply's amount. For example, an AMOUNT extra
        // of "50000" is shown even if the reply carries another value.
        if (getIntent().hasExtra(AMOUNT) && getIntent().getStringExtra(AMOUNT) != null) {
            intent.putExtra(AMOUNT, getIntent().getStringExtra(AMOUNT));
        } else {
            intent.putExtra(AMOUNT, resultDirectdebitPayModel.getTransactionAmount());
        }

        if (resultDirectdebitPayModel.getTransactionId() != null) {
            intent.putExtra("TRANSACTION_NUMBER", resultDirectdebitPayModel.getTransactionId());
        }
        startActivity(intent);
        hideProgress();
        // setResult finishes this activity right after the result screen is started, so the caller
        // gets the outcome while the result screen is shown.
        setResult();
    }

    private void initFailedResult(DirectdebitPayModel directdebitPayModel, DirectdebitPaymanModel directdebitPaymanModel) {
        Intent intent = new Intent(this, FailedResultActivity.class);
        successTransaction = false;
        // amount feeds the rebuilt model, not the failure screen. For example, with a caller
        // AMOUNT of "1000" and a reply amount of "1200", the model holds "1200" while the screen's
        // AMOUNT extra stays "1000", or empty when the caller sent none.
        String amount = "";
        if (getIntent().hasExtra(AMOUNT) && getIntent().getStringExtra(AMOUNT) != null) {
            intent.putExtra(AMOUNT, getIntent().getStringExtra(AMOUNT));
            amount = getIntent().getStringExtra(AMOUNT);
        } else {
            intent.putExtra(AMOUNT, "");
        }
        if (directdebitPayModel.getTransactionAmount() != null) {
            amount = directdebitPayModel.getTransactionAmount();
        }

        // The bank falls back in three steps: an empty BankModel, then the contract's bank, then
        // the reply's bank, used only when it has both an image and a title.
        BankModel bank = new BankModel("", "", "", "");
        if (directdebitPaymanModel != null && directdebitPaymanModel.getBank() != null) {
            bank = directdebitPaymanModel.getBank();
        }

        if (directdebitPayModel.getBank() != null && directdebitPayModel.getBank().getImage() != null && directdebitPayModel.getBank().getTitle() != null) {
            bank = directdebitPayModel.getBank();
        }

        // A terminal with empty fields is the default when the reply has none.
        TerminalModel terminal = new TerminalModel("", "");
        if (directdebitPayModel.getTerminal() != null) {
            terminal = directdebitPayModel.getTerminal();
        }

        String trackingCode = "";
        if (directdebitPayModel.getOrderId() != null) {
            trackingCode = directdebitPayModel.getOrderId();
        }
        // The rebuilt model takes transactionId from the launching intent, the reply's order id as
        // the tracking code, and false as its last argument. setResult returns this model on
        // failure.
        this.directdebitPayModel = new DirectdebitPayModel(transactionId, trackingCode, amount, terminal, bank, false);

        if (this.directdebitPayModel.getTerminal() != null && this.directdebitPayModel.getTerminal().getTitle() != null) {
            intent.putExtra("TERMINAL_NAME", this.directdebitPayModel.getTerminal().getTitle());
        } else {
            intent.putExtra("TERMINAL_NAME", "");
        }
        if (this.directdebitPayModel.getTerminal() != null && this.directdebitPayModel.getTerminal().getId() != null) {
            intent.putExtra("TERMINAL_NUMBER", this.directdebitPayModel.getTerminal().getId());
        } else {
            intent.putExtra("TERMINAL_NUMBER", "");
        }
        // Here TRANSACTION_NUMBER is the launching intent's transaction id, because the model was
        // built from it above.
        if (this.directdebitPayModel.getTransactionId() != null) {
            intent.putExtra("TRANSACTION_NUMBER", this.directdebitPayModel.getTransactionId());
        }
        startActivity(intent);
        hideProgress();
        setResult();
    }

    /**
     * Both outcomes return RESULT_OK. Callers must read "LORNELIX_DIRECTDEBIT_STATUS" to tell
     * success from failure.
     */
    private void setResult() {
        // Both init methods set directdebitPayModel and successTransaction before calling this, so
        // the extras match the current outcome.
        Intent intent = new Intent();
        intent.putExtra("LORNELIX_DIRECTDEBIT_PAY_MODEL", directdebitPayModel);
        intent.putExtra("LORNELIX_DIRECTDEBIT_STATUS", successTransaction);
        setResult(RESULT_OK, intent);
        finish();
    }
}
