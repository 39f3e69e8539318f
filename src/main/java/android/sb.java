package android;

import android.app.Activity;

/**
 * The task that hands an activity and the activity to open after it to the launcher.
 */
public class sb implements Runnable {
    public final ub launcher;
    public final Activity activity;
    public final Class<? extends Activity> target;

    public sb(ub launcher, Activity activity, Class<? extends Activity> target) {
        this.launcher = launcher;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        launcher.a(activity, target);
    }
}
