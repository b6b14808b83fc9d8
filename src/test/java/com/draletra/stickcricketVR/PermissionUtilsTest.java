/*
 * Checks that PermissionUtils reads a permission as denied until it is granted, and that a request
 * reaches the activity with its request code and permission array unchanged.
 */
package com.draletra.stickcricketVR;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest
{
	@Test
	public void requestGoesToActivityAndGrantIsSeen()
	{
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		String[] permissions = {Manifest.permission.CAMERA};

		assertFalse(PermissionUtils.isPermissionGranted(activity, Manifest.permission.CAMERA));

		// Robolectric records the request instead of showing a dialog, so the request grants
		// nothing; the grant below is set directly on the application.
		PermissionUtils.requestPermission(activity, 7, permissions, false);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(7, request.requestCode);
		assertArrayEquals(permissions, request.requestedPermissions);

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(PermissionUtils.isPermissionGranted(activity, Manifest.permission.CAMERA));
	}
}
