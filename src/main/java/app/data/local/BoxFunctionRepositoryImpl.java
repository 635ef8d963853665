/*
 * Stores box function entries through a greenDAO session. Both list methods build an Observable
 * that queries on the io scheduler, emits one ResponseBean with code 0, an empty message and the
 * rows, then completes, and is observed on the Android main thread. Before reading,
 * getAllWithDefaults seeds eleven fixed entries into an empty table using the plain insert method.
 * The single-row lookups and writes run synchronously on the caller's thread.
 */
package app.data.local;

import app.data.repository.BoxFunctionRepository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.BoxFunctionDao;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.db.DBManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class BoxFunctionRepositoryImpl implements BoxFunctionRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public io.reactivex.Observable<ResponseBean<List<BoxFunction>>> getAll() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ResponseBean<List<BoxFunction>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<BoxFunction>>> emitter) {
                List<BoxFunction> it = new ArrayList();
                org.greenrobot.greendao.query.QueryBuilder<BoxFunction> queryBuilder = BoxFunctionRepositoryImpl.this.daoSession.getBoxFunctionDao().queryBuilder();
                // Sorts by Active first and OrderNum second, so rows are grouped by their Active
                // value and ordered by OrderNum within each group. Unlike getAllWithDefaults, no
                // Active filter applies here.
                org.greenrobot.greendao.Property[] orderProperties = new org.greenrobot.greendao.Property[2];
                orderProperties[0] = BoxFunctionDao.Properties.Active;
                orderProperties[1] = BoxFunctionDao.Properties.OrderNum;
                queryBuilder.orderAsc(orderProperties);
                // An exception from the query is not caught here; Observable.create passes it to
                // subscribers as onError.
                List<BoxFunction> box = queryBuilder.list();
                if (box != null) {
                    it.addAll(box);
                }
                emitter.onNext(new ResponseBean(0, "", it));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public BoxFunction getByType(int type) {
        org.greenrobot.greendao.query.QueryBuilder<BoxFunction> builder = this.daoSession.getBoxFunctionDao().queryBuilder();
        builder.where(BoxFunctionDao.Properties.Type.eq(type));
        // unique() returns null when no row has this type and throws if more than one does, so
        // type is expected to identify at most one row.
        return builder.unique();
    }

    @Override
    public BoxFunction getById(long id) {
        org.greenrobot.greendao.query.QueryBuilder<BoxFunction> builder = this.daoSession.getBoxFunctionDao().queryBuilder();
        builder.where(BoxFunctionDao.Properties.Id.eq(id));
        return builder.unique();
    }

    @Override
    public void update(BoxFunction box) {
        this.daoSession.getBoxFunctionDao().update(box);
    }

    /**
     * This is a plain insert, not insertOrReplace, so a key that already exists makes it fail. It
     * is not part of BoxFunctionRepository, so only code holding this class can call it;
     * getAllWithDefaults uses it for seeding.
     */
    public long insert(BoxFunction box) {
        return this.daoSession.getBoxFunctionDao().insert(box);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<BoxFunction>>> getAllWithDefaults() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ResponseBean<List<BoxFunction>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<BoxFunction>>> emitter) {
                List<BoxFunction> it = new ArrayList();
                org.greenrobot.greendao.query.QueryBuilder<BoxFunction> queryBuilder = BoxFunctionRepositoryImpl.this.daoSession.getBoxFunctionDao().queryBuilder();
                // Only rows whose Active value is 0 are read, ordered by OrderNum ascending.
                queryBuilder.where(BoxFunctionDao.Properties.Active.eq(0));
                queryBuilder.orderAsc(BoxFunctionDao.Properties.OrderNum);
                List<BoxFunction> box = queryBuilder.list();
                if (box != null) {
                    it.addAll(box);
                }
                // Nothing stored yet: seed the default functions, then query again
                if (it.size() == 0 && BoxFunctionRepositoryImpl.this.daoSession.getBoxFunctionDao().count() == 0) {
                    // Every seed row carries its own explicit key, so seeding again over existing
                    // rows would fail with the plain insert; the count() == 0 test keeps that from
                    // happening.
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(1L, 5, "备忘录", "", "#7D666A", "", 1, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(10L, 6, "记账", "", "#72CAC3", "", 2, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(5L, 3, "习惯打卡", "", "#F3AD70", "", 3, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(11L, 23, "浏览器", "", "#4FAFF8", "", 4, 1, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(3L, 1, "倒数日", "", "#56B784", "", 5, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(4L, 2, "日记", "", "#92CDDE", "", 6, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(2L, 8, "待办", "", "#FF726D", "", 7, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(6L, 10, "白噪音", "", "#F9a43e", "", 8, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(7L, 13, "翻页时钟", "", "#16A5D7", "", 9, 0, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(8L, 9, "舒尔特方格", "", "#ED6E6E", "", 10, 1, 0));
                    BoxFunctionRepositoryImpl.this.insert(new BoxFunction(9L, 15, "账号本子", "", "#AEDCD0", "", 11, 1, 0));
                    org.greenrobot.greendao.query.QueryBuilder<BoxFunction> seededQuery = BoxFunctionRepositoryImpl.this.daoSession.getBoxFunctionDao().queryBuilder();
                    seededQuery.where(BoxFunctionDao.Properties.Active.eq(0));
                    seededQuery.orderAsc(BoxFunctionDao.Properties.OrderNum);
                    // The list is still empty at this point, so the emitted list holds only what
                    // this second query returns from the freshly seeded rows.
                    List<BoxFunction> seededBoxes = seededQuery.list();
                    if (seededBoxes != null) {
                        it.addAll(seededBoxes);
                    }
                }
                emitter.onNext(new ResponseBean(0, "", it));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
