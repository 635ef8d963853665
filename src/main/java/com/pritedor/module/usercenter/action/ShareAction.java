/*
 * Sends a plain-text ACTION_SEND intent through a system chooser, with a fixed subject and a
 * message that embeds the app name.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritedor.core.utils.ContextActions;
import com.pritedor.module.usercenter.StringIds;

public class ShareAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "分享");
        // The app name is read from resources at the time of the click, so the message follows the
        // current locale's string.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "我发现一个很不错的App 「" + ctx.getString(StringIds.app_name) + "」， 一个宝藏app包含各种功能。~");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextActions.startActivitySafely(ctx, Intent.createChooser(shareIntent, "分享"));
    }
}
