/*
 * Two int constants; referencing classes copy their values at build time.
 */
package com.pritedor.module.usercenter;

@SuppressWarnings("all")
public final class XmlIds {
  public static final int prefs = 0x7f140007;
  public static final int provider_paths = 0x7f140008;
}
