/*
 * Binds DictionaryCoverFragment to its layout, and unbind undoes each step of the constructor.
 * Utils.findRequiredView throws when an id is missing from the layout, and Utils.castView throws
 * when the view has another class; each error names the field or method given as the last
 * argument. An instance can be unbound once; a second unbind throws IllegalStateException.
 */
package com.drarorel.reader.core.dictionary.turn.book.subs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Finds each view by id, casts it into the fragment's field, and sends both clickable views to
 * onClick through DebouncingOnClickListener.
 */
public class DictionaryCoverFragment_ViewBinding implements Unbinder {
    public DictionaryCoverFragment target;
    /**
     * Both clickable views are kept so unbind can remove the listeners set on them.
     */
    public View holderView;
    public View failureButton;

    public DictionaryCoverFragment_ViewBinding(final DictionaryCoverFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_animator, "field 'mAnimator'");
        target.mAnimator = Utils.castView(view, R.id.fragment_dic_cover_animator, "field 'mAnimator'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_image, "field 'mImageView'");
        target.mImageView = Utils.castView(view, R.id.fragment_dic_cover_image, "field 'mImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_name, "field 'mNameView'");
        target.mNameView = Utils.castView(view, R.id.fragment_dic_cover_name, "field 'mNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_author, "field 'mAuthorView'");
        target.mAuthorView = Utils.castView(view, R.id.fragment_dic_cover_author, "field 'mAuthorView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_press, "field 'mPressView'");
        target.mPressView = Utils.castView(view, R.id.fragment_dic_cover_press, "field 'mPressView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_failure, "method 'onClick'");
        failureButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so quick repeated taps on the
        // failure view do not each start a reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_dic_cover_holder, "method 'onClick'");
        holderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryCoverFragment target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // With these set to null, the fragment's null checks skip UI updates for replies that
        // arrive after unbinding.
        target.mAnimator = null;
        target.mImageView = null;
        target.mNameView = null;
        target.mAuthorView = null;
        target.mPressView = null;
        // Removing the listeners drops the views' references to the anonymous listener classes,
        // which hold target.
        failureButton.setOnClickListener(null);
        failureButton = null;
        holderView.setOnClickListener(null);
        holderView = null;
    }
}
