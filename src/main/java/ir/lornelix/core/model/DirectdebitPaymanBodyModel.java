/*
 * Holds two strings that Gson sends as transaction_id and package_name, and that can be written to
 * a Parcel and rebuilt from one through CREATOR. LorneLixApi.getDirectDebitList fills packageName
 * from the Context it was given, or with the text "null" when it had none.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the directdebit "list" action.
 */
public class DirectdebitPaymanBodyModel implements Parcelable {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("package_name")
    private String packageName;

    public DirectdebitPaymanBodyModel(String transactionId, String packageName) {
        this.transactionId = transactionId;
        this.packageName = packageName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel layout is just the two strings in declaration order. The protected constructor
     * below reads them in that same order, so a field added to one must be added at the same
     * position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.packageName);
    }

    protected DirectdebitPaymanBodyModel(Parcel in) {
        this.transactionId = in.readString();
        this.packageName = in.readString();
    }

    public static final Creator<DirectdebitPaymanBodyModel> CREATOR = new Creator<DirectdebitPaymanBodyModel>() {
        @Override
        public DirectdebitPaymanBodyModel createFromParcel(Parcel source) {
            return new DirectdebitPaymanBodyModel(source);
        }

        @Override
        public DirectdebitPaymanBodyModel[] newArray(int size) {
            return new DirectdebitPaymanBodyModel[size];
        }
    };
}
