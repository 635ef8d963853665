/*
 * Contract for memos and their items: a count, a title search as an Observable, lookup and delete
 * by id, item listing by memo id, a wall item lookup and a cascading delete.
 */
package app.data.repository;

import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.MemoItem;

import java.util.List;

public interface MemoRepository {
    int count();

    void delete(Memo memo);

    long insert(Memo memo);

    long insertItem(MemoItem memoItem);

    Memo getById(Long id);

    io.reactivex.Observable<List<Memo>> queryByTitle(String title);

    void deleteById(long id);

    List<MemoItem> getItems(long memoId);

    void update(Memo memo);

    void updateItem(MemoItem memoItem);

    MemoItem getWallItem(long memoId);

    void deleteCascade(Memo memo);
}
