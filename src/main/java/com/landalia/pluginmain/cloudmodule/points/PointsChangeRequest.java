/*
 * An empty class with no fields, so it holds no values.
 */
package com.landalia.pluginmain.cloudmodule.points;

public class PointsChangeRequest {
}
