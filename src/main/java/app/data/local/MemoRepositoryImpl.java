/*
 * Stores memos and their items in a local greenDAO database through one DaoSession, taken from
 * DBManager's singleton when the repository is built. New memos get created and updated times as
 * millisecond strings, sync status 1 and status "common", and only memos with that status are
 * counted or searched. Items point to their memo through the MemoId column, so delete and
 * deleteCascade remove the memo row and then, in one bulk delete, every item row with its id. The
 * content search runs on an io thread and reports on the Android main thread.
 */
package app.data.local;

import android.os.SystemClock;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.MemoDao;
import com.pritedor.data.dao.MemoItemDao;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.data.dao.db.DBManager;

import app.data.repository.MemoRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class MemoRepositoryImpl implements MemoRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public int count() {
        List<Memo> memoList = new ArrayList<>();
        // Clearing the session's identity scope first makes the query build fresh Memo objects
        // from the database rather than hand back cached ones.
        getDaoSession().clear();
        try {
            QueryBuilder<Memo> qb = getDaoSession().getMemoDao().queryBuilder();
            qb.where(MemoDao.Properties.MStatus.eq("common"));
            // The ordering does not change the result, since only the list size is returned.
            qb.orderAsc(MemoDao.Properties.MOrder);
            qb.orderDesc(MemoDao.Properties.MUpdatedTime);
            List<Memo> queryMemoList = qb.list();
            if (queryMemoList != null && queryMemoList.size() > 0) {
                memoList.addAll(queryMemoList);
            }
        } catch (Exception e) {
            // A failed query is printed and leaves memoList empty, so count returns 0 instead of
            // throwing.
            e.printStackTrace();
        }

        return memoList.size();
    }

    private DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public long insert(Memo memo) {
        // The 1 ms pause means two inserts in a row on one thread get different created times.
        SystemClock.sleep(1);
        // Created and updated times are read separately, so they can differ by a millisecond.
        memo.setMCreatedTime(String.valueOf(System.currentTimeMillis()));
        memo.setMSyncStatus(1);
        // Status "common" is what count and queryByTitle filter on, so the new memo shows up in
        // both at once.
        memo.setMStatus("common");
        memo.setMUpdatedTime(String.valueOf(System.currentTimeMillis()));
        // insertOrReplace overwrites any row with the same key and returns the row id.
        return getDaoSession().getMemoDao().insertOrReplace(memo);
    }

    @Override
    public long insertItem(MemoItem memoItem) {
        // An item id of zero or less is replaced with one from nextId, so two items inserted
        // within the same millisecond still get different ids.
        if (memoItem.id <= 0) {
            memoItem.id = DaoMemoRepository.nextId();
        }
        return getDaoSession().getMemoItemDao().insertOrReplace(memoItem);
    }

    @Override
    public Memo getById(Long id) {
        QueryBuilder<Memo> qb = getDaoSession().getMemoDao().queryBuilder();
        qb.where(MemoDao.Properties.Id.eq(id));
        // unique returns null when no memo has this id.
        return qb.unique();
    }

    @Override
    public Observable<List<Memo>> queryByTitle(String title) {
        return Observable.create(new ObservableOnSubscribe<List<Memo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Memo>> e) {
                List<Memo> memoList = new ArrayList<>();
                getDaoSession().clear();
                try {
                    QueryBuilder<Memo> qb = getDaoSession().getMemoDao().queryBuilder();
                    // title is used as the raw LIKE pattern on MContent, not on a title column;
                    // "%milk%" finds any memo mentioning milk, while "milk" without wildcards
                    // needs the whole content to equal it (SQLite LIKE ignores ASCII case).
                    qb.where(MemoDao.Properties.MStatus.eq("common"), MemoDao.Properties.MContent.like(title));
                    qb.orderAsc(MemoDao.Properties.MOrder);
                    qb.orderDesc(MemoDao.Properties.MUpdatedTime);
                    List<Memo> queryMemoList = qb.list();
                    if (queryMemoList != null && queryMemoList.size() > 0) {
                        memoList.addAll(queryMemoList);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                    return;
                }
                // An empty list means nothing matched; a failed query is delivered as an error.
                e.onNext(memoList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void deleteById(long id) {
        // Removes only the MemoItem row with this key; no memo row is touched.
        getDaoSession().getMemoItemDao().deleteByKey(id);
    }

    @Override
    public List<MemoItem> getItems(long memoId) {
        QueryBuilder<MemoItem> qb = getDaoSession().getMemoItemDao().queryBuilder();
        qb.where(MemoItemDao.Properties.MemoId.eq(memoId));
        List<MemoItem> memoitemlist = qb.list();
        // A null result becomes an empty list so callers can iterate without a null check.
        if (memoitemlist == null) {
            memoitemlist = new ArrayList<>();
        }
        return memoitemlist;
    }

    @Override
    public void update(Memo memo) {
        // Stamping the updated time before writing moves the memo within the MUpdatedTime ordering
        // among memos with equal MOrder.
        memo.setMUpdatedTime(String.valueOf(System.currentTimeMillis()));
        getDaoSession().update(memo);
    }

    @Override
    public void updateItem(MemoItem memoItem) {
        getDaoSession().getMemoItemDao().update(memoItem);
    }

    @Override
    public MemoItem getWallItem(long memoId) {
        QueryBuilder<MemoItem> qb = getDaoSession().getMemoItemDao().queryBuilder();
        // Looks up by owning memo id and returns that memo's lowest-id item
        // of type 1 or 2 with sync 1, or null if there is none.
        qb.where(MemoItemDao.Properties.MemoId.eq(memoId), MemoItemDao.Properties.Type.in(1, 2), MemoItemDao.Properties.Sync.eq(1));
        qb.orderAsc(MemoItemDao.Properties.Id);

        List<MemoItem> memoItemList = qb.list();
        if (memoItemList != null && memoItemList.size() > 0) {
            return memoItemList.get(0);
        }
        return null;
    }

    @Override
    public void delete(Memo memo) {
        getDaoSession().getMemoDao().delete(memo);
        // Items go after the memo row by matching MemoId, the same steps deleteCascade runs.
        deleteItemsByMemoId(memo.id);
    }

    public void deleteItemsByMemoId(long memoId) {
        QueryBuilder<MemoItem> qb = getDaoSession().getMemoItemDao().queryBuilder();
        qb.where(MemoItemDao.Properties.MemoId.eq(memoId));
        DeleteQuery<MemoItem> dbDelete = qb.buildDelete();
        // The bulk delete leaves MemoItem objects already loaded in this session in its cache, so
        // a later lookup by key in the same session can still return them.
        dbDelete.executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteCascade(Memo memo) {
        getDaoSession().getMemoDao().delete(memo);
        deleteItemsByMemoId(memo.id);
    }
}
