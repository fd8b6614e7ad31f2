/*
 * Holds the callback the bank page sends when a portal payment ends, parsed by Gson from
 * snake_case JSON. It can travel between activities as a Parcelable. It has no public constructor,
 * so instances come only from Gson or from a Parcel. statusCode and success have setters, so code
 * can adjust them after parsing.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What the bank's page hands to the SDK when a portal payment ends; status_code 400 means paid.
 */
public class IpgCallbackModel implements Parcelable {

    @SerializedName("order_id")
    private String orderId;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("return_rrn")
    private String returnRrn;
    @SerializedName("return_amount")
    private String returnAmount;
    /**
     * If the JSON has no status_code, it stays 0, which does not count as paid.
     */
    @SerializedName("status_code")
    private int statusCode;
    /**
     * Parsed independently of statusCode; nothing here keeps the two consistent.
     */
    @SerializedName("success")
    private boolean success;

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getReturnRrn() {
        return returnRrn;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written, then the int status code, then success as one byte.
        dest.writeString(this.orderId);
        dest.writeString(this.transactionId);
        dest.writeString(this.returnRrn);
        dest.writeString(this.returnAmount);
        dest.writeInt(this.statusCode);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order as writeToParcel. Swapping two of the four strings would not
     * fail; it would silently exchange their values.
     */
    protected IpgCallbackModel(Parcel in) {
        this.orderId = in.readString();
        this.transactionId = in.readString();
        this.returnRrn = in.readString();
        this.returnAmount = in.readString();
        this.statusCode = in.readInt();
        this.success = in.readByte() != 0;
    }

    public static final Creator<IpgCallbackModel> CREATOR = new Creator<IpgCallbackModel>() {
        @Override
        public IpgCallbackModel createFromParcel(Parcel source) {
            return new IpgCallbackModel(source);
        }

        @Override
        public IpgCallbackModel[] newArray(int size) {
            return new IpgCallbackModel[size];
        }
    };
}
