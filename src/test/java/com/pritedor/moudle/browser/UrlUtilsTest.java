package com.pritedor.moudle.browser;

import static org.junit.Assert.assertEquals;

import com.pritedor.moudle.browser.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the browser's search box makes of its text: an address to open, or a search query. */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    /**
     * The query text is appended percent-encoded as UTF-8, and a space becomes %20, not +.
     */
    private static final String SEARCH = "http://m5.baidu.com/s?from=124n&word=";

    @Test
    public void emptyTextGivesNothing() {
        assertEquals("", UrlUtils.normalizeUrl(""));
        assertEquals("", UrlUtils.normalizeUrl(null));
    }

    @Test
    public void anAddressWithASchemeIsKept() {
        assertEquals("https://fanyi.baidu.com/", UrlUtils.normalizeUrl("https://fanyi.baidu.com/"));
        assertEquals("http://example.org/a?b=1", UrlUtils.normalizeUrl("http://example.org/a?b=1"));
    }

    @Test
    public void anAddressInsideOtherTextIsCutOut() {
        assertEquals("https://xw.qq.com/a", UrlUtils.normalizeUrl("看看这个 https://xw.qq.com/a"));
    }

    @Test
    public void wwwAndKnownDomainsBecomeHttpAddresses() {
        assertEquals("http://www.qq.com", UrlUtils.normalizeUrl("www.qq.com"));
        assertEquals("http://www.weibo.com", UrlUtils.normalizeUrl("weibo.com"));
        assertEquals("http://www.sina.cn", UrlUtils.normalizeUrl("sina.cn"));
        assertEquals("http://www.about.me", UrlUtils.normalizeUrl("about.me"));
    }

    @Test
    public void anythingElseIsASearchQuery() {
        assertEquals(SEARCH + "%E5%A4%A9%E6%B0%94", UrlUtils.normalizeUrl("天气"));
        // Unlike weibo.com or sina.cn, bare example.org is searched, so a dot alone does not make
        // the text an address.
        assertEquals(SEARCH + "example.org", UrlUtils.normalizeUrl("example.org"));
        assertEquals(SEARCH + "android%20webview", UrlUtils.normalizeUrl("android webview"));
    }
}
