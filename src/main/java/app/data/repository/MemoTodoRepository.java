package app.data.repository;

import android.content.Context;

import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoGroup;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.bean.Reminder;

import java.util.ArrayList;
import java.util.Calendar;

public interface MemoTodoRepository {
    ArrayList<MemoTodoGroup> getGroups();

    /**
     * This is a paged read: currentPage selects the page and pageSize sets how many records it
     * holds. The signature does not fix whether pages count from 0 or from 1.
     */
    ArrayList<MemoTodoRecord> getRecords(int currentPage, int pageSize);

    ArrayList<MemoTodo> getTodos(Context context, long groupId, boolean done);

    ArrayList<MemoTodo> getTodosByDate(Context context, Calendar c, boolean done);

    ArrayList<MemoTodo> getTodosForDate(Context context, Calendar c, long groupId, boolean done);

    /**
     * A reminder is looked up by its owner's id together with an int type, not by its own id.
     */
    Reminder getReminder(long ownerId, int type);

    MemoTodo getById(Long id);

    long insert(MemoTodo memoTodo);

    long insertGroup(MemoTodoGroup memoTodoGroup);

    long insertRecord(MemoTodoRecord memoTodoRecord);

    long insertReminder(Reminder reminder);

    void updateGroup(MemoTodoGroup memoTodoGroup);

    void deleteRecord(MemoTodoRecord memoTodoRecord);

    void restoreRecord(MemoTodoRecord memoTodoRecord);

    void updateReminder(Reminder reminder);

    void updateTodo(MemoTodo bean);

    void deleteGroup(MemoTodoGroup memoTodoGroup);

    void completeTodosByGroupId(long groupId);

    void deleteReminder(Reminder reminder);

    void deleteTodosByGroupId(long groupId);

    void deleteTodoById(long id);

    void activateGroupTodos(long groupId);

    MemoTodoGroup getGroupById(Long id);

    ArrayList<MemoTodoGroup> getGroupList();
}
