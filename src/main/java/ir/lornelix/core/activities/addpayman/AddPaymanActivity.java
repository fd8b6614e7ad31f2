/*
 * Runs a direct-debit sign-up screen for a payman. onCreate reads the API key, UID, transaction id
 * and an optional server time in seconds from the launching intent, then asks the server for a
 * bank list. Only when that list arrives does fillData set the layout and wire up the amount seek
 * bar, the start and end dates and the bank spinner, so the views exist only after that callback.
 * The submit button sends the create request, and a successful reply opens a web activity whose
 * result is passed back to the caller as this activity's result. Failed or non-200 calls fall back
 * to bundled mock JSON when mock mode is enabled, and otherwise close the screen.
 */
package ir.lornelix.core.activities.addpayman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import ir.lornelix.core.R;
import ir.lornelix.core.activities.web.LorneLixWebActivity;
import ir.lornelix.core.adapter.BankAdapter;
import ir.lornelix.core.base.HillaBaseActivity;
import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestResponse;
import ir.lornelix.core.hillarest.rest.Nullable;
import ir.lornelix.core.log.HillaLog;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.BankModel;
import ir.lornelix.core.model.ResultDirectdebitBankList;
import ir.lornelix.core.model.ResultDirectdebitPaymanCreate;
import ir.lornelix.core.sdk.HillaSdkConfig;
import ir.lornelix.core.sdk.LorneLixSdk;
import ir.lornelix.core.utils.HillaUtils;
import ir.lornelix.core.utils.JalaliCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPaymanActivity extends HillaBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    EditText edtStartDate, edtEndDate, edtDailyCount, edtMonthlyCount, edtEndDateMonth;
    JalaliCalendar jalaliCalendar;
    RelativeLayout rlIndicatorPrice;
    SeekBar seekBarPrice;
    TextView txtPrice;
    private String hillaApiKey;
    public static final String TRANSACTION_ID = "TRANSACTION_ID";
    public static final String SERVER_DATE = "SERVER_Date";
    public static final String UID = "UID";
    /**
     * startDate and endDate hold Unix times in seconds as strings, in the form the create request
     * sends them. bankId stays null until the spinner holds a bank with an id.
     */
    private String transactionId, uid, endDate, startDate, bankId;
    /**
     * Seconds, not milliseconds; each use multiplies it by 1000 before building a Date.
     */
    private long serverDate;
    private BankAdapter bankAdapter;
    Spinner spBank;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hillaApiKey = HillaSdkConfig.getApiKey(this);

        if(!hillaApiKey.isEmpty()) {
            uid = null;
            if (getIntent().hasExtra(UID)) {
                uid = getIntent().getStringExtra(UID);
            }
            // finish() does not stop this method, so the transaction id and date are still read
            // afterwards; the isFinishing check below is what keeps the bank request from going
            // out.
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
            // Defaults to the device clock in seconds; the SERVER_DATE extra overrides it so the
            // dates shown follow the server's time.
            serverDate = System.currentTimeMillis() / 1000;
            if (getIntent().hasExtra(SERVER_DATE)) {
                serverDate = getIntent().getLongExtra(SERVER_DATE, System.currentTimeMillis() / 1000);
            }
        }else{
            HillaLog.e(this,"ir.lornelix.core" , getResources().getString(R.string.api_key_message));
            finish();
        }
        // Without this return, getBanks would still run after any of the finish() calls above.
        if (isFinishing()) return;
        getBanks(hillaApiKey ,uid );
    }

    private void initSeekBar() {

        seekBarPrice = findViewById(R.id.seekBarPrice);
        Drawable progressDrawable = seekBarPrice.getProgressDrawable();

        progressDrawable.setColorFilter(getResources().getColor(R.color.price_first), PorterDuff.Mode.SRC_ATOP);

        Drawable thumb = seekBarPrice.getThumb();
        thumb.setColorFilter(getResources().getColor(R.color.price_first), PorterDuff.Mode.SRC_ATOP);


        txtPrice = findViewById(R.id.txtPrice);
        // Progress runs from 0 to 499950 and every use adds 50, giving amounts of 50 to 500000:
        // progress 0 means 50 and progress 499950 means 500000.
        seekBarPrice.setMax(499950);

        ((TextView) findViewById(R.id.txtStartPrice)).setText(HillaUtils.getPriceStandardFormat("50"));
        ((TextView) findViewById(R.id.txtEndPrice)).setText(HillaUtils.getPriceStandardFormat("500000"));
        rlIndicatorPrice = findViewById(R.id.rlIndicatorPrice);


        seekBarPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves the price bubble to the thumb's x position, shifted left by a seventh of
                // its own width; a bubble 140 px wide is shifted 20 px.
                rlIndicatorPrice.setX(getSeekBarPos(seekBarPrice) - rlIndicatorPrice.getWidth() / 7);
                txtPrice.setText(HillaUtils.getPriceStandardFormat(String.valueOf(progress + 50)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Before layout the seek bar and bubble report zero width, so the first placement waits
        // 500 ms. The text "50" matches the starting progress of 0.
        seekBarPrice.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlIndicatorPrice.setX(getSeekBarPos(seekBarPrice) - rlIndicatorPrice.getWidth() / 7);
                txtPrice.setText(HillaUtils.getPriceStandardFormat("50"));
            }
        }, 500);

    }

    /**
     * Maps progress onto the track between the paddings. With width 300, padding 10 on each side
     * and progress 249975, the track is 280 and the result is 10 + 280 * 249975 / 499950 = 150.
     */
    private int getSeekBarPos(SeekBar mSeekBar) {
        int width = mSeekBar.getWidth()
                - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
        return mSeekBar.getPaddingLeft()
                + width * mSeekBar.getProgress() / mSeekBar.getMax();
    }

    ////Fill Data Activity
    private void fillData(List<BankModel> result) {

        // The layout is set here, after the bank list arrives, so it must come before the init
        // calls below, which all look up views in it.
        setContentView(R.layout.activity_add_payman);
        findViewById(R.id.btnAddPayman).setOnClickListener(this);
        initSeekBar();
        setTimeData();
        setBaseTheme();
        initSpinner(result);


    }

    private void initSpinner(List<BankModel> result){
        bankAdapter = new BankAdapter(this, android.R.layout.simple_spinner_item, result);

        spBank = findViewById(R.id.spBank);

        spBank.setAdapter(bankAdapter);
        spBank.setOnItemSelectedListener(this);

        // Selects the first bank up front so a submit can succeed before any selection callback
        // fires. With an empty list bankId stays null and onClick never submits.
        if(bankAdapter.getCount() > 0 && bankAdapter.getItem(0) != null && bankAdapter.getItem(0).getId() != null){
            bankId = bankAdapter.getItem(0).getId();
        }
    }

    private void setTimeData() {
        // The calendar is set to the server time and only used to format dates in Jalali form; the
        // result of the getJalaliDate call on the next line but one is discarded.
        jalaliCalendar = new JalaliCalendar();
        jalaliCalendar.setTimeInMillis(serverDate * 1000);
        jalaliCalendar.getJalaliDate(new Date(serverDate * 1000));

        edtEndDateMonth = findViewById(R.id.edtEndDateMonth);
        edtEndDate = findViewById(R.id.edtEndDate);
        edtStartDate = findViewById(R.id.edtStartDate);
        edtDailyCount = findViewById(R.id.edtDailyCount);
        edtMonthlyCount = findViewById(R.id.edtMonthlyCount);


        startDate = String.valueOf(serverDate);
        edtStartDate.setText(jalaliCalendar.getJalaliDate(new Date(serverDate * 1000)));

        edtEndDateMonth.setText("1");
        // Sets a default end date one month after the start. The listener is added afterwards, so
        // this initial "1" does not trigger a second update.
        addMonthToEndTime(1);

        edtEndDateMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                try {
                    // An empty field leaves the last end date in place. Text that does not parse,
                    // such as a number too large for an int, is ignored the same way.
                    if (s != null && !s.toString().isEmpty()) {
                        int month = Integer.valueOf(s.toString());
                        addMonthToEndTime(month);
                    }
                } catch (NumberFormatException e) {

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Adds months with the Gregorian Calendar, then shows the result in Jalali form and stores it
     * in seconds. Calendar clamps to the month's last day, so one month after 31 January gives the
     * last day of February.
     */
    private void addMonthToEndTime(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(serverDate * 1000));
        calendar.add(Calendar.MONTH, month);
        edtEndDate.setText(jalaliCalendar.getJalaliDate(calendar.getTime()));
        endDate = String.valueOf(calendar.getTime().getTime() / 1000);
    }


    private void addPayman(String apiKey, String uid, String transactionId, String startDate, String endDate,
                           String bankId, String dailyCount, String monthlyCount) {
        // The device's ANDROID_ID goes with the request as its device identifier, as it does in
        // getBanks.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LorneLixApi api = new LorneLixApi(apiKey, getApplicationContext());
        // The amount is rebuilt from the seek bar as progress + 50, the same value txtPrice shows.
        api.addDirectDebitList(bankId, dailyCount, monthlyCount, String.valueOf(seekBarPrice.getProgress() + 50), startDate, endDate, transactionId, android_id, uid,
                new HillaRestCallback<ResultDirectdebitPaymanCreate>() {
                    @Override
                    public void onResponse(HillaRestResponse<ResultDirectdebitPaymanCreate> response) {
                        // A null response, a code other than 200 or an empty body is treated like
                        // a network failure.
                        if (response != null && response.code() == 200 && response.body() != null) {
                            openWebActivity(response.body());
                        } else {
                            checkAddPaymanMockData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {

                        HillaLog.e(AddPaymanActivity.this, message);
                        checkAddPaymanMockData();
                    }
                });
    }

    private void getBanks(String apiKey, String uid) {
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LorneLixApi api = new LorneLixApi(apiKey, getApplicationContext());
        api.getDirectdebitBankList(android_id, uid, new HillaRestCallback<ResultDirectdebitBankList>() {
            @Override
            public void onResponse(HillaRestResponse<ResultDirectdebitBankList> response) {
                // A body without a bank list also goes to the fallback, so fillData never receives
                // a null list from this path.
                if (response != null && response.code() == 200 && response.body() != null && response.body().getBankModels() != null) {
                    fillData(response.body().getBankModels());
                } else {
                    checkBankMockData();
                }
            }

            @Override
            public void onFailure(Throwable t, String message) {

                HillaLog.e(AddPaymanActivity.this, message);
                checkBankMockData();
            }
        });
    }

    /**
     * In mock mode, the bank list comes from the bank_list.json asset instead. If that asset
     * cannot be read, neither fillData nor finish is called.
     */
    private void checkBankMockData() {
        if (RestConfig.enableMockMode()) {
            LorneLixGsonConverterFactory factory = LorneLixGsonConverterFactory.create();
            String strJson = HillaUtils.getMockJson(getAssets(), "bank_list.json");
            if (strJson != null) {
                ResultDirectdebitBankList result = factory.jsonToModelConverter(strJson,
                        ResultDirectdebitBankList.class);
                fillData(result.getBankModels());
            }
        } else {
            finish();
        }
    }

    /**
     * Works like checkBankMockData, but uses the add_payman.json asset and sends the parsed reply
     * through the same openWebActivity checks as a real one.
     */
    private void checkAddPaymanMockData() {
        if (RestConfig.enableMockMode()) {
            LorneLixGsonConverterFactory factory = LorneLixGsonConverterFactory.create();
            String strJson = HillaUtils.getMockJson(getAssets(), "add_payman.json");
            if (strJson != null) {
                ResultDirectdebitPaymanCreate result = factory.jsonToModelConverter(strJson,
                        ResultDirectdebitPaymanCreate.class);
                openWebActivity(result);
            }
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddPayman:
                // Both count fields and a bank id must be non-empty; otherwise the click does
                // nothing and shows no message.
                if (!TextUtils.isEmpty(edtDailyCount.getText().toString()) &&
                        !TextUtils.isEmpty(edtMonthlyCount.getText().toString())
                        && !TextUtils.isEmpty(bankId)) {
                    addPayman(hillaApiKey, uid, transactionId, startDate, endDate, bankId, edtDailyCount.getText().toString(),
                            edtMonthlyCount.getText().toString());
                }
                break;
        }
    }

    /**
     * The reply carries its own status inside the body. Only an inner status of 200 with a payman
     * URL opens the web page; every other case logs what it can and finishes.
     */
    private void openWebActivity(ResultDirectdebitPaymanCreate result) {
        if (result.getStatus() != null) {
            if (result.getStatus().getStatus() == 200) {
                if (result.getPaymanModel() != null && result.getPaymanModel().getPaymanUrl() != null) {
                    Intent intent = new Intent(this, LorneLixWebActivity.class);
                    // These extras tell LorneLixWebActivity to run its direct-debit flow and which
                    // URL to load.
                    intent.putExtra("WEB_TYPE", "TYPE_DIRECTDEBIT");
                    intent.putExtra("URL_ADDRESS", result.getPaymanModel().getPaymanUrl());
                    // The request code is not checked in onActivityResult; any result is
                    // forwarded.
                    startActivityForResult(intent, LorneLixSdk.LORNELIX_REQUEST_PAYMENT_CODE);
                } else {
                    finish();
                }
            } else {
                // Logs the server's message when there is one, and the status object's string form
                // otherwise.
                if (!TextUtils.isEmpty(result.getStatus().getMessage())) {
                    HillaLog.e(this, result.getStatus().getMessage());
                } else
                    HillaLog.e(this, String.valueOf(result.getStatus()));
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever the web activity returns is reported as RESULT_OK, with its data intent passed
        // on unchanged, and the screen then closes.
        setResult(Activity.RESULT_OK, data);
        finish();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Items that are null or have no id leave the previous bankId in place.
        if (bankAdapter.getItem(i) != null && bankAdapter.getItem(i).getId() != null) {
            bankId = bankAdapter.getItem(i).getId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Leaving with the back button also reports RESULT_OK, but with an empty intent, so the
        // caller gets no payman data.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }
}
