package app.galbevik.filter;

import android.view.View;
import android.widget.AdapterView;

import com.drarorel.reader.bean.DSF.DSF0000;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

// 词条内容筛选项点击事件
public final class KeyWordSelectListener implements AdapterView.OnItemClickListener {

    public final DsfFilterFragment f;
    public final FilterView v;
    public final List d;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        v.getSort();
        v.setCheck(f.joinFilterNames(v.getFilter()));
        List codes = v.getFilter();
        // A null filter list counts as no selection, so an empty keyword list is stored in the
        // cache.
        int len = codes == null ? 0 : codes.size();
        List<KeyWord> kw; DSF0000 dsf;
        kw = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            dsf = (DSF0000) d.get(i);
            kw.addAll(dsf.getKeyWords());
        }
        // Every click replaces slot 0 of the static cache, which outlives this view until the
        // fragment clears it.
        DsfFilterFragment.keyWordCache.put(0, kw);
    }

    public KeyWordSelectListener(DsfFilterFragment f, FilterView v, List d) {
        this.f = f;
        this.v = v;
        this.d = d;
    }
}
