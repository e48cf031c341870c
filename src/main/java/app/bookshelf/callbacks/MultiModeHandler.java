/*
 * One class implements several callback interfaces at once, and its shared static instances differ
 * only in mode. Only onConfigureTab reads mode; every other method behaves the same for every
 * instance. apply turns a response body into a Boolean success flag and caches the parsed rows.
 * accept records a Boolean of that kind as a load state. The remaining methods fill a column list,
 * check a user type and supply fixed form parameters.
 */
package app.bookshelf.callbacks;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.CDB.CDB0000;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.bean.PMI.PMI0300;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.Column;
import com.drarorel.reader.core.reader.main.MyNotesActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.database.CacheDao;
import app.loader.callback.LoadStateHolder;
import dictionary.callback.ColumnsCallback;
import filter.FilterHelper;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import log.Logger2;
import params.FormParamsBuilder;
import params.FormParamsProvider;

public final class MultiModeHandler implements TabLayoutMediator.TabConfigurationStrategy, Predicate, ColumnsCallback, Consumer, Function, FilterHelper.Condition, FormParamsProvider {
    /**
     * Preset instances whose number becomes mode: 0 and 7 take titles from an activity array, and
     * every other mode uses the three fixed tab titles.
     */
    public static final MultiModeHandler shelfTabs = new MultiModeHandler(0);
    public static final MultiModeHandler bookCategoryParser = new MultiModeHandler(3);
    public static final MultiModeHandler mode4 = new MultiModeHandler(4);
    public static final MultiModeHandler loadStateConsumer = new MultiModeHandler(5);
    public static final MultiModeHandler mode6 = new MultiModeHandler(6);
    public static final MultiModeHandler notesTabs = new MultiModeHandler(7);
    public static final MultiModeHandler searchResultTabs = new MultiModeHandler(8);
    public static final MultiModeHandler mode9 = new MultiModeHandler(9);
    public final int mode;

    public MultiModeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object loaded) {
        // loaded must be a Boolean; any other type throws ClassCastException. The value is recorded
        // as the loaded state under key 1.
        LoadStateHolder.setLoaded(1, (Boolean) loaded);
    }

    @Override
    public final Object apply(Object response) {
        // The cast sits outside the try, so a response that is not a String throws rather than
        // yielding FALSE.
        String body = (String) response;
        Boolean success;
        try {
            Logger2.debug(body);
            JSONObject cdbObj = JSON.parseObject(body);
            // A missing "rows" key gives null here, and the toString call then throws, so the
            // result becomes FALSE.
            String rows = cdbObj.getJSONArray("rows").toString();
            List<PMI0300> cdb3List = JSON.parseArray(rows, PMI0300.class);
            // The rows are re-serialized from PMI0300 objects, so the cache holds only what that
            // class maps, not the raw reply.
            String dataStr = JSON.toJSONString(cdb3List);
            long cache = System.currentTimeMillis();
            try {
                CDB0000 bean = new CDB0000(0, 1, 10002, 20003, "", "", dataStr, cache);
                // A failure while saving the cache is printed but does not change the result. Once
                // the rows have parsed, TRUE is returned even if nothing was stored.
                CacheDao.getInstance().saveCache(bean.setData(0, "TSFL", "图书分类"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            success = Boolean.TRUE;
        } catch (Exception ignored) {
            success = Boolean.FALSE;
        }
        return success;
    }

    @Override
    public final void onColumnsLoaded(ArrayList columns) {
        // Appends to the caller's list without clearing it, so two calls on one list give ten
        // entries, with each column twice.
        columns.add(new Column("TITLE", "Title", 0));
        columns.add(new Column("PATH", "Image", 0));
        columns.add(new Column("SRC_BOOK", "BookName", 0));
        columns.add(new Column("SRC_ENTRY_ID", "EntryID", 0));
        columns.add(new Column("SRC_ENTRY", "EntryName", 0));
    }

    @Override
    public final boolean test(Object user) {
        // user must be a COR0002. Only user type 1 passes.
        return ((COR0002) user).getUserType() == 1;
    }

    @Override
    public final void provide(FormParamsBuilder builder) {
        // Both parameters are always sent as empty strings.
        builder.putString("uid", "");
        builder.putString("openid", "");
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Modes 0 and 7 index an activity title array by position, so the tab count must not
        // exceed that array's length. Other modes name positions 0 to 2 and leave any tab at
        // position 3 or later without text.
        switch (this.mode) {
            case 0:
                tab.setText(MyBookshelfActivity.tabTitles[position]);
                return;
            case 7:
                tab.setText(MyNotesActivity.tabTitles[position]);
                return;
            default:
                if (position == 0) {
                    tab.setText("全部");
                } else if (position == 1) {
                    tab.setText("图书");
                } else if (position == 2) {
                    tab.setText("期刊");
                }
        }
    }
}
