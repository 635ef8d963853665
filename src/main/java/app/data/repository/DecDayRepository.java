/*
 * Contract for DecDay entries: an observable ResponseBean list, a row count, lookup and delete by
 * Long id, insert and update.
 */
package app.data.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.DecDay;

import java.util.List;

public interface DecDayRepository {
    int count();

    void deleteById(Long id);

    io.reactivex.Observable<ResponseBean<List<DecDay>>> getAll();

    DecDay getById(Long id);

    long insert(DecDay decDay);

    void update(DecDay decDay);
}
