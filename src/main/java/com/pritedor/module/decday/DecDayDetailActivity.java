/*
 * Shows every DecDay as a swipeable page of DecDayDetailFragment cards and opens on the record
 * whose id arrives in the "decdayId" extra. onCreate wires the close, edit and share buttons.
 * loadDecDays then fetches all records from the repository and builds the pager once the data
 * arrives. currentIndex is shared by the page listener, the edit button and the initial page
 * choice. The screen finishes when a DecDayPlaceholder reaches it through EventBus, which
 * AddDecDayActivity sends after a delete.
 */
package com.pritedor.module.decday;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.net.observer.BaseObserver;
import app.data.repository.DecDayRepository;
import app.data.local.DecDayRepositoryImpl;

import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.view.share.ShareBuilder;
import com.pritedor.appbase.view.share.ShareTask;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.module.decday.data.DecDayPlaceholder;
import com.pritedor.module.decday.view.transform.ZoomOutPageTransformer;
import com.pritedor.module.decday.widget.WidgetHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DecDayDetailActivity extends BaseNoActionBarActivity {

    private DecDayRepository repository;

    private ImageView closeButton;
    private ImageView editButton;
    private ImageView shareButton;

    private ViewPager viewPager;

    private List<DecDay> decDayList = new ArrayList<>();
    private int currentIndex = 0;
    private long decDayId;

    public static void start(Context context, long decDayId) {
        Intent intent = new Intent(context, DecDayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("decdayId", decDayId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature is requested before super.onCreate and setContentView, since Android rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(DecDayLayouts.decday_activity_decdays_detail);
        // This is paired with the EventBus call in onDestroy, which brackets the activity's
        // lifetime for the @Subscribe handler below.
        EventBus.getDefault().register(this);
        closeButton = (ImageView) findViewById(DecDayIds.iv_close);
        editButton = (ImageView) findViewById(DecDayIds.iv_edit);
        shareButton = (ImageView) findViewById(DecDayIds.iv_share);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits whichever page is showing, using the currentIndex that the page listener
                // keeps in step.
                if (currentIndex >= decDayList.size()) {
                    return;
                }
                AddDecDayActivity.startEdit(
                        DecDayDetailActivity.this,
                        decDayList.get(currentIndex).id);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCard();
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(DecDayIds.toolbar);
        setSupportActionBar(toolbar);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // The toolbar's top margin is set to the status bar height.
        marginLayoutParams.topMargin = BarUtils.getStatusBarHeight(this);

        viewPager = (ViewPager) findViewById(DecDayIds.view_pager);

        loadDecDays();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(DecDayPlaceholder placeholder) {
        // Any DecDayPlaceholder closes this screen, since the record shown here may have been
        // deleted.
        finish();
    }

    private void loadDecDays() {
        repository = new DecDayRepositoryImpl();
        // -1 means no record was requested, so the pager starts on the first page.
        decDayId = getIntent().getLongExtra("decdayId", -1);
        int widgetId = getIntent().getIntExtra("widgetId", -1);
        if (widgetId != -1) {
            //从桌面小部件进入时，更新桌面小部件
            WidgetHelper.refreshIfDayChanged(activity);
        }
        repository.getAll()
                .subscribe(new BaseObserver<ResponseBean<List<DecDay>>>() {
                    @Override
                    protected void onData(ResponseBean<List<DecDay>> decDayResponseBean, int tryCount) {
                        // The list is cleared before refilling so a repeated callback does not
                        // duplicate pages.
                        decDayList.clear();
                        decDayList.addAll(decDayResponseBean.getData());

                        if (decDayId != -1) {
                            // The loop never breaks, so the last matching id wins; with no match,
                            // currentIndex keeps its earlier value, which is 0 on first load.
                            for (int index = 0; index < decDayList.size(); index++) {
                                if (decDayId == decDayList.get(index).id) {
                                    currentIndex = index;
                                }
                            }
                        } else {
                            currentIndex = 0;
                        }
                        // Each position gets a fragment built from the record at that index in
                        // decDayList.
                        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public int getCount() {
                                return decDayList.size();
                            }

                            @Override
                            public Fragment getItem(int position) {
                                return DecDayDetailFragment.newInstance(decDayList.get(position));
                            }
                        });
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                currentIndex = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                        // The offscreen limit equals the list size, so every page stays created;
                        // with 5 records, up to 5 pages on each side are kept.
                        viewPager.setOffscreenPageLimit(decDayList.size());
                        // Passing false jumps straight to the chosen page without the scroll
                        // animation.
                        viewPager.setCurrentItem(currentIndex, false);
                    }
                });
    }

    private void shareCard() {
        // The buttons are hidden so the captured container leaves them out, and the 300 ms delay
        // lets the layout redraw without them before capture.
        shareButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        editButton.setVisibility(View.GONE);
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareTask task = ShareBuilder.from(findViewById(DecDayIds.cl_container)).build();
                task.setListener(new ShareTask.ShareListener() {
                    @Override
                    public void onResult(boolean isSuccess, String err, Uri uri) {
                        // The buttons return after the result, whether it succeeded or failed.
                        if (isSuccess) {
                            // The captured image Uri is sent as a JPEG stream through the system
                            // chooser.
                            Intent senderIntent = new Intent(Intent.ACTION_SEND);
                            senderIntent.setType("image/jpeg");
                            senderIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(senderIntent, "分享到..."));
                        }
                        shareButton.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        editButton.setVisibility(View.VISIBLE);
                    }
                });
                task.execute();
            }
        }, 300L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; any other item returns false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return false;
        }
    }
}
