/*
 * Supplies the Titanium stylesheet, adding nothing to inherited behaviour.
 */
package app.mivifen.bmx;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{

}
