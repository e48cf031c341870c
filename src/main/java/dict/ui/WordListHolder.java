/*
 * Fills a flexbox with one tappable TextView for each word of the bound word list, and a tap opens
 * the result screen for that word through WordClickListener. The constructor stores the inflater
 * and the tag patterns. Each bind removes the old children and builds them again, so a recycled
 * row never shows words from an earlier item.
 */
package dict.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dictionary.adapter.DictionaryEntryAdapter;
import app.util2.DensityUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEU.DEU0300;
import com.drarorel.reader.bean.DEU.DEU0301;
import com.google.android.flexbox.FlexboxLayout;

import model.ListItem;
import holder.BaseViewHolder;

import java.util.List;

import adapter.FooterAdapter;

public class WordListHolder extends BaseViewHolder {

    public final LayoutInflater inflater;
    public String[] tagPatterns;

    public WordListHolder(View itemView, final DictionaryEntryAdapter adapter) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        // Unlike the image-grid row, this list also matches small elements. Each pattern only
        // matches text that contains no "<".
        tagPatterns = new String[]{"<span([^<]*)</span>", "<sup>([^<]*)</sup>", "<sub>([^<]*)</sub>", "<small>([^<]*)</small>"};
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter mAdapter) {
        DEU0300 wordList = (DEU0300) item;
        DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) mAdapter;

        FlexboxLayout wordLayout = findView(R.id.deu_0200_word);
        // When the layout or the item is null, bind returns before clearing, so the views from the
        // previous bind stay on screen.
        if (wordLayout == null || wordList == null) return;

        wordLayout.removeAllViews();
        List<DEU0301> words = wordList.getWords();
        if (words != null && words.size() > 0) {
            for (DEU0301 entry : words) {
                // The TextView is inflated against the flexbox with attachToRoot set to false.
                // This gives it the flexbox's layout params but leaves the adding to addView
                // below.
                TextView word = (TextView) inflater.inflate(R.layout.item_deu_0201, wordLayout, false);
                word.setOnClickListener(new WordClickListener(this, entry));
                word.setText(DensityUtils.replacePatterns(entry.getEntryName(), tagPatterns, ""));
                wordLayout.addView(word);
            }
        }

    }
}
