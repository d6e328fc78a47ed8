/*
 * Each constant carries the wildcard MIME pattern that SelectionCreator puts on the picker intent.
 * ofImage and ofAll build the sets passed to Matisse.choose, and EnumSet iterates them in
 * declaration order, image before video.
 */
package com.landalia.pluginmain.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kinds of media the picker may offer.
 */
public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
