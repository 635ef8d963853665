/*
 * Contract for lab functions: two observable ResponseBean lists, one named as ordered, and an
 * update.
 */
package app.data.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.LabFunction;

import java.util.List;

public interface LabFunctionRepository {
    io.reactivex.Observable<ResponseBean<List<LabFunction>>> getAll();

    io.reactivex.Observable<ResponseBean<List<LabFunction>>> getAllOrdered();

    void update(LabFunction labFunction);
}
