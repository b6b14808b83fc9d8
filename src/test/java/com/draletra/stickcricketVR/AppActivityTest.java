/*
 * Runs AppActivity through create, start and resume under Robolectric, checks the foreground flag,
 * the facade's stored activity and the static context, then pauses it and checks that the flag
 * turns false.
 */
package com.draletra.stickcricketVR;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest
{
	@Test
	public void startWritesForegroundFlagAndStartsAdMediation()
	{
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		SharedPreferences status = activity.getSharedPreferences("AppStatus", Context.MODE_PRIVATE);

		// Each default is the opposite of the expected value, so a key that was never written
		// fails the assert.
		assertTrue(status.getBoolean(AppActivity.KEY_IS_APP_IN_FOREGROUND, false));
		assertSame(activity, NazaraMediationSDK.sInstance.mActivity);
		assertSame(activity, AppActivity.getContext());

		controller.pause();
		assertFalse(status.getBoolean(AppActivity.KEY_IS_APP_IN_FOREGROUND, true));
	}
}
