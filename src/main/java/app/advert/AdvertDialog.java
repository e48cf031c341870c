/*
 * Shows an image advert in a dialog built from the cube_advert layout. Tapping the image routes to
 * the advert's site URI and dismisses the dialog, and tapping the close icon only dismisses it.
 * The advert and an optional preloaded drawable are public fields to be set before the view is
 * created. Creating the view records the advert's sid under advertSID in the Config preferences.
 */
package app.advert;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADV.ADV0200;
import com.drarorel.reader.router.UriRouterProxy;
import com.lanvarix.cube.library.CubeDialog;

import app.util.AppUtils;
import app.util2.PreferenceUtil;

/**
 * 图片广告弹窗
 */

public class AdvertDialog extends CubeDialog<AdvertDialog> implements View.OnClickListener {
    /**
     * Holds the site URI, image URL and sid that the dialog reads.
     */
    public ADV0200 advert;
    /**
     * When set, it is shown directly instead of loading advert.getImg() through Glide.
     */
    public Drawable imageDrawable;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cube_advert_image:
                // The site string is parsed as a URI and passed to the annotated router with no
                // extra data, and the dialog is dismissed only after routing.
                Uri targetUri = Uri.parse(advert.getSite());
                AppUtils.routeAnnotated(getContext(), targetUri, UriRouterProxy.getInstance(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.cube_advert_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_advert;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without an advert nothing is saved and no click listeners are attached.
        if (advert == null) return;
        Context context = getContext();
        String dialogSID = advert.getSid();
        if (context != null && dialogSID != null) {
            // The sid is trimmed before saving, and the write is skipped when either the context
            // or the sid is null.
            PreferenceUtil.put(context, "Config", "advertSID", dialogSID.trim());
        }

        AppCompatImageView vwImage = (AppCompatImageView) findViewById(R.id.cube_advert_image);
        AppCompatImageView vwClose = (AppCompatImageView) findViewById(R.id.cube_advert_close);

        vwImage.setOnClickListener(this);
        vwClose.setOnClickListener(this);
        if (imageDrawable != null) {
            vwImage.setImageDrawable(imageDrawable);
        } else {
            Glide.with(vwImage).load(advert.getImg()).into(vwImage);
        }
    }
}
