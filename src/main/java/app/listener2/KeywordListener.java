package app.listener2;

import com.drarorel.reader.utils.params.KeyWord;

/**
 * A single callback that passes one KeyWord.
 */
public interface KeywordListener {
    void onKeyword(KeyWord word);
}
