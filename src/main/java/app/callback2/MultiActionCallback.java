/*
 * Implements seven callback interfaces in one class. actionType decides only how accept and
 * onConfigureTab behave; the other methods ignore it. apply parses a JSON reply, caches its rows
 * through CacheDao, and returns whether parsing completed. onColumnsLoaded appends a fixed set of
 * columns to the caller's list, and provide adds two form fields. onConfirm sends a local
 * broadcast and onClosed does nothing.
 */
package app.callback2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.CDB.CDB0000;
import com.drarorel.reader.bean.HMI.HMI0501;
import com.drarorel.reader.core.bookshelf.main.RecycleBinActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.Column;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.database.CacheDao;
import app.dialog2.NoticeDialog;
import app.journal.blocks.JournalBlockLoader;
import app.util.AppUtils;
import dictionary.callback.ColumnsCallback;
import params.FormParamsBuilder;
import params.FormParamsProvider;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import home.data.HomeLoadTracker;
import log.Logger2;
import phonebind.SingleButtonNoticeDialog;
import search.SearchLoadTracker;

/**
 * Shared callback whose behaviour depends on the action type it was created with.
 */
public final class MultiActionCallback implements
        NoticeDialog.ConfirmListener,
        TabLayoutMediator.TabConfigurationStrategy,
        Consumer,
        ColumnsCallback,
        Function,
        SingleButtonNoticeDialog.CloseCallback,
        FormParamsProvider {

    /**
     * The shared instances hold nothing but a final actionType, so one instance can be reused
     * anywhere. Only types 1, 3, 5 and 7 change behaviour; every other value gets the default
     * branches.
     */
    public final static MultiActionCallback DEFAULT_CALLBACK = new MultiActionCallback(0);
    public final static MultiActionCallback RECYCLE_BIN_TAB = new MultiActionCallback(1);
    public final static MultiActionCallback EXPORT_TAB = new MultiActionCallback(9);
    public final static MultiActionCallback SHARE_TAB = new MultiActionCallback(11);
    public final static MultiActionCallback SORT_TAB = new MultiActionCallback(8);
    public final static MultiActionCallback SAVE_PERMISSION = new MultiActionCallback(3);
    public final static MultiActionCallback FILTER_TAB = new MultiActionCallback(7);
    public final static MultiActionCallback SPEED_SETTING = new MultiActionCallback(5);
    public final static MultiActionCallback SEARCH_TAB = new MultiActionCallback(6);
    public final static MultiActionCallback READING_LOGIN = new MultiActionCallback(4);

    public final int actionType;

    public MultiActionCallback(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void onConfirm() {
        // Sent by every instance whatever its actionType; the find-password callbacks use
        // DEFAULT_CALLBACK as their NoticeDialog's confirm action.
        AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.find.pwd.success");
    }

    @Override
    public void onClosed() {
    }

    @Override
    public Object apply(Object param) {
        // The cast comes before the try, so a non-String argument throws to the caller instead of
        // returning false.
        String json = (String) param;
        Boolean finished;
        try {
            Logger2.log(json);
            // A null or empty reply skips parsing and still returns true.
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = JSON.parseObject(json);
                int code = jsonObject.getIntValue("errorcode");
                JSONArray rows = jsonObject.getJSONArray("rows");
                // Only errorcode 1 with at least one row writes the cache; for example,
                // {"errorcode":1,"rows":[]} returns true and saves nothing.
                if (code == 1) {
                    if (rows != null && rows.size() > 0) {
                        // The rows are parsed into HMI0501 objects and serialised again, so the
                        // cache holds a JSON array of only the fields that class maps.
                        String hmi0501 = JSON.toJSONString(JSON.parseArray(rows.toString(), HMI0501.class));
                        long time = System.currentTimeMillis();
                        try {
                            CDB0000 bean = new CDB0000(1, 1, 10001, 20006, "", "", hmi0501, time);
                            CacheDao.getInstance().saveCache(bean.setData(0, "", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            finished = true;
        } catch (Exception e) {
            Logger2.log(e.toString());
            finished = false;
        }
        return finished;
    }

    @Override
    public void onColumnsLoaded(ArrayList whereColumns) {
        // Appends six columns to the caller's list instead of replacing its contents, so calling
        // this twice leaves duplicates.
        whereColumns.add(new Column("BookId", "BookID", 0));
        whereColumns.add(new Column("Title", "BookName", 0));
        whereColumns.add(new Column("TitleVol", "BookVolName", 0));
        whereColumns.add(new Column("Author", "Author", 0));
        whereColumns.add(new Column("Intro", "Intro", 0));
        whereColumns.add(new Column("Publisher", "Publisher", 0));
    }

    @Override
    public void provide(FormParamsBuilder builder) {
        // Both fields are put on every builder passed in, the same for every instance.
        builder.putString("orgId", "");
        builder.putString("bindTicket", "");
    }

    @Override
    public void accept(Object searchMode) {
        // Type 3 calls HomeLoadTracker.markLoaded with 1, type 5 calls
        // JournalBlockLoader.markLoaded with 0, and type 7 calls SearchLoadTracker.markLoaded with
        // 0. Every other type, including 0, calls SearchLoadTracker.markLoaded with 2. The
        // argument must be a Boolean or the cast throws.
        switch (actionType) {
            case 3: {
                HomeLoadTracker.markLoaded(
                        1, (Boolean) searchMode);
                break;
            }
            case 5:
                JournalBlockLoader.markLoaded(
                        0, (Boolean) searchMode);
                break;
            case 7:
                SearchLoadTracker.markLoaded(
                        0, (Boolean) searchMode);
                break;
            default:
                SearchLoadTracker.markLoaded(
                        2, (Boolean) searchMode);
                break;
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Type 1 takes the title at index position from RecycleBinActivity.tabTitles, so that
        // array needs an entry for every tab. Other types set text only at positions 0 and 1 and
        // leave later tabs unchanged.
        switch (actionType) {
            case 1: {
                tab.setText(RecycleBinActivity.tabTitles[position]);
                break;
            }
            default: {
                if (position == 0) {
                    tab.setText("");
                } else if (position == 1) {
                    tab.setText("");
                }
                break;
            }
        }
    }
}
