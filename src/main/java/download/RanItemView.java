/*
 * Builds a list row that shows a cover, a title and a period, inflating its layout into itself and
 * setting a click handler when constructed; the item field is left for the caller to fill.
 */
package download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RAN.RAN0100;

import common.ImageUtils;

import image.ImageOptions;

import app.ui.list.ClickHandler;

public class RanItemView extends FrameLayout {

    public View itemView;
    public ImageView coverView;
    public TextView titleView;
    public TextView periodView;
    public RAN0100 item;
    public ImageOptions coverLoader;

    public RanItemView(Context context) {
        super(context, null, 0);
        // With attachToRoot set to true, inflate returns this FrameLayout, so the lookups below
        // search the inflated children.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_ran_0100, this, true);
        coverView = itemView.findViewById(R.id.cover);
        titleView = itemView.findViewById(butterknife.R.id.title);
        periodView = itemView.findViewById(R.id.period);

        coverLoader = ImageUtils.placeholderOptions(R.drawable.default_cover);

        setOnClickListener(new ClickHandler(this, 13));

    }

}
