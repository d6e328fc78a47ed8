/*
 * A read-only bean. Its three private fields have only getters, so they are filled by reflective
 * deserialization, and RecommendAdapter reads them to fill and open each row.
 */
package com.landalia.pluginmain.beans;

/**
 * A recommended app: its name, a line about it, and the package its store page is opened for.
 */
public class RecommendApp {
    private String appName;
    private String description;
    private String pkgName;

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getPkgName() {
        return pkgName;
    }
}
