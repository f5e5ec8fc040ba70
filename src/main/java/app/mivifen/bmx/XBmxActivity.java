/*
 * Serves as the app's root Titanium activity, with inherited behaviour unchanged.
 */
package app.mivifen.bmx;

import org.appcelerator.titanium.TiRootActivity;

public final class XBmxActivity extends TiRootActivity
{

}
