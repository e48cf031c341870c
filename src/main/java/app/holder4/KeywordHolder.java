/*
 * Shows the keyword of an RSH0200 row for an RshAdapter. The keyword text and the delete view each
 * get their own listener, from two different ItemClickListener classes with codes 2 and 26. A tap
 * on the keyword and a tap on delete are therefore handled separately, and both listeners carry
 * this holder and the adapter.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSH.RSH0200;

import app.journal.adapter.RshAdapter;
import app.reader.holder.ItemClickListener;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

/**
 * 关键字类型
 */
public class KeywordHolder extends BaseViewHolder {

    public KeywordHolder(View itemView, RshAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.rsh_0200_name).setOnClickListener(new ItemClickListener(this, adapter, 2));
        itemView.findViewById(R.id.rsh_0200_delete).setOnClickListener(new audio.dialog.ItemClickListener(this, adapter, 26));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RSH0200 rsh0200 = (RSH0200) item;
        RshAdapter rshAdapter = (RshAdapter) adapter;

        AppCompatTextView name = findView(R.id.rsh_0200_name);
        name.setText(rsh0200.getKeyword());
    }
}
