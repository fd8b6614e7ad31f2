package ir.lornelix.core.sdk;

import ir.lornelix.core.model.DirectdebitPayModel;
import ir.lornelix.core.model.IpgCallbackModel;
import ir.lornelix.core.model.TransactionVerifyModel;

/**
 * Receives decoded results from LorneLixSdk.getPaymentResult; each call happens only for a
 * RESULT_OK result.
 */
public interface LorneLixSdkListener {
    void paymentResult(IpgCallbackModel ipgCallbackModel, boolean isSuccess);

    void verifyResult(TransactionVerifyModel transactionVerifyModel, boolean isSuccess);

    void directDebitResult(DirectdebitPayModel directdebitPayModel, boolean isSuccess);

    /**
     * errorType is 0 when the result carries no ERROR_TYPE extra.
     */
    void failed(String message, int errorType);
}
