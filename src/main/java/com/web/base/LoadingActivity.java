package com.web.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * The SDK's splash screen: once it is up, the app opens its main screen.
 */
public abstract class LoadingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMainActivity();
    }

    public abstract void startMainActivity();
}
