/*
 * Checks the money sums and lists: the total of one kind in one month, sums grouped by type within
 * a month or a date range, type totals between two date-times, and a month's records. setUp makes
 * Rx work run inline, seeds the default types and takes the first two kind-0 types as food and
 * bus. spend() writes each record both as zero-padded date text and as separate year, month and
 * day numbers, so queries on either form can be tested.
 */
package app.data.local;

import static org.junit.Assert.assertEquals;

import com.pritedor.data.bean.RecordAccumulate;
import com.pritedor.data.dao.bean.MoneyRecord;
import com.pritedor.data.dao.bean.MoneyType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The sums the bookkeeping screens show: by month and kind, by type, by date range. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRepositoryTest {

    /**
     * A fresh repository for each test, backed by the shared database.
     */
    private MoneyRepositoryImpl repo;
    private MoneyType food;
    private MoneyType bus;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        repo = new MoneyRepositoryImpl();
        repo.insertDefaultTypes();
        // Kind 0 types, used as the spending kind throughout these tests.
        List<MoneyType> expense = repo.getTypes(0).blockingFirst();
        food = expense.get(0);
        bus = expense.get(1);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void spend(int kind, MoneyType type, int money, int y, int m, int d) {
        // The date is padded to two digits because range queries compare the text: "2020-03-09"
        // sorts before "2020-03-10" only when padded.
        String date = String.format("%d-%02d-%02d 10:00:00", y, m, d);
        // The arguments are kind, type id, amount, date text and then the same date as numbers.
        repo.insertRecord(new MoneyRecord(null, kind, type.getId(), money, date, y, m, d, ""));
    }

    @Test
    public void monthTotalCountsOnlyThatKindAndMonth() {
        spend(0, food, 500, 2020, 3, 4);
        spend(0, bus, 250, 2020, 3, 5);
        spend(1, food, 1000, 2020, 3, 6);
        spend(0, food, 70, 2020, 4, 1);
        // 500 + 250 from March with kind 0; the kind-1 record and the April record are not
        // counted.
        assertEquals(750, repo.sumMoney(0, 2020, 3));
        assertEquals(1000, repo.sumMoney(1, 2020, 3));
        // A month with no records sums to 0.
        assertEquals(0, repo.sumMoney(0, 2020, 5));
    }

    @Test
    public void monthSumsGroupByTypeLargestFirstAndDropTypeless() {
        spend(0, food, 100, 2020, 3, 1);
        spend(0, food, 50, 2020, 3, 2);
        spend(0, bus, 300, 2020, 3, 3);
        // Type id -1 has no type row.
        repo.insertRecord(new MoneyRecord(null, 0, -1L, 999, "2020-03-04 10:00:00", 2020, 3, 4, ""));
        List<RecordAccumulate> acc = repo.getAccumulatesByMonth(0, 2020, 3);
        assertEquals(2, acc.size());
        // Groups are ordered by total, largest first: bus with 300, then food with 100 + 50 = 150.
        assertEquals(bus.getId().longValue(), acc.get(0).getTypeId());
        assertEquals(300, acc.get(0).getTotalMoney());
        assertEquals(150, acc.get(1).getTotalMoney());
        // The typeless 999 is left out of the month total as well, so the total is 450 and not
        // 1449.
        assertEquals(450, repo.sumMoney(0, 2020, 3));
    }

    @Test
    public void rangeSumsCompareZeroPaddedDays() {
        spend(0, food, 1, 2020, 3, 9);
        spend(0, food, 2, 2020, 3, 10);
        spend(0, food, 4, 2020, 3, 1);
        spend(0, food, 8, 2020, 10, 9);
        // From 9 to 10 March inclusive only 1 + 2 qualify, grouped into one food entry; 1 March
        // and 9 October fall outside.
        List<RecordAccumulate> acc = repo.getAccumulatesByRange(0, 2020, 3, 9, 2020, 3, 10);
        assertEquals(1, acc.size());
        assertEquals(3, acc.get(0).getTotalMoney());
    }

    @Test
    public void typeTotalsTakeRecordsWithinInclusiveBounds() {
        spend(0, food, 500, 2020, 3, 1);
        spend(0, food, 250, 2020, 3, 31);
        spend(0, food, 9, 2020, 4, 1);
        // Both bounds are inclusive: the records on 1 and 31 March at 10:00 equal the bounds and
        // count, 500 + 250 = 750, while 1 April does not.
        List<MoneyType> types = repo.getTypesWithTotals(0, "2020-03-01 10:00:00", "2020-03-31 10:00:00").blockingFirst();
        assertEquals(food.getId(), types.get(0).getId());
        assertEquals(750, types.get(0).totalMoney);
        // A type with no records in the range is still listed, with total 0.
        assertEquals(0, types.get(1).totalMoney);
    }

    @Test
    public void monthRecordsComeNewestFirst() {
        spend(0, food, 1, 2020, 3, 4);
        spend(0, bus, 2, 2020, 3, 20);
        spend(0, bus, 3, 2020, 2, 28);
        // Only March records come back, newest first: 20 March (2) before 4 March (1).
        List<MoneyRecord> recs = repo.getRecords(2020, 3).blockingFirst();
        assertEquals(2, recs.size());
        assertEquals(2, recs.get(0).getMoney());
        assertEquals(1, recs.get(1).getMoney());
    }
}
