/*
 * Holds the mutable base site URL, which OssUploader uses as its OSS endpoint.
 */
package app.config;

public class SiteConfig {
    public static String siteUrl = "https://company.example";
}
