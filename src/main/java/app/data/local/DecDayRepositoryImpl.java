package app.data.local;

import app.data.repository.DecDayRepository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.DecDayDao;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.db.DBManager;

import d.a.n;
import d.a.o;

import java.util.ArrayList;
import java.util.List;

/**
 * DecDay persistence backed by the shared DAO session.
 */
public class DecDayRepositoryImpl implements DecDayRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public d.a.m<ResponseBean<List<DecDay>>> getAll() {
        return d.a.m.a(new o<ResponseBean<List<DecDay>>>() {
            @Override
            public void a(n<ResponseBean<List<DecDay>>> emitter) {
                List<DecDay> it = new ArrayList();
                j.a.a.l.h_2<DecDay> queryBuilder = DecDayRepositoryImpl.this.daoSession.getDecDayDao().queryBuilder();
                j.a.a.g_2[] orderProperties = new j.a.a.g_2[1];
                orderProperties[0] = DecDayDao.Properties.OrderNum;
                queryBuilder.a(orderProperties);
                List<DecDay> boxes = queryBuilder.e();
                if (boxes != null) {
                    it.addAll(boxes);
                }
                emitter.onNext(new ResponseBean(0, "", it));
                emitter.onComplete();
            }
        }).b(d.a.f0.b_2.b()).a(d.a.x.b.a_2.a());
    }

    @Override
    public int count() {
        // Counts by loading every row into memory, so the cost grows with the size of the table.
        List<DecDay> it = new ArrayList();
        j.a.a.l.h_2<DecDay> queryBuilder = this.daoSession.getDecDayDao().queryBuilder();
        j.a.a.g_2[] orderProperties = new j.a.a.g_2[1];
        orderProperties[0] = DecDayDao.Properties.OrderNum;
        queryBuilder.a(orderProperties);
        List<DecDay> boxes = queryBuilder.e();
        if (boxes != null) {
            it.addAll(boxes);
        }
        return it.size();
    }

    @Override
    public long insert(DecDay decDay) {
        // insertOrReplace overwrites a row that already has the same id.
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
        j.a.a.l.h_2<DecDay> builder = this.daoSession.getDecDayDao().queryBuilder();
        j.a.a.l.j_2[] whereCond = new j.a.a.l.j_2[0];
        builder.a(DecDayDao.Properties.Id.a(id), whereCond);
        // Returns the matching row, or null when none has the id.
        return builder.f();
    }
}
