/*
 * Binds a PAY0500 payment-method row: a name, a tip badge, a notice, an icon and an extra block.
 * Clicks go to ClickDispatcher with code 21. The numeric type chooses the icon and the badge
 * background, and decides whether the block is visible.
 */
package app.pay.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PAY.PAY0500;

import adapter.FooterAdapter;
import app.ui.click.ClickDispatcher;
import app.util2.ViewUtils;
import holder.BaseViewHolder;
import model.ListItem;
import pay.adapter.PayAdapter;

public class NodeViewHolder extends BaseViewHolder {

    public NodeViewHolder(View itemView, PayAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 21));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PAY0500 entity = (PAY0500) item;
        PayAdapter payAdapter = (PayAdapter) adapter;

        View blockView = findView(R.id.item_pay_0500_block);
        TextView mNameView = (AppCompatTextView) findView(R.id.pay_0500_name);
        TextView mTipsView = (AppCompatTextView) findView(R.id.pay_0500_tips);
        AppCompatImageView mImageView = (AppCompatImageView) findView(R.id.pay_0500_icon);
        TextView mNoticeView = (AppCompatTextView) findView(R.id.pay_0500_notice);

        // Types 0, 1 and 2 each set their own icon and badge background. Any other type sets
        // neither, so a recycled holder can keep the icon and badge from the row it showed before.
        if (entity.getType() == 0) {
            mImageView.setImageResource(R.drawable.icon_node_pay_cd);
            mTipsView.setBackgroundDrawable(ViewUtils.getDrawable(mTipsView.getContext(), R.drawable.bg_radius_02_solid_fff9000));
        } else if (1 == entity.getType()) {
            mImageView.setImageResource(R.drawable.icon_node_pay_qk);
            mTipsView.setBackgroundDrawable(ViewUtils.getDrawable(mTipsView.getContext(), R.drawable.bg_radius_02_solid_f5c5fe7));
        } else if (2 == entity.getType()) {
            mImageView.setImageResource(R.drawable.icon_node_pay_bs);
            mTipsView.setBackgroundDrawable(ViewUtils.getDrawable(mTipsView.getContext(), R.drawable.bg_radius_02_solid_fe53131));
        }

        // Text fields are set for every type, so they are always refreshed on rebind.
        mNameView.setText(entity.getName());
        mTipsView.setText(entity.getTips());
        mNoticeView.setText(entity.getNotice());
        // Only type 0 hides the block, using GONE so it takes no space. Every other type,
        // including unknown ones, shows it.
        blockView.setVisibility(entity.getType() == 0 ? View.GONE : View.VISIBLE);
    }
}
