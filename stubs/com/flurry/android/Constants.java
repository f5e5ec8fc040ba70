// Stand-in for the Flurry analytics agent, whose served package no longer has these calls;
// written from the module's calls. It sends nothing: each report is one line to Logcat.
package com.flurry.android;

public class Constants
{
	public static final byte UNKNOWN = -1;
	public static final byte MALE = 0;
	public static final byte FEMALE = 1;
}
