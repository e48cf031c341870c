/*
 * Binds one purchased-document row. The source database string picks a category icon loaded with
 * Glide, the grant date is cut down to its day, and the title is shown either plain or highlighted
 * against the adapter's title. The constructor builds five option sets, each from
 * ImageUtils.placeholderOptions with the same drawable that bind later loads for that category.
 * The click handler is also attached there, once, not on each bind.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ImageUtils;
import image.ImageOptions;
import app.lists.CdlAdapter;
import model.ListItem;
import app.audio.callbacks.ClickDispatcher;
import app.util.AppUtils;
import app.util2.DateUtils;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDL.CDL0100;

public class DocumentViewHolder extends BaseViewHolder {
    public final static int viewType = 0;

    /**
     * Built per holder in the constructor and reused on every bind; each pairs with the icon of
     * its own category.
     */
    public final ImageOptions journalIcon;
    public final ImageOptions doctorIcon;
    public final ImageOptions masterIcon;
    public final ImageOptions newspaperIcon;
    public final ImageOptions conferenceIcon;

    public DocumentViewHolder(View itemView, CdlAdapter adapter) {
        super(itemView);

        journalIcon = ImageUtils.placeholderOptions(R.drawable.journal_common_icon);
        doctorIcon = ImageUtils.placeholderOptions(R.drawable.purchase_doctor_icon);
        masterIcon = ImageUtils.placeholderOptions(R.drawable.purchase_master_icon);
        newspaperIcon = ImageUtils.placeholderOptions(R.drawable.newspaper_collect_icon);
        conferenceIcon = ImageUtils.placeholderOptions(R.drawable.conference_common_icon);

        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 8));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        final CDL0100 cdl = (CDL0100) item;
        final CdlAdapter cdlAdapter = (CdlAdapter) adapter;

        final ImageView iconIV = (ImageView) findView(R.id.cdl_0100_icon);
        final TextView nameTV = (TextView) findView(R.id.cdl_0100_name);
        final TextView timeTV = (TextView) findView(R.id.cdl_0100_time);

        // pick the icon by the document's source database
        String dbsource = cdl.getDbsource();
        // A blank source falls back to the journal icon. Otherwise categories are tested in order
        // (journal, conference, doctoral, master's, newspaper), and the first whose Chinese
        // keyword or lowercase code appears in the string wins, so a source holding codes of two
        // categories gets the earlier one. Anything unmatched loads icon_unknown_type with the
        // newspaper options.
        if (AppUtils.isBlank(dbsource))
            Glide.with(iconIV).load(R.drawable.journal_common_icon).apply(journalIcon).into(iconIV);
        else if (dbsource.contains("期刊") || dbsource.contains("精品文化")
                || dbsource.contains("mjfq") || dbsource.contains("cjfq")
                || dbsource.contains("cjfd") || dbsource.contains("cjfu") || dbsource.contains("cjfv")
                || dbsource.contains("cjft") || dbsource.contains("cjfn") || dbsource.contains("capj")
                || dbsource.contains("dkfx") || dbsource.contains("mcjfd") || dbsource.contains("mcapj")
                || dbsource.contains("mcjfq") || dbsource.contains("chkj"))
            Glide.with(iconIV).load(R.drawable.journal_common_icon).apply(journalIcon).into(iconIV);
        else if (dbsource.contains("会议") || dbsource.contains("cpfd") || dbsource.contains("mcpfd") || dbsource.contains("chkp"))
            Glide.with(iconIV).load(R.drawable.conference_common_icon).apply(conferenceIcon).into(iconIV);
        else if (dbsource.contains("博士") || dbsource.contains("cdfd") || dbsource.contains("mcdfd"))
            Glide.with(iconIV).load(R.drawable.purchase_doctor_icon).apply(doctorIcon).into(iconIV);
        else if (dbsource.contains("硕士") || dbsource.contains("cmfd") || dbsource.contains("mcmfd") || dbsource.contains("cdmh"))
            Glide.with(iconIV).load(R.drawable.purchase_master_icon).apply(masterIcon).into(iconIV);
        else if (dbsource.contains("报纸") || dbsource.contains("ccnd") || dbsource.contains("chkn"))
            Glide.with(iconIV).load(R.drawable.newspaper_collect_icon).apply(newspaperIcon).into(iconIV);
        else
            Glide.with(iconIV).load(R.drawable.icon_unknown_type).apply(newspaperIcon).into(iconIV);

        String label;
        try {
            // Expects the form with a T separator and milliseconds and keeps only the date part.
            // Any exception from convert leaves the raw grant string as the label.
            label = DateUtils.convert(cdl.getGrantd(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd");
        } catch (Exception e) {
            label = cdl.getGrantd();
        }
        timeTV.setText(label);
        // Only a null adapter title skips highlighting. An empty string still goes to
        // highlightText, along with the document title and a fixed hex color.
        if (cdlAdapter.title == null)
            nameTV.setText(cdl.getTitle());
        else {
            nameTV.setText(HtmlHighlighter.highlightText(cdl.getTitle(), cdlAdapter.title, "#E6454A"));
        }
    }
}
