/*
 * Drives the CyApkAds plugin through a Robolectric-built MainActivity, calling execute directly
 * with a recording CallbackContext so each test checks what JavaScript would be answered, what was
 * logged or toasted, and whether an action was handled. Ad answers arrive only after the main
 * looper is idled, because MainActivity's main-thread handler shows the ad and answers when it
 * closes.
 */
package com.ixbevan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import com.ixbevan.plugin.CyApkAds;
import java.util.*;
import org.apache.cordova.*;
import org.apache.cordova.engine.SystemWebView;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each result sent to the callback, as status name and message, in order of arrival.
     */
    private final List<String> answers = new ArrayList<>();
    private CyApkAds plugin;
    private CallbackContext callback;

    @Before
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CordovaWebView webView = ((SystemWebView) activity.findViewById(100)).getCordovaWebView();
        // Taken from the plugin manager by name, so tests use the instance the activity itself set
        // up.
        plugin = (CyApkAds) webView.getPluginManager().getPlugin("CyApkAds");
        callback = new CallbackContext("1", webView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                // Turns the numeric status back into its enum name, so status 1 reads as "OK".
                answers.add(PluginResult.Status.values()[result.getStatus()] + " " + result.getMessage());
            }
        };
    }

    private boolean exec(String action, Object... args) throws JSONException {
        // The varargs become the JSON argument array; calling with no args gives an empty array.
        return plugin.execute(action, new JSONArray(Arrays.asList(args)), callback);
    }

    @Test
    public void initIsAnsweredOk() throws JSONException {
        assertTrue(exec("init"));
        assertEquals(Arrays.asList("OK \"OK\""), answers);
    }

    private boolean logged(int level, String text) {
        return ShadowLog.getLogsForTag("TTTTT").stream().anyMatch(l -> l.type == level && l.msg.equals(text));
    }

    @Test
    public void showLogLogsAtTheLevelAsked() throws JSONException {
        // A second argument of 1 logs the text at ERROR; without it, the whole argument array is
        // logged at DEBUG, as the next check shows.
        assertTrue(exec("showLog", "boom", 1));
        assertTrue(logged(Log.ERROR, "boom"));
        assertTrue(exec("showLog", "one"));
        assertTrue(logged(Log.DEBUG, "[\"one\"]"));
    }

    @Test
    public void toastShowsTheFirstArgumentOnly() throws JSONException {
        assertTrue(exec("toast"));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(exec("toast", "hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownActionIsNotHandled() throws JSONException {
        assertFalse(exec("play"));
    }

    @Test
    public void loadAdIsAnsweredWhenTheAdCloses() throws JSONException {
        assertTrue(exec("loadAd", 10001, "reward"));
        assertTrue(exec("loadAd", 7, "banner"));
        // Runs the queued handler messages and ad-close callbacks; until then answers stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Code 10001 is answered as 999, while code 7 comes back unchanged.
        assertEquals(Arrays.asList("OK 999", "OK 7"), answers);
    }

    @Test(expected = JSONException.class)
    public void loadAdNeedsAnIntCode() throws JSONException {
        exec("loadAd", "reward", "reward");
    }
}
