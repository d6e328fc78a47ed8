/*
 * Holds one value, pkg_name, which is set before use and never read back through a getter.
 */
package com.landalia.pluginmain.cloudmodule.adconfig;

public class AdConfigRequest {
    private String pkg_name;

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }
}
