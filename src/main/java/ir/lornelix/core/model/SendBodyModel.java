/*
 * Request body for sending a transaction. It holds amount and order id as longs, and mobile,
 * description, package name, additional data, package version, SDK version and sku as strings,
 * each mapped to its snake_case JSON key for Gson. As a Parcelable it writes the nine fields in
 * declaration order, and the protected Parcel constructor reads them back in that same order.
 * Adding or moving a field therefore means editing both places and the nine-argument constructor
 * together.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SendBodyModel implements Parcelable {

    /**
     * Amount is a long, so Gson emits it as a JSON number. No range or sign check is made here, so
     * zero or negative values pass through as given.
     */
    @SerializedName("amount")
    private long amount;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("description")
    private String description;
    /**
     * A long like amount, sent under "order_id"; this class does not check that it is unique.
     */
    @SerializedName("order_id")
    private long order_id;
    @SerializedName("package_name")
    private String package_name;
    @SerializedName("additional_data")
    private String additional_data;
    @SerializedName("package_version")
    private String package_version;
    @SerializedName("sdk_version")
    private String sdk_version;
    @SerializedName("sku")
    private String sku;

    /**
     * Arguments follow the declared field order. Amount and order_id are both long and seven
     * parameters are Strings, so arguments passed in the wrong position still compile.
     */
    public SendBodyModel(long amount, String mobile, String description, long order_id, String package_name, String additional_data, String package_version, String sdk_version, String sku) {
        this.amount = amount;
        this.mobile = mobile;
        this.description = description;
        this.order_id = order_id;
        this.package_name = package_name;
        this.additional_data = additional_data;
        this.package_version = package_version;
        this.sdk_version = sdk_version;
        this.sku = sku;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getAdditional_data() {
        return additional_data;
    }

    public void setAdditional_data(String additional_data) {
        this.additional_data = additional_data;
    }

    public String getPackage_version() {
        return package_version;
    }

    public void setPackage_version(String package_version) {
        this.package_version = package_version;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public static final Creator<SendBodyModel> CREATOR = new Creator<SendBodyModel>() {
        @Override
        public SendBodyModel createFromParcel(Parcel in) {
            return new SendBodyModel(in);
        }

        @Override
        public SendBodyModel[] newArray(int size) {
            return new SendBodyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Types must match on both sides: each writeLong pairs with a readLong at the same
        // position. For example, amount is the first long and order_id the second, after two
        // strings. Reading a long where a string was written corrupts every later field.
        dest.writeLong(this.amount);
        dest.writeString(this.mobile);
        dest.writeString(this.description);
        dest.writeLong(this.order_id);
        dest.writeString(this.package_name);
        dest.writeString(this.additional_data);
        dest.writeString(this.package_version);
        dest.writeString(this.sdk_version);
        dest.writeString(this.sku);
    }

    protected SendBodyModel(Parcel in) {
        this.amount = in.readLong();
        this.mobile = in.readString();
        this.description = in.readString();
        this.order_id = in.readLong();
        this.package_name = in.readString();
        this.additional_data = in.readString();
        this.package_version = in.readString();
        this.sdk_version = in.readString();
        this.sku = in.readString();
    }
}
