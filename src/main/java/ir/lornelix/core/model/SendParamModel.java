/*
 * Holds a format string and a terminal id, set only by the constructors since the class has no
 * setters, and parcelled as two strings in that order.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SendParamModel implements Parcelable {
    private String format;
    private String terminal_id;

    public SendParamModel(String format, String terminal_id) {
        this.format = format;
        this.terminal_id = terminal_id;
    }

    public String getFormat() {
        return format;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public static final Creator<SendParamModel> CREATOR = new Creator<SendParamModel>() {
        @Override
        public SendParamModel createFromParcel(Parcel in) {
            return new SendParamModel(in);
        }

        @Override
        public SendParamModel[] newArray(int size) {
            return new SendParamModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.format);
        dest.writeString(this.terminal_id);
    }

    protected SendParamModel(Parcel in) {
        this.format = in.readString();
        this.terminal_id = in.readString();
    }
}
