/*
 * A splash screen whose startMainActivity queues a LaunchTask on the shared TaskRunner instance to
 * open MainActivity.
 */
package com.example.imagecutting;

import android.ActivityLauncher;
import android.LaunchTask;
import android.TaskRunner;

import com.web.base.LoadingActivity;

public class SplashActivity extends LoadingActivity {

	@Override
	public void startMainActivity() {
		TaskRunner.getInstance().execute(
                new LaunchTask(new ActivityLauncher(), this, MainActivity.class));
    }

}
