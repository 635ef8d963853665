/*
 * Handles an expired token by opening the login screen through the router instead of fetching a
 * token, and does nothing when no login router is available.
 */
package com.pritedor.appbase.utils;

import android.content.Context;

import app.log.LogUtil;
import app.calendar.TokenRefresher;
import app.route.router.RouterHub;

public class TokenExpiredAction implements TokenRefresher {

  private String TAG = "TokenExpiredAction";

  private Context context;

  public TokenExpiredAction(Context context) {
    this.context = context;
  }


  @Override
  public void getNewToken() {
    LogUtil.logWithTag(TAG, "getNewToken()....");
    RouterHub routerHub = new RouterHub();
    if(routerHub.getLoginRouter() == null)
      return;

    routerHub.getLoginRouter().openLogin(context);
  }
}
