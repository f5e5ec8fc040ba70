// Stand-in for the Titanium SDK runtime, the host that loads this app; written from the app's calls.
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	@interface argument
	{
		boolean optional() default false;
	}
}
