/*
 * Connects InputContrastWordsActivity to its layout. The constructor finds and casts the five
 * views the activity stores, and routes clicks on the delete icon, the search button and the back
 * arrow to the activity's single OnClick handler, which tells them apart by id. The views that
 * carry listeners are also kept here so unbind can detach them; unbind throws if called twice.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InputContrastWordsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is what makes a second unbind throw IllegalStateException.
     */
    public InputContrastWordsActivity target;

    public View deleteView;

    public View searchView;

    public View backView;

    /**
     * A missing id or a view of the wrong class fails here through findRequiredView or castView,
     * with the description string in the message.
     */
    public InputContrastWordsActivity_ViewBinding(InputContrastWordsActivity target, View source) {
        this.target = target;

        target.mInputView = Utils.castView(Utils.findRequiredView(source, R.id.input_contrast_words_box, "field 'mInputView'"),
                R.id.input_contrast_words_box, "field 'mInputView'", EditText.class);
        target.mLimitHintView = Utils.castView(Utils.findRequiredView(source, R.id.input_contrast_words_limit_hint, "field 'mLimitHintView'"),
                R.id.input_contrast_words_limit_hint, "field 'mLimitHintView'", TextView.class);
        // The delete icon is both the mDeleteView field and a click source, so one lookup serves
        // both.
        View deleteView = Utils.findRequiredView(source, R.id.input_contrast_words__delete, "field 'mDeleteView' and method 'OnClick'");
        target.mDeleteView = Utils.castView(deleteView, R.id.input_contrast_words__delete, "field 'mDeleteView'", ImageView.class);
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.contrast_words_content_switch, "field 'mSwitchView'"),
                R.id.contrast_words_content_switch, "field 'mSwitchView'", ViewAnimator.class);
        View searchView = Utils.findRequiredView(source, R.id.input_contrast_words_search, "field 'mSearchView' and method 'OnClick'");
        target.mSearchView = Utils.castView(searchView, R.id.input_contrast_words_search, "field 'mSearchView'", TextView.class);
        this.searchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // Back has no field on the activity; this binding keeps the only reference needed to
        // detach its listener.
        View backView = Utils.findRequiredView(source, R.id.input_contrast_words_back, "method 'OnClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    /**
     * Nulls the target first, then the activity's fields, then removes the three listeners so the
     * views stop referring to the activity.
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

        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
