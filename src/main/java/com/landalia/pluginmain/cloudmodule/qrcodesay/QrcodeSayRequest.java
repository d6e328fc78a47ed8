/*
 * An empty class, so any instance of it carries no values.
 */
package com.landalia.pluginmain.cloudmodule.qrcodesay;

public class QrcodeSayRequest {
}
