/*
 * Response carrying a DirectdebitPayModel under "result_directdebit_pay" next to the inherited
 * status. writeToParcel appends the payload after the status written by ResultBaseModel, and the
 * protected Parcel constructor reads status then payload, so the two sides must keep that order.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultDirectdebitPay extends ResultBaseModel {

    @SerializedName("result_directdebit_pay")
    private DirectdebitPayModel directdebitPayModel;

    public ResultDirectdebitPay(StatusModel status, DirectdebitPayModel directdebitPayModel) {
        super(status);
        this.directdebitPayModel = directdebitPayModel;
    }

    /**
     * Reads only the status from the parcel; the payload is taken from the argument instead.
     */
    public ResultDirectdebitPay(Parcel in, DirectdebitPayModel directdebitPayModel) {
        super(in);
        this.directdebitPayModel = directdebitPayModel;
    }

    public DirectdebitPayModel getDirectdebitPayModel() {
        return directdebitPayModel;
    }

    public void setDirectdebitPayModel(DirectdebitPayModel directdebitPayModel) {
        this.directdebitPayModel = directdebitPayModel;
    }

    /**
     * This class has its own CREATOR so that unparcelling yields this subclass rather than the
     * ResultBaseModel that the inherited field would build.
     */
    public static final Creator<ResultDirectdebitPay> CREATOR = new Creator<ResultDirectdebitPay>() {
        @Override
        public ResultDirectdebitPay createFromParcel(Parcel in) {
            return new ResultDirectdebitPay(in);
        }

        @Override
        public ResultDirectdebitPay[] newArray(int size) {
            return new ResultDirectdebitPay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.directdebitPayModel, flags);
    }

    protected ResultDirectdebitPay(Parcel in) {
        super(in);
        this.directdebitPayModel = in.readParcelable(DirectdebitPayModel.class.getClassLoader());
    }
}
