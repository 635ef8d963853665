/*
 * Binds a text note item to an EditText and turns the user's typing into callbacks. Binding sets
 * the text and its style, restores focus and cursor for the focused item, and installs focus and
 * key listeners. A single InputWatcher shared by all rows is attached only to the EditText that
 * has focus and reports its full text and cursor. Enter splits the text at the cursor through
 * onEnter, and backspace at position 0 goes to onBackspace instead of the view. When built with
 * editable false, every row is disabled and cannot take focus.
 */
package com.pritedor.module.note.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.module.note.LayoutResources;
import com.pritedor.module.note.ViewIds;

public class NoteEditTextProvider extends SingleLayoutAdapter {

    private boolean editable = true;

    public NoteEditTextProvider(Context context, boolean editable) {
        super(LayoutResources.note_provider_note_edittext);
        this.editable = editable;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindNoteItem((ItemViewHolder) holder, (NoteItem) item);
    }

    protected void bindNoteItem(ItemViewHolder holder, NoteItem item) {
        // Calls the base class's bindItem, not the override below, so the cast-and-forward in
        // bindItem does not loop back here.
        super.bindItem(holder, item);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, Object item) {
        bindNoteItem(holder, (NoteItem) item);
    }

    /**
     * All rows of this provider share this value, so the backspace debounce spans rows rather than
     * one field.
     */
    long lastDeleteTime = 0L;

    /**
     * Turning the cursor off and back on whenever a field is attached to a window resets how its
     * cursor is drawn after each reattach.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ((EditText) v).setCursorVisible(false);
            ((EditText) v).setCursorVisible(true);
        }

        @Override
        public void onViewDetachedFromWindow(View v){
        }
    };

    public void bindEditText(final ItemViewHolder holder, NoteItem item) {
        final EditText editText = (EditText) holder.findView(ViewIds.tv_edit);
        // A single shared attach listener is registered once per view, even when recycled.
        editText.removeOnAttachStateChangeListener(attachListener);
        editText.addOnAttachStateChangeListener(attachListener);

        // Null content is shown as an empty string.
        String text = TextUtils.isEmpty(item.content) ? "" : item.content;
        editText.setText(text);

        NoteStyle style = item.noteStyle;
        if (style != null) {
            // Gravity codes: 0 and any unknown value align left, 1 centres, 2 aligns right; every
            // case except 1 is vertically centred only, while 1 centres both ways.
            switch (style.textGravity) {
                case 0:
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    break;
                case 1:
                    editText.setGravity(Gravity.CENTER);
                    break;

                case 2:
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    break;
                default:
                    editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }

            // Each style flag is on only at exactly 1; any other value gives the plain form.
            if (item.noteStyle.italic == 1) {
                editText.setTypeface(null, Typeface.ITALIC);
            } else
                editText.setTypeface(null, Typeface.NORMAL);

            editText.getPaint().setFakeBoldText(item.noteStyle.bold == 1);
            editText.getPaint().setUnderlineText(item.noteStyle.underline == 1);
            editText.getPaint().setStrikeThruText(item.noteStyle.strikeThrough == 1);
            // The size is read in sp units.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.noteStyle.textSize);
            // An empty color falls back to a fixed default; a non-empty value must be accepted by
            // Color.parseColor, which throws on malformed input.
            String s = TextUtils.isEmpty(item.noteStyle.textColor) ? "#696969" : item.noteStyle.textColor;
            editText.setTextColor(Color.parseColor(s));
        }

        // The adapter position at bind time is kept in the tag and read by the focus and key
        // listeners.
        editText.setTag(holder.getAdapterPosition());
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The shared watcher is pointed at this field and position before being added, so
                // only the focused row reports text changes; losing focus detaches it.
                if (hasFocus) {
                    if (listener != null) {
                        listener.onFocusGained((Integer) v.getTag());
                    }
                    watcher.setPosition((Integer) editText.getTag());
                    watcher.setEditText(editText);
                    editText.addTextChangedListener(watcher);
                } else {
                    editText.removeTextChangedListener(watcher);
                }
            }
        });

        // The cursor is restored only when the saved offset fits the text: content "abc" with
        // offset 5 leaves the cursor where setText put it.
        if (item.isFocurs) {
            editText.requestFocus();
            int sum = editText.getText().toString().length();
            if (sum >= item.focursPosition) {
                editText.setSelection(item.focursPosition);
            }
        }
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int cursorPosition = editText.getSelectionStart();
                // Enter is handled on key-up: text "hello" with the cursor at 2 reports "he" and
                // "llo". Without a listener the event falls through to the view.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (listener != null) {
                        String s = editText.getText().toString();
                        listener.onEnter((Integer) v.getTag(), s.substring(0, cursorPosition),
                                s.substring(cursorPosition));
                        return true;
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && cursorPosition == 0) {
                    // At cursor 0 every backspace event, down or up, is consumed so the field
                    // never handles it itself; only key-down events can reach onBackspace.
                    if (listener != null) {
                        // Ignore repeated backspace events within 100 ms
                        long now = System.currentTimeMillis();
                        if (event.getAction() == KeyEvent.ACTION_DOWN && now - lastDeleteTime > 100) {
                            lastDeleteTime = now;
                            listener.onBackspace((Integer) v.getTag());
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Applied last, after focus may already have been requested above.
        if (editable) {
            editText.setEnabled(true);
            editText.setFocusable(true);
        } else {
            editText.setEnabled(false);
            editText.setFocusable(false);
        }
    }

    @Override
    public void convert(ItemViewHolder holder, Object item) {
        bindEditText(holder, (NoteItem) item);
    }


    /**
     * Null until setListener is called; every place that calls it checks for null first.
     */
    private EditTextListener listener;

    public void setListener(EditTextListener listener) {
        this.listener = listener;
    }

    public interface EditTextListener {
        void onItemTextChanged(int position, String str, int cursorPosition);

        void onFocusGained(int position);

        void onEnter(int position, String content, String end);

        void onBackspace(int position);
    }


    /**
     * One watcher instance serves all rows; its position and field are set again on each focus
     * gain.
     */
    private InputWatcher watcher = new InputWatcher();

    class InputWatcher implements TextWatcher {

        private int position = 0;
        private EditText editText;

        public void setPosition(int position) {
            this.position = position;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String str = editable.toString();
            // Reports the whole current text and the selection start of the field it was last
            // pointed at.
            if (listener != null)
                listener.onItemTextChanged(position, str, editText.getSelectionStart());
        }
    }
}
