package app.habit.data;

import java.util.List;

/**
 * <p>
 * description:习惯数据源
 */

public interface HabitDataSource {

    /**
     * 加载习惯列表
     */
    List<?> loadHabits();
}
