/*
 * Registers the device through LorneLixApi once, and queues tracked actions in SharedPreferences
 * until the server accepts them. Register sets a flag only after a 200 reply, so a failed call is
 * retried the next time register runs. Each track call saves the latest uid, adds one entry keyed
 * by action, a separator and the current time in milliseconds, then sends the whole queue.
 * checkTrack resends a non-empty queue without adding to it. Entries are deleted only after a 200
 * reply, and only the ones that were sent.
 */
package ir.lornelix.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestResponse;
import ir.lornelix.core.log.HillaLog;
import ir.lornelix.core.manager.rest.LorneLixApi;
import ir.lornelix.core.model.ResultBaseModel;
import ir.lornelix.core.model.TrackModel;
import ir.lornelix.core.sdk.HillaSdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionManager {

    /**
     * Preference file holding the registered flag and the last uid; the action queue lives
     * separately in HILLA_PAY_TRACK_PREF.
     */
    public static final String HILLA_PAY_PREF = "HILLA_PAY_PREF";
    private static final String HILLA_PAY_REGISTERED = "HILLA_PAY_REGISTERED";
    private static final String HILLA_PAY_TRACK_PREF = "HILLA_PAY_TRACK_PREF";
    private static final String HILLA_PAY_PREF_UID = "HILLA_PAY_PREF_UID";


    public static void register(final Activity context, final String phone) {
        SharedPreferences preferences = context.getSharedPreferences(HILLA_PAY_PREF, Context.MODE_PRIVATE);

        boolean registered = preferences.getBoolean(HILLA_PAY_REGISTERED, false);

        if (!registered) {
            String apiKey = HillaSdkConfig.getApiKey(context);

            // The device's ANDROID_ID is the device identifier sent with the registration.
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            LorneLixApi lorneLixApi = new LorneLixApi(apiKey, context.getApplicationContext());
            lorneLixApi.register(android_id, phone, new HillaRestCallback<ResultBaseModel>() {
                @Override
                public void onResponse(HillaRestResponse<ResultBaseModel> response) {
                    // Only an HTTP 200 marks the device as registered; any other code or a failure
                    // leaves the flag false.
                    if (response != null && response.code() == 200)
                        registered(context);

                }

                @Override
                public void onFailure(Throwable error, String errorType) {
                    HillaLog.e(context, errorType);
                }
            });
        }
    }

    private static void registered(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(HILLA_PAY_PREF, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(HILLA_PAY_REGISTERED, true).apply();
    }


    public static void track(final Activity context, String uid, String action, String value) {
        SharedPreferences trackPreferences = context.getSharedPreferences(HILLA_PAY_TRACK_PREF, Context.MODE_PRIVATE);

        // The uid is stored before sending because innerTrack reads it back from this file rather
        // than taking it as an argument.
        context.getSharedPreferences(HILLA_PAY_PREF, Context.MODE_PRIVATE).edit().putString(HILLA_PAY_PREF_UID, uid).apply();

        saveActionInPref(trackPreferences, action, value);

        innerTrack(context, trackPreferences);

    }

    public static void openTrack(Activity context, String uid) {
        track(context, uid, "open", "hillapaysdk");
    }

    public static void closeTrack(Activity context, String uid) {
        track(context, uid, "close", "hillapaysdk");
    }

    public static void checkTrack(Activity context) {
        SharedPreferences trackPreferences = context.getSharedPreferences(HILLA_PAY_TRACK_PREF, Context.MODE_PRIVATE);

        int size = trackPreferences.getAll().size();

        if (size > 0)
            innerTrack(context, trackPreferences);

    }

    private static void innerTrack(final Activity context, final SharedPreferences trackPref) {

        SharedPreferences pref = context.getSharedPreferences(HILLA_PAY_PREF, Context.MODE_PRIVATE);
        // Falls back to an empty string if no track call has stored a uid yet, for example when
        // checkTrack runs first.
        String uid = pref.getString(HILLA_PAY_PREF_UID, "");

        final List<TrackModel> trackModels = new ArrayList<>();

        // Takes a snapshot of every queued entry, including ones left from earlier failed sends,
        // so one request carries the whole backlog.
        Map<String, ?> map = context.getSharedPreferences(HILLA_PAY_TRACK_PREF, Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            trackModels.add(getTrackModelFromEntry(entry));
        }

        String apiKey = HillaSdkConfig.getApiKey(context);

        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        LorneLixApi lorneLixApi = new LorneLixApi(apiKey, context.getApplicationContext());
        lorneLixApi.track(android_id, uid, trackModels, new HillaRestCallback<ResultBaseModel>() {
            @Override
            public void onResponse(HillaRestResponse<ResultBaseModel> response) {
                if (response != null && response.code() == 200) {
                    SharedPreferences.Editor edit = trackPref.edit();
                    for (int i = 0; i < trackModels.size(); i++) {
                        // Rebuilds each key from the sent model, so entries queued after the
                        // snapshot stay in the queue for the next send.
                        edit.remove(trackModels.get(i).getAction() + "%_h_%" + trackModels.get(i).getDevice_timestamp());
                    }
                    edit.apply();
                }
            }

            @Override
            public void onFailure(Throwable error, String errorType) {
                HillaLog.e(context, errorType);
            }
        });
    }

    private static void saveActionInPref(SharedPreferences trackPref, String action, String value) {
        // Example: action "open" at 1000 ms gives the key open%_h_%1000 with value hillapaysdk.
        // Two calls with the same action in the same millisecond share one key, so only one entry
        // is kept.
        trackPref.edit().putString(action + "%_h_%" + System.currentTimeMillis(), value).apply();
    }

    private static TrackModel getTrackModelFromEntry(Map.Entry<String, ?> entry) {
        // Splits the key back into action and timestamp at the separator; the toString of the
        // stored value becomes the TrackModel value.
        String[] action_timeStamp = entry.getKey().split("%_h_%");
        String value = entry.getValue().toString();

        return new TrackModel(action_timeStamp[0], value, action_timeStamp[1]);
    }


}
