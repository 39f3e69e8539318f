/*
 * Initialises SdkInit with the application context when the app process starts.
 */
package com.example.imagecutting;

import android.app.Application;
import android.SdkInit;

public class CutApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		SdkInit.init(getApplicationContext());
	}
}
