/*
 * Stores DecDay entries through a greenDAO session. getAll queries on the io scheduler and emits
 * one ResponseBean with code 0, an empty message and the rows ordered by OrderNum, observed on the
 * Android main thread. count, the lookup and the writes run synchronously on the caller's thread.
 */
package app.data.local;

import app.data.repository.DecDayRepository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.DecDayDao;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.db.DBManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class DecDayRepositoryImpl implements DecDayRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public io.reactivex.Observable<ResponseBean<List<DecDay>>> getAll() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ResponseBean<List<DecDay>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<DecDay>>> emitter) {
                List<DecDay> it = new ArrayList();
                org.greenrobot.greendao.query.QueryBuilder<DecDay> queryBuilder = DecDayRepositoryImpl.this.daoSession.getDecDayDao().queryBuilder();
                org.greenrobot.greendao.Property[] orderProperties = new org.greenrobot.greendao.Property[1];
                orderProperties[0] = DecDayDao.Properties.OrderNum;
                queryBuilder.orderAsc(orderProperties);
                List<DecDay> boxes = queryBuilder.list();
                if (boxes != null) {
                    it.addAll(boxes);
                }
                emitter.onNext(new ResponseBean(0, "", it));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public int count() {
        List<DecDay> it = new ArrayList();
        org.greenrobot.greendao.query.QueryBuilder<DecDay> queryBuilder = this.daoSession.getDecDayDao().queryBuilder();
        org.greenrobot.greendao.Property[] orderProperties = new org.greenrobot.greendao.Property[1];
        orderProperties[0] = DecDayDao.Properties.OrderNum;
        queryBuilder.orderAsc(orderProperties);
        List<DecDay> boxes = queryBuilder.list();
        if (boxes != null) {
            it.addAll(boxes);
        }
        return it.size();
    }

    @Override
    public long insert(DecDay decDay) {
        // insertOrReplace overwrites an existing row with the same key rather than failing, so
        // insert can also save an edited entry.
        return this.daoSession.getDecDayDao().insertOrReplace(decDay);
    }

    @Override
    public void update(DecDay decDay) {
        this.daoSession.getDecDayDao().update(decDay);
    }

    @Override
    public void deleteById(Long id) {
        // Deletes by primary key; an id with no row deletes nothing.
        this.daoSession.getDecDayDao().deleteByKey(id);
    }

    @Override
    public DecDay getById(Long id) {
        org.greenrobot.greendao.query.QueryBuilder<DecDay> builder = this.daoSession.getDecDayDao().queryBuilder();
        builder.where(DecDayDao.Properties.Id.eq(id));
        // Returns null when no row matches; unique() throws only if more than one row has the id.
        return builder.unique();
    }
}
