/*
 * Holds only inneruserid. A null id, as AccountManager returns when signed out, is stored as
 * given.
 */
package com.landalia.pluginmain.cloudmodule.dialy;

public class UserAllDialyRequest {
    private String inneruserid;

    public void setInneruserid(String inneruserid) {
        this.inneruserid = inneruserid;
    }
}
