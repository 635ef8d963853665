/*
 * Contract for money records and their types. Records are read by year and month, and types by an
 * int record type, optionally with totals over a date range given as strings. It also covers money
 * sums and RecordAccumulate lists by month, by year, by a single day or over a range.
 */
package app.data.repository;

import com.pritedor.data.bean.RecordAccumulate;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;

import java.util.ArrayList;
import java.util.List;

public interface MoneyRepository {
    void insertDefaultTypes();

    int sumMoney(int recordType, int year, int month);

    void deleteRecordsByTypeId(long moneyTypeId);

    void deleteType(MoneyType type);

    io.reactivex.Observable<List<MoneyType>> getTypes(int type);

    io.reactivex.Observable<List<MoneyType>> queryMoneyTypes(int recordType);

    MoneyType getTypeById(Long id);

    io.reactivex.Observable<List<MoneyType>> getTypesWithTotals(int recordType, String firstDate, String lastDate);

    io.reactivex.Observable<List<MoneyRecord>> getRecords(int year, int month);

    MoneyRecord getRecordById(Long id);

    ArrayList<RecordAccumulate> getAccumulatesByMonth(int recordType, int year, int month);

    ArrayList<RecordAccumulate> getAccumulates(int recordType, int year);

    /**
     * The range is given as two year, month and day triples, first date then last date, rather
     * than as strings like getTypesWithTotals.
     */
    ArrayList<RecordAccumulate> getAccumulatesByRange(int recordType, int firstYear, int firstMonth, int firstDay, int lastYear, int lastMonth, int lastDay);

    ArrayList<RecordAccumulate> getAccumulatesByPeriod(int recordType, int year, int month, int day);

    long insertRecord(MoneyRecord record);

    long insertType(MoneyType bean);

    void deleteRecord(MoneyRecord record);

    void updateType(MoneyType bean);
}
