/*
 * Holds one tracking event for JSON and parceling: action, value and device_timestamp, all strings
 * and in that order. value has no getter, so it leaves this class only through Gson or a Parcel.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One tracked event: its action, value and the device time in milliseconds, as a string.
 */
public class TrackModel implements Parcelable {

    @SerializedName("action")
    private String action;
    @SerializedName("value")
    private String value;
    /**
     * The Java field shares the JSON name. Because it is a String, Gson writes the timestamp as a
     * quoted string rather than a number.
     */
    @SerializedName("device_timestamp")
    private String device_timestamp;

    public TrackModel(String action, String value, String device_timestamp) {
        this.action = action;
        this.value = value;
        this.device_timestamp = device_timestamp;
    }

    public String getAction() {
        return action;
    }

    public String getDevice_timestamp() {
        return device_timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor below. All three fields are strings, so a
        // mismatch would silently swap them.
        dest.writeString(this.action);
        dest.writeString(this.value);
        dest.writeString(this.device_timestamp);
    }

    protected TrackModel(Parcel in) {
        this.action = in.readString();
        this.value = in.readString();
        this.device_timestamp = in.readString();
    }

    public static final Creator<TrackModel> CREATOR = new Creator<TrackModel>() {
        @Override
        public TrackModel createFromParcel(Parcel source) {
            return new TrackModel(source);
        }

        @Override
        public TrackModel[] newArray(int size) {
            return new TrackModel[size];
        }
    };
}
