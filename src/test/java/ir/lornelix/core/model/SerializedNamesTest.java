/*
 * Checks that the model classes map their fields to snake_case JSON keys with Gson, both when
 * reading and when writing. It also checks that LorneLixSdk's string decoders accept the JSON the
 * models write.
 */
package ir.lornelix.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import ir.lornelix.core.sdk.LorneLixSdk;

import org.junit.Test;

public class SerializedNamesTest {

    private final Gson gson = new Gson();

    @Test
    public void readsModelsThroughTheirSerializedNames() {
        // A reply shaped like the service's own, with a status block plus the payload under
        // result_transaction_send.
        ResultTransactionSend result = gson.fromJson("{\"status\":{\"status\":200,\"message\":\"ok\",\"date\":1765500000},"
                + "\"result_transaction_send\":{\"transaction_id\":\"t-1\",\"transaction_url\":\"http://x/ipg/t-1\","
                + "\"terminal_title\":\"Shop\",\"amount\":\"125000\",\"ipg\":true,\"mpl\":false}}", ResultTransactionSend.class);

        assertEquals(200, result.getStatus().getStatus());
        assertEquals(1765500000L, result.getStatus().getDate());
        assertEquals("t-1", result.getResultTransactionSend().getTransactionId());
        assertEquals("http://x/ipg/t-1", result.getResultTransactionSend().getTransactionUrl());
        assertEquals("Shop", result.getResultTransactionSend().getTerminalTitle());
        assertTrue(result.getResultTransactionSend().isIpg());
        assertFalse(result.getResultTransactionSend().isMpl());
    }

    @Test
    public void writesSerializedNamesThatTheSdkDecodersRead() {
        // The model's final flag is true, so the JSON it writes must read as a successful verify.
        TransactionVerifyModel verify = new TransactionVerifyModel("t-1", "1001", "6037-****-1234",
                new TerminalModel("77", "Shop"), new BankModel("1", "Melli", "melli", "017"), true);
        String verifyJson = gson.toJson(verify);
        assertTrue(verifyJson.contains("\"transaction_id\":\"t-1\""));
        assertTrue(verifyJson.contains("\"terminal\":{\"id\":\"77\",\"title\":\"Shop\"}"));
        assertTrue(LorneLixSdk.isSuccessVerify(verifyJson));

        // Built with its final flag false, so isSuccessDirectdebit must report failure for the
        // JSON it writes.
        DirectdebitPayModel pay = new DirectdebitPayModel("t-1", "1001", "125000", null, null, false);
        assertTrue(gson.toJson(pay).contains("\"transaction_amount\":\"125000\""));
        assertFalse(LorneLixSdk.isSuccessDirectdebit(gson.toJson(pay)));

        // A status_code of 400 together with success true counts as a success. Null input gives
        // false rather than an exception.
        assertTrue(LorneLixSdk.isSuccessIpg("{\"status_code\":400,\"success\":true}"));
        assertFalse(LorneLixSdk.isSuccessIpg(null));

        // ErrorModel's code and message round-trip through the SDK's decoders. Input that holds no
        // JSON falls back to the message "unknown".
        String errorJson = gson.toJson(new ErrorModel(9, "Canceled by user"));
        assertEquals(9, LorneLixSdk.getErrorType(errorJson));
        assertEquals("Canceled by user", LorneLixSdk.getErrorMessage(errorJson));
        assertEquals("unknown", LorneLixSdk.getErrorMessage(""));
    }
}
