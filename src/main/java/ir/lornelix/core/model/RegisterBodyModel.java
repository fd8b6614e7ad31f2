/*
 * Bundles the five string values sent to register a device: a device timestamp, carrier, package
 * name, package version and SDK version. Each is mapped to a snake_case JSON key through
 * @SerializedName. The object can also travel inside an Intent or Bundle as a Parcelable: CREATOR
 * calls the protected Parcel constructor, which reads the five strings back in the exact order
 * writeToParcel wrote them.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegisterBodyModel implements Parcelable {

    /**
     * The timestamp is kept as a String, so the JSON carries it as a string value and no number
     * format is enforced here.
     */
    @SerializedName("device_timestamp")
    private String device_timestamp;
    @SerializedName("carrier")
    private String carrier;
    @SerializedName("package_name")
    private String package_name;
    @SerializedName("package_version")
    private String package_version;
    @SerializedName("sdk_version")
    private String sdk_version;

    public RegisterBodyModel(String device_timestamp, String carrier, String package_name, String package_version, String sdk_version) {
        this.device_timestamp = device_timestamp;
        this.carrier = carrier;
        this.package_name = package_name;
        this.package_version = package_version;
        this.sdk_version = sdk_version;
    }

    public String getDevice_timestamp() {
        return device_timestamp;
    }

    public void setDevice_timestamp(String device_timestamp) {
        this.device_timestamp = device_timestamp;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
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

    public static final Creator<RegisterBodyModel> CREATOR = new Creator<RegisterBodyModel>() {
        @Override
        public RegisterBodyModel createFromParcel(Parcel in) {
            return new RegisterBodyModel(in);
        }

        @Override
        public RegisterBodyModel[] newArray(int size) {
            return new RegisterBodyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are strings, so a reordering here that is not mirrored in the Parcel
        // constructor raises no error. The fields are silently shifted instead; for example, the
        // carrier would come back in device_timestamp.
        dest.writeString(this.device_timestamp);
        dest.writeString(this.carrier);
        dest.writeString(this.package_name);
        dest.writeString(this.package_version);
        dest.writeString(this.sdk_version);
    }

    protected RegisterBodyModel(Parcel in) {
        // Reads mirror the writes one for one, and a null string survives the round trip as null.
        this.device_timestamp = in.readString();
        this.carrier = in.readString();
        this.package_name = in.readString();
        this.package_version = in.readString();
        this.sdk_version = in.readString();
    }
}
