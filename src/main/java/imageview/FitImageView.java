package imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that its subclasses size themselves (AspectImageView measures a box from an aspect
 * ratio and hands it here as exact specs); the picture is drawn into that box as an ImageView does.
 */
public class FitImageView extends AppCompatImageView {

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
