/*
 * Request body for the direct-debit "pay" action, which names a contract by payman_id and
 * payman_code along with the transaction and the package. Gson writes the fields under their
 * @SerializedName keys. The Parcelable form writes the four strings, and the protected Parcel
 * constructor reads them back in the same order.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DirectdebitPayBodyModel implements Parcelable {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("payman_id")
    private String paymanId;
    @SerializedName("payman_code")
    private String paymanCode;

    /**
     * transactionId and packageName come first, as in LorneLixApi.payDirectdebit, which supplies
     * packageName itself and takes the other three values from its caller.
     */
    public DirectdebitPayBodyModel(String transactionId, String packageName, String paymanId, String paymanCode) {
        this.transactionId = transactionId;
        this.packageName = packageName;
        this.paymanId = paymanId;
        this.paymanCode = paymanCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPaymanId() {
        return paymanId;
    }

    public void setPaymanId(String paymanId) {
        this.paymanId = paymanId;
    }

    public String getPaymanCode() {
        return paymanCode;
    }

    public void setPaymanCode(String paymanCode) {
        this.paymanCode = paymanCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is transactionId, packageName, paymanId, paymanCode. Swapping two of
        // these lines would still compile and run, but because all four are Strings, the values
        // would come back exchanged on read.
        dest.writeString(this.transactionId);
        dest.writeString(this.packageName);
        dest.writeString(this.paymanId);
        dest.writeString(this.paymanCode);
    }

    protected DirectdebitPayBodyModel(Parcel in) {
        this.transactionId = in.readString();
        this.packageName = in.readString();
        this.paymanId = in.readString();
        this.paymanCode = in.readString();
    }

    public static final Creator<DirectdebitPayBodyModel> CREATOR = new Creator<DirectdebitPayBodyModel>() {
        @Override
        public DirectdebitPayBodyModel createFromParcel(Parcel source) {
            return new DirectdebitPayBodyModel(source);
        }

        @Override
        public DirectdebitPayBodyModel[] newArray(int size) {
            return new DirectdebitPayBodyModel[size];
        }
    };
}
