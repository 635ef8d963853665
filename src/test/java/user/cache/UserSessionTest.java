/*
 * Tests, under Robolectric, how UserSession keeps a login in a cache file across starts. login()
 * puts a user and token into the static UserSession state, save(true) writes them, and
 * restoreFromCache() reads them back and returns the save time in milliseconds, or 0 when nothing
 * usable is cached. All tests share that static state and the one file, so each sets up what it
 * checks instead of relying on test order.
 */
package user.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.activity.ActivityTracker;

import com.pritedor.core.utils.FileUtils;
import com.pritedor.data.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login kept across starts: saved with its token and time, cleared on logout. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /**
     * Path the tests expect UserSession to write to; the second and third tests read or overwrite
     * it directly.
     */
    private static String cacheFile() {
        return ActivityTracker.getContext().getFilesDir() + "/sunframe_user_info_cache";
    }

    private static void login() {
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.setAccount("13800000001");
        UserSession.setUser(user);
        UserSession.setToken("tok");
    }

    @Test
    public void savedLoginIsRestoredWithTokenAndSaveTime() {
        login();
        // Taken before save, so the returned save time must fall between this and the moment of
        // the assert.
        long before = System.currentTimeMillis();
        UserSession.save(true);
        // Wipes the in-memory login, so the asserts below pass only if restoreFromCache brought
        // user and token back from the file.
        UserSession.setUser(new UserInfo());
        UserSession.setToken(null);

        long saved = UserSession.restoreFromCache();
        assertTrue(saved >= before && saved <= System.currentTimeMillis());
        assertTrue(UserSession.getUser().isUserLogin());
        assertEquals("13800000001", UserSession.getUser().getAccount());
        assertEquals("tok", UserSession.getToken());
    }

    @Test
    public void clearingTheUserEmptiesTheCache() {
        login();
        UserSession.save(true);
        // A null user must empty the file and still leave getUser() non-null, as a user who is not
        // logged in.
        UserSession.setUser(null);
        assertEquals("", FileUtils.readString(cacheFile()));
        assertFalse(UserSession.getUser().isUserLogin());
        assertEquals(0, UserSession.restoreFromCache());
    }

    @Test
    public void cacheWithoutSaveTimeRestoresNoSession() {
        // User and token without a save time must restore nothing; the second write checks that
        // unparseable text also gives 0 rather than throwing.
        FileUtils.writeString(cacheFile(), "{\"userInfo\":\"{}\",\"token\":\"t\"}");
        assertEquals(0, UserSession.restoreFromCache());
        FileUtils.writeString(cacheFile(), "not json");
        assertEquals(0, UserSession.restoreFromCache());
    }
}
