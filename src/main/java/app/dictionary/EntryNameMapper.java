package app.dictionary;

import com.drarorel.reader.bean.DEU.DEU0301;

import qj.c_2;

public class EntryNameMapper implements c_2 {

    public EntryNameMapper(DictionaryEntryLoader owner) {

    }

    @Override
    public Object apply(Object o) throws Exception {
        return ((DEU0301) o).getEntryName();
    }

}
