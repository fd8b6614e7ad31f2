/*
 * Carries a direct-debit payment result that Gson fills from snake_case JSON, and hands it to the
 * host as a Parcelable. Parceling writes the three strings, then the nested TerminalModel and
 * BankModel through writeParcelable, then success as a byte. The constructor that takes a Parcel
 * reads them back in exactly that order. success is the only field with a setter, so it can be
 * changed after parsing.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A direct-debit payment: its ids, amount, terminal and bank, and whether it succeeded.
 */
public class DirectdebitPayModel implements Parcelable {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("transaction_amount")
    private String transactionAmount;
    @SerializedName("terminal")
    private TerminalModel terminal;
    @SerializedName("bank")
    private BankModel bank;
    /**
     * If the JSON has no success field, it stays false.
     */
    @SerializedName("success")
    private boolean success;

    public DirectdebitPayModel(String transactionId, String orderId, String transactionAmount, TerminalModel terminal, BankModel bank, boolean success) {
        this.transactionId = transactionId;
        this.orderId = orderId;
        this.transactionAmount = transactionAmount;
        this.terminal = terminal;
        this.bank = bank;
        this.success = success;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public TerminalModel getTerminal() {
        return terminal;
    }

    public BankModel getBank() {
        return bank;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Lets a caller overwrite the parsed success value before passing the model on.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.orderId);
        dest.writeString(this.transactionAmount);
        // writeParcelable records each nested model's class with its data, and a null terminal or
        // bank is written as an empty marker.
        dest.writeParcelable(this.terminal, flags);
        dest.writeParcelable(this.bank, flags);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel. The three strings share a type, so a reordering would silently
     * swap transaction id, order id and amount.
     */
    protected DirectdebitPayModel(Parcel in) {
        this.transactionId = in.readString();
        this.orderId = in.readString();
        this.transactionAmount = in.readString();
        // Each class loader is used to find the nested model's CREATOR; a null written earlier
        // comes back as null.
        this.terminal = in.readParcelable(TerminalModel.class.getClassLoader());
        this.bank = in.readParcelable(BankModel.class.getClassLoader());
        this.success = in.readByte() != 0;
    }

    public static final Creator<DirectdebitPayModel> CREATOR = new Creator<DirectdebitPayModel>() {
        @Override
        public DirectdebitPayModel createFromParcel(Parcel source) {
            return new DirectdebitPayModel(source);
        }

        @Override
        public DirectdebitPayModel[] newArray(int size) {
            return new DirectdebitPayModel[size];
        }
    };
}
