/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.landalia.pluginmain.cloudmodule.update;

public class UpdateInfoRequest {
}
