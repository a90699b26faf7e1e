/*
 * Application subclass carrying two mutable static settings readable anywhere in the app.
 */
package com.prilania.toolbox.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    public static String channel = "default";
    public static String privacyUrl = "";
}
