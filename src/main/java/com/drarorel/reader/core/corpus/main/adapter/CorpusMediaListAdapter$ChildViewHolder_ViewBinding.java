/*
 * Fills the nine view fields of a child-row holder from item_content_corpus_list by id, casting
 * each view to the field's declared type. Butter Knife's bind call in the holder's constructor
 * locates this class by the holder's binary name plus _ViewBinding. This class supplies the ids
 * that are actually resolved at runtime. unbind nulls the same nine fields and refuses a second
 * call.
 */
package com.drarorel.reader.core.corpus.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

/**
 * 文件：item_content_corpus_list.xml
 */
public class CorpusMediaListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public CorpusMediaListAdapter.ChildViewHolder target;

    /**
     * Each findRequiredView throws if its id is missing from the row layout. castView then checks
     * the type, so the row layout must contain every listed id with a compatible view class.
     */
    public CorpusMediaListAdapter$ChildViewHolder_ViewBinding(CorpusMediaListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        View layout = Utils.findRequiredView(source, R.id.item_corpus_list_content_layout, "field 'layout'");
        target.layout = Utils.castView(layout, R.id.item_corpus_list_content_layout, "field 'layout'", RelativeLayout.class);
        View num = Utils.findRequiredView(source, R.id.item_corpus_list_content_num, "field 'num'");
        target.num = Utils.castView(num, R.id.item_corpus_list_content_num, "field 'num'", TextView.class);
        View image = Utils.findRequiredView(source, R.id.item_corpus_list_content_image, "field 'image'");
        target.image = Utils.castView(image, R.id.item_corpus_list_content_image, "field 'image'", ImageView.class);
        View type = Utils.findRequiredView(source, R.id.media_image_type, "field 'type'");
        target.type = Utils.castView(type, R.id.media_image_type, "field 'type'", ImageView.class);
        View play = Utils.findRequiredView(source, R.id.item_corpus_list_content_play, "field 'play'");
        target.play = Utils.castView(play, R.id.item_corpus_list_content_play, "field 'play'", ImageView.class);
        // The title field resolves item_corpus_list_content_name from the row layout.
        View name = Utils.findRequiredView(source, R.id.item_corpus_list_content_name, "field 'name'");
        target.name = Utils.castView(name, R.id.item_corpus_list_content_name, "field 'name'", TextView.class);
        View format = Utils.findRequiredView(source, R.id.item_corpus_list_content_format, "field 'format'");
        target.format = Utils.castView(format, R.id.item_corpus_list_content_format, "field 'format'", TextView.class);
        View duration = Utils.findRequiredView(source, R.id.item_corpus_list_content_duration, "field 'duration'");
        target.duration = Utils.castView(duration, R.id.item_corpus_list_content_duration, "field 'duration'", TextView.class);
        // The divider is stored as a plain View without a cast, since only its visibility is
        // changed.
        View divide = Utils.findRequiredView(source, R.id.item_corpus_list_content_divide, "field 'divide'");
        target.divide = divide;
    }

    @Override
    public void unbind() {
        CorpusMediaListAdapter.ChildViewHolder childViewHolder = this.target;
        // A null target means the bindings were already cleared, so the second call fails instead
        // of doing nothing.
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            childViewHolder.layout = null;
            childViewHolder.num = null;
            childViewHolder.image = null;
            childViewHolder.type = null;
            childViewHolder.play = null;
            childViewHolder.name = null;
            childViewHolder.format = null;
            childViewHolder.duration = null;
            childViewHolder.divide = null;
        }
    }
}
