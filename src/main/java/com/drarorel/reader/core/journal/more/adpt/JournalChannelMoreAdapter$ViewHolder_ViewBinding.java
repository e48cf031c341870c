/*
 * Binds one row of the more-journals list. The constructor finds each required child view of the
 * row, casts it to ImageView or TextView, and stores it in the matching ViewHolder field: a cover,
 * a name, a year and period line, a publisher and seven badge labels. The ViewHolder constructor
 * reaches this through ButterKnife.bind. unbind nulls every field. A second call throws because
 * target is already cleared.
 */
package com.drarorel.reader.core.journal.more.adpt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class JournalChannelMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JournalChannelMoreAdapter.ViewHolder target;

    /**
     * A missing view or one of the wrong type makes the Utils lookup or cast throw, naming the
     * field in the message, so a layout change that drops or retypes one of these IDs fails when
     * the row is first inflated.
     */
    public JournalChannelMoreAdapter$ViewHolder_ViewBinding(JournalChannelMoreAdapter.ViewHolder target, View view) {
        this.target = target;
        // The cover is the only ImageView; every other field below is cast to TextView.
        target.cover = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_cover, "field 'cover'"),
                R.id.item_journal_channel_more_cover, "field 'cover'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_name, "field 'name'"),
                R.id.item_journal_channel_more_name, "field 'name'", TextView.class);
        target.yearPeriod = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_year_period, "field 'yearPeriod'"),
                R.id.item_journal_channel_more_year_period, "field 'yearPeriod'", TextView.class);
        target.exclusive = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_exclusive, "field 'exclusive'"),
                R.id.item_journal_channel_more_exclusive, "field 'exclusive'", TextView.class);
        target.core = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_core, "field 'core'"),
                R.id.item_journal_channel_more_core, "field 'core'", TextView.class);
        target.awards = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_awards, "field 'awards'"),
                R.id.item_journal_channel_more_awards, "field 'awards'", TextView.class);
        target.sci = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_sci, "field 'sci'"),
                R.id.item_journal_channel_more_sci, "field 'sci'", TextView.class);
        target.cssci = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_cssci, "field 'cssci'"),
                R.id.item_journal_channel_more_cssci, "field 'cssci'", TextView.class);
        target.ei = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_ei, "field 'ei'"),
                R.id.item_journal_channel_more_ei, "field 'ei'", TextView.class);
        target.net = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_net, "field 'net'"),
                R.id.item_journal_channel_more_net, "field 'net'", TextView.class);
        target.publisher = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_channel_more_publisher, "field 'publisher'"),
                R.id.item_journal_channel_more_publisher, "field 'publisher'", TextView.class);
    }

    @Override
    public void unbind() {
        JournalChannelMoreAdapter.ViewHolder target = this.target;
        // The null check makes unbind single-use, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbind every holder field is null, so the holder cannot be used to bind a row
        // again.
        target.cover = null;
        target.name = null;
        target.yearPeriod = null;
        target.exclusive = null;
        target.core = null;
        target.awards = null;
        target.sci = null;
        target.cssci = null;
        target.ei = null;
        target.net = null;
        target.publisher = null;
    }
}
