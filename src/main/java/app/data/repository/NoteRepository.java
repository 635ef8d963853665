/*
 * Contract for notes, note groups and note items. Notes are read as a paged observable
 * ResponseBean list from an index and a page size, items are read by note id, and each insert
 * returns a Long.
 */
package app.data.repository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.bean.Note;
import com.pritedor.data.dao.bean.NoteGroup;
import com.pritedor.data.dao.bean.NoteItem;

import java.util.List;

public interface NoteRepository {
    void deleteGroup(Long id);

    void deleteItem(NoteItem noteItem);

    void deleteNote(Long id);

    io.reactivex.Observable<ResponseBean<List<Note>>> getNotes(int index, int pageSize);

    Long insertGroup(NoteGroup noteGroup);

    Long insertItem(NoteItem item);

    Long insertNote(Note note);

    void updateNote(Note note);

    NoteItem getItemById(Long id);

    List<NoteGroup> getGroups();

    Note getNoteById(Long id);

    List<NoteItem> getItems(Long noteId);
}
