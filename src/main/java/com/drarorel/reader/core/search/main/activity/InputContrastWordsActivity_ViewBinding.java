package com.drarorel.reader.core.search.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import app.click.b_2;
import app.click.c_2;

/**
 * Binds InputContrastWordsActivity's views. All three clickable views call the same OnClick, which
 * branches on the view id.
 */
public class InputContrastWordsActivity_ViewBinding implements Unbinder {
    public InputContrastWordsActivity target;

    /**
     * Kept so unbind() can remove each listener.
     */
    public View deleteView;

    public View searchView;

    public View backView;

    public InputContrastWordsActivity_ViewBinding(InputContrastWordsActivity target, View source) {
        this.target = target;

        target.mInputView = c_2.a(c_2.b(source, R.id.input_contrast_words_box, "field 'mInputView'"),
                R.id.input_contrast_words_box, "field 'mInputView'", EditText.class);
        target.mLimitHintView = c_2.a(c_2.b(source, R.id.input_contrast_words_limit_hint, "field 'mLimitHintView'"),
                R.id.input_contrast_words_limit_hint, "field 'mLimitHintView'", TextView.class);
        View deleteView = c_2.b(source, R.id.input_contrast_words__delete, "field 'mDeleteView' and method 'OnClick'");
        target.mDeleteView = c_2.a(deleteView, R.id.input_contrast_words__delete, "field 'mDeleteView'", ImageView.class);
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
        target.mSwitchView = c_2.a(c_2.b(source, R.id.contrast_words_content_switch, "field 'mSwitchView'"),
                R.id.contrast_words_content_switch, "field 'mSwitchView'", ViewAnimator.class);
        View searchView = c_2.b(source, R.id.input_contrast_words_search, "field 'mSearchView' and method 'OnClick'");
        target.mSearchView = c_2.a(searchView, R.id.input_contrast_words_search, "field 'mSearchView'", TextView.class);
        this.searchView = searchView;
        searchView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
        // The back button is only a click target; the activity has no field for it.
        View backView = c_2.b(source, R.id.input_contrast_words_back, "method 'OnClick'");
        this.backView = backView;
        backView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
    }

    /**
     * Throws IllegalStateException if called twice, since target is nulled on the first call.
     */
    @Override
    public void unbind() {
        InputContrastWordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputView = null;
        target.mLimitHintView = null;
        target.mDeleteView = null;
        target.mSwitchView = null;
        target.mSearchView = null;

        // Clearing the listeners releases the handlers, which capture the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
