/*
 * Base for server responses. It holds only the StatusModel found under the JSON key "status", and
 * subclasses add their own payload field. Subclasses such as ResultTransactionSend call
 * super.writeToParcel and super(in) before handling their own field, so the status sits at the
 * head of their parcels.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResultBaseModel implements Parcelable {

    @SerializedName("status")
    private StatusModel status;

    public StatusModel getStatus() {
        return status;
    }

    public void setStatus(StatusModel status) {
        this.status = status;
    }

    public ResultBaseModel(StatusModel status) {
        this.status = status;
    }

    public static final Creator<ResultBaseModel> CREATOR = new Creator<ResultBaseModel>() {
        @Override
        public ResultBaseModel createFromParcel(Parcel in) {
            return new ResultBaseModel(in);
        }

        @Override
        public ResultBaseModel[] newArray(int size) {
            return new ResultBaseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
    }

    protected ResultBaseModel(Parcel in) {
        // The class loader is passed so the nested StatusModel's CREATOR can be resolved. A null
        // status written by writeParcelable comes back as null.
        this.status = in.readParcelable(StatusModel.class.getClassLoader());
    }
}
