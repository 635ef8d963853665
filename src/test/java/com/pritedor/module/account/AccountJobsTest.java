/*
 * Drives the account notebook screens under Robolectric. AccountMainActivity lists the accounts
 * stored in DBManager's session, and AddAccountActivity adds, edits or deletes one and then
 * finishes. Work requested on the Rx io scheduler is switched to the trampoline, so it runs on the
 * calling thread. ShadowLooper.idleMainLooper() then runs whatever that work posted back to the
 * main thread before each list check. The main screen's RecyclerView is kept and re-read after the
 * other screens save, so each assertion shows whether the change reached the open list.
 */
package com.pritedor.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.data.dao.db.DBManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Account notebook: first-use sample, search by part of the name, add, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Every io scheduler request gets the trampoline, so that work runs in place during the
        // call.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Both plugin registries are reset so the scheduler override does not carry over into
        // other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Reads the table directly through the shared DBManager session, independent of what the
     * screens display.
     */
    private static List<Account> stored() {
        return DBManager.getInstance().getDaoSession().getAccountDao().loadAll();
    }

    /**
     * Sets only the name and real-account fields; the rest of the form is left as it is.
     */
    private static void fill(AddAccountActivity screen, String name, String real) {
        ((EditText) screen.findViewById(ViewIds.et_account_name)).setText(name);
        ((EditText) screen.findViewById(ViewIds.et_real_account)).setText(real);
    }

    @Test
    public void firstUseAddsASampleAndSearchMatchesAnyPartOfTheName() {
        // A userTimes extra of 0 counts as first use, which adds one sample account.
        AccountMainActivity main = Robolectric.buildActivity(AccountMainActivity.class,
                new Intent().putExtra("userTimes", 0)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(ViewIds.rv_memos);
        assertEquals(1, stored().size());
        assertEquals(1, list.getAdapter().getItemCount());

        Toolbar toolbar = main.findViewById(ViewIds.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(ViewIds.menu_search).getActionView();
        // The query is submitted, not just typed, and idling lets the filtered list apply it
        // before the count is read.
        search.setQuery("信", true); // the sample is "微信": the word sits at the end
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("QQ", true);
        ShadowLooper.idleMainLooper();
        // A query that matches nothing empties the list and shows the empty tip.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.tv_empty_tip).getVisibility());
    }

    @Test
    public void addEditAndDeleteAnAccountRefreshTheList() {
        // Without the userTimes extra no sample is added, so the list starts empty.
        AccountMainActivity main = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(ViewIds.rv_memos);
        assertEquals(0, list.getAdapter().getItemCount());

        // add from the FAB; a missing real account keeps the screen open
        main.findViewById(ViewIds.fab_add).performClick();
        // Robolectric records the intent from the FAB instead of launching it, so the test builds
        // the add screen from that intent.
        Intent add = shadowOf(main).getNextStartedActivity();
        AddAccountActivity adding = Robolectric.buildActivity(AddAccountActivity.class, add).setup().get();
        fill(adding, "邮箱", "");
        shadowOf(adding).clickMenuItem(ViewIds.action_save);
        // Saving with an empty real-account field stores nothing.
        assertEquals(0, stored().size());
        // The name surrounded by spaces must be stored trimmed.
        fill(adding, " 邮箱 ", "me@example.com");
        shadowOf(adding).clickMenuItem(ViewIds.action_save);
        // Idling lets the main screen receive and apply the refresh before its list is counted.
        ShadowLooper.idleMainLooper();
        assertTrue(adding.isFinishing());
        assertEquals("邮箱", stored().get(0).getAccountName());
        assertEquals(1, list.getAdapter().getItemCount());

        // edit an existing account
        Account saved = stored().get(0);
        // Passing the stored Account as the account extra opens the form in edit mode, prefilled
        // from it.
        AddAccountActivity editing = Robolectric.buildActivity(AddAccountActivity.class,
                new Intent().putExtra("account", saved)).setup().get();
        assertEquals("me@example.com", ((TextView) editing.findViewById(ViewIds.et_real_account)).getText().toString());
        fill(editing, "工作邮箱", "me@example.com");
        shadowOf(editing).clickMenuItem(ViewIds.action_save);
        // Still one row: saving an edit updates the existing account instead of inserting another.
        assertEquals(1, stored().size());
        assertEquals("工作邮箱", stored().get(0).getAccountName());

        // delete after confirming
        AddAccountActivity deleting = Robolectric.buildActivity(AddAccountActivity.class,
                new Intent().putExtra("account", stored().get(0))).setup().get();
        // Delete goes through a confirmation dialog, and the row is removed only after its
        // positive button is clicked.
        shadowOf(deleting).clickMenuItem(ViewIds.action_delete);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, stored().size());
        assertTrue(deleting.isFinishing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void recreatingTheScreenAddsNoSecondSampleOrList() {
        ActivityController<AccountMainActivity> screen = Robolectric.buildActivity(AccountMainActivity.class,
                new Intent().putExtra("userTimes", 0)).setup();
        ShadowLooper.idleMainLooper();
        // recreate() destroys the activity and rebuilds it from saved state, the same path a
        // configuration change takes.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, stored().size());
        // Counts fragments placed in the container; a restored list plus a newly added one would
        // give 2.
        int lists = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == ViewIds.container) {
                lists++;
            }
        }
        assertEquals(1, lists);
    }
}
