package android;

import android.app.Activity;

/**
 * The task that hands an activity and the activity to open after it to the launcher.
 */
public class LaunchTask implements Runnable {
    public final ActivityLauncher launcher;
    public final Activity activity;
    public final Class<? extends Activity> target;

    public LaunchTask(ActivityLauncher launcher, Activity activity, Class<? extends Activity> target) {
        this.launcher = launcher;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        launcher.launch(activity, target);
    }
}
