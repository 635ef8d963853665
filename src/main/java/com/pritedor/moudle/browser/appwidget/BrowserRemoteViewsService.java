/*
 * Gives each widget list request a new BrowserWidgetViewsFactory built from the application
 * context and that request's intent.
 */
package com.pritedor.moudle.browser.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class BrowserRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new BrowserWidgetViewsFactory(this.getApplicationContext(), intent );
    }
}
