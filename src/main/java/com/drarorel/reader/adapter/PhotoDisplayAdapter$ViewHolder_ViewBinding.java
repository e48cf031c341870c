/*
 * Checks that a photo grid row holds an ImageView with the pick-image id and throws if it is
 * missing or of another class, but it stores nothing. unbind throws on every call, since nothing
 * is kept to release.
 */
package com.drarorel.reader.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class PhotoDisplayAdapter$ViewHolder_ViewBinding implements Unbinder {

    public PhotoDisplayAdapter$ViewHolder_ViewBinding(PhotoDisplayAdapter.ViewHolder holder, View view) {
        ImageView imageView = Utils.castView(Utils.findRequiredView(view, R.id.iv_item_gv_pick_img, "field 'mImageView'"), R.id.iv_item_gv_pick_img, "field 'mImageView'", ImageView.class);
        // the holder no longer has a field to receive the view
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
