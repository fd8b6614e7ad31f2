/*
 * Sends one register request through LorneLixApi to standIn and records whichever callback fires.
 * Each test can then check a reply code, a parsed body or a failure type.
 */
package ir.lornelix.core.hillarest.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.hillarest.rest.type.HillaRestErrorType;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.model.ResultBaseModel;

import org.junit.Test;

public class HillaRestHttpConnectionTest extends LorneLixHostTest {

    private HillaRestResponse<ResultBaseModel> response;
    private String failure;

    /**
     * Idles until either callback has set its field. A test that stops standIn needs onFailure to
     * fire, or the wait never ends.
     */
    private void register(String apiKey) throws Exception {
        new LorneLixApi(apiKey, app).register("device-1", "user-1", new HillaRestCallback<ResultBaseModel>() {
            @Override
            public void onResponse(HillaRestResponse<ResultBaseModel> reply) {
                response = reply;
            }

            @Override
            public void onFailure(Throwable error, String errorType) {
                failure = errorType;
            }
        });
        idleUntil(() -> response != null || failure != null);
    }

    @Test
    public void parsesTheBodyOfA200() throws Exception {
        register("test-key");
        assertEquals(200, response.code());
        assertEquals(200, response.body().getStatus().getStatus());
    }

    @Test
    public void anotherCodeGivesNoBody() throws Exception {
        // An empty key is answered with 401. A non-200 reply still arrives through onResponse,
        // only without a body.
        register("");
        assertEquals(401, response.code());
        assertNull(response.body());
    }

    @Test
    public void anUnreachableServiceIsANetworkFailure() throws Exception {
        standIn.stop();
        register("test-key");
        assertNull(response);
        // The failure type arrives as a String and must equal HillaRestErrorType.Network when
        // nothing is listening.
        assertEquals(HillaRestErrorType.Network, failure);
    }
}
