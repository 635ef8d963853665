/*
 * Static logging switch: the enabled flag, set by setEnabled and read by isEnabled, gates
 * logWithTag, and log, d and i all pass their messages to it.
 */
package app.log;

import android.text.TextUtils;

import java.util.HashMap;

public class LogUtil {

	private static HashMap<String, String> mLocalMapLogCache = new HashMap<String, String>();

	private static boolean enabled;

	public static void log(String msg) {
		logWithTag("sunframe", msg);
	}

	public static void logWithTag(String tag, String msg) {
		if (!enabled)
			return;
		// Over 3072 characters, each pass removes every occurrence of the leading 3072 characters,
		// so a 7000-character message becomes 3928, then 856, then gains two newlines.
		int max_str_length = 3 * 1024;
		if (TextUtils.isEmpty(msg))
			return;
		if (msg.length() > max_str_length) {
			while (msg.length() > max_str_length) {
				String str = msg.substring(0, max_str_length);
				msg = msg.replace(str, "");
			}
			msg = msg + "\n\n";
		}
	}

	public static void d(String tag, String msg) { logWithTag(tag, msg); }

	public static void i(String tag, String msg) { logWithTag(tag, msg); }

	public static void setEnabled(boolean enabled) {
		LogUtil.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
