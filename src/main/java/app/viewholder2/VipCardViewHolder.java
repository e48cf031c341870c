package app.viewholder2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0004;

import model.ListItem;

import holder.BaseViewHolder;

import adapter.FooterAdapter;

import app.ui.OnvDetailAdapter;

import app.ui.click.ClickDispatcher;

import app.util.AppUtils;

import app.util2.DensityUtils;

import app.util2.HtmlHighlighter;

/**
 * View holder for a VIP card row in OnvDetailAdapter that styles the card by keywords in the VIP
 * name and shows its expiry date. The constructor wires the whole row to a ClickDispatcher with
 * kind 1. On the first bind it records the views' original drawables and text colors. Later binds
 * restore them when no keyword matches, since a recycled holder would otherwise keep the previous
 * card's style.
 */
public class VipCardViewHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    /**
     * Captured once per holder from the layout's own state before any branch below changes it; the
     * whole ColorStateList is kept so state-dependent colors come back too.
     */
    private ColorStateList defaultValidityColors;
    private Drawable defaultType;
    private Drawable defaultBg;
    private Drawable defaultRenew;

    public VipCardViewHolder(View itemView, OnvDetailAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ONV0004 vipRecord = (ONV0004) item;
        OnvDetailAdapter detailAdapter = (OnvDetailAdapter) adapter;
        ConstraintLayout bg = (ConstraintLayout) findView(R.id.onv_0004_bg);
        AppCompatImageView type = (AppCompatImageView) findView(R.id.onv_0004_type);
        AppCompatTextView validity = (AppCompatTextView) findView(R.id.onv_0004_validity);
        AppCompatImageView renew = (AppCompatImageView) findView(R.id.onv_0004_now_renew);
        // defaultValidityColors stands as the flag for all four fields, since they are set
        // together.
        if (defaultValidityColors == null) {
            defaultValidityColors = validity.getTextColors();
            defaultType = type.getDrawable();
            defaultBg = bg.getBackground();
            defaultRenew = renew.getDrawable();
        }

        // Branch order matters. A name containing "知" counts as the first (journal) style only
        // when the VIP code is non-empty and contains "QK"; otherwise it falls to the second
        // branch. The code is checked for empty before contains is called. A name matching none of
        // the four keywords restores the images and color the layout had on the first bind.
        String vipName = vipRecord.getVipName();
        if (vipName.contains("期刊") ||
                (vipName.contains("知") && !TextUtils.isEmpty(vipRecord.getVipCode()) && vipRecord.getVipCode().contains("QK"))) {
            type.setImageResource(R.drawable.icon_personal_center_14);
            bg.setBackgroundResource(R.drawable.bg_personal_center_03);
            renew.setImageResource(R.drawable.icon_personal_center_19);
            validity.setTextColor(HtmlHighlighter.getColor(
                    validity.getContext(), com.drarorel.base.R.color.CD6502F));
        } else if (vipName.contains("博硕") || vipName.contains("知")) {
            type.setImageResource(R.drawable.icon_personal_center_15);
            bg.setBackgroundResource(R.drawable.bg_personal_center_03);
            renew.setImageResource(R.drawable.icon_personal_center_19);
            validity.setTextColor(HtmlHighlighter.getColor(
                    validity.getContext(), com.drarorel.base.R.color.CD6502F));
        } else if (vipName.contains("智")) {
            type.setImageResource(R.drawable.icon_personal_center_16);
            bg.setBackgroundResource(R.drawable.bg_personal_center_04);
            renew.setImageResource(R.drawable.icon_personal_center_20);
            validity.setTextColor(HtmlHighlighter.getColor(
                    validity.getContext(), com.drarorel.base.R.color.C7E3102));
        } else if (vipName.contains("慧")) {
            type.setImageResource(R.drawable.icon_personal_center_17);
            bg.setBackgroundResource(R.drawable.bg_personal_center_05);
            renew.setImageResource(R.drawable.icon_personal_center_21);
            validity.setTextColor(HtmlHighlighter.getColor(
                    validity.getContext(), com.drarorel.base.R.color.CFFFAEA));
        } else {
            type.setImageDrawable(defaultType);
            bg.setBackground(defaultBg);
            renew.setImageDrawable(defaultRenew);
            validity.setTextColor(defaultValidityColors);
        }

        // The expiry time is formatted as yyyy.MM.dd and inserted after a fixed prefix; this runs
        // after every branch, including the default one.
        validity.setText(AppUtils.formatLocale("有效期至%s",
                DensityUtils.formatTime(vipRecord.getExpireTime(), "yyyy.MM.dd")));
    }
}
