/*
 * Pairs a think_id, the same int id that LoveStoryResponse carries, with an int type. Both stay 0
 * unless set.
 */
package com.landalia.pluginmain.cloudmodule.lovestory;

public class LoveViewOrLoveNumRequest {
    private int think_id;
    private int type;

    public void setThink_id(int think_id) {
        this.think_id = think_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
