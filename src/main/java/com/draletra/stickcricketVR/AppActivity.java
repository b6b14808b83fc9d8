/*
 * Keeps the last created activity as a static context, starts the ad-mediation facade on create,
 * and records in the private "AppStatus" preferences whether the activity is resumed, for readers
 * outside it.
 */
package com.draletra.stickcricketVR;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The launcher activity. The game engine's own activity is not rebuilt; this holds what the other
 * classes use: the context for toasts, the foreground flag the notification receiver reads, and
 * the start of the ad-mediation facade.
 */
public class AppActivity extends Activity
{
	public static final String KEY_IS_APP_IN_FOREGROUND = "is_app_in_foreground";
	private static Context sContext = null;

	public static Context getContext()
	{
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sContext = this;
		NazaraMediationSDK.init(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		setAppInForeground(true);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		setAppInForeground(false);
	}

	private void setAppInForeground(boolean bAppInForeground)
	{
		// Any context that opens "AppStatus" by name reads this same file; apply changes the
		// in-memory value at once and writes it to disk later.
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AppStatus", Context.MODE_PRIVATE).edit();
		editor.putBoolean(KEY_IS_APP_IN_FOREGROUND, bAppInForeground);
		editor.apply();
	}
}
