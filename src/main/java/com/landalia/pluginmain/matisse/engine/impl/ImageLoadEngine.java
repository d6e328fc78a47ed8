package com.landalia.pluginmain.matisse.engine.impl;

/**
 * The image engine option of the picker. The system picker draws its own thumbnails, so this
 * engine has nothing to load; it is kept as the option callers set.
 */
public class ImageLoadEngine {
}
