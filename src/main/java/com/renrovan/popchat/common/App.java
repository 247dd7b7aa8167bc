/*
 * Application subclass of VTBApplication holding three string constants: the terms page address,
 * the privacy page address and a channel label.
 */
package com.renrovan.popchat.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static final String TERMS_URL = "http://resource.assets.example/terms.html";
    public static final String PRIVACY_URL = "http://resource.assets.example/privacy.html";
    public static final String CHANNEL = "official";
}
