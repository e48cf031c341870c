package app.dictionary;

import com.drarorel.reader.bean.DEU.DEU0300;
import com.drarorel.reader.bean.DEU.DEU0301;

import java.util.List;

import mj.d_2;
import oj.b_2;

public class DictionaryEntriesSubscriber implements d_2 {

    public final DictionaryEntryLoader owner;
    public final List entries;

    public DictionaryEntriesSubscriber(DictionaryEntryLoader owner, List entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void a(b_2 s) {

    }

    @Override
    public void b(Object entry) {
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
