/*
 * Keeps SunAppWidget rows in the local greenDAO database and looks them up by the WidgetId column,
 * by Type, or by SourceId together with Type. The list queries return a new list that is empty
 * when nothing matches, while getById returns null.
 */
package app.data.local;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.SunAppWidgetDao;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.data.dao.db.DBManager;

import app.data.repository.SunAppWidgetRepository;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SunWidgetRepositoryImpl implements SunAppWidgetRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();
    @Override
    public long insert(SunAppWidget sunAppWidget) {
        // A plain insert, unlike insertOrReplace, so a row whose key already exists makes the
        // insert fail rather than overwrite it.
        return daoSession.getSunAppWidgetDao().insert(sunAppWidget);
    }

    @Override
    public List<SunAppWidget> getByParentAndType(long parentId, int type) {
        List<SunAppWidget> list=new ArrayList<>();
        QueryBuilder<SunAppWidget> queryBuilder = daoSession.getSunAppWidgetDao().queryBuilder();
        // parentId is compared with the SourceId column.
        queryBuilder.where(SunAppWidgetDao.Properties.SourceId.eq(parentId), SunAppWidgetDao.Properties.Type.eq(type));
        List<SunAppWidget> temp= queryBuilder.list();
        if (temp!=null&&temp.size()>0){
            list.addAll(temp);
        }
        return list;
    }

    @Override
    public void delete(int widgetId) {
        QueryBuilder<SunAppWidget> qb = daoSession.getSunAppWidgetDao().queryBuilder();
        qb.where(SunAppWidgetDao.Properties.WidgetId.eq(widgetId));
        DeleteQuery<SunAppWidget> dbDelete = qb.buildDelete();
        // Removes every row with this widget id in one statement, without detaching loaded objects
        // from the session cache.
        dbDelete.executeDeleteWithoutDetachingEntities();
    }

    @Override
    public List<SunAppWidget> getAllByType(int type) {
        List<SunAppWidget> list=new ArrayList<>();
        QueryBuilder<SunAppWidget> queryBuilder = daoSession.getSunAppWidgetDao().queryBuilder();
        queryBuilder.where(SunAppWidgetDao.Properties.Type.eq(type));
        List<SunAppWidget> temp= queryBuilder.list();
        if (temp!=null&&temp.size()>0){
            list.addAll(temp);
        }
        return list;
    }

    @Override
    public SunAppWidget getById(int widgetId) {
        QueryBuilder<SunAppWidget> qb = daoSession.getSunAppWidgetDao().queryBuilder();
        qb.where(SunAppWidgetDao.Properties.WidgetId.eq(widgetId));
        List<SunAppWidget> widgets = qb.list();
        if (widgets != null && widgets.size() > 0) {
            // No ordering is set, so if several rows share the widget id, which one comes first is
            // left to the database.
            return widgets.get(0);
        }
        return null;
    }
}
