/*
 * Carries a payman code and its URL, filled by Gson from "payman_code" and "payman_url" and passed
 * between components as a Parcelable. writeToParcel and the protected Parcel constructor used by
 * CREATOR are a matched pair: both strings go out and come back in the same order.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymanModel implements Parcelable {

    @SerializedName("payman_code")
    private String paymanCode;
    @SerializedName("payman_url")
    private String paymanUrl;

    public PaymanModel(String paymanCode, String paymanUrl) {
        this.paymanCode = paymanCode;
        this.paymanUrl = paymanUrl;
    }

    public String getPaymanCode() {
        return paymanCode;
    }

    public void setPaymanCode(String paymanCode) {
        this.paymanCode = paymanCode;
    }

    public String getPaymanUrl() {
        return paymanUrl;
    }

    public void setPaymanUrl(String paymanUrl) {
        this.paymanUrl = paymanUrl;
    }

    public static final Creator<PaymanModel> CREATOR = new Creator<PaymanModel>() {
        @Override
        public PaymanModel createFromParcel(Parcel in) {
            return new PaymanModel(in);
        }

        @Override
        public PaymanModel[] newArray(int size) {
            return new PaymanModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so swapping the write order raises no error but silently
        // exchanges code and URL on the reading side. A null field is written and read back as
        // null.
        dest.writeString(this.paymanCode);
        dest.writeString(this.paymanUrl);
    }

    protected PaymanModel(Parcel in) {
        this.paymanCode = in.readString();
        this.paymanUrl = in.readString();
    }
}
