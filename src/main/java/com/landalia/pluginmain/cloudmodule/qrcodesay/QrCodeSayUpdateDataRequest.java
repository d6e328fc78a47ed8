/*
 * Declares no fields or methods, so it holds no data of its own.
 */
package com.landalia.pluginmain.cloudmodule.qrcodesay;

public class QrCodeSayUpdateDataRequest {
}
