package app.data.local;

import app.data.repository.AccountRepository;

import com.pritedor.data.dao.AccountDao;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.Account;
import com.pritedor.data.dao.db.DBManager;

import d.a.n;
import d.a.o;

import java.util.ArrayList;
import java.util.List;

/**
 * Account persistence backed by the shared DAO session from DBManager.
 */
public class AccountRepositoryImpl implements AccountRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    @Override
    public d.a.m<List<Account>> queryByName(final String accountName) {
        return d.a.m.a(new o<List<Account>>() {
            @Override
            public void a(n<List<Account>> emitter) {
                List<Account> categoryList = new ArrayList();
                // Clears the session cache so the query reads current rows instead of previously
                // cached entities.
                AccountRepositoryImpl.this.daoSession.clear();
                // A failed query is only logged, so subscribers still get an empty list and
                // completion rather than an error.
                try {
                    j.a.a.l.h_2<Account> queryBuilder = AccountRepositoryImpl.this.daoSession.getAccountDao().queryBuilder();
                    j.a.a.l.j_2[] whereCond = new j.a.a.l.j_2[0];
                    queryBuilder.a(AccountDao.Properties.AccountName.a(accountName), whereCond);
                    // Orders matches by UpdateDate.
                    queryBuilder.b(AccountDao.Properties.UpdateDate);
                    List<Account> accounts = queryBuilder.e();
                    if (accounts != null && accounts.size() > 0) {
                        categoryList.addAll(accounts);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(categoryList);
                emitter.onComplete();
            }
        }).b(d.a.f0.b_2.b()).a(d.a.x.b.a_2.a());
    }

    @Override
    public void delete(Account account) {
        this.daoSession.getAccountDao().delete(account);
    }

    @Override
    public long insert(Account account) {
        // insertOrReplace overwrites an existing row with the same key instead of failing on it.
        return this.daoSession.getAccountDao().insertOrReplace(account);
    }

    @Override
    public void update(Account item) {
        this.daoSession.getAccountDao().update(item);
    }
}
