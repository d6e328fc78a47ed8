/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.landalia.pluginmain.cloudmodule.gifmake;

public class GifMakeRequest {
}
