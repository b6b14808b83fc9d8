// Stand-in for Play Games services, which are not rebuilt: the status of a call, as its result
// callback would hand it.
package com.google.android.gms.common.api;

public class Status
{
	private final int statusCode;

	public Status(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public int getStatusCode()
	{
		return statusCode;
	}
}
