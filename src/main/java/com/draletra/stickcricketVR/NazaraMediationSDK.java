/*
 * Holds one shared instance that keeps the Activity passed to init and uses it to show toasts on
 * the UI thread. init must be called before showToast, which reads sInstance directly. The two
 * native methods are callbacks implemented in native code.
 */
package com.draletra.stickcricketVR;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONException;

public class NazaraMediationSDK
{
	public static NazaraMediationSDK sInstance;
	public Activity mActivity;

	public static void init(Activity c)
	{
		// The first call creates the instance; later calls only replace the stored Activity.
		if (sInstance == null)
		{
			sInstance = new NazaraMediationSDK();
		}
		sInstance.mActivity = c;
	}

	public NazaraMediationSDK getsIntance(){
		return sInstance;
	}

	public static void showVideo(){
	}

	public static boolean isVideoAvailable(){
		return false;
	}

	public static void showInterstitial(){
	}

	public static boolean isAdsReady(){
		return false;
	}

	public static void showToast(final String msg)
	{
		// Posting to the UI thread lets showToast be called from any thread.
		sInstance.mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast.makeText(sInstance.mActivity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	private static void logEvent(String a_strEventName, String a_strEventParamsJSON) throws JSONException
	{

	}

	public static native void onVideoClosed();
	public static native void onVideoPlayed();
}
