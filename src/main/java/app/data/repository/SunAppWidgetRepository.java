/*
 * Contract for SunAppWidget rows keyed by an int id, listed by type or by parent id and type.
 */
package app.data.repository;

import com.pritedor.data.dao.bean.SunAppWidget;

import java.util.List;

public interface SunAppWidgetRepository {
    void delete(int id);

    List<SunAppWidget> getAllByType(int type);

    List<SunAppWidget> getByParentAndType(long parentId, int type);

    SunAppWidget getById(int id);

    long insert(SunAppWidget sunAppWidget);
}
