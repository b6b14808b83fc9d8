// Stand-in for Play Games services, which are not rebuilt: the status codes that the code switches on.
package com.google.android.gms.games;

/**
 * Only some of the library's codes are declared here.
 */
public final class GamesStatusCodes
{
	public static final int STATUS_OK = 0;
	public static final int STATUS_INTERNAL_ERROR = 1;
	public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 2;
	public static final int STATUS_NETWORK_ERROR_STALE_DATA = 3;
	public static final int STATUS_NETWORK_ERROR_NO_DATA = 4;
	public static final int STATUS_LICENSE_CHECK_FAILED = 7;
}
