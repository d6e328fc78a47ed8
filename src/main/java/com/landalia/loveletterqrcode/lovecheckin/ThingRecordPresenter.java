/*
 * Contract for recording a completed entry's text, images, lover name and completion time, either
 * saved directly or with images uploaded first.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import com.landalia.plugincommonbase.BasePresenter;

import java.util.List;

interface ThingRecordPresenter extends BasePresenter {
    /**
     * 保存图片、文字
     * @param desc
     * @param images
     */
    void saveThingRecord(String desc, List<String> images,String lover_name,String complete_time);

    void uploadImages(String desc, List<String> images, String lover_name, String complete_time);
}
