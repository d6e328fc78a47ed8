/*
 * Six int values filled from the reply, one for each ad network named in the field names. They
 * have only getters, so reflective deserialization sets them. A key missing from the reply leaves
 * its field at the int default of 0.
 */
package com.landalia.pluginmain.cloudmodule.adconfig;

public class AdConfigResponse {
    /**
     * The field names are kept in snake case. If the reply is mapped by field name, each must
     * match its key exactly.
     */
    private int tencent_gdt_ad_is_open;
    private int xiaomi_gdt_ad_is_open;
    private int baidu_gdt_ad_is_open;
    private int huawei_gdt_ad_is_open;
    private int oppo_gdt_ad_is_open;
    private int vivo_gdt_ad_is_open;

    public int getTencent_gdt_ad_is_open() {
        return tencent_gdt_ad_is_open;
    }

    public int getXiaomi_gdt_ad_is_open() {
        return xiaomi_gdt_ad_is_open;
    }

    public int getBaidu_gdt_ad_is_open() {
        return baidu_gdt_ad_is_open;
    }

    public int getHuawei_gdt_ad_is_open() {
        return huawei_gdt_ad_is_open;
    }

    public int getOppo_gdt_ad_is_open() {
        return oppo_gdt_ad_is_open;
    }

    public int getVivo_gdt_ad_is_open() {
        return vivo_gdt_ad_is_open;
    }
}
