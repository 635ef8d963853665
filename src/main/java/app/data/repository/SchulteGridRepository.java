package app.data.repository;

import com.pritedor.data.bean.SchulteGridAccumulate;
import com.pritedor.data.dao.bean.SchulteGridRecord;

/**
 * Schulte grid records looked up by time and scale, with their accumulated totals.
 */
public interface SchulteGridRepository {
    SchulteGridAccumulate getAccumulate(String time);

    SchulteGridRecord getRecord(String time, String scale);

    long insert(SchulteGridRecord record);

    void update(SchulteGridRecord record);
}
