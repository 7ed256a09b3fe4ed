package com.ixbevan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixbevan.plugin.CyApkAds;

import org.apache.cordova.CordovaActivity;

/** The app's start: a Cordova activity that hands itself to the ads plugin. */
public class MainActivity extends CordovaActivity {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CyApkAds.getInstance().setMainActivity(this);
        loadUrl(launchUrl);
    }
}
