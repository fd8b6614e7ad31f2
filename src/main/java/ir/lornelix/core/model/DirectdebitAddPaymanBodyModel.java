/*
 * Request body for the direct-debit "create" action, built by LorneLixApi.addDirectDebitList. Gson
 * writes each field under its @SerializedName key, such as transaction_id or daily_count, and
 * every value, counts and dates included, is sent as a String. It also implements Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what Android uses to rebuild an instance.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DirectdebitAddPaymanBodyModel implements Parcelable {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("package_name")
    private String packageName;
    /**
     * Dates and counts are kept exactly as the caller formatted them; nothing here parses them or
     * checks their range.
     */
    @SerializedName("date_start")
    private String dateStart;
    @SerializedName("date_end")
    private String dateEnd;
    @SerializedName("bank")
    private String bank;
    @SerializedName("daily_count")
    private String dailyCount;
    @SerializedName("monthly_count")
    private String monthlyCount;
    /**
     * The price limit chosen on the seek bar, as the contract list's "amount".
     */
    @SerializedName("amount")
    private String amount;

    /**
     * The parameter order differs from the argument order of LorneLixApi.addDirectDebitList, and
     * because every parameter is a String, a swap is not caught at compile time.
     */
    public DirectdebitAddPaymanBodyModel(String transactionId, String packageName, String dateStart, String dateEnd, String bank, String dailyCount, String monthlyCount, String amount) {
        this.transactionId = transactionId;
        this.packageName = packageName;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.bank = bank;
        this.dailyCount = dailyCount;
        this.monthlyCount = monthlyCount;
        this.amount = amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getDailyCount() {
        return dailyCount;
    }

    public void setDailyCount(String dailyCount) {
        this.dailyCount = dailyCount;
    }

    public String getMonthlyCount() {
        return monthlyCount;
    }

    public void setMonthlyCount(String monthlyCount) {
        this.monthlyCount = monthlyCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings in a fixed order, ending with amount. Any new field must be written
     * here and read at the same position in the Parcel constructor, or every later field is read
     * into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.packageName);
        dest.writeString(this.dateStart);
        dest.writeString(this.dateEnd);
        dest.writeString(this.bank);
        dest.writeString(this.dailyCount);
        dest.writeString(this.monthlyCount);
        dest.writeString(this.amount);
    }

    /**
     * Reads the values back in exactly the write order: transactionId first and amount eighth.
     */
    protected DirectdebitAddPaymanBodyModel(Parcel in) {
        this.transactionId = in.readString();
        this.packageName = in.readString();
        this.dateStart = in.readString();
        this.dateEnd = in.readString();
        this.bank = in.readString();
        this.dailyCount = in.readString();
        this.monthlyCount = in.readString();
        this.amount = in.readString();
    }

    /**
     * newArray only allocates the array, leaving every slot null; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<DirectdebitAddPaymanBodyModel> CREATOR = new Creator<DirectdebitAddPaymanBodyModel>() {
        @Override
        public DirectdebitAddPaymanBodyModel createFromParcel(Parcel source) {
            return new DirectdebitAddPaymanBodyModel(source);
        }

        @Override
        public DirectdebitAddPaymanBodyModel[] newArray(int size) {
            return new DirectdebitAddPaymanBodyModel[size];
        }
    };

    @Override
    public String toString() {
        return "DirectdebitAddPaymanBodyModel{" +
                "transactionId='" + transactionId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", dateStart='" + dateStart + '\'' +
                ", dateEnd='" + dateEnd + '\'' +
                ", bank='" + bank + '\'' +
                ", dailyCount='" + dailyCount + '\'' +
                ", monthlyCount='" + monthlyCount + '\'' +
                '}';
    }
}
