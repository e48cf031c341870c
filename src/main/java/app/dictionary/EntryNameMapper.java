/*
 * Key selector for the loader's distinct step: it maps each DEU0301 to its entry name, so entries
 * that share a name count as duplicates.
 */
package app.dictionary;

import com.drarorel.reader.bean.DEU.DEU0301;

import io.reactivex.functions.Function;

public class EntryNameMapper implements Function {

    public EntryNameMapper(DictionaryEntryLoader owner) {

    }

    @Override
    public Object apply(Object o) throws Exception {
        return ((DEU0301) o).getEntryName();
    }

}
