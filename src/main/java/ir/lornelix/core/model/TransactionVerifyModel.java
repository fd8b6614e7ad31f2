/*
 * Holds a verified portal payment that Gson parses from snake_case JSON and that is passed to the
 * host as a Parcelable. Parceling writes the three strings, then the nested TerminalModel and
 * BankModel, then success as a byte, and reads them back in the same order. transactionId and
 * orderId have no getters here. success is the only field that can be changed after parsing.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A verified portal payment: its ids, the masked card, terminal and bank, and whether it succeeded.
 */
public class TransactionVerifyModel implements Parcelable {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("card")
    private String card;
    @SerializedName("terminal")
    private TerminalModel terminal;
    @SerializedName("bank")
    private BankModel bank;
    /**
     * If the JSON has no success field, it stays false.
     */
    @SerializedName("success")
    private boolean success;

    public TransactionVerifyModel(String transactionId, String orderId, String card, TerminalModel terminal, BankModel bank, boolean success) {
        this.transactionId = transactionId;
        this.orderId = orderId;
        this.card = card;
        this.terminal = terminal;
        this.bank = bank;
        this.success = success;
    }

    public String getCard() {
        return card;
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
     * Lets a caller overwrite the parsed success before handing the model on.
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
        dest.writeString(this.card);
        // A null terminal or bank is written as a null marker, and readParcelable returns null for
        // it.
        dest.writeParcelable(this.terminal, flags);
        dest.writeParcelable(this.bank, flags);
        // Stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel. Transaction id, order id and card are all strings, so a
     * reordering would swap them silently.
     */
    protected TransactionVerifyModel(Parcel in) {
        this.transactionId = in.readString();
        this.orderId = in.readString();
        this.card = in.readString();
        this.terminal = in.readParcelable(TerminalModel.class.getClassLoader());
        this.bank = in.readParcelable(BankModel.class.getClassLoader());
        this.success = in.readByte() != 0;
    }

    public static final Creator<TransactionVerifyModel> CREATOR = new Creator<TransactionVerifyModel>() {
        @Override
        public TransactionVerifyModel createFromParcel(Parcel source) {
            return new TransactionVerifyModel(source);
        }

        @Override
        public TransactionVerifyModel[] newArray(int size) {
            return new TransactionVerifyModel[size];
        }
    };
}
