/*
 * Builds the framework's MainActivity under Robolectric and checks that it hosts
 * DecDayListFragment in its container. It then clicks each of four buttons and reads which
 * activity class each one started. Last, it builds UserCenterActivity on its own and checks which
 * fragment its container holds.
 */
package com.pritedor.sunframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.pritedor.module.album.AlbumActivity;
import com.pritedor.module.decday.AddDecDayActivity;
import com.pritedor.module.decday.DecDayListActivity;
import com.pritedor.module.decday.DecDayListFragment;
import com.pritedor.module.usercenter.UserCenterActivity;
import com.pritedor.module.usercenter.UserCenterFragment;
import com.yuansu.onebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The framework's demo screen: each button opens what it names; it hosts the countdown list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clicks, idles the main looper so a posted launch runs, then pops the next started intent.
     * Each call consumes one intent, so the four buttons are checked in turn without mixing them
     * up.
     */
    private static String opened(MainActivity main, int button) {
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensWhatItNames() {
        Application app = ApplicationProvider.getApplicationContext();
        // The storage permission is granted before the activity is built, so it is in place from
        // onCreate on.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().visible().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DecDayListFragment);

        assertEquals(UserCenterActivity.class.getName(), opened(main, R.id.tv_usercenter));
        assertEquals(AlbumActivity.class.getName(), opened(main, R.id.tv_album));
        assertEquals(DecDayListActivity.class.getName(), opened(main, R.id.iv_decdaylist));
        assertEquals(AddDecDayActivity.class.getName(), opened(main, R.id.iv_adddecday));

        UserCenterActivity userCenter = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertTrue(userCenter.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UserCenterFragment);
    }
}
