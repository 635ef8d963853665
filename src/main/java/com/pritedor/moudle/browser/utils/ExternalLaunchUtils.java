/*
 * Static helpers that hand text and URLs to other apps and system services: clipboard copy,
 * toasts, a share chooser, plain http viewing, and a router for WebView URLs. openExternalUrl
 * decides whether a URL leaves the page. It checks installed packages through isPackageInstalled
 * and launches through startExternalIntent. Clipboard and toast calls use the application from
 * ActivityTracker rather than a caller context.
 */
package com.pritedor.moudle.browser.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.pritedor.moudle.browser.BrowserResIds;
import app.activity.ActivityTracker;

public class ExternalLaunchUtils {

    /**
     * 复制到剪贴板
     *
     * @param text
     */
    public static void copyToClipboard(String text) {
        // Null or empty text leaves the clipboard unchanged.
        if (!TextUtils.isEmpty(text)) {
            // Below API 11 only the plain text setter exists. Newer levels wrap the text in
            // ClipData, using the text as its label too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clip = (ClipboardManager) ActivityTracker.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(text);
            } else {
                android.content.ClipboardManager clip = (android.content.ClipboardManager) ActivityTracker.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(text, text);
                clip.setPrimaryClip(clipData);
            }
        }
    }

    /**
     * Try to start External Url.
     *
     * @param activity
     * @param url
     * @return <code>true</code>:Intercept, <code>false</code>:Not intercept
     */
    public static boolean openExternalUrl(final Activity activity, final String url) {
        if (url.startsWith("http")) {
            if (url.contains(".apk")) {
                startExternalIntent(activity, url);
                return true;
            } else {
                return false;
            }
        } else {
            // Any other scheme is always reported as intercepted; flag only decides whether it is
            // also launched.
            boolean flag = true;
            if (url.contains("alipays")) {
                flag = isPackageInstalled(activity, "com.eg.android.AlipayGphone");
            } else if (url.contains("weixin://wap/pay")) {
                flag = isPackageInstalled(activity, "com.tencent.mm");
            } else if (!url.contains("tbopen:") && !url.contains("openapp.jdmobile:") && !url.contains("jdmobile:")
                    && !url.contains("zhihu:") && !url.contains("vipshop:") && !url.contains("youku:") && !url.contains("uclink:")
                    && !url.contains("ucbrowser:") && !url.contains("newsapp:") && !url.contains("sinaweibo:") && !url.contains("suning:")
                    && !url.contains("pinduoduo:") && !url.contains("qtt:") && !url.contains("baiduboxapp:") && !url.contains("baiduhaokan:")) {
                // Schemes outside this list, such as mailto:, are swallowed without launching
                // anything.
                flag = false;
            }
            if (flag) {
                startExternalIntent(activity, url);
            }
            return true;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        boolean bInstalled;
        try {
            PackageManager pm = context.getPackageManager();
            // Only the lookup's success matters. A missing package throws NameNotFoundException,
            // and the returned info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
            bInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            bInstalled = false;
        }
        return bInstalled;
    }

    private static void startExternalIntent(Activity activity, String url) {
        try {
            if (url.startsWith("will://")) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme() + "；host: " + uri.getHost() + "；Id: " + uri.getPathSegments().get(0);
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK lets the view intent start from any context. Any failure, such as no
            // handler for the scheme, is caught and ignored, so callers get no signal.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void openHttpLink(Context context, String url) {
        // Only non-empty text starting with http is opened; anything else is ignored.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(i);
        }
    }

    public static void showToast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(ActivityTracker.getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享
     *
     * @param context
     * @param content
     */
    public static void shareText(Context context, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The share resource string serves as both the subject extra and the chooser title.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(BrowserResIds.action_share));
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(BrowserResIds.action_share)));
    }
}
