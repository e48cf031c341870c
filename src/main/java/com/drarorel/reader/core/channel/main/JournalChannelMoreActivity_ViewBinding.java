/*
 * Binds the title view of a JournalChannelMoreActivity and makes the back view finish it with a
 * slide-out exit. unbind reverses both and throws if called a second time.
 */
package com.drarorel.reader.core.channel.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;

public class JournalChannelMoreActivity_ViewBinding implements Unbinder {
    public JournalChannelMoreActivity target;

    public View backView;

    public JournalChannelMoreActivity_ViewBinding(JournalChannelMoreActivity activity, View source) {
        this.target = activity;
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.journal_channel_more_title, "field 'mTitle'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.journal_channel_more_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The back view finishes the activity directly rather than through a method on the
                // activity.
                ActivityFinisher.finishWithSlideOut(activity);
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelMoreActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.mTitle = null;

        // Detaching the listener drops its reference to the activity along with the field.
        backView.setOnClickListener(null);
        backView = null;
    }
}
