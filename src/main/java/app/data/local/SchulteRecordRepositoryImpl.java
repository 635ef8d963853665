/*
 * Saves and updates SchulteGridRecord rows in the local greenDAO database and finds one again by
 * record date plus schulte type. getAccumulate sums up every record of one type with a raw SQL
 * aggregate built from the generated DAO's table and column names.
 */
package app.data.local;

import android.database.Cursor;

import com.pritedor.data.bean.SchulteGridAccumulate;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.SchulteGridRecordDao;
import com.pritedor.data.dao.bean.SchulteGridRecord;
import com.pritedor.data.dao.db.DBManager;

import app.data.repository.SchulteGridRepository;

import org.greenrobot.greendao.query.QueryBuilder;

public class SchulteRecordRepositoryImpl implements SchulteGridRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public long insert(SchulteGridRecord schulteGridRecord) {
        return daoSession.getSchulteGridRecordDao().insertOrReplace(schulteGridRecord);
    }

    @Override
    public SchulteGridAccumulate getAccumulate(String schulteType) {
        // Assembles "select count (*) as totalDays , sum(...) , avg(...) , min(...) from <table>
        // where <type>=?" so the aggregates follow the generated schema.
        StringBuilder fieldBuilder = new StringBuilder();
        fieldBuilder.append(" count (*) as totalDays");
        fieldBuilder.append(" , ");
        fieldBuilder.append(" sum(" + SchulteGridRecordDao.Properties.Times.columnName + ") as totalTimes");
        fieldBuilder.append(" , ");
        fieldBuilder.append("avg(" + SchulteGridRecordDao.Properties.AvgCostTime.columnName + ") as totalAvgCostTime");
        fieldBuilder.append(" , ");
        fieldBuilder.append("min(" + SchulteGridRecordDao.Properties.BestCostTime.columnName + ") as totalBestCostTime ");
        StringBuilder selectionBuilder = new StringBuilder(" where ");
        // The type is bound as a ? argument rather than joined into the SQL text.
        selectionBuilder.append(SchulteGridRecordDao.Properties.SchulteType.columnName).append("=?");
        String sql = "select" + fieldBuilder.toString() + " from " + SchulteGridRecordDao.TABLENAME + selectionBuilder.toString();
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, new String[]{schulteType});
        SchulteGridAccumulate schulteGridAccumulate = new SchulteGridAccumulate();
        // An aggregate without GROUP BY yields exactly one row even when no record matches; then
        // count is 0 and sum, avg and min are NULL.
        if (cursor.moveToNext()) {
            schulteGridAccumulate.totalDays = cursor.getInt(0);
            schulteGridAccumulate.totalTimes = cursor.getInt(1);
            // avg yields a real number and getLong drops its fraction, e.g. 1234.6 becomes 1234.
            schulteGridAccumulate.totalAvgCostTime = cursor.getLong(2);
            schulteGridAccumulate.totalBestCostTime = cursor.getLong(3);
        }
        cursor.close();
        return schulteGridAccumulate;
    }

    @Override
    public SchulteGridRecord getRecord(String recordDate, String schulteType) {
        QueryBuilder<SchulteGridRecord> queryBuilder = daoSession.getSchulteGridRecordDao().queryBuilder();
        queryBuilder.where(SchulteGridRecordDao.Properties.RecordDate.eq(recordDate),
                SchulteGridRecordDao.Properties.SchulteType.eq(schulteType));
        // unique returns null when no record has this date and type, and greenDAO throws if more
        // than one does.
        return queryBuilder.unique();
    }

    @Override
    public void update(SchulteGridRecord item) {
        daoSession.getSchulteGridRecordDao().update(item);
    }
}
