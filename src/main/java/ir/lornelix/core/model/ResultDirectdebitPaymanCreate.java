/*
 * Response carrying a PaymanModel under "result_directdebit_payman_create", beside the status from
 * ResultBaseModel. The parcel holds the status, then the PaymanModel via writeParcelable. That
 * call stores the class name so the reader can find PaymanModel.CREATOR through the given class
 * loader.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultDirectdebitPaymanCreate extends ResultBaseModel {

    @SerializedName("result_directdebit_payman_create")
    private PaymanModel paymanModel;

    public ResultDirectdebitPaymanCreate(StatusModel status, PaymanModel paymanModel) {
        super(status);
        this.paymanModel = paymanModel;
    }

    /**
     * Builds from a parcel that holds only the status; the PaymanModel comes from the argument,
     * not from in.
     */
    public ResultDirectdebitPaymanCreate(Parcel in, PaymanModel paymanModel) {
        super(in);
        this.paymanModel = paymanModel;
    }

    public PaymanModel getPaymanModel() {
        return paymanModel;
    }

    public void setPaymanModel(PaymanModel paymanModel) {
        this.paymanModel = paymanModel;
    }

    public static final Creator<ResultDirectdebitPaymanCreate> CREATOR = new Creator<ResultDirectdebitPaymanCreate>() {
        @Override
        public ResultDirectdebitPaymanCreate createFromParcel(Parcel in) {
            return new ResultDirectdebitPaymanCreate(in);
        }

        @Override
        public ResultDirectdebitPaymanCreate[] newArray(int size) {
            return new ResultDirectdebitPaymanCreate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.paymanModel, flags);
    }

    protected ResultDirectdebitPaymanCreate(Parcel in) {
        super(in);
        // This read must come after super(in), because the status was written before the payload.
        this.paymanModel = in.readParcelable(PaymanModel.class.getClassLoader());
    }
}
