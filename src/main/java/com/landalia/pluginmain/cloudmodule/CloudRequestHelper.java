/*
 * Gathers the shared client parameters isGoogleVersion, country and language into a JSONObject and
 * renders them as a URL query suffix; CloudRequestUtils nests the object in POST bodies and
 * appends the suffix to GET URLs.
 */
package com.landalia.pluginmain.cloudmodule;

import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginmain.MyApplication;

import java.util.Iterator;

import org.json.JSONObject;

public class CloudRequestHelper {

    public static JSONObject buildCommonP() {
        JSONObject jsonObject = new JSONObject();
        // A failing put ends the block silently, returning an object that holds only the keys
        // added so far, never null.
        try {
            jsonObject.put("isGoogleVersion", NetworkUtils.isGoogleVersion(MyApplication.getAppContext()));
            jsonObject.put("country", AppUtils.getCountry());
            jsonObject.put("language", AppUtils.getLanguage());
        } catch (Exception e) {

        }
        return jsonObject;
    }

    public static String buildGetCommP(boolean isFisrtParam) {
        JSONObject jsonObject = buildCommonP();
        StringBuilder stringBuilder = new StringBuilder();
        if (isFisrtParam) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.optString(key);
            // The last pair gets no trailing &, giving e.g.
            // ?isGoogleVersion=v&country=c&language=l; an empty object yields just the bare ? or
            // &.
            if (keys.hasNext()) {
                stringBuilder.append(key).append("=").append(value).append("&");
            } else {
                stringBuilder.append(key).append("=").append(value);
            }
        }
        return stringBuilder.toString();
    }
}
