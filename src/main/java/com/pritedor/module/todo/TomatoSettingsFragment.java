package com.pritedor.module.todo;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.todo.q.TodoResetEvent;
import com.pritedor.module.todo.manager.PreferenceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Preference page for the tomato timer durations and the number of sessions until a big break.
 */
public class TomatoSettingsFragment extends PreferenceFragment {

    /**
     * The module's own settings store from the manager package, not
     * android.preference.PreferenceManager; it is null until onCreate runs.
     */
    private PreferenceManager prefManager;
    /**
     * Filled by bindPreferences; each dialog rewrites only its own row's summary.
     */
    private Preference workSessionPref, smallBreakPref, bigBreakPref, bigBreakCountPref;

    /**
     * Reads all four values from prefManager at once; it is called only from onCreate, while the
     * dialogs refresh single rows.
     */
    public void updateSummaries() {
        workSessionPref.setSummary(this.getString(
                ResourceStringIds.todo_format_minite_time, prefManager.getTomatoWorkSessionDuration()));

        smallBreakPref.setSummary(this.getString(
                ResourceStringIds.todo_format_minite_time, prefManager.getTomatoSmallBreakDuration()));

        bigBreakPref.setSummary(this.getString(
                ResourceStringIds.todo_format_minite_time, prefManager.getTomatoBigBreakDuration()));

        bigBreakCountPref.setSummary(
                this.getString(ResourceStringIds.todo_format_count, prefManager.getTomatoWorkSettionsUntilBigBreak()));
    }

    /**
     * Resolves each key id to text, then finds the row declared with that key in the XML loaded by
     * onCreate. It must therefore run after addPreferencesFromResource.
     */
    public void bindPreferences() {
        workSessionPref = findPreference(getString(
                ResourceStringIds.todo_pf_tomato_work_session_duration));
        smallBreakPref = findPreference(getString(
                ResourceStringIds.todo_pf_tomato_small_break_duration));
        bigBreakPref = findPreference(getString(
                ResourceStringIds.todo_pf_tomato_big_session_duration));
        bigBreakCountPref = findPreference(getString(
                ResourceStringIds.todo_pf_tomato_work_sessions_until_big_break));

    }

    /**
     * inputRange(1, 2) limits the typed text to one or two characters, so the largest big break
     * that can be entered is 99 minutes.
     */
    public void showBigBreakDialog() {
        new MaterialDialog.Builder(getActivity()).title(
                ResourceStringIds.todo_tomato_big_break_duration
        ).inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 2).input(
                getString(ResourceStringIds.todo_dialog_big_break_duration_hint),
                String.valueOf(prefManager.getTomatoBigBreakDuration()),
                new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // TYPE_CLASS_NUMBER keeps input to digits, so the only rejected values are
                        // zeros such as "0" or "00". They parse to 0, reach the toast branch and
                        // leave the stored value, summary and listeners untouched.
                        if (Integer.parseInt(input.toString()) >= 1) {
                            prefManager.setTomatoBigBreakDuration(Integer.parseInt(input.toString()));
                            // The summary is read back from prefManager rather than built from the
                            // typed text, so it shows what was actually stored; typing "05"
                            // displays 5.
                            bigBreakPref.setSummary(getString(
                                    ResourceStringIds.todo_format_minite_time,
                                    prefManager.getTomatoBigBreakDuration()));
                            // Posted only after the new value is saved, so subscribers reading the
                            // settings see the update.
                            EventBus.getDefault().post(new TodoResetEvent());
                        } else {
                            // Toast text telling the user the duration must be at least one
                            // minute.
                            ToastUtils.show("时长不能少于1分钟");
                        }
                    }
                }).show();
    }

    /**
     * Same flow as the big break dialog: at most two digits (1–99), and zero is rejected with the
     * same toast.
     */
    public void showSmallBreakDialog() {
        new MaterialDialog.Builder(getActivity()).title(
                ResourceStringIds.todo_tomato_small_break_duration
        ).inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 2).input(
                getString(ResourceStringIds.todo_dialog_small_break_duration_hint),
                String.valueOf(prefManager.getTomatoSmallBreakDuration()),
                new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (Integer.parseInt(input.toString()) >= 1) {
                            prefManager.setTomatoSmallBreakDuration(Integer.parseInt(input.toString()));
                            smallBreakPref.setSummary(getString(
                                    ResourceStringIds.todo_format_minite_time,
                                    prefManager.getTomatoSmallBreakDuration()));
                            EventBus.getDefault().post(new TodoResetEvent());
                        } else {
                            ToastUtils.show("时长不能少于1分钟");
                        }
                    }
                }).show();
    }

    /**
     * This dialog alone allows three characters, so a work session can be set anywhere from 1 to
     * 999 minutes.
     */
    public void showWorkSessionDialog() {
        new MaterialDialog.Builder(getActivity()).title(
                ResourceStringIds.todo_tomato_work_session_duration
        ).inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 3).input(
                getString(ResourceStringIds.todo_dialog_work_session_duration_hint),
                String.valueOf(prefManager.getTomatoWorkSessionDuration()),
                new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (Integer.parseInt(input.toString()) >= 1) {
                            prefManager.setTomatoWorkSessionDuration(Integer.parseInt(input.toString()));
                            workSessionPref.setSummary(getString(
                                    ResourceStringIds.todo_format_minite_time,
                                    prefManager.getTomatoWorkSessionDuration()));
                            EventBus.getDefault().post(new TodoResetEvent());
                        } else {
                            ToastUtils.show("时长不能少于1分钟");
                        }
                    }
                }).show();
    }

    public void showBigBreakCountDialog() {
        new MaterialDialog.Builder(getActivity()).title(
                ResourceStringIds.todo_tomato_work_sessions_until_big_break
        ).inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 2).input(
                getString(ResourceStringIds.todo_dialog_btomato_work_sessions_until_big_break_hint),
                String.valueOf(prefManager.getTomatoWorkSettionsUntilBigBreak()),
                new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (Integer.parseInt(input.toString()) >= 1) {
                            prefManager.setTomatoWorkSettionsUntilBigBreak(Integer.parseInt(input.toString()));
                            bigBreakCountPref.setSummary(getString(ResourceStringIds.todo_format_count,
                                            prefManager.getTomatoWorkSettionsUntilBigBreak()));
                            EventBus.getDefault().post(new TodoResetEvent());
                        } else {
                            // Toast text saying the count must be at least one tomato session.
                            ToastUtils.show("不能少于1个番茄");
                        }
                    }

                }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindPreferences, since findPreference can only find rows already added
        // from this XML.
        addPreferencesFromResource(XmlResourceIds.todo_tomato_prefs);
        prefManager = new PreferenceManager(getActivity());
        // Binding has to finish before updateSummaries, which calls setSummary on the bound rows.
        bindPreferences();
        updateSummaries();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // The key is compared with each of the four resolved key strings. Only the dialog whose
        // key matches is opened, and a tap on any other row opens nothing.
        String key = preference.getKey();
        if (key.equals(getString(ResourceStringIds.todo_pf_tomato_work_session_duration))){
            showWorkSessionDialog();
        }
        if (key.equals(getString(ResourceStringIds.todo_pf_tomato_big_session_duration))){
            showBigBreakDialog();
        }
        if (key.equals(getString(ResourceStringIds.todo_pf_tomato_small_break_duration))){
            showSmallBreakDialog();
        }
        if (key.equals(getString(ResourceStringIds.todo_pf_tomato_work_sessions_until_big_break))){
            showBigBreakCountDialog();
        }
        // Every tap, whether it opened a dialog or not, is also passed to the superclass, and its
        // result is returned unchanged.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

}
