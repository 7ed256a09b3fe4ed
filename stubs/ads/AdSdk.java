// Stand-in for the ad network's SDK: it has no ad to play, so each ad closes at once on the UI thread.
package ads;

import android.app.Activity;

public final class AdSdk {
    public static void show(Activity activity, int what, Runnable onClose) {
        activity.runOnUiThread(onClose);
    }
}
