package com.ixbevan;

import static org.junit.Assert.*;

import com.ixbevan.plugin.CyApkAds;
import java.util.*;
import org.apache.cordova.*;
import org.apache.cordova.engine.SystemWebView;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<String> answers = new ArrayList<>();
    private CyApkAds plugin;
    private CallbackContext callback;

    @Before
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CordovaWebView webView = ((SystemWebView) activity.findViewById(100)).getCordovaWebView();
        plugin = (CyApkAds) webView.getPluginManager().getPlugin("CyApkAds");
        callback = new CallbackContext("1", webView) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answers.add(PluginResult.Status.values()[result.getStatus()] + " " + result.getMessage());
            }
        };
    }

    private boolean exec(String action, Object... args) throws JSONException {
        return plugin.execute(action, new JSONArray(Arrays.asList(args)), callback);
    }

    @Test
    public void initIsAnsweredOk() throws JSONException {
        assertTrue(exec("init"));
        assertEquals(Arrays.asList("OK \"OK\""), answers);
    }
}
