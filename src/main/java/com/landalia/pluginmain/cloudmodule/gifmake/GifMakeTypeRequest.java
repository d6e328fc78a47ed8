/*
 * An empty class with no fields, so any request made from it carries no values.
 */
package com.landalia.pluginmain.cloudmodule.gifmake;

public class GifMakeTypeRequest {
}
