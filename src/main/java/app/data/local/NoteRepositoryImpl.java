/*
 * Reads and writes notes, note groups and note items in the local greenDAO database through one
 * DaoSession from DBManager's singleton. Items belong to a note through their NoteId column;
 * deleteNote removes the note row and then, through deleteGroup, every item carrying that id. Note
 * pages are loaded on an io thread and delivered on the Android main thread, wrapped in a
 * ResponseBean.
 */
package app.data.local;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.NoteDao;
import com.pritedor.data.dao.NoteGroupDao;
import com.pritedor.data.dao.NoteItemDao;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteGroup;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.data.dao.db.DBManager;

import app.data.repository.NoteRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class NoteRepositoryImpl implements NoteRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public Observable<ResponseBean<List<Note>>> getNotes(final int page, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<ResponseBean<List<Note>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<Note>>> e) {
                // page counts from 1: page 3 with pageSize 20 gives offset 40, so rows 41 to 60 of
                // the ordering come back.
                int offset = (page - 1) * pageSize;
                List<Note> noteList = new ArrayList<>();
                QueryBuilder<Note> qb = daoSession.getNoteDao().queryBuilder();
                // Only notes with Status 0 are listed, newest CreateDate first.
                qb.where(NoteDao.Properties.Status.eq(0));
                qb.orderDesc(NoteDao.Properties.CreateDate);
                qb.offset(offset);
                qb.limit(pageSize);
                List<Note> queryNoteList = qb.list();
                if (queryNoteList != null) {
                    noteList.addAll(queryNoteList);
                }
                // The response always carries code 0 and an empty message; an exception thrown by
                // the query reaches the subscriber through onError, because Observable.create
                // catches it.
                e.onNext(new ResponseBean<>(0, "", noteList));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Long insertNote(Note note) {
        // insertOrReplace overwrites a row with the same key and returns the row id.
        return daoSession.getNoteDao().insertOrReplace(note);
    }

    @Override
    public Long insertGroup(NoteGroup group) {
        return daoSession.getNoteGroupDao().insertOrReplace(group);
    }

    @Override
    public List<NoteGroup> getGroups() {
        List<NoteGroup> noteGroupList = new ArrayList<>();
        QueryBuilder<NoteGroup> qb = daoSession.getNoteGroupDao().queryBuilder();
        qb.orderDesc(NoteGroupDao.Properties.CreateDate);
        // limit 1 keeps the list to at most the single most recently created group.
        qb.limit(1);
        noteGroupList.addAll(qb.list());
        return noteGroupList;
    }

    @Override
    public void deleteItem(NoteItem noteItem) {
        // The row is not removed here; update only rewrites its columns from the field values set
        // on noteItem.
        daoSession.getNoteItemDao().update(noteItem);
    }

    @Override
    public void deleteGroup(Long id) {
        QueryBuilder<NoteItem> qb = daoSession.getNoteItemDao().queryBuilder();
        // Matching on NoteId removes all items of the note with this id; no NoteGroup row is
        // deleted.
        qb.where(NoteItemDao.Properties.NoteId.eq(id));
        DeleteQuery<NoteItem> dbDelete = qb.buildDelete();
        dbDelete.executeDeleteWithoutDetachingEntities();
    }

    @Override
    public Long insertItem(NoteItem item) {
        return daoSession.getNoteItemDao().insertOrReplace(item);
    }

    @Override
    public List<NoteItem> getItems(Long noteId) {
        QueryBuilder<NoteItem> qb = daoSession.getNoteItemDao().queryBuilder();
        qb.where(NoteItemDao.Properties.NoteId.eq(noteId));
        List<NoteItem> noteitemlist = qb.list();
        // A null result becomes an empty list.
        if (noteitemlist == null) {
            noteitemlist = new ArrayList<>();
        }
        return noteitemlist;
    }

    @Override
    public void updateNote(Note note) {
        daoSession.getNoteDao().update(note);
    }

    @Override
    public Note getNoteById(Long id) {
        QueryBuilder<Note> qb = daoSession.getNoteDao().queryBuilder();
        qb.where(NoteDao.Properties.Id.eq(id));
        return qb.unique();
    }

    @Override
    public void deleteNote(Long id) {
        daoSession.getNoteDao().deleteByKey(id);
        // Runs after the note row is gone and removes that note's items by NoteId.
        deleteGroup(id);
    }

    @Override
    public NoteItem getItemById(Long id) {
        QueryBuilder<NoteItem> qb = daoSession.getNoteItemDao().queryBuilder();
        // id is compared with NoteId, not the item's own key, so the result is that note's
        // lowest-id item of type 1 with sync 1, or null.
        qb.where(NoteItemDao.Properties.NoteId.eq(id), NoteItemDao.Properties.Type.eq(1), NoteItemDao.Properties.Sync.eq(1));
        qb.orderAsc(NoteItemDao.Properties.Id);
        qb.limit(1);
        List<NoteItem> noteItemList = qb.list();
        if (noteItemList != null && noteItemList.size() > 0) {
            return noteItemList.get(0);
        }
        return null;
    }
}
