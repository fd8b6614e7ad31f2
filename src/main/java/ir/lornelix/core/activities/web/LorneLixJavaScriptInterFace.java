/*
 * Relays JavaScript calls from the payment page to the callback given at construction, turning
 * each JSON string into a model with Gson. In mock mode the IPG string goes through unparsed as a
 * status word. With a null callback every call does nothing.
 */
package ir.lornelix.core.activities.web;

import android.webkit.JavascriptInterface;

import com.google.gson.GsonBuilder;

import ir.lornelix.core.converter.LorneLixGsonConverterFactory;
import ir.lornelix.core.manager.rest.RestConfig;
import ir.lornelix.core.model.DirectdebitPaymanModel;
import ir.lornelix.core.model.IpgCallbackModel;

public class LorneLixJavaScriptInterFace {

    /**
     * Set once by the package-private constructor, so only code in this package can create a
     * bridge.
     */
    private LorneLixJavaScriptInterFaceCallBack callBack;
    LorneLixJavaScriptInterFace(LorneLixJavaScriptInterFaceCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * CallBack Methods
     */

    public interface LorneLixJavaScriptInterFaceCallBack{

        void ipgCallback(IpgCallbackModel ipgCallbackModel);

        void ipgMockCallback(String status);

        void directDebitCallback(DirectdebitPaymanModel callbackModel);
    }

    /**
     * Actions
     */

    @JavascriptInterface
    public void ipgCallback(String jsonCallBackPayment){
        // WebView runs this on its own background thread, not the UI thread, so receivers must
        // post UI work themselves.
        if(callBack != null) {
            if (RestConfig.enableMockMode()){
                callBack.ipgMockCallback(jsonCallBackPayment);
            }
            else {
                if(jsonCallBackPayment != null) {
                    callBack.ipgCallback(parseJsonToModel(jsonCallBackPayment, IpgCallbackModel.class));
                } else {
                    callBack.ipgCallback(null);
                }
            }
        }
    }

    /**
     * A null string or JSON that fails to parse both reach the callback as null.
     */
    @JavascriptInterface
    public void directDebitCallback(String jsonDirectDebit){
        if(callBack != null){
            if (jsonDirectDebit != null) {
                callBack.directDebitCallback(parseJsonToModel(jsonDirectDebit, DirectdebitPaymanModel.class));
            } else {
                callBack.directDebitCallback(null);
            }
        }
    }

    /**
     * private Methods
     */

    private <T> T parseJsonToModel(String json, Class<T> type){
        // Any parse exception is printed and turned into null, so callers never see a Gson error.
        if(json == null){
            return null;
        }

        try {
            LorneLixGsonConverterFactory lorneLixGsonConverterFactory = LorneLixGsonConverterFactory.create(new GsonBuilder().create());
            return lorneLixGsonConverterFactory.jsonToModelConverter(json,type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
