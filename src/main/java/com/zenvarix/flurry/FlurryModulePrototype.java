package com.zenvarix.flurry;

/**
 * The module's prototype for Titanium's Rhino runtime, registered by flurryGeneratedBindings.
 */
public class FlurryModulePrototype
{
}
