/*
 * Response whose payload is a list of BankModel entries under "result_directdebit_bank_list", next
 * to the status inherited from ResultBaseModel. In a parcel the status comes first, then the list
 * as a typed list, and the protected Parcel constructor reads them back in that order.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDirectdebitBankList extends ResultBaseModel {

    @SerializedName("result_directdebit_bank_list")
    private List<BankModel> bankModels;

    public ResultDirectdebitBankList(StatusModel status, List<BankModel> bankModels) {
        super(status);
        this.bankModels = bankModels;
    }

    /**
     * Takes the status from the parcel but the list from the argument. Nothing after the status is
     * read from in, so any list data still in the parcel stays unread.
     */
    public ResultDirectdebitBankList(Parcel in, List<BankModel> bankModels) {
        super(in);
        this.bankModels = bankModels;
    }

    public List<BankModel> getBankModels() {
        return bankModels;
    }

    public void setBankModels(List<BankModel> bankModels) {
        this.bankModels = bankModels;
    }

    public static final Creator<ResultDirectdebitBankList> CREATOR = new Creator<ResultDirectdebitBankList>() {
        @Override
        public ResultDirectdebitBankList createFromParcel(Parcel in) {
            return new ResultDirectdebitBankList(in);
        }

        @Override
        public ResultDirectdebitBankList[] newArray(int size) {
            return new ResultDirectdebitBankList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.bankModels);
    }

    protected ResultDirectdebitBankList(Parcel in) {
        super(in);
        this.bankModels = in.createTypedArrayList(BankModel.CREATOR);
    }
}
