/*
 * Holds the status block that responses carry, parsed by Gson and passed on as a Parcelable.
 * Parceling writes the int status, the string message and the long date in that order, and the
 * constructor that takes a Parcel reads them back the same way.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The status every response carries: the service's own status code, its message and the server
 * date in epoch seconds.
 */
public class StatusModel implements Parcelable {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Kept as a long of seconds, so it must be multiplied by 1000 before use as Java milliseconds.
     */
    @SerializedName("date")
    private long date;

    public StatusModel(int status, String message, long date) {
        this.status = status;
        this.message = message;
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; reading the fields in a different order
        // would misread the data.
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeLong(this.date);
    }

    protected StatusModel(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.date = in.readLong();
    }

    /**
     * Needed by Parcelable so the model can be rebuilt from a Parcel or an intent extra.
     */
    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel source) {
            return new StatusModel(source);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };
}
