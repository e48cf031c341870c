/*
 * Shows a search category name with its count in parentheses for an RSR0100 row. Taps on the row
 * go to an ItemClickListener built with this holder, the RsrAdapter and the code 2.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0100;

import app.journal.adapter.RsrAdapter;
import app.util.AppUtils;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

/**
 * 搜索结果分类数量类型
 */
public class ResultCountHolder extends BaseViewHolder {

    public ResultCountHolder(View itemView, RsrAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 2));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RSR0100 rsr0100 = (RSR0100) item;
        RsrAdapter rsrAdapter = (RsrAdapter) adapter;

        AppCompatTextView num = findView(R.id.rsr_0100_num);
        AppCompatTextView type = findView(R.id.rsr_0100_type);
        type.setText(rsr0100.getType());
        // With the (%s) pattern, a count of 12 becomes (12).
        num.setText(AppUtils.formatLocale("(%s)", rsr0100.getNum()));
    }
}
