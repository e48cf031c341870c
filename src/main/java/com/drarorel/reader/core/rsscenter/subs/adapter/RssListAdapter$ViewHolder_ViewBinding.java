/*
 * Binds the eleven view fields of an RssListAdapter row holder: cover, name, publisher, seven
 * badge texts and the follow-state switcher. The constructor fetches each view by id through
 * required lookups and casts it to its declared type. unbind releases the holder reference and
 * every field.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class RssListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RssListAdapter.ViewHolder target;

    public RssListAdapter$ViewHolder_ViewBinding(RssListAdapter.ViewHolder target, View view) {
        this.target = target;
        // A missing id or a view of the wrong class stops binding for the whole row.
        target.cover = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_cover, "field 'cover'"), R.id.rss_list_item_journal_cover, "field 'cover'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_name, "field 'name'"), R.id.rss_list_item_journal_name, "field 'name'", TextView.class);
        target.publisher = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_publisher, "field 'publisher'"), R.id.rss_list_item_journal_publisher, "field 'publisher'", TextView.class);
        target.netFirst = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_net, "field 'netFirst'"), R.id.rss_list_item_journal_net, "field 'netFirst'", TextView.class);
        target.core = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_core, "field 'core'"), R.id.rss_list_item_journal_core, "field 'core'", TextView.class);
        target.exclusive = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_exclusive, "field 'exclusive'"), R.id.rss_list_item_journal_exclusive, "field 'exclusive'", TextView.class);
        target.sci = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_sci, "field 'sci'"), R.id.rss_list_item_journal_sci, "field 'sci'", TextView.class);
        target.cssci = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_cssci, "field 'cssci'"), R.id.rss_list_item_journal_cssci, "field 'cssci'", TextView.class);
        target.ei = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_ei, "field 'ei'"), R.id.rss_list_item_journal_ei, "field 'ei'", TextView.class);
        target.awards = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_awards, "field 'awards'"), R.id.rss_list_item_journal_awards, "field 'awards'", TextView.class);
        target.switcher = Utils.castView(Utils.findRequiredView(view, R.id.rss_list_item_journal_switcher, "field 'switcher'"), R.id.rss_list_item_journal_switcher, "field 'switcher'", ViewAnimator.class);
    }

    @Override
    public void unbind() {
        RssListAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Guards against a double unbind: the first call nulls target, so a second one throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field is nulled as well as the holder reference, so the holder keeps no views after
        // release.
        target.cover = null;
        target.name = null;
        target.publisher = null;
        target.netFirst = null;
        target.core = null;
        target.exclusive = null;
        target.sci = null;
        target.cssci = null;
        target.ei = null;
        target.awards = null;
        target.switcher = null;
    }
}
