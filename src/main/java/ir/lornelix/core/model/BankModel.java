/*
 * Holds a bank read by Gson under its JSON names, and passes it between screens as a Parcelable.
 * The four strings are written to a Parcel and read back in the same order: id, title, image,
 * code.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A bank; image is the name of its drawable.
 */
public class BankModel implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * code has no getter; it is kept so it survives both JSON parsing and parceling.
     */
    @SerializedName("code")
    private String code;

    public BankModel(String id, String title, String image, String code) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. Since all four fields are strings, a
        // swap would not fail; it would silently mix up the values.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.code);
    }

    protected BankModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.code = in.readString();
    }

    /**
     * readParcelable in DirectdebitPayModel and TransactionVerifyModel finds this CREATOR to
     * rebuild nested banks.
     */
    public static final Creator<BankModel> CREATOR = new Creator<BankModel>() {
        @Override
        public BankModel createFromParcel(Parcel source) {
            return new BankModel(source);
        }

        @Override
        public BankModel[] newArray(int size) {
            return new BankModel[size];
        }
    };
}
