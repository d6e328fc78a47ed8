/*
 * Produces a complete standalone HTML document as one string; nothing is written to disk here.
 */
package com.landalia.loveletterqrcode.imagetohtml.builder;

import android.text.TextUtils;

/**
 * Builds the "picture with words" page: the picked image above its title and text.
 */
public class HtmlContentBuilder {

    /**
     * The image is referenced by its file URL, so the page shows it only on this device. Title and
     * text are HTML-escaped; line breaks in the text are kept.
     */
    public static String build(String imgPath, String title, String content) {
        // The title appears twice, as the document title and as the heading. htmlEncode turns
        // characters such as < and & into entities, and the pre-wrap style on the paragraph is
        // what keeps the text's line breaks and spaces.
        return "<!DOCTYPE html>\n"
                + "<html>\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + TextUtils.htmlEncode(title) + "</title>\n"
                + "<style>body{margin:16px;text-align:center;}img{max-width:100%;}"
                + "p{white-space:pre-wrap;text-align:left;}</style>\n"
                + "</head>\n<body>\n"
                + "<img src=\"file://" + imgPath + "\">\n"
                + "<h2>" + TextUtils.htmlEncode(title) + "</h2>\n"
                + "<p>" + TextUtils.htmlEncode(content) + "</p>\n"
                + "</body>\n</html>\n";
    }
}
