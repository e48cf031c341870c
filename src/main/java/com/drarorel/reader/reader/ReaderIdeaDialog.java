/*
 * Dialog for writing the idea attached to a bookmark. The caller sets bookmark and listener before
 * showing it. View setup shows the marked text and the current idea and styles the layout for the
 * reader theme. Each resume focuses the input with the keyboard, and dismissal copies the input
 * back into the bookmark and passes it to the listener. The post button only dismisses, so the
 * idea is saved on the dismiss path.
 */
package com.drarorel.reader.reader;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarorel.reader.R;
import com.lanvarix.reader.store.FaceStore;

import java.util.Objects;

import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.fbreader.book.Bookmark;

import reader.ui.NoteTextWatcher;
import app.util2.DensityUtils;

public class ReaderIdeaDialog extends com.lanvarix.cube.library.CubeDialog<ReaderIdeaDialog> implements View.OnClickListener {
    public Bookmark bookmark;
    public int theme;

    public View lineTop;
    public View lineBottom;
    public LinearLayoutCompat holdLayout;
    public AppCompatTextView sizeText;
    public AppCompatTextView contentText;
    public AppCompatEditText ideaInput;
    public IdeaDialogListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_reader_idea;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme is read each time the view is created, so a recreated dialog follows the
        // current reader theme.
        theme = FaceStore.getTheme(getContext());

        findViewById(R.id.cube_reader_idea_post).setOnClickListener(this);
        holdLayout = (LinearLayoutCompat) findViewById(R.id.cube_reader_idea_hold);
        contentText = (AppCompatTextView) findViewById(R.id.cube_reader_idea_text);
        sizeText = (AppCompatTextView) findViewById(R.id.cube_reader_idea_size);
        ideaInput = (AppCompatEditText) findViewById(R.id.cube_reader_idea_idea);
        lineTop = findViewById(R.id.cube_reader_idea_line);
        lineBottom = findViewById(R.id.cube_reader_idea_wire);
        ideaInput.addTextChangedListener(new NoteTextWatcher(this));

        // Without a bookmark, both fields stay empty.
        if (bookmark != null) {
            ideaInput.setText(bookmark.getIdea());
        }

        if (bookmark != null) {
            contentText.setText(bookmark.getText());
        }

        // Theme T00 gets #777777 divider lines and the mon background; every other theme gets
        // #DFE1E3 lines and the sun background.
        if (ThemeManager.T00 == theme) {
            lineTop.setBackgroundColor(Color.parseColor("#777777"));
            lineBottom.setBackgroundColor(Color.parseColor("#777777"));
            holdLayout.setBackgroundResource(R.drawable.shape_ctx_reader_idea_mon);
        } else {
            lineTop.setBackgroundColor(Color.parseColor("#DFE1E3"));
            lineBottom.setBackgroundColor(Color.parseColor("#DFE1E3"));
            holdLayout.setBackgroundResource(R.drawable.shape_ctx_reader_idea_sun);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the dialog brings the keyboard back.
        ideaInput.requestFocus();
        DensityUtils.showKeyboard(ideaInput);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A listener requires a non-null bookmark, which receives the typed idea before
        // onFinished. Without a listener, the input is dropped.
        if (listener != null) {
            bookmark.setIdea(Objects.requireNonNull(ideaInput.getText()).toString());
            listener.onFinished(bookmark);
        }
    }

    public interface IdeaDialogListener {
        void onFinished(Bookmark bookmark);
    }

}
