/*
 * Shows a fixed list of image addresses as a three-column grid and hands the tapped one back to
 * the activity that started this one. initData looks up the views, builds the grid and the
 * adapter, and wires the click handler. initListener then calls fillImageGrid, which copies
 * IMAGE_URLS into the shared imageList and tells the adapter to redraw. Because fillImageGrid
 * reads fields that only initData assigns, initData has to run first. A tap returns RESULT_OK with
 * the address under the "path" extra and closes the screen. The action bar home item closes it
 * with no result set.
 */
package com.pritedor.module.decday;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.ui.colorpicker.decoration.GridSpacingItemDecoration;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.decday.provider.ChooseImageProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Callers get the pick through the activity result. The only data handed back is the result code
 * and the "path" extra, and both are set just before finish.
 */
public class ChooseImageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Backing list for imageAdapter. The adapter holds this same object, so fillImageGrid changes
     * it in place, clearing and then adding. Assigning a new Items here would leave the grid bound
     * to the old list.
     */
    private Items imageList;
    /**
     * The only registered type is String, bound by ChooseImageProvider. Anything other than a
     * String put into imageList has no registered binder.
     */
    private MultiTypeAdapter imageAdapter;
    /**
     * Shown only when fillImageGrid finds no addresses. After each fill its visibility is the
     * opposite of refreshLayout's.
     */
    private TextView emptyTipView;
    /**
     * Only its visibility is changed in this class. It is hidden in the empty case so the empty
     * tip takes its place.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Set to three columns. The spacing decoration in initData is given the same count of 3.
     */
    private GridLayoutManager layoutManager;

    /**
     * Refills the grid from IMAGE_URLS. Clearing first means a second call replaces rows instead
     * of appending duplicates. With three columns, N addresses give ceil(N / 3) rows; for example,
     * 7 addresses give rows of 3, 3 and 1. Calling it before initData has assigned the fields hits
     * null references.
     */
    private void fillImageGrid() {
        // Arrays.asList wraps the array as a fixed-size list view instead of copying it. addAll
        // below copies the references into imageList, so later edits to IMAGE_URLS appear only
        // after the next fill.
        List<String> dataList = Arrays.asList(IMAGE_URLS);

        // An empty IMAGE_URLS takes the else branch. With the array as written, the first branch
        // runs.
        if (dataList != null && dataList.size() > 0) {
            // The order is clear, add, then notify. notifyDataSetChanged only makes the adapter
            // rebind from whatever imageList holds at that moment, so it has to come after the
            // list is complete.
            imageList.clear();
            imageList.addAll(dataList);
            imageAdapter.notifyDataSetChanged();
            // The tip is hidden and the grid shown together, so exactly one of the two is visible.
            emptyTipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {  //没有备份过
            // In the empty case the tip replaces the grid and a toast is raised. imageList is not
            // cleared, so rows from an earlier fill stay in the adapter while hidden.
            emptyTipView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            ToastUtils.show("你还没有备份过");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home item is handled. It closes the screen without calling
        // setResult, so the caller gets Android's default RESULT_CANCELED and no "path" extra.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        // Any other item is reported as not consumed here.
        return false;
    }

    @Override
    protected void initListener() {
        // Runs the first fill. It relies on initData having already assigned imageList,
        // imageAdapter, emptyTipView and refreshLayout. Otherwise the first dereference inside
        // fillImageGrid throws a NullPointerException.
        fillImageGrid();
    }

    /**
     * Builds the grid, the adapter and the click handler. Its assignments are preconditions for
     * fillImageGrid.
     */
    @Override
    protected void initData() {
        setTitle("选择背景图");

        // These ids, and DecDayIds.tv_empty_tip further down, must exist in the layout returned by
        // getLayoutId. findViewById returns null for a missing id, and the next call on that view
        // would throw.
        refreshLayout = findViewById(DecDayIds.refreshLayout);
        recyclerView = findViewById(DecDayIds.rv_backup);

        // The grid has three columns, so the address at index i lands in row i / 3, column i % 3.
        // Index 4, for example, sits in the middle cell of the second row.
        layoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration gets the same column count of 3 as the layout manager. Its spacing is 2.0
        // dp passed through DensityUtils.dp2px.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, DensityUtils.dp2px(ChooseImageActivity.this, 2.0F), true);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter and the list start empty here. Items are added later, by fillImageGrid.
        imageList = new Items();
        imageAdapter = new MultiTypeAdapter();

        // One provider instance binds every String row, so the single listener set here handles a
        // tap on any cell of the grid.
        final ChooseImageProvider imageProvider = new ChooseImageProvider();
        imageProvider.setOnItemClickListener(new ChooseImageProvider.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String imageUrl) {
                // The chosen address is returned under the key "path", and the calling activity
                // has to read that same key. The address is passed back unchanged, exactly as it
                // appears in IMAGE_URLS.
                Intent intent = new Intent();
                intent.putExtra("path", imageUrl);
                // Android collects the result when finish runs, so setResult has to come first.
                // Swapping these two lines would close the screen without delivering the choice.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Registers the provider for String, the element type of IMAGE_URLS, so every address
        // added by fillImageGrid is bound by it.
        imageAdapter.register(String.class, imageProvider);
        // The adapter keeps a reference to imageList rather than a snapshot, which is why
        // fillImageGrid can refill the list and only notify.
        imageAdapter.setItems(imageList);
        recyclerView.setAdapter(imageAdapter);
        // The list is still empty at this point, so this refresh draws nothing. The rows appear
        // after fillImageGrid.
        imageAdapter.notifyDataSetChanged();

        // Looked up last, after the adapter setup. Nothing in initData reads it, but fillImageGrid
        // does, so it has to be assigned before initListener runs.
        emptyTipView = findViewById(DecDayIds.tv_empty_tip);
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that must contain the refresh layout, the recycler view and the
        // empty tip looked up in initData.
        return DecDayLayouts.decday_activity_choose_image;
    }

    /**
     * The fixed set of choices, shown in array order. The reference is final but the array is
     * public and its elements can be reassigned; such changes reach the grid only on the next
     * fillImageGrid call. Adding or removing entries changes only the row count. An empty array
     * switches the screen to the empty tip and toast.
     */
    public static final String[] IMAGE_URLS = new String[]{
            "https://wx1.sinaimg.cn/mw2000/006I0wUlly1gvw9uqyxs1j30u01hcq7j.jpg",
            "https://wx1.sinaimg.cn/mw2000/006I0wUlly1gvw9ura9czj30u01hcdll.jpg",
            "https://wx3.sinaimg.cn/mw2000/006I0wUlly1gvw9urittzj30u01hcgry.jpg",
            "https://wx4.sinaimg.cn/mw2000/006I0wUlly1gvw9us23zxj30u01hcdl2.jpg",
            "https://wx4.sinaimg.cn/mw2000/006I0wUlly1gvw9usfa17j30u01hcwlo.jpg",
            "https://wx3.sinaimg.cn/mw2000/006I0wUlly1gvw9utnszzj30u01hcam3.jpg",
            "https://wx4.sinaimg.cn/mw2000/006I0wUlly1gvw9uu4g8gj30u01hcqdh.jpg",
            "https://wx3.sinaimg.cn/mw2000/006I0wUlly1gvw9uuaujij30u01hcjuh.jpg",
            "https://wx2.sinaimg.cn/mw2000/006I0wUlly1gvw9uujmcwj30u01hcag4.jpg",
            "https://wx4.sinaimg.cn/mw2000/006I0wUlly1gvw9uuurm4j30u01hcwnp.jpg",
            "https://wx2.sinaimg.cn/mw2000/006I0wUlly1gvw9uvjh4oj30u01hcq7v.jpg",
            "https://wx3.sinaimg.cn/mw2000/006I0wUlly1gvw9uvuf52j30u01hcqba.jpg",
            "https://wx3.sinaimg.cn/mw2000/006I0wUlly1gvw9uwdsqhj30u01hcgt9.jpg",
            "https://wx2.sinaimg.cn/mw2000/006I0wUlly1gvw9vhb0vwj30u01hcn0p.jpg",
            "https://wx1.sinaimg.cn/mw690/006I0wUlly1gvwaaojr8nj30u01hc7bc.jpg",
            "https://wx1.sinaimg.cn/mw690/006I0wUlly1gvwaaovudyj30u01hc0vy.jpg",
            "https://wx2.sinaimg.cn/mw690/006I0wUlly1gvwaap8neej30u01hc7c4.jpg",
            "https://wx2.sinaimg.cn/mw690/006I0wUlly1gvwaapn4z9j30u014ttgi.jpg",
            "https://wx1.sinaimg.cn/mw690/006I0wUlly1gvwaaq5c4tj30u01hc10i.jpg",
            "https://wx4.sinaimg.cn/mw690/006I0wUlly1gvwaaqhe1hj30u01hcgts.jpg",
            "https://wx1.sinaimg.cn/mw690/006I0wUlly1gvwaar3icnj30u01hcwkx.jpg",
            "https://wx2.sinaimg.cn/mw690/006I0wUlly1gvwaarpf41j30u01hc14b.jpg",
            "https://wx3.sinaimg.cn/mw690/006I0wUlly1gvwaas29xyj30u01hcqd7.jpg",
            "https://wx3.sinaimg.cn/mw690/006I0wUlly1gvwaasglmbj30u01hcjw1.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb710ytp4j20u01hc41b.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb711c4kpj20u01hc0wj.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb711ju32j20u01hc0vv.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb711pgo0j20u01hc3z6.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7123ru4j20u01hcn3z.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb712b5gej20u01hc3zc.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb712knghj20u01hc77m.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb712qa46j20u01hc41t.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb712xeurj20u01hcjwi.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb713avtgj20u01hc425.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb719rod3j20u01hcq4t.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb71aw35pj20u01hcwix.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb71b83x2j20u01hct9n.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb71bncu0j20u01hcwjg.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb71c4mzrj20u01hcdn2.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb71ckt3nj20u01hc46j.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb71cxftxj20u01hc47h.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb71d88naj20u01hctex.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75p5p8kj20u01hcacd.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb75peicgj20u01hctff.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb75pog7vj20u01hctfw.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb75pvwjrj20u01hctc7.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75qf2ikj20u01hc0zy.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb75qsiwgj20u01hc780.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb75r3zulj20u01hcwlh.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75rf2f8j20u01hcjus.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75rnjblj20u01hcn3r.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75rt04kj20u01hcjtx.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75rywvgj20u01hc0vh.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb75s5bmlj20u01hcmzf.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb75sel6kj20u01hcjv3.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb75sotzfj20u01hcwhh.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb75sxxgkj20u01hcjvy.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75t4xkpj20u01hcq4q.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb75tf9qkj20u01hc7au.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb75tpqiqj20u01hcjxt.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7bj8931j20u01hcgrp.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7bjfm11j20u01hcjx6.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7bjmbm5j20u01hcwfw.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7bjsr5bj20u01hcn1b.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7bjznz9j20u01hcn1q.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7bk8r75j20u01hc43y.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7bkfeahj20u01hcgo8.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7bkn3lij20u01hcqb3.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7bkzmrlj20u01hcafs.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7blv6mlj20u01hcte2.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7bmh7bij20u01hc47f.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7bmznrjj20u01hcq53.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7bn70gtj20u01hcwjf.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7bnjxioj20u01hcgp7.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7bnt1ujj20u01hcdka.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7bo4bcvj20u01hcwgf.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7bo96uzj20u01hct9v.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7bolfx8j20u01hck01.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7edl6imj20u01hcta4.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7edt2w3j20u01hcjvv.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7ee2arwj20u01hc15d.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7ee7xybj20u01hcjuj.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7eedtg9j20u01hctau.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7eekd77j20u01hcdlp.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7ees9n2j20u01hcguk.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7eezsv1j20u01hc7af.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7ef6t87j20u01hc77s.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7eff5y4j20u01hc45w.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7efldzcj20u01hc0vv.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7efrd1aj20u01hcn1x.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7efy726j20u01hc40s.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7eg4w1ij20u01hcwh0.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7egc3srj20u01hcn13.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7egirqyj20u01hcadq.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7egs38dj20u01hcgnr.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7egz63wj20u01hcq4o.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7h53yl6j20u01hc76g.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7h5d9zoj20u01hc41z.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7h5mtqfj20u01hcwfr.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7h5v0rpj20u01hc415.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7h64031j20u01hcwil.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7h6aihoj20u01hc7b1.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7h6mhpaj20u01hctcd.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7h6wdcwj20u01hctgp.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7h75o4sj20u01hcwh9.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7h7jxxcj20u01hcq75.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7h8bxsjj20u01hcjzy.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7h8lvxyj20u01hc76e.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7h8t8dgj20u01hc3yr.jpg",
            "https://wx4.sinaimg.cn/mw2000/82e9147ely1gwb7h90zfaj20u01hcgmw.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7h998k6j20u01hcmyv.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7h9rn2cj20u01hc0v8.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7ha2mwdj20u01hcabi.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7hacvnvj20u01hc0vk.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7jb9ft3j20u01hc46p.jpg",
            "https://wx2.sinaimg.cn/mw2000/82e9147ely1gwb7jbhq6bj20u01hc772.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7jbxb4sj20u01hcgx5.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7jc6d2kj20u01hcwn2.jpg",
            "https://wx1.sinaimg.cn/mw2000/82e9147ely1gwb7jcfd9qj20u01hc0vb.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7jcrbn8j20u01hc78j.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7jd012uj20u01hcwiy.jpg",
            "https://wx3.sinaimg.cn/mw2000/82e9147ely1gwb7jd8q3zj20u01hc41n.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq53yvpi5j20zl1hch11.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq53z5yr4j20zl1hcdrh.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq53zlhefj21jk2bcn0g.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq53zvkxzj216o1hcae8.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5403bgdj21401hcmzj.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq540dqptj216r1hcn0c.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq540vp08j20zk1hc41t.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq541l4mcj20zk1hcjvz.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq542euh4j20zk1hctog.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq542xbn1j211q1hcq6l.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq543fj22j20w01hcaij.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5441tm8j20zk1hck07.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq544iavdj20zk1hcjxz.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5458kinj20zk1hcwlu.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq57o5e94j212e1hcnk3.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq57oj761j20zm1hc7e5.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq57owp7jj20zk1hcqfv.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq57p55y6j212p1hcn35.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq57pfiwhj214t1hc0vu.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq57pr4rrj20zk1hcaft.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq57q6cc7j20zb1hcq8y.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq57qgtfuj20zk1hcwnv.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq57qmrxlj20vw1hch0f.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq57qulsbj210i1hc79j.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq57rckhsj20zk1hc7eu.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq57rufatj211p1hcn5r.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq57s114fj20zf1hcdjy.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq57sikydj20u01hcjui.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq57sux7nj20zl1hc48o.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5ay5b53j20zl1hch0t.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5aygschj20zl1hcgr5.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5az2r6ej21401hcgub.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5azgxe1j21461hcnj3.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5azvwj2j20zk1hcdrd.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5b03zr6j210r1hcwkr.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5b0vuctj20zk1hc7dt.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5b1f2gaj21401hc14r.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5b1p5skj211q1hcqab.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5b1vjqkj20zk1hcjw2.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5b238f0j20zm1hc461.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5b2oupnj20zk1hcgsu.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5b385cnj21591hcqd0.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5b3f5v1j20zk1hcdkk.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5b3ncp0j20zj1hcn0s.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5exmoldj20zl1hc7d6.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5ey0kovj20xc1hcdtn.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5eyff0cj20zm1hcdl3.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5eyo3xsj20zk1hcwkm.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5eyweacj20zk1hcwhj.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5ez3mo6j211q1hc1ar.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5ezquozj20ue1hcwyu.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5f05i7wj216o1hc137.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5f0hsy6j20zk1hc12g.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5f0re8sj20zk1hctf7.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5f1envbj21401hc0yh.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5f1p9gfj20zk1hcgw6.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5f21zhtj21401hc48c.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5f2d92rj20zk1hctau.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5f2q05fj20zk1hcwpc.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5t370o6j20wm1hc11s.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t4bzd5j216o1hck5c.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t4nx8vj20ww1hc4qp.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5t5qlinj216y1hctdt.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t6j5uej20zk1hcjz6.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t6rgbvj20zk1hcq4f.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t7a691j21401hcqdf.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5t7nllkj216o1hck0h.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5t81qoaj20zk1hcthn.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5t8fgk1j215h1hc7au.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t8rekkj21401hc7b9.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t8zqcrj21401hcdma.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5t953nsj20zm1hcq54.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t9cgs5j20zk1hcjv6.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5t9mjxcj21401hcak2.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5ydj61lj21401hc7cp.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5ydwvx9j20zk1hcti4.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq5ye5c5nj20zk1hcwmy.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5yefpboj20zk1hcq8h.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5yesl8rj20zm1hc14b.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5yf3r88j20lt0zkk1c.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5yfjg1fj20zk1hc13l.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq5yfuz3lj20zk1hctef.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5ygbvfvj20nq0zk7wh.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5ygo460j21401hctoh.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5ygzglhj21241hctj4.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5yhaku4j21581hcqg1.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq5yhkolwj20u01hcwlm.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5yhv4z2j20zl1hcds2.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq5yi4c1zj20tx1hc79e.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq616y0r7j20zk1hctkc.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq617oh0mj20tz1hc49r.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq6191fsgj20zg1hck28.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq619dxazj20zk1hcjv9.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq619owiqj20zk1hcwhf.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq61a054jj20zk1hcn4c.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq61ae7spj20zk1hcgu9.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq61aqws8j20ze1hc7c8.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq61ayy2tj20zj1hcmzl.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq61b7tc9j20zk1hcjuu.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq61bsf0uj20zk1hcth4.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq61c5kt8j20zk1hcdoa.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq61cdz8tj216o1hcmzt.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq61cx980j213x1hcdq0.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq61da4p3j20zk1hcwns.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq63zwjpmj20zk1hcwnz.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq640rmdwj20zm1hctcg.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq641p2f7j215p1hce4t.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq642b5svj20zk1hcdr1.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq642yjnwj21401hctow.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq643hgd7j20zk1hcdms.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq643rbixj216o1hcaef.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq644enpmj213k1hc4ac.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq644rp45j21401hc44t.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq645bj90j21401hc16i.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq645irpnj21231hcwgd.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq645xpy0j20zk1hcwk5.jpg",
            "https://wx4.sinaimg.cn/large/82e9147ely1gyq646o5dcj20zk1hcdwl.jpg",
            "https://wx1.sinaimg.cn/large/82e9147ely1gyq64774oij20zl1hcwgz.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq64akf7sj20yx1hcwt5.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq64axlp0j216n1hcwf5.jpg",
            "https://wx2.sinaimg.cn/large/82e9147ely1gyq64b40ikj20t11hc7ij.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq64u2xsqj20u31hcacv.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq681j352j20zk1hctdc.jpg",
            "https://wx3.sinaimg.cn/large/82e9147ely1gyq681rskqj20zm1hcwiy.jpg",
    };

}
