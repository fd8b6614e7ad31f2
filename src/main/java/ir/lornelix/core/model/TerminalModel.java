/*
 * Holds a terminal's id and title from JSON, and parcels the two strings with id first.
 * DirectdebitPayModel and TransactionVerifyModel nest it through writeParcelable and read it back
 * with readParcelable. That reading step depends on the CREATOR field below.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant terminal a payment went through.
 */
public class TerminalModel implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public TerminalModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first and the title second, matching the Parcel constructor; swapping
        // them would exchange the values without any error.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected TerminalModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Creator<TerminalModel> CREATOR = new Creator<TerminalModel>() {
        @Override
        public TerminalModel createFromParcel(Parcel source) {
            return new TerminalModel(source);
        }

        @Override
        public TerminalModel[] newArray(int size) {
            return new TerminalModel[size];
        }
    };
}
