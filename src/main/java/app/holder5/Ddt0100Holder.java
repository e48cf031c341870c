/*
 * Shows a DDT0100 row with an HTML-formatted title and a cover image fetched by URL. The title is
 * taken from ENTRY_11, falling back to SHOWTITLE, then stripped of span, sup and sub markup before
 * being parsed with Html.fromHtml. The cover URL is the image host prefix followed by the item's
 * PIC path.
 */
package app.holder5;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDT.DDT0100;

import app.detail2.ItemClickListener2;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import common.ImageUtils;
import app.util2.DensityUtils;
import app.util.AppUtils;
import app.reader.util.ReaderHelper;
import app.adapter4.DdtItemAdapter;
import image.ImageOptions;

public class Ddt0100Holder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.drawable.cover_dic_entry);

    /**
     * There is no ampersand-entity pattern here, unlike the DDE holders; entities are left in the
     * text for Html.fromHtml to decode into characters.
     */
    public final String[] htmlTags = new String[]{"<span([^<]*)</span>",
            "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>"
    };

    public Ddt0100Holder(View itemView, DdtItemAdapter callBack) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener2(this, callBack, itemView, 11));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter outerAdapter) {

        DDT0100 bean = (DDT0100) listItem;
        DdtItemAdapter adapter = (DdtItemAdapter) outerAdapter;
        TextView title = (TextView) findView(R.id.ddt_0100_title);
        ImageView cover = (ImageView) findView(R.id.ddt_0100_cover);
        // ENTRY_11 is used whenever it has text; a blank ENTRY_11 falls back to SHOWTITLE.
        String text = AppUtils.isBlank(bean.getENTRY_11()) ? bean.getSHOWTITLE() : bean.getENTRY_11();
        title.setText(Html.fromHtml(DensityUtils.replacePatterns(text, htmlTags, "")));
        RequestManager requestBuild = Glide.with(cover);
        String pic = bean.getPIC();
        // The pic path is passed to checkNotNullMessage with the label "path" before it is joined
        // into the URL below.
        ReaderHelper.checkNotNullMessage(pic, "path");
        requestBuild.load("https://images.reader.example/" + pic).apply(coverOptions).into(cover);
    }
}
