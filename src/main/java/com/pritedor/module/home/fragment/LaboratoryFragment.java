/*
 * Presents the lab functions as two tag clouds and launches a function when its tag is tapped.
 * prepareView wires both clouds to onTagClick and the idea icon to a dialog, then calls loadTags.
 * loadTags fills the full cloud and, only if that list is non-empty, calls loadUsedTags to fill
 * the second cloud from getAllOrdered. labFunctions holds the full list from loadTags; taps in
 * either cloud are resolved against it by name, and each tap counts a use and persists it before
 * launching.
 */
package com.pritedor.module.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.AppConstants;
import app.net.observer.BaseObserver;
import app.data.repository.LabFunctionRepository;
import app.data.local.LabFunctionRepositoryImpl;

import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.view.SearchFlowLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.LabFunction;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeStringResources;
import com.pritedor.module.home.HomeViewRes;
import com.pritedor.module.home.stats.FunctionLauncher;

import java.util.ArrayList;
import java.util.List;

public class LaboratoryFragment extends BaseFragment {
    SearchFlowLayout ideaTags;
    LinearLayout usedTagsTitle;
    SearchFlowLayout usedTags;
    LabFunctionRepository repository;
    /**
     * Set only by loadTags, and null until the first load, which is also when tags first become
     * tappable.
     */
    List<LabFunction> labFunctions;

    private void onTagClick(String name) {
        // Matching is by name, so if two functions share a name, each of them is counted and
        // launched.
        for (LabFunction function : labFunctions) {
            if (name.equals(function.getName())) {
                // Passes the count from before the tap, for example 2 for a function about to
                // become 3.
                int useTimes = function.getUseTimes();
                function.setUseTimes(useTimes + 1);
                repository.update(function);

                FunctionLauncher.launch(function.getType(), useTimes,
                        activity);
            }
        }
    }

    private void loadTags() {
        repository.getAll().compose(bindToLifecycle()).subscribe(new BaseObserver<ResponseBean<List<LabFunction>>>() {
            @Override protected void onData(ResponseBean<List<LabFunction>> response, int tryCount) {
                // The layout options are set again on every delivery, before the data is applied.
                ideaTags.setAlignByLeft(true);
                ideaTags.setMaxLines(8);
                labFunctions = response.getData();
                // Null and empty data are treated alike: the cloud is hidden and loadUsedTags is
                // not called, so the second cloud keeps whatever state the layout gave it.
                if (labFunctions != null && labFunctions.size() > 0) {
                    List<String> tags = new ArrayList<>();
                    for (LabFunction function : labFunctions) {
                        tags.add(function.getName());
                    }
                    ideaTags.setData(tags);
                    ideaTags.setVisibility(View.VISIBLE);
                    // Chained here so the second query runs only after the full list is known and
                    // labFunctions is set for tap handling.
                    loadUsedTags();
                } else {
                    ideaTags.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadUsedTags() {
        repository.getAllOrdered().compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<List<LabFunction>>>() {
                    @Override protected void onData(ResponseBean<List<LabFunction>> response, int tryCount) {
                        usedTags.setAlignByLeft(true);
                        usedTags.setMaxLines(3);
                        // This local list shadows the field, so the ordered result is used only
                        // for display and never replaces labFunctions.
                        List<LabFunction> labFunctions = response.getData();
                        if (labFunctions != null && labFunctions.size() > 0) {
                            List<String> tags = new ArrayList<>();
                            for (LabFunction function : labFunctions) {
                                tags.add(function.getName());
                            }
                            usedTags.setData(tags);
                            usedTags.setVisibility(View.VISIBLE);
                            // The title is shown and hidden together with the cloud, so no header
                            // appears over an empty section.
                            usedTagsTitle.setVisibility(View.VISIBLE);
                        } else {
                            usedTags.setVisibility(View.GONE);
                            usedTagsTitle.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void showIdeaDialog() {
        // The tip string is formatted with AppConstants.contactEmail as its argument; the positive
        // button only dismisses the dialog.
        new MaterialDialog.Builder(activity)
                .title("你有个idea？")
                .content(getString(HomeStringResources.home_idea_tip,
                        AppConstants.contactEmail))
                .positiveText("知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(HomeLayoutRes.home_fragment_laboratory);

        // The toolbar gets the same status-bar offset as in JewelBoxFragment, so it sits below the
        // bar.
        Toolbar toolbar = (Toolbar) findViewById(HomeViewRes.toolbar);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin =
                BarUtils.getStatusBarHeight(activity);

        ideaTags = (SearchFlowLayout) findViewById(HomeViewRes.sfl_tags);
        // Created before loadTags runs and before any tag tap can reach onTagClick, both of which
        // use it.
        repository = new LabFunctionRepositoryImpl();
        ideaTags.setOnLabelClickListener(new SearchFlowLayout.OnLabelClickListener() {
            @Override public void onLabelClick(String name, TextView tv) {
                onTagClick(name);
            }
        });

        usedTagsTitle = (LinearLayout) findViewById(HomeViewRes.ll_used_tags_title);
        usedTags = (SearchFlowLayout) findViewById(HomeViewRes.sfl_used_tags);
        usedTags.setOnLabelClickListener(new SearchFlowLayout.OnLabelClickListener() {
            @Override public void onLabelClick(String name, TextView tv) {
                onTagClick(name);
            }
        });

        findViewById(HomeViewRes.iv_idea).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showIdeaDialog();
            }
        });

        // Runs last so both clouds and their listeners exist before any data arrives.
        loadTags();
    }
}
