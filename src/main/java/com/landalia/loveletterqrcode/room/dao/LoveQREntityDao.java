/*
 * Declares how saved QR records are inserted, listed, and deleted by image path.
 */
package com.landalia.loveletterqrcode.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.loveletterqrcode.room.entity.LoveQREntity;

import java.util.List;

@Dao
public interface LoveQREntityDao {


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOne(LoveQREntity loveQREntity);

    @Query("select * from loveqrentity")
    List<LoveQREntity> getAllLoveQREntity();

    /**
     * Returns how many rows were deleted, which is 0 when none match.
     */
    @Query("delete from loveqrentity where imgPath = :imgPath")
    int deleteByImgPath(String imgPath);
}
