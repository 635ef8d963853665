package app.data.repository;

import com.pritedor.data.bean.SchulteGridAccumulate;
import com.pritedor.data.dao.bean.SchulteGridRecord;

/**
 * Schulte grid records looked up by date and grid type, with their accumulated totals.
 */
public interface SchulteGridRepository {
    SchulteGridAccumulate getAccumulate(String schulteType);

    SchulteGridRecord getRecord(String recordDate, String schulteType);

    long insert(SchulteGridRecord record);

    void update(SchulteGridRecord record);
}
