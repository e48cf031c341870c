/*
 * Receives the loaded advert image and shows it in a centred, non-cancelable dialog without
 * animation. The drawable is paired with the first advert of the list this listener was created
 * with.
 */
package home.advert;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import app.advert.AdvertDialog;

import com.drarorel.reader.bean.ADV.ADV0200;

import image.DrawableTarget;

import java.util.List;

public class AdvertLoadListener implements DrawableTarget.Callback {

    public final AdvertRequestCallback request;
    public final List adverts;

    public AdvertLoadListener(AdvertRequestCallback request, List adverts) {
        this.request = request;
        this.adverts = adverts;
    }

    @Override
    public void onLoadCleared() {
    }

    @Override
    public void onResourceReady(Drawable drawable) {
        FragmentManager manager = request.activity.getSupportFragmentManager();

        // Only the first advert is shown. The list is non-empty here because AdvertRequestCallback
        // starts the image load only when the list has at least one entry.
        ADV0200 advert = (ADV0200) adverts.get(0);
        AdvertDialog dialog = new AdvertDialog();
        dialog.advert = advert;
        dialog.imageDrawable = drawable;
        dialog.setGravity(Gravity.CENTER)
                .setCancelAble(false)
                .setAnimation(0)
                .show(manager);
    }
}
