/*
 * Response to a transaction verify request, pairing a TransactionVerifyModel under
 * "result_transaction_verify" with the status held by ResultBaseModel. Gson fills both fields from
 * one JSON object. For parcels, writeToParcel lets the base class write the status first and then
 * appends the payload, and the protected constructor mirrors this by calling super(in) before
 * readParcelable.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultTransactionVerify extends ResultBaseModel {

    @SerializedName("result_transaction_verify")
    private TransactionVerifyModel resultTransactionVerify;

    public TransactionVerifyModel getResultTransactionVerify() {
        return resultTransactionVerify;
    }

    public void setResultTransactionVerify(TransactionVerifyModel resultTransactionVerify) {
        this.resultTransactionVerify = resultTransactionVerify;
    }

    public ResultTransactionVerify(StatusModel status, TransactionVerifyModel transactionVerifyModel) {
        super(status);
        this.resultTransactionVerify = transactionVerifyModel;
    }

    /**
     * Only the status is read from in; the payload is taken as given.
     */
    public ResultTransactionVerify(Parcel in, TransactionVerifyModel transactionVerifyModel) {
        super(in);
        this.resultTransactionVerify = transactionVerifyModel;
    }

    public static final Creator<ResultTransactionVerify> CREATOR = new Creator<ResultTransactionVerify>() {
        @Override
        public ResultTransactionVerify createFromParcel(Parcel in) {
            return new ResultTransactionVerify(in);
        }

        @Override
        public ResultTransactionVerify[] newArray(int size) {
            return new ResultTransactionVerify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.resultTransactionVerify, flags);
    }

    protected ResultTransactionVerify(Parcel in) {
        super(in);
        // The TransactionVerifyModel class loader lets the parcel locate that class's CREATOR.
        this.resultTransactionVerify = in.readParcelable(TransactionVerifyModel.class.getClassLoader());
    }
}
