/*
 * Builds the dictionary search filter panel from the local base.db. Rows of dic_sort with Sort 'C'
 * become DSF0004 items and rows with Sort 'T' become DSF0005 items. Each non-empty list gets a
 * three-column FilterView. Clicks on the first view go to SortFilterClickListener, which writes
 * slot 1 of the static selectedKeyWords. Clicks on the second go to ContentFilterClickListener in
 * mode 0, which writes slot 2. Each block opens the shared database read-only if it is not open,
 * and closes it after reading. Resetting the filters and destroying the fragment both clear the
 * keyword array.
 */
package app.galbevik.filter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.DSF.DSF0004;
import com.drarorel.reader.bean.DSF.DSF0005;
import com.drarorel.reader.core.dictionary.turn.search.base.DsfBaseFragment;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.storage.LocalDictDao;

/**
 * 搜索条件筛选界面
 */
public class DictionaryFilterFragment extends DsfBaseFragment {
    /**
     * Static, so it is shared by every instance and survives until onResetFilters or onDestroy
     * clears it. Key 1 holds the first view's keywords and key 2 holds the second view's.
     */
    public static SparseArray<List<KeyWord>> selectedKeyWords = new SparseArray<>();

    @Override
    public void initView() {
        SQLiteDatabase database = LocalDictDao.database;
        // Stays true when the shared connection is already open. Only an exception while opening
        // sets it to false and skips the query.
        boolean opened = true;
        if (database == null || !database.isOpen()) {
            try {
                Context app = ReaderApplication.getAppContext();
                File file = app.getDatabasePath("base.db");
                String path = file.getAbsolutePath();
                // Opens the base.db file in the app's database directory read-only.
                // SQLiteDatabase.openDatabase throws if the file cannot be opened, which lands in
                // the catch.
                LocalDictDao.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                // 数据库打开失败时不加载该筛选项
                opened = false;
            }
        }
        List<DSF0004> filters = new ArrayList<>();
        if (opened) {
            // The Position column sets the display order of the items.
            String sql = "select * from dic_sort where Sort = 'C' order by Position";
            Cursor tree = LocalDictDao.database.rawQuery(sql, null);
            while (tree.moveToNext()) {
                DSF0004 dsf0004 = new DSF0004();
                dsf0004.setCode(tree.getString(tree.getColumnIndex("Code")));
                dsf0004.setName(tree.getString(tree.getColumnIndex("Name")));
                // The SubCodes column is parsed as a JSON array of strings into the item's value
                // list.
                dsf0004.setValue(JSON.parseArray(tree.getString(tree.getColumnIndex("SubCodes")), String.class));
                filters.add(dsf0004);
            }
            tree.close();
            // Closes the shared static connection after reading. The second block, and any other
            // code using LocalDictDao.database, finds it closed and must reopen it.
            if (LocalDictDao.database != null) {
                LocalDictDao.database.close();
            }
        }
        if (filters.size() > 0) {
            FilterView<DSF0004> sortView = new FilterView<>(getContext());
            sortView.setName("内容分类");
            sortView.setNameStyle(Typeface.DEFAULT_BOLD);
            // The threshold 12 used by setOpen and setArrowVisibility below matches this count.
            // For example, 10 items start open with the arrow hidden, while 15 start closed with
            // the arrow shown.
            sortView.setCount(12);
            sortView.setNumColumns(3);
            sortView.setVerticalSpacing(28);
            sortView.setHorizontalSpacing(30);
            sortView.setOpen(filters.size() <= 12);
            sortView.setSortAndItems(1, filters);
            sortView.setArrowVisibility(filters.size() <= 12 ? View.INVISIBLE : View.VISIBLE);
            sortView.setOnItemClickListener(new SortFilterClickListener(this, sortView));
            mFilterHolderView.addView(sortView);
        }
        // The first block closes the connection after reading rows, so this check opens the
        // database again before the 'T' query.
        database = LocalDictDao.database;
        opened = true;
        if (database == null || !database.isOpen()) {
            try {
                Context app = ReaderApplication.getAppContext();
                File file = app.getDatabasePath("base.db");
                String path = file.getAbsolutePath();
                LocalDictDao.database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception e) {
                // 数据库打开失败时不加载该筛选项
                opened = false;
            }
        }
        List<DSF0005> types = new ArrayList<>();
        if (opened) {
            String sql = "select * from dic_sort where Sort = 'T' order by Position";
            Cursor tree = LocalDictDao.database.rawQuery(sql, null);
            while (tree.moveToNext()) {
                DSF0005 dsf0005 = new DSF0005();
                dsf0005.setCode(tree.getString(tree.getColumnIndex("Code")));
                dsf0005.setName(tree.getString(tree.getColumnIndex("Name")));
                dsf0005.setValue(JSON.parseArray(tree.getString(tree.getColumnIndex("SubCodes")), String.class));
                types.add(dsf0005);
            }
            tree.close();
            if (LocalDictDao.database != null) {
                LocalDictDao.database.close();
            }
        }
        if (types.size() > 0) {
            FilterView<DSF0005> sortView = new FilterView<>(getContext());
            sortView.setName("工具书类型");
            sortView.setNameStyle(Typeface.DEFAULT_BOLD);
            sortView.setCount(12);
            sortView.setNumColumns(3);
            sortView.setVerticalSpacing(28);
            sortView.setHorizontalSpacing(30);
            sortView.setOpen(types.size() <= 12);
            sortView.setSortAndItems(2, types);
            sortView.setArrowVisibility(types.size() <= 12 ? View.INVISIBLE : View.VISIBLE);
            // Mode 0 makes ContentFilterClickListener cast this fragment to
            // DictionaryFilterFragment and write key 2.
            sortView.setOnItemClickListener(new ContentFilterClickListener(this, sortView, 0));
            mFilterHolderView.addView(sortView);
        }
    }

    @Override
    public void onResetFilters() {
        // Clears both keys at once, so the selections of both views are dropped together.
        selectedKeyWords.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedKeyWords.clear();
    }

    @Override
    public void initData() {}
}
