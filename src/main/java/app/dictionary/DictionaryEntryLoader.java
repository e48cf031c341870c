/*
 * Turns the dictionary entry list reply into items on the fragment. A 200 reply's rows are parsed
 * as DEU0301, deduplicated by entry name and added as one DEU0300 group; then the book's own
 * DEU0400 item is added and its relevant page is loaded. A non-200 code, any exception while
 * handling the reply, or a request failure switches the fragment's animator, when present, to
 * child 2.
 */
package app.dictionary;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.DDB.DDB0200;
import com.drarorel.reader.bean.DEU.DEU0301;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryEntryFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashSet;

public class DictionaryEntryLoader extends HttpCallback {

    public final DictionaryEntryFragment fragment;
    public final DDB0200 book;

    public DictionaryEntryLoader(DictionaryEntryFragment fragment, DDB0200 book) {
        super();
        this.fragment = fragment;
        this.book = book;
    }

    @Override
    public void onFailure(Exception e) {
        if (fragment.mAnimator != null)
            fragment.mAnimator.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(int code, Headers headers, Object res) {
        String result = (String) res;
        try {
            // The raw reply is logged before parsing, so it reaches the log even when parsing
            // fails.
            String msg = "" + result;
            Logger2.log(msg);

            JSONObject object = JSON.parseObject(result);
            int rtnCode = object.getIntValue("code");
            if (rtnCode == 200) {
                JSONArray array = object.getJSONArray("rows");
                List<DEU0301> list = JSON.parseArray(array.toJSONString(), DEU0301.class);
                // An empty or null rows list skips the group but still adds the book item and
                // loads the page.
                if (list != null && list.size() > 0) {
                    final List<DEU0301> entries = new ArrayList<>();
                    Observable source = Observable.fromIterable(list);
                    EntryNameMapper keySelector = new EntryNameMapper(DictionaryEntryLoader.this);
                    DictionaryEntriesSubscriber observer = new DictionaryEntriesSubscriber(DictionaryEntryLoader.this, entries);
                    // Subscribes inline; failures other than NullPointerException are reported and rethrown wrapped
                    boolean hasCollection = true;
                    Collection collection = null;
                    try {
                        try {
                            collection = (Collection) new HashSet<>();
                        } catch (Throwable t) {
                            Exceptions.throwIfFatal(t);
                            hasCollection = false;
                        }
                        if (hasCollection) {
                            final Collection seen = collection;
                            // distinct keeps the first entry for each name, using the HashSet as
                            // its seen-keys store; for names A, B, A the list becomes A, B.
                            // fromIterable emits on the calling thread, so the subscriber's
                            // onComplete has added the group before subscribe returns.
                            source.distinct(keySelector, () -> seen).subscribe(observer);
                        }
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable t) {
                        Exceptions.throwIfFatal(t);
                        RxJavaPlugins.onError(t);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(t);
                        throw npe;
                    }
                }
                // Added after the entry group, so the book item follows the group in the
                // fragment's list.
                fragment.entries.add(book.toDEU0400());
                fragment.loadRelevantPage(book);

            } else {
                if (fragment.mAnimator != null)
                    fragment.mAnimator.setDisplayedChild(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.mAnimator != null)
                fragment.mAnimator.setDisplayedChild(2);
        }
    }

}
