/*
 * Binds one BCS0200 card item into a card summary row. It sets the tip text, then picks background
 * drawables by the item's exact title, then fills the title line and the expiry line. Journal
 * titles pair a card image with the 8c0091ff pill for the detail and notice views, and thesis
 * titles pair one with the eb5e00 pill. The 博硕年卡 branch sets only the card image. A title that
 * matches no branch leaves all three backgrounds as they were from any earlier bind of this view.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCS.BCS0200;

import adapter.FooterAdapter;
import app.lists.BcsAdapter;
import app.ui.list.CommonUtils;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class CardSummaryHolder extends BaseViewHolder {
    public CardSummaryHolder(View itemView, BcsAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        // The adapter must supply a BCS0200 at this holder's positions and must itself be a
        // BcsAdapter; any other type throws ClassCastException in the next two lines.
        BCS0200 openCard = (BCS0200) data;
        BcsAdapter adapter1 = (BcsAdapter) adapter;
        ConstraintLayout cardBg = findView(R.id.bcs_0200_card_bg);
        TextView title = findView(R.id.bcs_0200_name);
        TextView validity = findView(R.id.bcs_0200_validity);
        TextView detail = findView(R.id.bcs_0200_detail);
        TextView notice = findView(R.id.bcs_0200_notice);
        detail.setText(openCard.getTip());
        // Titles are compared by exact equality with the literal on the left, so a null title
        // matches nothing and throws nothing. A near match such as a title with extra spaces also
        // falls through.
        if ("期刊季卡".equals(openCard.getTitle())){
            cardBg.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_qk_card_01));
            detail.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_8c0091ff_radius_02));
            notice.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_8c0091ff_radius_02));
        }else if ("期刊年卡".equals(openCard.getTitle())){
            cardBg.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_qk_card_02));
            detail.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_8c0091ff_radius_02));
            notice.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_8c0091ff_radius_02));
        }else if ("期刊年卡尊享版".equals(openCard.getTitle())||"期刊年卡升级版".equals(openCard.getTitle())){
            cardBg.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_qk_card_03));
            detail.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_8c0091ff_radius_02));
            notice.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_8c0091ff_radius_02));
        }else if ("博硕季卡".equals(openCard.getTitle())){
            cardBg.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_bs_card_01));
            detail.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_eb5e00_radius_02));
            notice.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_eb5e00_radius_02));
        }
        else if ("博硕年卡".equals(openCard.getTitle())){
            // Only the card image is set here; the detail and notice views keep whatever
            // background they already had.
            CommonUtils.applyBackground(cardBg,R.drawable.bg_bs_card_02);
        }
        else if ("博硕年卡尊享版".equals(openCard.getTitle())||"博硕年卡升级版".equals(openCard.getTitle())){
            cardBg.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_bs_card_03));
            detail.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_eb5e00_radius_02));
            notice.setBackground(ViewUtils.getDrawable(cardBg.getContext(),R.drawable.bg_solid_eb5e00_radius_02));
        }

        // With the pattern "%s·%s篇", a title 期刊年卡 and a count of 100 give "期刊年卡·100篇".
        title.setText(AppUtils.formatLocale("%s·%s篇", openCard.getTitle(), openCard.getCount()));
        // The expiry value is inserted before 到期 exactly as the item holds it; no date parsing
        // happens here.
        validity.setText(AppUtils.formatLocale("%s到期", openCard.getExpired()));
    }
}
