/*
 * List row for a purchased document. bind shows its title and purchase date and picks a type icon
 * from its product id. The id is lower-cased and matchType searches it for known code fragments;
 * the returned type label selects both the drawable to load and the matching placeholder options.
 * A blank id or an unmatched code gets the unknown-type icon.
 */
package app.purchase.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0100;

import adapter.FooterAdapter;
import app.util2.DensityUtils;
import app.recycler.click.ItemClickDispatcher;
import app.util.AppUtils;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import pcf.adapter.PcfAdapter;

public class ProductTypeHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    /**
     * There is one placeholder set per icon, each built from the same drawable that bind loads for
     * that type.
     */
    public final ImageOptions coverImageOptions = ImageUtils.placeholderOptions(R.drawable.journal_common_icon);
    public final ImageOptions dctCoverOptions = ImageUtils.placeholderOptions(R.drawable.purchase_doctor_icon);
    public final ImageOptions mstCoverOptions = ImageUtils.placeholderOptions(R.drawable.purchase_master_icon);
    public final ImageOptions nrzlCoverOptions = ImageUtils.placeholderOptions(R.drawable.newspaper_collect_icon);
    public final ImageOptions hylzCoverOptions = ImageUtils.placeholderOptions(R.drawable.conference_common_icon);
    public final ImageOptions defaultValue = ImageUtils.placeholderOptions(R.drawable.icon_unknown_type);

    public ProductTypeHolder(View itemView, PcfAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 27));
    }

    @Override
    public void bind(ListItem model, int position, FooterAdapter adapter) {

        PCF0100 mod = (PCF0100) model;

        ImageView mCoverView = (ImageView) findView(R.id.pcf_0100_icon);
        TextView mProductNameView = (TextView) findView(R.id.pcf_0100_name);
        TextView mPurchaseDateView = (TextView) findView(R.id.pcf_0100_time);

        mProductNameView.setText(mod.getTitle());

        final String itemCode = mod.getProductId();
        // Lower-casing makes the match ignore case, so "CJFD..." becomes "cjfd..." and matches the
        // journal group.
        if (!AppUtils.isBlank(itemCode)) {
            final String lowerCode = itemCode.toLowerCase();
            final String type = this.matchType(lowerCode);
            // The labels are, in order: journal literature, doctoral thesis, master's thesis,
            // newspaper and conference paper; each must equal a string returned by matchType.
            switch (type) {
                case "期刊文献":
                    Glide.with(mCoverView).load(R.drawable.journal_common_icon).apply(coverImageOptions).into(mCoverView);
                    break;
                case "博士论文":
                    Glide.with(mCoverView).load(R.drawable.purchase_doctor_icon).apply(dctCoverOptions).into(mCoverView);
                    break;
                case "硕士论文":
                    Glide.with(mCoverView).load(R.drawable.purchase_master_icon).apply(mstCoverOptions).into(mCoverView);
                    break;
                case "报纸类型":
                    Glide.with(mCoverView).load(R.drawable.newspaper_collect_icon).apply(nrzlCoverOptions).into(mCoverView);
                    break;
                case "会议论文":
                    Glide.with(mCoverView).load(R.drawable.conference_common_icon).apply(hylzCoverOptions).into(mCoverView);
                    break;
                // matchType returns an empty string when nothing matches, and that case lands
                // here.
                default:
                    Glide.with(mCoverView).load(R.drawable.icon_unknown_type).apply(defaultValue).into(mCoverView);
                    break;
            }
        } else {
            Glide.with(mCoverView).load(R.drawable.icon_unknown_type).apply(defaultValue).into(mCoverView);
        }

        String purchaseDate = mod.getTime();
        try {
            // This time format has a literal 'T' between the date and the clock, unlike the other
            // purchase rows; any parse exception leaves the raw text shown.
            purchaseDate = DensityUtils.convertDate(purchaseDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            // 格式化失败时显示原始时间
        }
        mPurchaseDateView.setText(purchaseDate);

    }

    /**
     * Groups are tested in order and the first hit wins, so a code that contains fragments from
     * two groups gets the earlier group. For example, a code containing both "cjfd" and "cpfd"
     * counts as journal literature, not as a conference paper. The code must be non-null and
     * lower-case.
     */
    public final String matchType(String code) {
        if (code.contains("mjfq") || code.contains("cjfq") || code.contains("cjfd")
                || code.contains("cjfu") || code.contains("cjfv") || code.contains("cjft")
                || code.contains("cjfn") || code.contains("capj") || code.contains("dkfx")
                || code.contains("mcjfd") || code.contains("mcapj") || code.contains("mcjfq")
                || code.contains("chkj") || code.contains("ccjd")) {
            return "期刊文献";
        }
        if (code.contains("cpfd") || code.contains("mcpfd") || code.contains("chkp")) {
            return "会议论文";
        }
        if (code.contains("cdfd") || code.contains("mcdfd")) {
            return "博士论文";
        }
        if (code.contains("cmfd") || code.contains("mcmfd") || code.contains("cdmh")) {
            return "硕士论文";
        }
        if (code.contains("ccnd") || code.contains("chkn")) {
            return "报纸类型";
        }
        return "";
    }

}
