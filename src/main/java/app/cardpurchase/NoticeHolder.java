/*
 * Binds one BCC0200 item by showing its type text. Clicks are wired once in the constructor, to
 * the notice child view only, through an ItemClickListener with code 5.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0200;

import adapter.FooterAdapter;
import app.lists.BccAdapter;
import audio.dialog.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;

public class NoticeHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public NoticeHolder(View itemView, BccAdapter adapter) {
        super(itemView);
        View view = itemView.findViewById(R.id.bcc_0200_notice);
        // Only the notice view takes clicks; taps elsewhere in the row are not routed.
        view.setOnClickListener(new ItemClickListener(this, adapter, 5));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        BCC0200 bcc0200 = (BCC0200) data;
        BccAdapter adapter1 = (BccAdapter) adapter;
        TextView type = findView(R.id.bcc_0200_type);
        // The type is shown as the item gives it, with no formatting.
        type.setText(bcc0200.getType());
    }
}
