/*
 * Shows a name and a body text for an RPD0400 row, where the body can be folded to four lines or
 * opened in full. Taps on the body go to an ItemClickListener2 built with this holder, the item
 * view and the RpdAdapter. On bind, the item's canExpand and open flags set the line limit and the
 * arrow drawable below the text.
 */
package app.holder4;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0400;

import app.detail2.ItemClickListener2;
import app.journal.adapter.RpdAdapter;
import app.util2.DensityUtils;
import app.util2.ViewUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

/**
 * 可展开文本类型
 */
public class ExpandableTextHolder extends BaseViewHolder {
    public static final int DEFAULT_CODE = 0;

    public ExpandableTextHolder(View itemView, RpdAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.rpd_0400_content).setOnClickListener(new ItemClickListener2(this, itemView, adapter));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RPD0400 rpd0400 = (RPD0400) item;
        RpdAdapter rpdAdapter = (RpdAdapter) adapter;

        AppCompatTextView name = findView(R.id.rpd_0400_name);
        AppCompatTextView content = findView(R.id.rpd_0400_content);
        name.setText(rpd0400.getName());
        content.setText(rpd0400.getContent());
        if (rpd0400.isCanExpand()) {
            // When open, every line shows (Integer.MAX_VALUE); when closed, the body is capped at
            // 4 lines.
            content.setMaxLines(rpd0400.isOpen() ? Integer.MAX_VALUE : 4);
            Drawable spot = ViewUtils.getDrawable(content.getContext(), rpd0400.isOpen() ? R.drawable.pin_de_collapse_icon : R.drawable.pin_de_expand_icon);
            // setCompoundDrawables needs explicit bounds, unlike the WithIntrinsicBounds variant,
            // so the icon is sized to its minimum width and height before it is attached.
            spot.setBounds(0, 0, spot.getMinimumWidth(), spot.getMinimumHeight());
            content.setCompoundDrawables(null, null, null, spot);
            content.setCompoundDrawablePadding(DensityUtils.dp2px(content.getContext(), 10.0F));
        }
    }
}
