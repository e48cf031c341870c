/*
 * Runs a fresh bookshelf query on every edit of the input and shows the hits with a count line.
 * afterTextChanged calls showResults, which refills the shared results list from search and
 * notifies the adapter, so list positions match results indexes for onItemClick. A tap stamps the
 * record's view time in the store before opening the file by category and path. The clear icon
 * empties the input, which triggers a search that finds nothing and hides the count.
 */
package com.drarorel.reader.core.tramp;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.adapter.BookShelfSearchAdapter;
import com.drarorel.reader.bean.TEM.BookShelfSearchBean;

import java.util.ArrayList;
import java.util.List;

import app.database.StoreDb;
import app.databinding.ListSearchBindingBase;
import app.dialog3.ReaderManager;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.ui.base2.ConditionalStatusBarActivity;
import app.util.AppUtils;

/**
 * Searches the user's bookshelf by title as the keyword is typed: the count and the matching
 * files show; a tap opens the file as the bookshelf does. Opened from the bookshelf tab's menu.
 */
public class BookShelfSearchActivity extends ConditionalStatusBarActivity implements View.OnClickListener,
        TextWatcher, AdapterView.OnItemClickListener {

    public ListSearchBindingBase binding;
    public BookShelfSearchAdapter adapter;
    /**
     * The adapter shares this list. It is cleared and refilled in place and never replaced, so the
     * adapter always sees the current hits.
     */
    public final List<BookShelfSearchBean> results = new ArrayList<>();

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_shelf_search);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        adapter = new BookShelfSearchAdapter(this, results);
        binding.mList.setAdapter(adapter);
        binding.mList.setOnItemClickListener(this);
        binding.mInput.addTextChangedListener(this);
        // The count line stays hidden until a non-blank keyword has been searched.
        binding.mTitle.setVisibility(View.GONE);
    }

    /**
     * The signed-in user's files whose title holds the keyword, newest first; a blank keyword
     * finds nothing.
     */
    public static List<BookShelfSearchBean> search(String keyword) {
        List<BookShelfSearchBean> found = new ArrayList<>();
        // Blank input returns the empty list without touching the database.
        if (AppUtils.isBlank(keyword)) return found;
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        // A closed database also yields an empty list instead of a query.
        if (!db.isOpen()) return found;
        // Rows with nature 0 are left out. The signed-in user's other rows whose name contains the
        // keyword come back, latest store_time first.
        String sql = "SELECT * FROM store WHERE username=? AND nature!=0 AND name LIKE ? ORDER BY store_time DESC";
        // The keyword is trimmed and wrapped in % on both sides, so " java " becomes %java%. Both
        // values go in as bound arguments. The cursor closes when the block ends, even if a column
        // lookup throws.
        try (Cursor cursor = db.rawQuery(sql, new String[]{UserPrefs.getLoginName(), "%" + keyword.trim() + "%"})) {
            while (cursor.moveToNext()) {
                BookShelfSearchBean bean = new BookShelfSearchBean();
                // getColumnIndexOrThrow throws if the table lacks a column. Note that the format
                // column is stored in the bean as mime.
                bean.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                bean.link = cursor.getLong(cursor.getColumnIndexOrThrow("link"));
                bean.code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                bean.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                bean.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                bean.mime = cursor.getString(cursor.getColumnIndexOrThrow("format"));
                bean.size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                bean.category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                bean.storeTime = cursor.getLong(cursor.getColumnIndexOrThrow("store_time"));
                found.add(bean);
            }
        }
        return found;
    }

    public final void showResults(String keyword) {
        results.clear();
        results.addAll(search(keyword));
        adapter.notifyDataSetChanged();
        // The count line shows only for a non-blank keyword, so clearing the input hides it along
        // with the emptied list.
        binding.mTitle.setVisibility(AppUtils.isBlank(keyword) ? View.GONE : View.VISIBLE);
        // The hit count is formatted into the found-files text; for example, 3 hits give 共找到3个文件.
        binding.mTitle.setText(AppUtils.formatLocale("共找到%s个文件", results.size()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookShelfSearchBean bean = results.get(position);
        // The view time is written before the file opens, so the record counts as just viewed.
        StoreDb.updateViewTime(bean.id, System.currentTimeMillis());
        ReaderManager.openFile(this, bean.category, bean.path);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.mBack) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (v == binding.mIcon) {
            // Setting empty text fires afterTextChanged, which clears the results and hides the
            // count.
            binding.mInput.setText("");
        }
    }

    /**
     * Only the finished edit matters, so this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        showResults(s.toString());
    }
}
