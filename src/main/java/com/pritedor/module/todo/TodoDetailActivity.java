package com.pritedor.module.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.module.todo.q.TodoChangedEvent;
import com.pritedor.module.todo.q.TodoSyncEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

import app.calendar.DateUtils;
import app.data.local.DaoMemoRepository;
import app.data.repository.MemoTodoRepository;

/**
 * Detail of one to-do: its content and its note, saved from the menu; the lists reload on TodoSyncEvent.
 */
public class TodoDetailActivity extends BaseActivity {

    private MemoTodo todo;
    private String date;
    private EditText etContent;
    private EditText etDetail;
    private MemoTodoRepository repository;

    public static void start(Context context, MemoTodo todo, String date) {
        Intent intent = new Intent(context, TodoDetailActivity.class);
        intent.putExtra("todo", todo);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.todo_activity_todo_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etContent = (EditText) findViewById(TodoIdRes.et_todo_content);
        etDetail = (EditText) findViewById(TodoIdRes.et_todo_detail);
    }

    @Override
    protected void initData() {
        repository = new DaoMemoRepository();
        todo = (MemoTodo) getIntent().getSerializableExtra("todo");
        date = getIntent().getStringExtra("date");
        setTitle(date);
        etContent.setText(todo.content);
        etDetail.setText(todo.detail);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(TodoMenuRes.todo_menu_todo_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == TodoIdRes.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            etContent.setError(getString(R.string.todo_detail_empty));
            return;
        }
        todo.content = content;
        todo.detail = etDetail.getText().toString();
        todo.updateDate = DateUtils.formatDateTime(new Date());
        repository.updateTodo(todo);
        EventBus.getDefault().post(new TodoSyncEvent());
        EventBus.getDefault().post(new TodoChangedEvent(1));
        finish();
    }
}
