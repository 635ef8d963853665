/*
 * Account storage over a greenDAO session: a name search runs as an RxJava Observable on the io
 * scheduler and delivers its list on the Android main thread. Delete, insert and update write
 * straight through the DAO on the caller's thread.
 */
package app.data.local;

import app.data.repository.AccountRepository;

import com.pritedor.data.dao.AccountDao;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.data.dao.db.DBManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class AccountRepositoryImpl implements AccountRepository {
    /**
     * Taken once when the repository is built and shared by every method, so all calls go through
     * the same session and its entity cache.
     */
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public io.reactivex.Observable<List<Account>> queryByName(final String accountName) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<List<Account>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Account>> emitter) {
                List<Account> categoryList = new ArrayList();
                // Clearing the session cache makes the query build new entity objects from the
                // database instead of handing back instances cached by earlier loads.
                AccountRepositoryImpl.this.daoSession.clear();
                // A failed query is logged and delivered to subscribers as an error.
                try {
                    org.greenrobot.greendao.query.QueryBuilder<Account> queryBuilder = AccountRepositoryImpl.this.daoSession.getAccountDao().queryBuilder();
                    // accountName is used as a raw SQL LIKE pattern, so the caller adds any %
                    // wildcards: "abc" alone matches names equal to it, while "%abc%" matches any
                    // name containing it.
                    queryBuilder.where(AccountDao.Properties.AccountName.like(accountName));
                    queryBuilder.orderDesc(AccountDao.Properties.UpdateDate);
                    List<Account> accounts = queryBuilder.list();
                    // No match still emits an empty list followed by completion, not an error.
                    if (accounts != null && accounts.size() > 0) {
                        categoryList.addAll(accounts);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                emitter.onNext(categoryList);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void delete(Account account) {
        this.daoSession.getAccountDao().delete(account);
    }

    @Override
    public long insert(Account account) {
        // insertOrReplace overwrites a row whose key already exists instead of failing, and
        // returns the row id.
        return this.daoSession.getAccountDao().insertOrReplace(account);
    }

    @Override
    public void update(Account item) {
        this.daoSession.getAccountDao().update(item);
    }
}
