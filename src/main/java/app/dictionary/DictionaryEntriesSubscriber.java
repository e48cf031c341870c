/*
 * Observer that gathers each deduplicated dictionary entry passed to onNext into the shared list.
 * On completion it wraps the whole list in one DEU0300 item and appends it to the loader's
 * fragment entries. onSubscribe and onError do nothing, so an error adds no group.
 */
package app.dictionary;

import com.drarorel.reader.bean.DEU.DEU0300;
import com.drarorel.reader.bean.DEU.DEU0301;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DictionaryEntriesSubscriber implements Observer {

    public final DictionaryEntryLoader owner;
    public final List entries;

    public DictionaryEntriesSubscriber(DictionaryEntryLoader owner, List entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void onSubscribe(Disposable s) {

    }

    @Override
    public void onNext(Object entry) {
        entries.add((DEU0301) entry);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {
        owner.fragment.entries.add(new DEU0300(entries));
    }
}
