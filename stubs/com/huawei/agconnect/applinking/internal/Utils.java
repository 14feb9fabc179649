// Stand-in for AGConnect App Linking's internal Utils (not served): reads query parameters.
package com.huawei.agconnect.applinking.internal;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Utils {
    // Parameters of a query string "a=1&b=2", decoded.
    public static Map<String, String> parseQueryParams(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    // Parameters of a link's query, or of the text itself when it has no '?'.
    public static Map<String, String> parseParams(String text) {
        int q = text == null ? -1 : text.indexOf('?');
        return parseQueryParams(q >= 0 ? text.substring(q + 1) : text);
    }

    public static String getQueryParameter(String url, String key) {
        try {
            return Uri.parse(url).getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
