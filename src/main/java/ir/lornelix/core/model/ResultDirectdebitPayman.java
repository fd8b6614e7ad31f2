/*
 * Response holding a list of DirectdebitPaymanModel entries under
 * "result_directdebit_payman_list", plus the inherited status. The list is written with
 * writeTypedList after the status and rebuilt with createTypedArrayList using
 * DirectdebitPaymanModel.CREATOR, so no class loader is needed for the elements. Each element's
 * own write and read order defines its part of the parcel.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDirectdebitPayman extends ResultBaseModel {

    @SerializedName("result_directdebit_payman_list")
    private List<DirectdebitPaymanModel> resultDirectdebitPaymanList;

    public ResultDirectdebitPayman(StatusModel status, List<DirectdebitPaymanModel> directdebitPaymanModels) {
        super(status);
        this.resultDirectdebitPaymanList = directdebitPaymanModels;
    }

    public ResultDirectdebitPayman(Parcel in, List<DirectdebitPaymanModel> directdebitPaymanModels) {
        super(in);
        this.resultDirectdebitPaymanList = directdebitPaymanModels;
    }

    public List<DirectdebitPaymanModel> getResultDirectdebitPaymanList() {
        return resultDirectdebitPaymanList;
    }

    public void setResultDirectdebitPaymanList(List<DirectdebitPaymanModel> resultDirectdebitPaymanList) {
        this.resultDirectdebitPaymanList = resultDirectdebitPaymanList;
    }

    public static final Creator<ResultDirectdebitPayman> CREATOR = new Creator<ResultDirectdebitPayman>() {
        @Override
        public ResultDirectdebitPayman createFromParcel(Parcel in) {
            return new ResultDirectdebitPayman(in);
        }

        @Override
        public ResultDirectdebitPayman[] newArray(int size) {
            return new ResultDirectdebitPayman[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count followed by each element, without class names. A
        // null list is recorded as such, so createTypedArrayList returns null rather than an empty
        // list.
        dest.writeTypedList(this.resultDirectdebitPaymanList);
    }

    protected ResultDirectdebitPayman(Parcel in) {
        super(in);
        this.resultDirectdebitPaymanList = in.createTypedArrayList(DirectdebitPaymanModel.CREATOR);
    }
}
