/*
 * Holds the body of a tracking request: package name, package version and SDK version, plus a list
 * of TrackModel entries. Gson maps each field to the snake_case JSON key in its SerializedName
 * annotation. The Parcelable methods let the same object travel between Android components in an
 * Intent or Bundle. The parcel layout is three strings followed by a typed list, and the reading
 * constructor must consume them in the same order that writeToParcel produces them.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackBodyModel implements Parcelable{

    @SerializedName("package_name")
    private String package_name;
    @SerializedName("package_version")
    private String package_version;
    @SerializedName("sdk_version")
    private String sdk_version;
    @SerializedName("tracks")
    private List<TrackModel> tracks;

    protected TrackBodyModel(Parcel in) {
        package_name = in.readString();
        package_version = in.readString();
        sdk_version = in.readString();
        // The list is rebuilt element by element with TrackModel's CREATOR; a null list written by
        // writeTypedList comes back as null rather than as an empty list.
        tracks = in.createTypedArrayList(TrackModel.CREATOR);
    }

    public static final Creator<TrackBodyModel> CREATOR = new Creator<TrackBodyModel>() {
        @Override
        public TrackBodyModel createFromParcel(Parcel in) {
            return new TrackBodyModel(in);
        }

        @Override
        public TrackBodyModel[] newArray(int size) {
            return new TrackBodyModel[size];
        }
    };

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPackage_version() {
        return package_version;
    }

    public void setPackage_version(String package_version) {
        this.package_version = package_version;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }

    public void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public TrackBodyModel(String package_name, String package_version, String sdk_version, List<TrackModel> tracks) {
        this.package_name = package_name;
        this.package_version = package_version;
        this.sdk_version = sdk_version;
        this.tracks = tracks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(package_name);
        dest.writeString(package_version);
        dest.writeString(sdk_version);
        // This must stay the last write, to match the read order in the Parcel constructor; adding
        // a field elsewhere here without mirroring it there would shift every later read.
        dest.writeTypedList(tracks);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
