/*
 * Connects the Kroll external-module hook to native code, since bootstrap just calls a JNI method.
 */
package com.zenvarix.flurry;

import org.appcelerator.kroll.KrollExternalModule;

public class FlurryBootstrap implements KrollExternalModule {

    @Override
    public void bootstrap()
    {
        nativeBootstrap();
    }

    private native void nativeBootstrap();

}
