/*
 * Contract for browser web entries, read either as an observable ResponseBean list or
 * synchronously, with insert, update, delete and a call that writes default entries.
 */
package app.data.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.BrowserWeb;

import java.util.List;

public interface BrowserWebRepository {
    io.reactivex.Observable<ResponseBean<List<BrowserWeb>>> getAll();

    List<BrowserWeb> getAllSync();

    void delete(BrowserWeb browserWeb);

    long insert(BrowserWeb newWeb);

    void insertDefaults();

    void update(BrowserWeb bean);
}
