package com.example.imagecutting;

import android.jt;
import android.sb;
import android.ub;

import com.web.base.LoadingActivity;

public class SplashActivity extends LoadingActivity {

	@Override
	public void startMainActivity() {
		final ub launcher = new ub();
		// MainActivity is the target handed over along with this activity.
		jt.c().a(
                new sb(launcher, this, MainActivity.class));
    }

}
