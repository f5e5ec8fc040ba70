/*
 * Maps the FlurryModule class name to its generated prototype class in the Rhino Kroll bindings
 * when init runs.
 */
package com.zenvarix.flurry;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class flurryGeneratedBindings
{
    public static void init()
    {
        KrollBindings.addExternalBinding("com.zenvarix.flurry.FlurryModule", FlurryModulePrototype.class);
    }
}
