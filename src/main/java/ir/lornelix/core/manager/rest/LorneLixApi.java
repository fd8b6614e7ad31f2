/*
 * Wraps the gateway's REST endpoints for an Android app. The constructor sets up the inherited
 * HTTP connection and records app and device details once. Each public method builds a body model
 * and a parameter list, then passes them to the inherited post together with the result class and
 * the caller's callback. Every request carries the params format=json, cid and uid, and cid and
 * uid come from the caller on each call rather than being stored. The four direct-debit methods
 * share one path and differ only by the action param and the body type, while carrierName reaches
 * only the register body.
 */
package ir.lornelix.core.manager.rest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.GsonBuilder;

import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestHttpConnection;
import ir.lornelix.core.hillarest.rest.base.HillaRestBaseCallApi;
import ir.lornelix.core.hillarest.rest.base.HillaRestParamModel;
import ir.lornelix.core.model.DirectdebitAddPaymanBodyModel;
import ir.lornelix.core.model.DirectdebitBankListBodyModel;
import ir.lornelix.core.model.DirectdebitPayBodyModel;
import ir.lornelix.core.model.DirectdebitPaymanBodyModel;
import ir.lornelix.core.model.RegisterBodyModel;
import ir.lornelix.core.model.ResultBaseModel;
import ir.lornelix.core.model.ResultDirectdebitBankList;
import ir.lornelix.core.model.ResultDirectdebitPay;
import ir.lornelix.core.model.ResultDirectdebitPayman;
import ir.lornelix.core.model.ResultDirectdebitPaymanCreate;
import ir.lornelix.core.model.ResultTransactionSend;
import ir.lornelix.core.model.ResultTransactionVerify;
import ir.lornelix.core.model.SendBodyModel;
import ir.lornelix.core.model.TrackBodyModel;
import ir.lornelix.core.model.TrackModel;
import ir.lornelix.core.model.VerifyBodyModel;

import java.util.ArrayList;
import java.util.List;

public class LorneLixApi extends HillaRestBaseCallApi {

    private String packageName;
    private String appVersion;
    /**
     * Uses the same "name , code" shape that the constructor builds for appVersion, and is sent
     * unchanged in the send, register and track bodies.
     */
    private String sdkVersion = "1.3.0 , 9";
    /**
     * Set only by the constructor and read only by register.
     */
    private String carrierName;

    public LorneLixApi(String apiKey, Context context) {
        // The connection is fixed here for the life of this instance: each request gets the
        // headers from LorneLixHeadersApi, the base URL as RestConfig returns it at this moment,
        // and a Gson converter for the models. The read timeout value, 10 * 1000 = 10000, is
        // smaller than the connection timeout, 15000.
        super(new HillaRestHttpConnection.Builder()
                .header(new LorneLixHeadersApi(apiKey))
                .baseUrl(RestConfig.getBaseUrl())
                .readTimeout(10 * 1000)
                .connectionTimeout(15 * 1000)
                .addConverter(LorneLixGsonConverterFactory.create(new GsonBuilder().create()))
                .build());
        // Without a Context, packageName and appVersion become the literal text "null" and
        // carrierName stays empty, so the request bodies still get a value for those fields.
        if (context != null) {
            packageName = context.getPackageName();
        } else {
            packageName = "null";
        }

        try {
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // From API 28 (P) on, getLongVersionCode is used in place of the deprecated
                // versionCode. Either way versionName "2.1" with code 21 gives "2.1 , 21".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    appVersion = packageInfo.versionName + " , " + packageInfo.getLongVersionCode();
                } else {
                    appVersion = packageInfo.versionName + " , " + packageInfo.versionCode;
                }
            } else {
                appVersion = "null";
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws, appVersion is never assigned and stays null, unlike
            // the "null" text used when context is null; construction still completes.
            e.printStackTrace();
        }

        carrierName = "";
        if (context != null) {
            // Reads the network operator name from the system TelephonyManager; this runs only
            // when a Context was given.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = manager.getNetworkOperatorName();
        }
    }

    public void send(long amount, String phoneNumber, String description, long orderId, String additionalData, String cid, String uid, String sku,
              HillaRestCallback<ResultTransactionSend> callBack) {
        // amount and orderId go into the body as longs, together with the stored package and
        // version data; cid and uid stay out of the body and are sent as params below.
        SendBodyModel bodyModel = new SendBodyModel(amount, phoneNumber, description, orderId, packageName, additionalData, appVersion, sdkVersion, sku);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        // ResultTransactionSend.class tells post which type it should produce for callBack.
        post("/sdk/v3/send", ResultTransactionSend.class, bodyModel, params, callBack);
    }

    /**
     * orderId is a String here, while send takes it as a long, so callers convert it themselves.
     * The body holds only the three transaction identifiers, with no package or version data.
     */
    public void verify(String orderId, String transactionId, String rrn, String cid, String uid, HillaRestCallback<ResultTransactionVerify> callBack) {
        VerifyBodyModel bodyModel = new VerifyBodyModel(orderId, transactionId, rrn);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/verify", ResultTransactionVerify.class, bodyModel, params, callBack);
    }

    /**
     * The "list" action sends transactionId together with this app's package name.
     */
    public void getDirectDebitList(String transactionId, String cid, String uid, HillaRestCallback<ResultDirectdebitPayman> callBack) {
        DirectdebitPaymanBodyModel bodyModel = new DirectdebitPaymanBodyModel(transactionId, packageName);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("action", "list"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/directdebit", ResultDirectdebitPayman.class, bodyModel, params, callBack);
    }

    /**
     * The arguments come in as bankId, daily, monthly, amount, start, end, transactionId, but the
     * body constructor takes transactionId, packageName, start, end, bankId, daily, monthly,
     * amount. All are Strings, so a wrong mapping would still compile; keep the next line in step
     * when editing either signature.
     */
    public void addDirectDebitList(String bankId, String daily, String monthly, String amount, String startCurrentDate, String endCurrentDate, String transactionId, String cid, String uid, HillaRestCallback<ResultDirectdebitPaymanCreate> callBack) {
        DirectdebitAddPaymanBodyModel bodyModel = new DirectdebitAddPaymanBodyModel(transactionId, packageName, startCurrentDate, endCurrentDate, bankId, daily, monthly, amount);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("action", "create"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/directdebit", ResultDirectdebitPaymanCreate.class, bodyModel, params, callBack);
    }

    /**
     * The "pay" action passes the contract's id and code exactly as the caller gives them.
     */
    public void payDirectdebit(String paymanId, String paymanCode, String transactionId, String cid, String uid, HillaRestCallback<ResultDirectdebitPay> callBack) {
        DirectdebitPayBodyModel bodyModel = new DirectdebitPayBodyModel(transactionId, packageName, paymanId, paymanCode);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("action", "pay"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/directdebit", ResultDirectdebitPay.class, bodyModel, params, callBack);
    }

    public void getDirectdebitBankList(String cid, String uid, HillaRestCallback<ResultDirectdebitBankList> callBack) {
        // Unlike the other direct-debit calls, this body has no transactionId, and it sends a
        // fixed literal as the payman code.
        DirectdebitBankListBodyModel bodyModel = new DirectdebitBankListBodyModel(packageName, "6fe0b1f25ca7");
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("action", "bank_list"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/directdebit", ResultDirectdebitBankList.class, bodyModel, params, callBack);
    }

    public void register(String cid, String uid, HillaRestCallback<ResultBaseModel> callBack) {
        // The first body value is System.currentTimeMillis() as a decimal string, read at call
        // time, so each register call sends a new value.
        RegisterBodyModel bodyModel = new RegisterBodyModel(String.valueOf(System.currentTimeMillis()), carrierName, packageName, appVersion, sdkVersion);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/register", ResultBaseModel.class, bodyModel, params, callBack);
    }

    /**
     * The caller's whole TrackModel list is wrapped into one body with the package and version
     * data, so a batch goes out in a single post to /sdk/v3/tracker.
     */
    public void track(String cid, String uid, List<TrackModel> body, HillaRestCallback<ResultBaseModel> callBack) {
        TrackBodyModel bodyModel = new TrackBodyModel(packageName, appVersion, sdkVersion, body);
        List<HillaRestParamModel> params = new ArrayList<>();
        params.add(new HillaRestParamModel("format", "json"));
        params.add(new HillaRestParamModel("cid", cid));
        params.add(new HillaRestParamModel("uid", uid));
        post("/sdk/v3/tracker", ResultBaseModel.class, bodyModel, params, callBack);
    }

}
