/*
 * Holds the three values of a verification request body (order_id, transaction_id and rrn) as
 * strings that Gson serializes under those same key names. It is also Parcelable: it writes the
 * three strings in order and its Parcel constructor reads them back in that order, so the object
 * can be passed between Android components.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyBodyModel implements Parcelable {

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    @SerializedName("order_id")
    private String order_id;

    @SerializedName("transaction_id")
    private String transaction_id;

    @SerializedName("rrn")
    private String rrn;

    public VerifyBodyModel(String order_id, String transaction_id, String rrn) {
        this.order_id = order_id;
        this.transaction_id = transaction_id;
        this.rrn = rrn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.transaction_id);
        dest.writeString(this.rrn);
    }

    /**
     * The read order must match writeToParcel: order_id, then transaction_id, then rrn. Swapping
     * either side would silently exchange the values, because all three are plain strings.
     */
    protected VerifyBodyModel(Parcel in) {
        this.order_id = in.readString();
        this.transaction_id = in.readString();
        this.rrn = in.readString();
    }

    public static final Creator<VerifyBodyModel> CREATOR = new Creator<VerifyBodyModel>() {
        @Override
        public VerifyBodyModel createFromParcel(Parcel source) {
            return new VerifyBodyModel(source);
        }

        @Override
        public VerifyBodyModel[] newArray(int size) {
            return new VerifyBodyModel[size];
        }
    };
}
