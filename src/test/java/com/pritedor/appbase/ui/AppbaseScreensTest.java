/*
 * Drives the shared base screens and widgets in Robolectric activities and checks what they
 * expose. Small subclasses append a letter for each lifecycle hook into a static StringBuilder,
 * and the tests compare that string with the expected call sequence. The first test builds a
 * toolbar activity and then reuses it as the context for the dialog, flow layout, switch button
 * and sound helper. The second test lays out a RecyclerView of SingleLayoutAdapter rows by hand,
 * clicks one row, and then hosts a BaseFragment2. The third detaches and reattaches a
 * BaseFragment, so its view is rebuilt before an event is posted.
 */
package com.pritedor.appbase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.LayoutRes;
import com.pritedor.appbase.ui.dialog.LoadingDialog;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.pritedor.appbase.utils.ThemeUtils;
import com.pritedor.appbase.view.SearchFlowLayout;
import com.pritedor.appbase.view.SwitchMultiButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pritedor.appbase.utils.ItemClickSupport;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The shared screens and lists: BaseActivity wraps the content under its toolbar and runs
 * initView, initData, initListener in that order; SingleLayoutAdapter rows with ItemClickSupport;
 * BaseFragment2 hooks and its EventBus registration. A plain Application keeps the app start out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppbaseScreensTest {

    public static class Demo extends BaseActivity {
        /**
         * Static so the test can read it after Robolectric has built the instance; "vdl" means
         * initView, then initData, then initListener.
         */
        static StringBuilder order = new StringBuilder();
        @Override public int getLayoutId() { return LayoutRes.base_search_tag; }
        @Override protected void initView(Bundle b) { order.append("v"); }
        @Override protected void initData() { order.append("d"); }
        @Override protected void initListener() { order.append("l"); }
    }

    /**
     * Sets its own content after super.onCreate and overrides no layout-id hook, so the
     * no-action-bar base is checked with ordinary setContentView.
     */
    public static class Plain extends BaseNoActionBarActivity {
        @Override protected void onCreate(Bundle b) { super.onCreate(b); setContentView(LayoutRes.item_color2); }
    }

    @Test
    public void baseActivityWrapsContentUnderToolbar() {
        // setup() runs create, start and resume, so all three init hooks have fired by the next
        // line.
        Demo a = Robolectric.buildActivity(Demo.class).setup().get();
        assertEquals("vdl", Demo.order.toString());
        LinearLayout root = a.getRootLayout();
        // The toolbar is child 0 of the root layout, so the content layout is added after it
        // rather than replacing it; tag_tv comes from that content.
        assertTrue(root.getChildAt(0) instanceof Toolbar);
        assertNotNull(a.findViewById(IdRes.tag_tv));
        assertNotNull(a.getSupportActionBar());
        a.setTitle("t");
        assertEquals("t", a.getSupportActionBar().getTitle());
        // The activity and ThemeUtils must both report the same primary colour value.
        assertEquals(0xFF3F51B5, a.getPrimaryColor());
        assertEquals(0xFF3F51B5, ThemeUtils.getColorPrimary(a));

        Plain p = Robolectric.buildActivity(Plain.class).setup().get();
        assertNotNull(p.findViewById(IdRes.iv_color));

        // The dialog is dismissed right after the check so it does not stay open for the remaining
        // steps.
        LoadingDialog d = new LoadingDialog(a);
        d.show();
        assertTrue(d.isShowing());
        d.dismiss();

        SearchFlowLayout flow = new SearchFlowLayout(a);
        // One child view per string, so two tags give two children.
        flow.setData(Arrays.asList("a", "b"));
        assertEquals(2, flow.getChildCount());

        SwitchMultiButton smb = new SwitchMultiButton(a);
        // A single-element array lets the anonymous listener write the position that onSwitch
        // receives.
        final int[] got = {-1};
        smb.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override public void onSwitch(int position, String tabText) { got[0] = position; }
        });
        smb.setSelectedTab(0);
        assertEquals(0, smb.getSelectedTab());

        // init is called first with the application context, then the sound load; nothing is
        // asserted, so the step passes as long as neither call throws.
        SoundPlayUtils.init(a.getApplicationContext());
        SoundPlayUtils.loadSchulteGridSound();
    }

    /**
     * Binds each String item to the tag_tv text of the base_search_tag row layout.
     */
    public static class TagProvider extends SingleLayoutAdapter<String> {
        public TagProvider() { super(LayoutRes.base_search_tag); }
        @Override public void convert(ItemViewHolder holder, String item) { holder.setText(IdRes.tag_tv, item); }
    }

    /**
     * Letters record the hook order: i for onInitialize, V when initView can already find tag_tv,
     * L when loadData runs while isPrepared() is true, and e for each String event received.
     */
    public static class Frag extends BaseFragment2 {
        static StringBuilder order = new StringBuilder();
        @Override public int getLayoutId() { return LayoutRes.base_search_tag; }
        @Override protected void onInitialize(Bundle s) { order.append("i"); }
        @Override public void initView(Bundle s) { order.append(findView(IdRes.tag_tv) != null ? "V" : "x"); }
        @Override public void loadData() { order.append(isPrepared() ? "L" : "x"); }
        @Subscribe public void on(String ev) { order.append("e"); }
    }

    @Test
    public void listAndFragment() {
        // A plain FragmentActivity host, so the list and the fragment are checked without the base
        // activity.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class, new TagProvider());
        Items items = new Items(Arrays.asList("x", "y"));
        adapter.setItems(items);
        final int[] clicked = {-1};
        // Attached before the adapter is set; the later click on the second row must come back as
        // position 1.
        ItemClickSupport.addTo(rv).setOnItemClickListener(new ItemClickSupport.OnItemClick() {
            @Override public void onItemClick(MultiTypeAdapter ad, View v, int position) { clicked[0] = position; }
        });
        rv.setAdapter(adapter);
        a.setContentView(rv);
        // Measuring and laying out to 480 by 800 by hand makes the RecyclerView create its rows
        // now, so the next lines can count them and click one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(2, rv.getChildCount());
        assertEquals("y", ((TextView) rv.getChildAt(1).findViewById(IdRes.tag_tv)).getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        // Takes the click support off the RecyclerView again.
        ItemClickSupport.removeFrom(rv);

        Frag f = new Frag();
        // commitNow runs the fragment's lifecycle synchronously, so its hooks have fired before
        // the event is posted.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        EventBus.getDefault().post("hi");
        // The e comes last because the post happens only after the fragment has registered with
        // the default EventBus.
        assertEquals("iVLe", Frag.order.toString());
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        // Removing the fragment must also take it off the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(f));
    }

    /**
     * Inflates its layout in prepareView and asks for EventBus registration through needEventBus;
     * the Integer subscriber appends each value it gets.
     */
    public static class Bus extends BaseFragment {
        static StringBuilder got = new StringBuilder();
        @Override protected void prepareView(Bundle s) { inflateView(LayoutRes.base_search_tag); }
        @Override public boolean needEventBus() { return true; }
        @Subscribe public void on(Integer ev) { got.append(ev); }
    }

    @Test
    public void fragmentWithARecreatedViewStillGetsEvents() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bus f = new Bus();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Detach and then attach destroy and rebuild the fragment's view while the fragment stays
        // added, so its registration has to survive the rebuild.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        EventBus.getDefault().post(7);
        // A single "7" shows the event arrived exactly once after reattaching, neither missed nor
        // delivered twice.
        assertEquals("7", Bus.got.toString());
        a.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
    }
}
