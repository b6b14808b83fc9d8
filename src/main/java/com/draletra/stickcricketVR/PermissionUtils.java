/*
 * Wraps the support-library calls for requesting runtime permissions and checking whether one has
 * been granted.
 */
package com.draletra.stickcricketVR;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils
{
    /**
     *  request corresponding permission via this function
     */
    public static void requestPermission(Activity activity, int request_code, String[] permissions,
                                  boolean should_provide_rationale) {
        // The result arrives later through the activity's onRequestPermissionsResult, with
        // request_code to match it to this request.
        ActivityCompat.requestPermissions(activity,
                permissions,
                request_code);
    }
    public static boolean isPermissionGranted(Activity c, String strPermission)
    {
        // Checks one permission at a time and is true only for PERMISSION_GRANTED; a denied
        // permission gives false.
        if(ContextCompat.checkSelfPermission(c, strPermission) == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }
}
