/*
 * Checks that registration reaches the service once, and that tracks wait in the
 * HILLA_PAY_TRACK_PREF preferences until a service takes them. Both tests read the SDK's
 * preferences directly and count what the service received.
 */
package ir.lornelix.core.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import gateway.PaymentServiceStandIn;
import ir.lornelix.core.LorneLixHostTest;
import ir.lornelix.core.sdk.LorneLixSdk;

import org.junit.Test;

public class RegisterAndTrackTest extends LorneLixHostTest {

    @Test
    public void registersOnceAndSetsTheFlag() throws Exception {
        Activity host = host();

        LorneLixSdk.register(host, "09120000000");
        // The second call is made only after the registered flag is stored, so it must see the
        // flag and send nothing.
        idleUntil(() -> app.getSharedPreferences(ActionManager.HILLA_PAY_PREF, Context.MODE_PRIVATE).getBoolean("HILLA_PAY_REGISTERED", false));
        LorneLixSdk.register(host, "09120000000");
        // Gives any second request time to arrive before counting. With none, the count stays at
        // 1.
        Thread.sleep(300);

        assertEquals(1, standIn.registrations.get());
    }

    @Test
    public void tracksAreQueuedUntilTheServiceTakesThem() throws Exception {
        Activity host = host();
        // A one-element array lets the lambda below update the count, since a lambda can capture
        // only effectively final locals.
        int[] queued = {0};
        Runnable count = () -> queued[0] = app.getSharedPreferences("HILLA_PAY_TRACK_PREF", Context.MODE_PRIVATE).getAll().size();

        LorneLixSdk.openTrack(host, "user-1");
        idleUntil(() -> {
            count.run();
            return standIn.tracks.size() == 1 && queued[0] == 0;
        });
        assertEquals("open", standIn.tracks.get(0).get("action").getAsString());

        // With the service stopped, the "buy" track cannot be sent, so one entry must still be
        // queued after the wait.
        standIn.stop();
        LorneLixSdk.tracker(host, "user-1", "buy", "gold");
        Thread.sleep(500);
        count.run();
        assertEquals(1, queued[0]);

        PaymentServiceStandIn restarted = new PaymentServiceStandIn();
        // BASE_URL now points at the new server. The payment call is expected to send the queued
        // track there, which empties the queue.
        System.setProperty("ir.lornelix.core.BASE_URL", restarted.start());
        try {
            LorneLixSdk.payment(host, "125000", "09120000000", "1001", "Gold coins", "user-1", "", "sku-1", false);
            idleUntil(() -> {
                count.run();
                return restarted.tracks.size() == 1 && queued[0] == 0;
            });
            assertEquals("buy", restarted.tracks.get(0).get("action").getAsString());
            assertEquals("gold", restarted.tracks.get(0).get("value").getAsString());
        } finally {
            // Stopped in finally so that its server does not outlive a failed assertion.
            restarted.stop();
        }
    }
}
