/*
 * Each row is one music choice with a key that Room generates; the object is passed between
 * screens by Java serialization, so any field added here must be serializable too.
 */
package com.landalia.pluginmain.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table caching the background music list. Serializable so the chosen row can be passed
 * back as an extra.
 */
@Entity
public class MusicSelectEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int music_id;
    public String music_title;
    public String music_desc;
    public String music_url;
}
