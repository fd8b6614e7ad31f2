/*
 * Request body for the direct-debit "bank_list" action, sent under the JSON keys package_name and
 * payman_code. Its Parcelable methods write and read the two strings in the same order,
 * packageName then paymanCode, which keeps a round trip through a Parcel intact.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DirectdebitBankListBodyModel implements Parcelable {

    @SerializedName("package_name")
    private String packageName;
    @SerializedName("payman_code")
    private String paymanCode;

    /**
     * LorneLixApi passes a fixed literal as paymanCode here, not a value from its caller.
     */
    public DirectdebitBankListBodyModel(String packageName, String paymanCode) {
        this.packageName = packageName;
        this.paymanCode = paymanCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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
        dest.writeString(this.packageName);
        dest.writeString(this.paymanCode);
    }

    protected DirectdebitBankListBodyModel(Parcel in) {
        this.packageName = in.readString();
        this.paymanCode = in.readString();
    }

    public static final Creator<DirectdebitBankListBodyModel> CREATOR = new Creator<DirectdebitBankListBodyModel>() {
        @Override
        public DirectdebitBankListBodyModel createFromParcel(Parcel source) {
            return new DirectdebitBankListBodyModel(source);
        }

        @Override
        public DirectdebitBankListBodyModel[] newArray(int size) {
            return new DirectdebitBankListBodyModel[size];
        }
    };
}
