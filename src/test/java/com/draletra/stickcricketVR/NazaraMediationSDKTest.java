/*
 * Checks that neither ads nor video report ready right after start, and that a toast requested off
 * the main thread shows only once the main looper runs.
 */
package com.draletra.stickcricketVR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NazaraMediationSDKTest
{
	@Test
	public void toastFromBackgroundThreadShowsOnMainLooper() throws Exception
	{
		Robolectric.buildActivity(AppActivity.class).setup();
		assertFalse(NazaraMediationSDK.isVideoAvailable());
		assertFalse(NazaraMediationSDK.isAdsReady());

		Thread thread = new Thread(() -> NazaraMediationSDK.showToast("Ad skipped"));
		thread.start();
		thread.join();
		// After the join no toast exists yet; it appears only when the main looper runs, so
		// showToast posts it there.
		assertNull(ShadowToast.getLatestToast());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ad skipped", ShadowToast.getTextOfLatestToast());
	}
}
