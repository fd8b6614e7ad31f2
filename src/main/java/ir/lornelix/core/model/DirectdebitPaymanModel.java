/*
 * Describes one direct-debit contract with its trace id, amount, daily and monthly counts, start
 * and end dates, code, id, status and a nested bank object. Gson maps each field to the JSON key
 * in its @SerializedName annotation. The same object can be passed through an Android Parcel,
 * where the bank is nested as its own Parcelable and the protected constructor reads everything
 * back in write order.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DirectdebitPaymanModel implements Parcelable {

    @SerializedName("trace_id")
    private String traceId;
    @SerializedName("amount")
    private String amount;
    /**
     * Here the counts are ints and the dates are longs, while DirectdebitAddPaymanBodyModel
     * carries the same kinds of values as Strings; amount is a String in both classes.
     */
    @SerializedName("daily")
    private int daily;
    @SerializedName("monthly")
    private int monthly;
    @SerializedName("date_start")
    private long dateStart;
    @SerializedName("date_end")
    private long dateEnd;
    @SerializedName("payman_code")
    private String paymanCode;
    @SerializedName("bank")
    private BankModel bank;
    @SerializedName("payman_id")
    private String paymanId;
    @SerializedName("status")
    private boolean status;

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    public int getMonthly() {
        return monthly;
    }

    public void setMonthly(int monthly) {
        this.monthly = monthly;
    }

    public long getDateStart() {
        return dateStart;
    }

    public void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getPaymanCode() {
        return paymanCode;
    }

    public void setPaymanCode(String paymanCode) {
        this.paymanCode = paymanCode;
    }

    public BankModel getBank() {
        return bank;
    }

    public void setBank(BankModel bank) {
        this.bank = bank;
    }

    public String getPaymanId() {
        return paymanId;
    }

    public void setPaymanId(String paymanId) {
        this.paymanId = paymanId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DirectdebitPaymanModel(String traceId, String amount, int daily, int monthly, long dateStart, long dateEnd, String paymanCode, BankModel bank, String paymanId, boolean status) {
        this.traceId = traceId;
        this.amount = amount;
        this.daily = daily;
        this.monthly = monthly;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.paymanCode = paymanCode;
        this.bank = bank;
        this.paymanId = paymanId;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.traceId);
        dest.writeString(this.amount);
        dest.writeInt(this.daily);
        dest.writeInt(this.monthly);
        dest.writeLong(this.dateStart);
        dest.writeLong(this.dateEnd);
        dest.writeString(this.paymanCode);
        // writeParcelable records the bank's class name, which is why the reader passes
        // BankModel's class loader. A null bank is written as null and comes back as null.
        dest.writeParcelable(this.bank, flags);
        dest.writeString(this.paymanId);
        // status is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    protected DirectdebitPaymanModel(Parcel in) {
        this.traceId = in.readString();
        this.amount = in.readString();
        this.daily = in.readInt();
        this.monthly = in.readInt();
        this.dateStart = in.readLong();
        this.dateEnd = in.readLong();
        this.paymanCode = in.readString();
        this.bank = in.readParcelable(BankModel.class.getClassLoader());
        this.paymanId = in.readString();
        this.status = in.readByte() != 0;
    }

    public static final Creator<DirectdebitPaymanModel> CREATOR = new Creator<DirectdebitPaymanModel>() {
        @Override
        public DirectdebitPaymanModel createFromParcel(Parcel source) {
            return new DirectdebitPaymanModel(source);
        }

        @Override
        public DirectdebitPaymanModel[] newArray(int size) {
            return new DirectdebitPaymanModel[size];
        }
    };
}
