/*
 * Binds the views of a CorpusDetailFragment's layout to its fields and connects three clickable
 * views to its OnClick method. The constructor looks up each view by id in the given root, casts
 * it to the field's type and assigns it to the fragment, so the fragment can use those fields only
 * after this constructor has run. The three click views are also kept here, because unbind needs
 * them to remove their listeners. unbind reverses all of this and may run only once; a second call
 * throws.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.core.corpus.subs.view.CorpusDownView;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.drarorel.reader.widget.fitimage.AspectImageView;
import com.lanvarix.monitor.library.view.MonitorView;

public class CorpusDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is what marks the
     * bindings as already cleared.
     */
    public CorpusDetailFragment target;

    /**
     * Kept only so unbind can detach this view's click listener; the next two fields serve the
     * same purpose.
     */
    public View failureView;
    public View categoryLayoutView;
    public View supportDeviceView;

    public CorpusDetailFragment_ViewBinding(final CorpusDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source, and
        // castView throws if the view is not of the given class; the quoted text names the field
        // in that message. Every lookup in this block follows the same pattern.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_switcher, "field 'mSwitcherView'"), R.id.corpus_detail_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mCoverView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_cover, "field 'mCoverView'"), R.id.corpus_detail_cover, "field 'mCoverView'", AspectImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_title, "field 'mTitleView'"), R.id.corpus_detail_title, "field 'mTitleView'", TextView.class);
        target.mCategoryView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_category, "field 'mCategoryView'"), R.id.corpus_detail_category, "field 'mCategoryView'", TextView.class);
        target.mCountView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_viewcount, "field 'mCountView'"), R.id.corpus_detail_viewcount, "field 'mCountView'", TextView.class);
        target.mRatingBarView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_ratingbar, "field 'mRatingBarView'"), R.id.corpus_detail_ratingbar, "field 'mRatingBarView'", RatingBar.class);
        target.mDownView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_console, "field 'mDownView'"), R.id.corpus_detail_console, "field 'mDownView'", CorpusDownView.class);
        target.mEditorNameAndWorkView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_editor_name_and_work, "field 'mEditorNameAndWorkView'"), R.id.corpus_editor_name_and_work, "field 'mEditorNameAndWorkView'", TextView.class);
        target.mEditAbsContent = Utils.castView(Utils.findRequiredView(source, R.id.corpus_editor_abstract_content, "field 'mEditAbsContent'"), R.id.corpus_editor_abstract_content, "field 'mEditAbsContent'", ExpandableTextView.class);
        target.mCorpusChapterLayout = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_chapter_layout, "field 'mCorpusChapterLayout'"), R.id.corpus_detail_chapter_layout, "field 'mCorpusChapterLayout'", LinearLayoutCompat.class);
        target.mMonitorView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_detail_content, "field 'mMonitorView'"), R.id.corpus_detail_content, "field 'mMonitorView'", MonitorView.class);

        // All three click views forward to the same target.OnClick(v), so that method has to tell
        // them apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.corpus_detail_failure, "method 'OnClick'");
        failureView = view;
        // DebouncingOnClickListener drops any click that follows a handled one within the same
        // pass of the main thread's message loop, so a fast double tap calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.corpus_detail_category_layout, "method 'OnClick'");
        categoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.support_device_view, "method 'OnClick'");
        supportDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before anything else, so a
        // repeated unbind fails on the check below instead of clearing the fields a second time.
        CorpusDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the fragment no longer holds these views, and its code must not use
        // them until a new binding is made.
        target.mSwitcherView = null;
        target.mCoverView = null;
        target.mTitleView = null;
        target.mCategoryView = null;
        target.mCountView = null;
        target.mRatingBarView = null;
        target.mDownView = null;
        target.mEditorNameAndWorkView = null;
        target.mEditAbsContent = null;
        target.mCorpusChapterLayout = null;
        target.mMonitorView = null;

        // Removing the listener breaks the reference from the view back to the fragment through
        // the anonymous listener.
        failureView.setOnClickListener(null);
        failureView = null;

        categoryLayoutView.setOnClickListener(null);
        categoryLayoutView = null;

        supportDeviceView.setOnClickListener(null);
        supportDeviceView = null;
    }
}
