/*
 * Response that reads the object under "result_transaction_send" as a StatusModel;
 * ResultTransactionSend maps the same key to a TransactionSendModel. The object sits next to the
 * status inherited from ResultBaseModel. Both the base status and this second StatusModel are
 * written with writeParcelable, base first, and the protected Parcel constructor reads them back
 * in that order using StatusModel's class loader.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendResultModel extends ResultBaseModel {

    @SerializedName("result_transaction_send")
    private StatusModel resultTransactionSend;

    /**
     * The second argument is stored as resultTransactionSend.
     */
    public SendResultModel(StatusModel status, StatusModel transactionReceived) {
        super(status);
        this.resultTransactionSend = transactionReceived;
    }

    public StatusModel getResultTransactionSend() {
        return resultTransactionSend;
    }

    public void setResultTransactionSend(StatusModel resultTransactionSend) {
        this.resultTransactionSend = resultTransactionSend;
    }

    public static final Creator<SendResultModel> CREATOR = new Creator<SendResultModel>() {
        @Override
        public SendResultModel createFromParcel(Parcel in) {
            return new SendResultModel(in);
        }

        @Override
        public SendResultModel[] newArray(int size) {
            return new SendResultModel[size];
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

    protected SendResultModel(Parcel in) {
        super(in);
        this.resultTransactionSend = in.readParcelable(StatusModel.class.getClassLoader());
    }
}
