/*
 * Declares how HTML image records are inserted, listed all at once, and removed by image path.
 */
package com.landalia.loveletterqrcode.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.loveletterqrcode.room.entity.HtmlImageEntity;

import java.util.List;

@Dao
public interface HtmlImageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOne(HtmlImageEntity imageEntity);

    @Query("select * from htmlimageentity")
    List<HtmlImageEntity> getAllEntity();

    /**
     * Removes every row whose imgPath equals the argument, not just one.
     */
    @Query("delete from  HtmlImageEntity where imgPath = :imgPath")
    void deleteAllByImgPath(String imgPath);


}
