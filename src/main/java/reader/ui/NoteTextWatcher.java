/*
 * After every edit, writes the current length over 1000 into the dialog's counter, so 25
 * characters show as 25/1000. It only displays the count and does not cap the input.
 */
package reader.ui;

import android.text.Editable;

import com.drarorel.reader.reader.ReaderIdeaDialog;

import java.util.Locale;

import watcher.TextChangeWatcher;

/**
 * 输入变化时刷新字数显示（上限 1000）
 */
public class NoteTextWatcher extends TextChangeWatcher {
    public final ReaderIdeaDialog owner;

    public NoteTextWatcher(ReaderIdeaDialog owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.sizeText.setText(String.format(Locale.getDefault(), "%d/1000", s.length()));
    }
}
