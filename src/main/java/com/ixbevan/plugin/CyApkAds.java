/*
 * Bridges JavaScript calls into native Android code as a Cordova plugin: execute picks a branch by
 * action name, and loadAd forwards the request to MainActivity's handler as a Message.
 * MainActivity is held in a static field, so setMainActivity must run before any loadAd call.
 */
package com.ixbevan.plugin;

import android.app.Activity;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ixbevan.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class CyApkAds extends CordovaPlugin {
    public String TAG = "TTTTT";
    private static CyApkAds adsPlugin;
    private static MainActivity mainActivity;

    public CyApkAds() {
    }

    /**
     * Lazily creates one shared instance under the class lock; mainActivity is static, so it is
     * shared by every instance.
     */
    public synchronized static CyApkAds getInstance() {
        if (adsPlugin == null) {
            adsPlugin = new CyApkAds();
        }
        return adsPlugin;
    }

    /**
     * 重写execute函数，次函数是jsb交互的主要函数
     *
     * @param action   JSB请求的标识，就是JS发送过来的action
     * @param args     JSB请求传递的参数
     * @param callback 用于传递JSB回调函数的对象
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        Log.e(TAG, "" + action + "  " + args.toString());
        if (action.equals("loadAd")) {
            // A missing or non-integer first argument makes getInt throw JSONException, which
            // leaves execute.
            loadAd(cordova.getActivity(), args.getInt(0),
                    args.getString(1), callback);
            return true;
        } else if (action.equals("showLog")) {
            // A single argument logs the whole array at debug level; with two or more, the second
            // picks the level (1 is error, anything else debug); an empty array logs nothing.
            if (args.length() == 1) {
                Log.d(TAG, args.toString());
            } else if (args.length() > 1) {
                String str = args.getString(0);
                int level = args.getInt(1);
                if (level == 1) {
                    Log.e(TAG, str);
                } else {
                    Log.d(TAG, str);
                }

            }
            return true;
        } else if (action.equals("toast")) {
            if (args != null && args.length() > 0 && cordova.getActivity() != null) {
                Toast.makeText(cordova.getActivity(), args.get(0).toString(), Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (action.equals("init")) {
            Log.e(TAG, "-------------- init");
            if (callback!= null) {
                callback.success();
            }
            return true;
        }
        // Returning false tells Cordova the action was not handled.
        return false;
    }

    public void setMainActivity(MainActivity mainActivity) {
        CyApkAds.mainActivity = mainActivity;
    }

    private void loadAd(Activity activity, int code, String msg, CallbackContext callback) {
        Log.e(TAG, "" + code + "  " + msg +" "+activity);
        // Codes 10000 and 10001 both become what 999; other codes pass through, so code 5 arrives
        // as what 5, with the callback as obj for a later reply.
        if (code == 10000||code == 10001) {
            Message message = new Message();
            message.what = 999;
            message.obj = callback;
            mainActivity.mainHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = code;
            message.obj = callback;
            mainActivity.mainHandler.sendMessage(message);
        }
    }
}
