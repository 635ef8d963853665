package app.data.repository;

import com.pritedor.data.bean.RecordAccumulate;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;

import java.util.ArrayList;
import java.util.List;

/**
 * Money records and types, plus accumulated totals grouped by month, range or period.
 */
public interface MoneyRepository {
    void insertDefaultTypes();

    int sumMoney(int recordType, int year, int month);

    void deleteRecordsByTypeId(long moneyTypeId);

    void deleteType(MoneyType type);

    io.reactivex.Observable<List<MoneyType>> getTypes(int type);

    io.reactivex.Observable<List<MoneyType>> queryMoneyTypes(int recordType);

    MoneyType getTypeById(Long id);

    io.reactivex.Observable<List<MoneyType>> getTypesWithTotals(int recordType, String firstDate, String lastDate);

    io.reactivex.Observable<List<MoneyRecord>> getRecords(int filterType, int filterValue);

    MoneyRecord getRecordById(Long id);

    ArrayList<RecordAccumulate> getAccumulatesByMonth(int year, int month, int categoryType);

    ArrayList<RecordAccumulate> getAccumulates(int year, int month);

    ArrayList<RecordAccumulate> getAccumulatesByRange(int day, int startYear, int startMonth, int endYear, int endMonth, int endDay, int categoryType);

    ArrayList<RecordAccumulate> getAccumulatesByPeriod(int year, int period, int categoryType, int offset);

    long insertRecord(MoneyRecord record);

    long insertType(MoneyType bean);

    void deleteRecord(MoneyRecord record);

    void updateType(MoneyType bean);
}
