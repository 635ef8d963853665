/*
 * X5 WebChromeClient subclass with no overrides, holding two public static mode values.
 */
package com.pritedor.moudle.browser.utils;

import com.tencent.smtt.sdk.WebChromeClient;

public class BrowserChromeClient extends WebChromeClient {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
}
