/*
 * Wires a LastReadBookView to the widgets of its layout with ButterKnife. The constructor looks up
 * each child by resource id, casts it to the expected widget type and stores it in a field of the
 * target. It also attaches one click listener to each of four item image views and four delete
 * image views, and every listener forwards the clicked view to target.onClick. The eight clickable
 * views are kept in this object as well, so that unbind can later detach their listeners and null
 * every field it filled. Construction must come first, and unbind may run only once.
 */
package com.drarorel.reader.core.book.subs.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LastReadBookView_ViewBinding implements Unbinder {

    /**
     * The view whose fields are filled. unbind sets this to null, and that null later marks the
     * bindings as cleared.
     */
    public LastReadBookView target;

    /**
     * Kept only so unbind can remove the listeners. The 000 to 003 suffixes match the
     * item_book_last_read_000 to _003 resource ids.
     */
    public View click000View;
    public View click001View;
    public View click002View;
    public View click003View;

    /**
     * The four delete views with listeners, kept for the same reason as the item views above.
     */
    public View clickDelete000View;
    public View clickDelete001View;
    public View clickDelete002View;
    public View clickDelete003View;

    public LastReadBookView_ViewBinding(final LastReadBookView target, View rootView) {
        this.target = target;
        // findRequiredView throws IllegalStateException with the given description when the id is
        // not found under rootView. castView throws when the view found is not a ViewAnimator. So
        // a layout missing any bound view fails during construction instead of leaving a null
        // field.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_switcher, "field 'mSwitcherView'"), R.id.item_book_last_read_switcher, "field 'mSwitcherView'", ViewAnimator.class);

        // The description names both the field and the onClick method because this one view serves
        // both. The same View object ends up in the target field and in click000View.
        View view000 = Utils.findRequiredView(rootView, R.id.item_book_last_read_000, "field 'm000ImageView' and method 'onClick'");
        target.m000ImageView = Utils.castView(view000, R.id.item_book_last_read_000, "field 'm000ImageView'", ImageView.class);
        click000View = view000;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has
        // re-enabled itself after the previous one, so a fast double tap reaches onClick once. v
        // is passed on because all eight listeners call the same target.onClick, which must tell
        // the views apart from it.
        view000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Same lookup, cast, store and listener steps as slot 000, for slot 001.
        View view001 = Utils.findRequiredView(rootView, R.id.item_book_last_read_001, "field 'm001ImageView' and method 'onClick'");
        target.m001ImageView = Utils.castView(view001, R.id.item_book_last_read_001, "field 'm001ImageView'", ImageView.class);
        click001View = view001;
        view001.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view002 = Utils.findRequiredView(rootView, R.id.item_book_last_read_002, "field 'm002ImageView' and method 'onClick'");
        target.m002ImageView = Utils.castView(view002, R.id.item_book_last_read_002, "field 'm002ImageView'", ImageView.class);
        click002View = view002;
        view002.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view003 = Utils.findRequiredView(rootView, R.id.item_book_last_read_003, "field 'm003ImageView' and method 'onClick'");
        target.m003ImageView = Utils.castView(view003, R.id.item_book_last_read_003, "field 'm003ImageView'", ImageView.class);
        click003View = view003;
        view003.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Delete views are bound exactly like the item views and share the same target.onClick, so
        // that method receives item and delete clicks alike.
        View deleteView000 = Utils.findRequiredView(rootView, R.id.item_book_last_read_000_delete, "field 'm0000DeleteImageView' and method 'onClick'");
        target.m0000DeleteImageView = Utils.castView(deleteView000, R.id.item_book_last_read_000_delete, "field 'm0000DeleteImageView'", ImageView.class);
        clickDelete000View = deleteView000;
        deleteView000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View deleteView001 = Utils.findRequiredView(rootView, R.id.item_book_last_read_001_delete, "field 'm0001DeleteImageView' and method 'onClick'");
        target.m0001DeleteImageView = Utils.castView(deleteView001, R.id.item_book_last_read_001_delete, "field 'm0001DeleteImageView'", ImageView.class);
        clickDelete001View = deleteView001;
        deleteView001.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View deleteView002 = Utils.findRequiredView(rootView, R.id.item_book_last_read_002_delete, "field 'm0002DeleteImageView' and method 'onClick'");
        target.m0002DeleteImageView = Utils.castView(deleteView002, R.id.item_book_last_read_002_delete, "field 'm0002DeleteImageView'", ImageView.class);
        clickDelete002View = deleteView002;
        deleteView002.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View deleteView003 = Utils.findRequiredView(rootView, R.id.item_book_last_read_003_delete, "field 'm0003DeleteImageView' and method 'onClick'");
        target.m0003DeleteImageView = Utils.castView(deleteView003, R.id.item_book_last_read_003_delete, "field 'm0003DeleteImageView'", ImageView.class);
        clickDelete003View = deleteView003;
        deleteView003.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Format, title, audio and course views get no listener. They are not kept in this object,
        // and unbind only nulls their target fields.
        target.m000FormatImageView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_000_format, "field 'm000FormatImageView'"), R.id.item_book_last_read_000_format, "field 'm000FormatImageView'", ImageView.class);
        target.m001FormatImageView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_001_format, "field 'm001FormatImageView'"), R.id.item_book_last_read_001_format, "field 'm001FormatImageView'", ImageView.class);
        target.m002FormatImageView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_002_format, "field 'm002FormatImageView'"), R.id.item_book_last_read_002_format, "field 'm002FormatImageView'", ImageView.class);
        target.m003FormatImageView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_003_format, "field 'm003FormatImageView'"), R.id.item_book_last_read_003_format, "field 'm003FormatImageView'", ImageView.class);

        target.m000EpubTitleView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_000_title, "field 'm000EpubTitleView'"), R.id.item_book_last_read_000_title, "field 'm000EpubTitleView'", TextView.class);
        target.m001EpubTitleView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_001_title, "field 'm001EpubTitleView'"), R.id.item_book_last_read_001_title, "field 'm001EpubTitleView'", TextView.class);
        target.m002EpubTitleView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_002_title, "field 'm002EpubTitleView'"), R.id.item_book_last_read_002_title, "field 'm002EpubTitleView'", TextView.class);
        target.m003EpubTitleView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_003_title, "field 'm003EpubTitleView'"), R.id.item_book_last_read_003_title, "field 'm003EpubTitleView'", TextView.class);

        target.m000AudioView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_000_audio, "field 'm000AudioView'"), R.id.item_book_last_read_000_audio, "field 'm000AudioView'", ImageView.class);
        target.m001AudioView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_001_audio, "field 'm001AudioView'"), R.id.item_book_last_read_001_audio, "field 'm001AudioView'", ImageView.class);
        target.m002AudioView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_002_audio, "field 'm002AudioView'"), R.id.item_book_last_read_002_audio, "field 'm002AudioView'", ImageView.class);
        target.m003AudioView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_003_audio, "field 'm003AudioView'"), R.id.item_book_last_read_003_audio, "field 'm003AudioView'", ImageView.class);

        target.m000CourseView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_000_course, "field 'm000CourseView'"), R.id.item_book_last_read_000_course, "field 'm000CourseView'", ImageView.class);
        target.m001CourseView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_001_course, "field 'm001CourseView'"), R.id.item_book_last_read_001_course, "field 'm001CourseView'", ImageView.class);
        target.m002CourseView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_002_course, "field 'm002CourseView'"), R.id.item_book_last_read_002_course, "field 'm002CourseView'", ImageView.class);
        target.m003CourseView = Utils.castView(Utils.findRequiredView(rootView, R.id.item_book_last_read_003_course, "field 'm003CourseView'"), R.id.item_book_last_read_003_course, "field 'm003CourseView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LastReadBookView target = this.target;
        // A null target means unbind already ran. Throwing here stops a second call from reaching
        // setOnClickListener on click views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping this object's reference first means the binding itself no longer holds the
        // view.
        this.target = null;

        // Nulling every field filled by the constructor keeps the target from holding on to the
        // widgets after unbinding.
        target.mSwitcherView = null;

        target.m000ImageView = null;
        target.m001ImageView = null;
        target.m002ImageView = null;
        target.m003ImageView = null;

        target.m0000DeleteImageView = null;
        target.m0001DeleteImageView = null;
        target.m0002DeleteImageView = null;
        target.m0003DeleteImageView = null;

        target.m000FormatImageView = null;
        target.m001FormatImageView = null;
        target.m002FormatImageView = null;
        target.m003FormatImageView = null;

        target.m000EpubTitleView = null;
        target.m001EpubTitleView = null;
        target.m002EpubTitleView = null;
        target.m003EpubTitleView = null;

        target.m000AudioView = null;
        target.m001AudioView = null;
        target.m002AudioView = null;
        target.m003AudioView = null;

        target.m000CourseView = null;
        target.m001CourseView = null;
        target.m002CourseView = null;
        target.m003CourseView = null;

        // Each anonymous listener captures target. Removing the listeners stops a widget that is
        // still referenced elsewhere from keeping the target reachable or forwarding clicks to it
        // after unbinding.
        click000View.setOnClickListener(null);
        click000View = null;

        click001View.setOnClickListener(null);
        click001View = null;

        click002View.setOnClickListener(null);
        click002View = null;

        click003View.setOnClickListener(null);
        click003View = null;

        clickDelete000View.setOnClickListener(null);
        clickDelete000View = null;

        clickDelete001View.setOnClickListener(null);
        clickDelete001View = null;

        clickDelete002View.setOnClickListener(null);
        clickDelete002View = null;

        clickDelete003View.setOnClickListener(null);
        clickDelete003View = null;
    }
}
