/*
 * Shows one stored note as a list and lets the user edit, delete or share it. The list has a
 * header row built from the note's creation date, then one row per note item, drawn as text or as
 * an image. initView creates the repository, the adapter and an empty items list; initListener
 * then reads the note id, loads the note and its items through that repository and fills the list.
 * Deleting posts a Placeholder event on EventBus so the note list can reload. Sharing briefly
 * appends a footer row, captures the list as an image and then removes that row.
 */
package com.pritedor.module.note;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.view.share.ShareImageHelper;
import com.pritedor.appbase.view.share.ShareImageTask;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.placeholder.Placeholder;
import com.pritedor.module.note.provider.NoteEditImageProvider;
import com.pritedor.module.note.provider.NoteEditTextProvider;
import com.pritedor.module.note.provider.NoteFooterProvider;
import com.pritedor.module.note.provider.NoteHeaderProvider;

import app.data.repository.NoteRepository;
import app.data.local.NoteRepositoryImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NoteDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Items items;
    private MultiTypeAdapter adapter;
    private long noteId;
    private Note note;
    private NoteRepository noteRepository;

    /**
     * Puts the id under the "noteId" key, which initListener reads back with -1 as its default.
     */
    public static void start(Context context, long noteId) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("noteId", noteId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.note_activity_note_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        noteRepository = new NoteRepositoryImpl();

        setTitle("日记");

        recyclerView = (RecyclerView) findViewById(ViewIds.rv_note_detail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        items = new Items();
        adapter = new MultiTypeAdapter();
        // Header rows are String items and footer rows are Integer items; shareNote appends the
        // Integer 1 as the footer.
        adapter.register(String.class, new NoteHeaderProvider(this));
        adapter.register(Integer.class, new NoteFooterProvider(this));

        // A one-to-many registration: each NoteItem row picks its binder through the linker below,
        // and every class that index returns must be one of the binders passed to to().
        adapter.register(NoteItem.class)
                .to(new NoteEditTextProvider(this, false), new NoteEditImageProvider(this))
                .withClassLinker(new ClassLinker<NoteItem>() {
                    @Override
                    public Class<? extends ItemViewBinder<NoteItem, ?>> index(int position, NoteItem item) {
                        // type 0 is text, type 1 is image, anything else falls back to text
                        switch (item.type) {
                            case 0:
                                return (Class) NoteEditTextProvider.class;
                            case 1:
                                return (Class) NoteEditImageProvider.class;
                            default:
                                return (Class) NoteEditTextProvider.class;
                        }
                    }
                });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.note_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Opens the editor for the same id and closes this screen, so the user does not come back
        // to it after editing.
        if (item.getItemId() == ViewIds.action_edit) {
            AddNoteActivity.startEdit(this, noteId);
            finish();
            return true;
        }

        if (item.getItemId() == ViewIds.action_delete) {
            confirmDelete();
            return true;
        }

        if (item.getItemId() == ViewIds.action_share) {
            shareNote();
        }

        return false;
    }


    private void shareNote() {
        // The footer row is added before the capture so that it appears in the shared image; the
        // 300 ms delay gives the RecyclerView time to lay out the new row.
        items.add(1);
        adapter.notifyDataSetChanged();

        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShareImageTask task = ShareImageHelper.capture(recyclerView).build();
                task.setCallback(new ShareImageTask.ShareCallback() {
                    @Override
                    public void onResult(boolean result, String msg, Uri uri) {
                        if (result) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/jpeg");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(shareIntent, "分享到..."));
                        }

                        // Removes the last item, which is the footer added above, whether the
                        // capture succeeded or not; this relies on nothing else being appended
                        // while the capture runs.
                        items.remove(items.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                });
                task.execute();
            }
        }, 300L);
    }

    private void confirmDelete() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要删除吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Deletes by the id of the note loaded in initListener, then posts
                        // Placeholder so NoteListFragment.onEvent resets to page 1 and reloads.
                        noteRepository.deleteNote(note.id);
                        EventBus.getDefault().post(new Placeholder());

                        finish();
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .show();
    }

    @Override
    public void initListener() {
        // The note is looked up here, after initView has created the repository and the items
        // list.
        noteId = getIntent().getLongExtra("noteId", -1);

        List<NoteItem> noteItems = noteRepository.getItems(noteId);
        note = noteRepository.getNoteById(noteId);

        // Clearing first keeps repeated calls from duplicating rows, and the header goes in first
        // so it is always at position 0.
        items.clear();
        items.add(note.getCreateDate());
        for (NoteItem noteItem : noteItems) {
            // Styles are parsed from JSON into a NoteStyle only when the string is non-empty; a
            // null or empty string leaves noteStyle unchanged.
            if (!TextUtils.isEmpty(noteItem.styles)) {
                noteItem.noteStyle = JSON.parseObject(noteItem.styles, NoteStyle.class);
            }
            items.add(noteItem);
        }
        adapter.notifyDataSetChanged();
    }
}
