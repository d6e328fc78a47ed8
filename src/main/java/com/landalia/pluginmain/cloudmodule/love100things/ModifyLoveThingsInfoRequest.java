/*
 * An empty class: no fields or methods, so it holds no data.
 */
package com.landalia.pluginmain.cloudmodule.love100things;

public class ModifyLoveThingsInfoRequest {
}
