/*
 * Opens the dictionary result screen for one word's entry name; the WordListHolder argument is
 * accepted but not stored.
 */
package dict.ui;

import android.view.View;

import app.launcher.ActivityLauncher;

import com.drarorel.reader.bean.DEU.DEU0301;

public class WordClickListener implements View.OnClickListener {

    public final DEU0301 word;

    public WordClickListener(WordListHolder wordListHolder, DEU0301 word) {
        this.word = word;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launchDictionaryResult(view.getContext(), word.getEntryName());
    }
}
