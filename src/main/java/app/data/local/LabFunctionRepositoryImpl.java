/*
 * Serves the list of lab functions as RxJava Observables that query greenDAO on the io scheduler
 * and deliver on the Android main thread. Each result is wrapped in a ResponseBean with code 0 and
 * an empty message. getAll fills an empty table with eight preset entries before returning it,
 * while getAllOrdered returns a short selection sorted by use count.
 */
package app.data.local;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.LabFunctionDao;
import com.pritedor.data.dao.bean.LabFunction;
import com.pritedor.data.dao.db.DBManager;

import app.data.repository.LabFunctionRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class LabFunctionRepositoryImpl implements LabFunctionRepository {

    private DaoSession daoSession;

    public LabFunctionRepositoryImpl() {
        daoSession = DBManager.getInstance().getDaoSession();
    }


    @Override
    public Observable<ResponseBean<List<LabFunction>>> getAll() {
        // Observable.create defers the work: the query and any seeding run on each subscription,
        // not when getAll is called.
        return Observable.create(new ObservableOnSubscribe<ResponseBean<List<LabFunction>>>() {

            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<LabFunction>>> emitter) {
                List<LabFunction> labFunctions = new ArrayList<>();
                List<LabFunction> functions = daoSession.getLabFunctionDao().queryBuilder().list();
                if (functions != null) {
                    labFunctions.addAll(functions);
                }

                // Seeding happens only when the table holds no rows. The preset ids are fixed at 1
                // to 8, so inserting them over existing rows would collide on the key, and the
                // empty check keeps that from happening.
                if (labFunctions.size() == 0) {
                    insertLabFunction(new LabFunction(1L, 9, "舒尔特方格", 0));
                    insertLabFunction(new LabFunction(2L, 12, "语音转文字", 0));
                    insertLabFunction(new LabFunction(3L, 11, "图片文字识别", 6));
                    insertLabFunction(new LabFunction(4L, 10, "白噪音", 6));
                    insertLabFunction(new LabFunction(5L, 13, "翻页时钟", 6));
                    insertLabFunction(new LabFunction(6L, 17, "滚动字幕", 0));
                    insertLabFunction(new LabFunction(7L, 19, "提词器", 0));
                    insertLabFunction(new LabFunction(8L, 22, "分歧终端机", 0));
                    // The list is read back from the table so the emitted objects are the stored
                    // rows. labFunctions is still empty at this point, so it ends up holding just
                    // those rows.
                    List<LabFunction> seededFunctions = daoSession.getLabFunctionDao().queryBuilder().list();
                    if (seededFunctions != null) {
                        labFunctions.addAll(seededFunctions);
                    }
                }
                emitter.onNext(new ResponseBean<List<LabFunction>>(0, "", labFunctions));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void update(LabFunction labFunction) {
        daoSession.getLabFunctionDao().update(labFunction);
    }

    /**
     * This is a plain insert, not insertOrReplace: it returns the row id and fails if the id is
     * already taken.
     */
    public long insertLabFunction(LabFunction labFunction) {
        return daoSession.getLabFunctionDao().insert(labFunction);
    }

    @Override
    public Observable<ResponseBean<List<LabFunction>>> getAllOrdered() {
        return Observable.create(new ObservableOnSubscribe<ResponseBean<List<LabFunction>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<LabFunction>>> emitter) {
                List<LabFunction> labFunctions= new ArrayList<>();
                QueryBuilder<LabFunction> qb = daoSession.getLabFunctionDao().queryBuilder();
                // Sorted by use count, highest first. Only functions whose use count passes the
                // condition UseTimes.notEq(4) are kept, and at most 5 are returned.
                qb.orderDesc(LabFunctionDao.Properties.UseTimes);
                qb.where(LabFunctionDao.Properties.UseTimes.notEq(4));

                qb.limit(5);

                List<LabFunction> functions = qb.list();
                if (functions != null) {
                    labFunctions.addAll(functions);
                }


                // An empty result still yields an empty list in a successful response rather than
                // an error.
                emitter.onNext(new ResponseBean<List<LabFunction>>(0, "", labFunctions));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
