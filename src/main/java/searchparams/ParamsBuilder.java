/*
 * Assembles a paged search request from keywords, sort order, category and database, letting a
 * callback fill the column list.
 */
package searchparams;

import com.drarorel.reader.core.dictionary.turn.search.parm.Condition;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.parm.Order;
import com.drarorel.reader.core.dictionary.turn.search.parm.Params;

import java.util.ArrayList;
import java.util.List;

import dictionary.callback.ColumnsCallback;

import app.data.HomeTask;

public class ParamsBuilder {

    public static Params buildParams(List<KeyWord> keyWords, Order order, int pageIndex, int pageSize) {
        // The null category means the reference-book fields below are set.
        return buildParamsWithCondition(keyWords, order, null, "", pageIndex, pageSize, HomeTask.ACCEPT_PRIMARY);
    }

    public static Params buildParamsWithCondition(List<KeyWord> keyWords, Order order, String category, String database, int pageIndex, int pageSize, ColumnsCallback callback) {
        Params params = new Params();
        params.setColumns(new ArrayList<>());
        // The callback fills the fresh, empty column list in place; buildParams passes
        // HomeTask.ACCEPT_PRIMARY as that callback.
        callback.onColumnsLoaded(params.columns);

        // A null keyword list becomes an empty one, so the condition never holds null.
        if (keyWords == null) {
            keyWords = new ArrayList<>();
        }

        Condition condition = new Condition();
        condition.setKeywords(keyWords);

        condition.setOrder(order);
        condition.setType(category);
        // Only the "image" category skips the database and the REF_BOOK category; null or any
        // other value sets both.
        if (!"image".equals(category)) {
            condition.setDatabase(database);
            condition.setCategory("REF_BOOK");
        }
        params.setCondition(condition);
        params.setPage(pageIndex);
        params.setRows(pageSize);
        return params;
    }
}
