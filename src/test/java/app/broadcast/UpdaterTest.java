/*
 * Checks that sendBroadcast only queues matching intents, and that the registered receiver sees
 * them once the main looper runs, in the order they were sent.
 */
package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {

    @Test
    public void matchingIntentsReachTheirReceiversOnlyOnceTheLooperRuns() {
        Updater updater = new Updater(RuntimeEnvironment.getApplication());
        List<String> got = new ArrayList<>();
        updater.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter("score"));

        // The second matching send finds message 1 already waiting, so it posts no further
        // message. Its entry joins the same pending list.
        assertTrue(updater.sendBroadcast(new Intent("score")));
        assertTrue(updater.sendBroadcast(new Intent("score")));
        // No registered filter has this action, so nothing is queued and the call returns false.
        assertFalse(updater.sendBroadcast(new Intent("other")));
        // Delivery goes through a message on the main looper, so nothing has reached the receiver
        // yet.
        assertTrue(got.isEmpty());
        // Running the looper delivers both queued intents.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("score", "score"), got);
    }
}
