/*
 * Supplies one TextView tag per string in items for a TagGroup, reusing the view it is given when
 * there is one.
 */
package com.drarorel.reader.core.corpus.subs.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.reader.R;

import image.ImageLoader;

public class TagTextAdapter extends TagGroup.BaseTagAdapter<String> {

    public TagTextAdapter(TagGroup group) {
        super(group);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when TagGroup has neither an existing child nor a pooled view to pass in.
        if (convertView == null) {
            convertView = ImageLoader.inflate(parent, R.layout.item_corpus_hot_author_tag, parent, false);
        }
        // The item layout's root must be a TextView, or this cast throws.
        TextView textView = (TextView) convertView;
        textView.setText(items.get(position));
        return convertView;
    }
}
