/*
 * Holds one public channelTitle field; toString renders it as
 * PersonSignalBean{channelTitle='abc'}, printing 'null' when unset.
 */
package com.landalia.loveletterqrcode.bean;

public class PersonSignalBean {

    public String channelTitle;

    @Override
    public String toString() {
        return "PersonSignalBean{" +
                "channelTitle='" + channelTitle + '\'' +
                '}';
    }
}
