/*
 * Holds only inneruserid. Having no getter, it is read only when the object is serialized.
 */
package com.landalia.pluginmain.cloudmodule.love100things;

public class Love100ThingsDetailsRequest {
    private String inneruserid;

    public void setInneruserid(String inneruserid) {
        this.inneruserid = inneruserid;
    }
}
