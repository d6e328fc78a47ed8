/*
 * Empty marker interface that declares no methods.
 */
package com.landalia.pluginmain.ads.nativead;

public interface NativeAdMarker {
}
