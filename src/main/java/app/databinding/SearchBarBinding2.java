/*
 * Binds a click listener to the title area of a bar whose root LinearLayoutCompat may contain an
 * included search layout. Construction maps four slots, passes the title container and title text
 * to the superclass, checks that the included layout, if present, holds each required child, and
 * then marks everything dirty. setClickListener sets bit 0x1. executeBindings snapshots and clears
 * the flags under the lock and, when either bit was set, attaches the same listener to the title
 * container and the title text.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.ViewUtils;
import com.drarorel.reader.core.navigator.view.StatusBar;

public class SearchBarBinding2 extends TitleBarBinding  {

    // 0x1: click listener changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root) {
        // No id table and no include table are passed, so each of the four slots comes from a
        // binding tag on the root or its descendants.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // When slot 3 is null the whole check is skipped and construction goes on with the title
        // views only.
        if (bindings[3] != null) {
            // the included search layout must contain all of these views
            View searchLayout = (View) bindings[3];
            // missingId always holds the id being checked, so after the first failure the later
            // ifs are skipped and it still names that child. For example, if fragment_search_entry
            // is found but fragment_search_keyword is not, complete turns false at that step and
            // the exception reports fragment_search_keyword.
            int missingId = com.drarorel.reader.R.id.fragment_search_bar;
            // The cast applies to the returned view, so a child with this id but another type
            // throws ClassCastException; a null result counts as missing.
            boolean complete = (StatusBar) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            if (complete) {
                missingId = com.drarorel.reader.R.id.fragment_search_entry;
                complete = (ConstraintLayout) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.fragment_search_keyword;
                complete = (RelativeLayout) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.fragment_search_title;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_0;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_1;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_2;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_3;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_4;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_5;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (complete) {
                missingId = com.drarorel.reader.R.id.search_nav_6;
                complete = (TextView) ViewUtils.findChildViewById(searchLayout, missingId) != null;
            }
            if (!complete) {
                // getResourceName gives the full package:type/entry name for the message, and
                // throwing here fails construction before the binding is registered on the root.
                String resourceName = searchLayout.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // the included layout's root must be a ConstraintLayout
            ConstraintLayout searchRoot = (ConstraintLayout) searchLayout;
        }
        this.titleRoot.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleRoot.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
    }
}
