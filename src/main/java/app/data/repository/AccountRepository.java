/*
 * Contract for account storage: an observable name search returning a list, plus delete, update
 * and an insert that returns a long.
 */
package app.data.repository;

import com.pritedor.data.dao.bean.Account;

import java.util.List;

public interface AccountRepository {
    void delete(Account account);

    long insert(Account account);

    io.reactivex.Observable<List<Account>> queryByName(String accountName);

    void update(Account account);
}
