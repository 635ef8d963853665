/*
 * Writes the app name, developer, contact e-mail and key into the static AppConstants fields.
 */
package com.pritedor.sunframe.config;

import android.content.Context;

import app.config.AppConstants;

public class AppConfig {
    public static void init(Context context) {
        AppConstants.appName = "onebox";
        AppConstants.developer = "Example Co.";
        AppConstants.contactEmail = "contact@mail.example";
        AppConstants.key = "YOUR_KEY";
    }
}
