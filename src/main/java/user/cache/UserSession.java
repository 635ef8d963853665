/*
 * Keeps the current user and token in static fields and persists them as one JSON document in the
 * app's files directory. save writes the user, token and a timestamp when logged in, otherwise
 * empty content. restoreFromCache reads that document back and returns the stored timestamp. save
 * dereferences currentUser, so setUser or getUser must have run first.
 */
package user.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import app.activity.ActivityTracker;
import com.pritedor.core.utils.FileUtils;
import com.pritedor.data.bean.UserInfo;

import java.util.Calendar;

public class UserSession {

    private static UserInfo currentUser;
    private static String token;

    public static void clear() {
        setUser((UserInfo) null);
    }

    public static void setUser(UserInfo user) {
        // A null user is replaced by a fresh UserInfo and saved at once, so clearing also rewrites
        // the cache file.
        if (user == null) {
            currentUser = user = new UserInfo();
            UserSession.save(false);
        }
        currentUser = user;
    }

    private static void writeCache(String data) {
        // Null becomes an empty string, so a logged-out save writes empty content.
        final String fData = data != null ? data : "";

        final String fName = ActivityTracker.getContext().getFilesDir() + "/sunframe_user_info_cache";
        FileUtils.createFile(ActivityTracker.getContext().getFilesDir().getAbsolutePath(), "sunframe_user_info_cache");
        FileUtils.writeString(fName, fData);

    }

    /**
     * 已登录时保存用户信息和token，未登录时写入空内容
     */
    public static void save(boolean force)  {
        String data;
        if (!currentUser.isUserLogin()) {
            data = null;
        } else {
            JSONObject good = new JSONObject();
            // The user is stored as a JSON string inside the outer object, so restoring parses
            // twice.
            good.put("userInfo", JSON.toJSONString(currentUser));
            good.put("token", token);

            Calendar cal = Calendar.getInstance();
            good.put("updatetime", cal.getTimeInMillis());

            data = good.toJSONString();
        }


        writeCache(data);
    }

    public static String getToken() {
       return token;
    }
    public static void setToken(String t) {
        token = t;
    }

    public static UserInfo getUser() {
        // Lazily creates an empty user, so this never returns null.
        if (currentUser == null) {
            currentUser = new UserInfo();
        }
        return currentUser;
    }

    /**
     * 读取缓存
     */
    private static String readCache() {
        String fName = ActivityTracker.getContext().getFilesDir().getAbsolutePath() + "/sunframe_user_info_cache";
        return FileUtils.readString(fName);
    }

    public static long restoreFromCache() {
        try {
            String xx = readCache();
            // A missing or empty cache returns 0, the same value as a parse failure.
            if (TextUtils.isEmpty(xx)) {
                return 0;
            }

            JSONObject ap;
            ap = JSON.parseObject(xx);

            String cc = ap.getString("userInfo");
            // InitStringFieldAsEmpty turns string fields the JSON omits into empty strings rather
            // than null.
            UserInfo co = JSON.parseObject(cc, UserInfo.class, Feature.InitStringFieldAsEmpty);

            setUser(co);
            setToken(ap.getString("token"));
            return ap.getLong("updatetime");
        } catch (Exception e) {
            // Fields already set before the exception stay set, and 0 is returned.
            e.printStackTrace();
            return 0;
        }

    }

    /*用户登出*/
    public static void logout() {
        // clear() goes through setUser(null), so logging out rewrites the cache before the token
        // is blanked.
        clear();
        setToken("");
    }
}
