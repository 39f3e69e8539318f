package android;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the target activity and closes the one it came from.
 */
public class ActivityLauncher {

    public void launch(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
