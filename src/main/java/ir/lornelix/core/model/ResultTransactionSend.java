/*
 * Response to a transaction send request: a TransactionSendModel under "result_transaction_send"
 * together with the inherited status. Parcelling appends the payload after the status, and the
 * protected Parcel constructor used by CREATOR reads them in the same order. The payload may be
 * null in either direction, since writeParcelable and readParcelable handle null.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultTransactionSend extends ResultBaseModel {

    @SerializedName("result_transaction_send")
    private TransactionSendModel resultTransactionSend;

    public TransactionSendModel getResultTransactionSend() {
        return resultTransactionSend;
    }

    public void setResultTransactionSend(TransactionSendModel resultTransactionSend) {
        this.resultTransactionSend = resultTransactionSend;
    }

    public ResultTransactionSend(StatusModel status, TransactionSendModel transactionSendModel) {
        super(status);
        this.resultTransactionSend = transactionSendModel;
    }

    /**
     * Reads the status from the parcel while the payload comes from the argument.
     */
    public ResultTransactionSend(Parcel in, TransactionSendModel transactionSendModel) {
        super(in);
        this.resultTransactionSend = transactionSendModel;
    }

    /**
     * A separate CREATOR is needed so that reading a parcel yields ResultTransactionSend rather
     * than the base class.
     */
    public static final Creator<ResultTransactionSend> CREATOR = new Creator<ResultTransactionSend>() {
        @Override
        public ResultTransactionSend createFromParcel(Parcel in) {
            return new ResultTransactionSend(in);
        }

        @Override
        public ResultTransactionSend[] newArray(int size) {
            return new ResultTransactionSend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.resultTransactionSend, flags);
    }

    protected ResultTransactionSend(Parcel in) {
        super(in);
        this.resultTransactionSend = in.readParcelable(TransactionSendModel.class.getClassLoader());
    }
}
