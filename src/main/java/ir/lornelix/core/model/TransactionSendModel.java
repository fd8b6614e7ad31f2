/*
 * Carries one transaction's details (its id and URL, the terminal's title and id, amount, mobile,
 * wage and description) together with four boolean flags named mpl, ipg, wallet and directdebit.
 * Gson reads and writes it through the SerializedName keys, so the JSON uses snake_case names such
 * as transaction_id while the Java fields use camelCase. The object is also Parcelable:
 * writeToParcel emits the eight strings and then the four flags as bytes, and the Parcel
 * constructor reads them back in that same sequence. Amount and wage are kept as strings, so no
 * numeric parsing or range check happens here.
 */
package ir.lornelix.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransactionSendModel implements Parcelable {

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("transaction_url")
    private String transactionUrl;

    @SerializedName("terminal_title")
    private String terminalTitle;

    @SerializedName("terminal_id")
    private String terminalId;

    /**
     * Kept as text exactly as received or set; callers that need a number must parse it
     * themselves.
     */
    @SerializedName("amount")
    private String amount;


    @SerializedName("mobile")
    private String mobile;


    @SerializedName("wage")
    private String wage;


    @SerializedName("description")
    private String description;

    /**
     * The four flags below are primitive booleans, so a JSON payload that omits one leaves it
     * false after Gson deserialization.
     */
    @SerializedName("mpl")
    private boolean mpl;

    @SerializedName("ipg")
    private boolean ipg;

    @SerializedName("wallet")
    private boolean wallet;

    @SerializedName("directdebit")
    private boolean directdebit;


    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public void setTransactionUrl(String transactionUrl) {
        this.transactionUrl = transactionUrl;
    }

    public String getTerminalTitle() {
        return terminalTitle;
    }

    public void setTerminalTitle(String terminalTitle) {
        this.terminalTitle = terminalTitle;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isMpl() {
        return mpl;
    }

    public void setMpl(boolean mpl) {
        this.mpl = mpl;
    }

    public boolean isIpg() {
        return ipg;
    }

    public void setIpg(boolean ipg) {
        this.ipg = ipg;
    }

    public boolean isWallet() {
        return wallet;
    }

    public void setWallet(boolean wallet) {
        this.wallet = wallet;
    }

    public boolean isDirectdebit() {
        return directdebit;
    }

    public void setDirectdebit(boolean directdebit) {
        this.directdebit = directdebit;
    }

    /**
     * Sets all twelve fields directly, without validation; null strings are accepted, and
     * writeString later writes them to a parcel as null.
     */
    public TransactionSendModel(String transactionId, String transactionUrl, String terminalTitle,
                                String terminalId, String amount, String mobile, String wage,
                                String description, boolean mpl, boolean ipg, boolean wallet, boolean directdebit) {
        this.transactionId = transactionId;
        this.transactionUrl = transactionUrl;
        this.terminalTitle = terminalTitle;
        this.terminalId = terminalId;
        this.amount = amount;
        this.mobile = mobile;
        this.wage = wage;
        this.description = description;
        this.mpl = mpl;
        this.ipg = ipg;
        this.wallet = wallet;
        this.directdebit = directdebit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.transactionUrl);
        dest.writeString(this.terminalTitle);
        dest.writeString(this.terminalId);
        dest.writeString(this.amount);
        dest.writeString(this.mobile);
        dest.writeString(this.wage);
        dest.writeString(this.description);
        // Each flag is encoded as a single byte, with true as 1 and false as 0; for example,
        // mpl=true and ipg=false are written as the bytes 1 and then 0.
        dest.writeByte(this.mpl ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ipg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wallet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.directdebit ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them: eight strings, then four bytes.
     * Reordering either side would put, for example, the terminal title into the URL field without
     * any error.
     */
    protected TransactionSendModel(Parcel in) {
        this.transactionId = in.readString();
        this.transactionUrl = in.readString();
        this.terminalTitle = in.readString();
        this.terminalId = in.readString();
        this.amount = in.readString();
        this.mobile = in.readString();
        this.wage = in.readString();
        this.description = in.readString();
        // Any non-zero byte decodes as true, so the 1 and 0 bytes written above restore the
        // original flag values.
        this.mpl = in.readByte() != 0;
        this.ipg = in.readByte() != 0;
        this.wallet = in.readByte() != 0;
        this.directdebit = in.readByte() != 0;
    }

    /**
     * Android uses this to recreate instances when the object arrives as an Intent extra or inside
     * a Bundle; newArray only allocates an empty array of the given size.
     */
    public static final Creator<TransactionSendModel> CREATOR = new Creator<TransactionSendModel>() {
        @Override
        public TransactionSendModel createFromParcel(Parcel source) {
            return new TransactionSendModel(source);
        }

        @Override
        public TransactionSendModel[] newArray(int size) {
            return new TransactionSendModel[size];
        }
    };
}
