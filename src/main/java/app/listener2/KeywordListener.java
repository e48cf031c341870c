/*
 * Callback interface that passes back a KeyWord the user selected.
 */
package app.listener2;

import com.drarorel.reader.utils.params.KeyWord;

public interface KeywordListener {
    void onKeyWordSelected(KeyWord word);
}
