package com.ixbevan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ads.AdSdk;

import com.ixbevan.plugin.CyApkAds;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;

/** The app's start: a Cordova activity that hands itself to the ads plugin. */
public class MainActivity extends CordovaActivity {
    // Shows the ad that CyApkAds.loadAd asks for (999: the rewarded video) and answers JS when it closes.
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            final int what = msg.what;
            // msg.obj must carry the CallbackContext to answer, or this cast throws
            // ClassCastException.
            final CallbackContext callback = (CallbackContext) msg.obj;
            // JS is answered with the ad's own code, so a rewarded video comes back as "OK 999".
            AdSdk.show(MainActivity.this, what, () -> callback.success(what));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plugin gets the activity before the page loads, since JS calls can reach the plugin
        // once it does.
        CyApkAds.getInstance().setMainActivity(this);
        loadUrl(launchUrl);
    }
}
