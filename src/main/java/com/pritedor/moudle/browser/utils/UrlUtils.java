package com.pritedor.moudle.browser.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {
    /**
     * Order matters. An embedded "http" is found first, then "www", then a known domain suffix.
     * Anything left is treated as a search term.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("http") && url.contains("http")) {
            url = url.substring(url.indexOf("http"), url.length());
        } else if (url.startsWith("www")) {
            url = "http://" + url;
        } else if (!url.startsWith("http") && (url.contains(".me") || url.contains(".com") || url.contains(".cn"))) {
            url = "http://www." + url;
        } else if (!url.startsWith("http") && !url.contains("www")) {
            // Text with no scheme and no "www" becomes a search query. It is URL encoded
            // before it is appended.
            url = "http://m5.baidu.com/s?from=124n&word=" + Uri.encode(url);
        }

        return url;
    }
}
