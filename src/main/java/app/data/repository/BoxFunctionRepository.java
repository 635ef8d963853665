/*
 * Contract for box functions: two observable list queries wrapped in ResponseBean, one of which
 * may add default entries, plus synchronous lookup by id or by type, and update.
 */
package app.data.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.BoxFunction;

import java.util.List;

public interface BoxFunctionRepository {
    io.reactivex.Observable<ResponseBean<List<BoxFunction>>> getAll();

    io.reactivex.Observable<ResponseBean<List<BoxFunction>>> getAllWithDefaults();

    BoxFunction getById(long id);

    BoxFunction getByType(int type);

    void update(BoxFunction function);
}
