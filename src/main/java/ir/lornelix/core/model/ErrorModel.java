/*
 * Holds an error as an integer type plus a message, filled by Gson from the JSON keys "type" and
 * "message" and passed between Android components as a Parcelable. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which must read the fields in the order writeToParcel
 * writes them: the int first, then the string.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorModel implements Parcelable {

    @SerializedName("type")
    private int type;
    @SerializedName("message")
    private String message;

    public ErrorModel(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final Creator<ErrorModel> CREATOR = new Creator<ErrorModel>() {
        @Override
        public ErrorModel createFromParcel(Parcel in) {
            return new ErrorModel(in);
        }

        @Override
        public ErrorModel[] newArray(int size) {
            return new ErrorModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the parcel format: type goes before message. Changing it here without also
        // changing the Parcel constructor makes the reader misread both values.
        dest.writeInt(this.type);
        dest.writeString(this.message);
    }

    protected ErrorModel(Parcel in) {
        this.type = in.readInt();
        this.message = in.readString();
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "type=" + type +
                ", message='" + message + '\'' +
                '}';
    }
}
