/*
 * Request holder wrapping a list of Love100ThingsEntity records; the setter keeps the given list
 * reference rather than a copy, so later changes to that list show through the getter.
 */
package com.landalia.loveletterqrcode.bean;

import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;

import java.util.List;

public class UpdateUserAllThingsRequest {

    private List<Love100ThingsEntity> love100ThingsList;

    public List<Love100ThingsEntity> getLove100ThingsList() {
        return love100ThingsList;
    }

    public void setLove100ThingsList(List<Love100ThingsEntity> love100ThingsList) {
        this.love100ThingsList = love100ThingsList;
    }
}
