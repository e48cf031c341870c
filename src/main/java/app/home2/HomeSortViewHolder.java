/*
 * Row holder for JMI0300 section headers: bind maps the item's sort code to a fixed heading text,
 * and an ItemClickHandler handles clicks on the whole row.
 */
package app.home2;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0300;

import adapter.FooterAdapter;
import app.detail2.ItemClickHandler;
import app.jmi.JmiListAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class HomeSortViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public HomeSortViewHolder(View view,
                              JmiListAdapter adapter) {
        super(view);
        view.setOnClickListener(new ItemClickHandler(this,
                adapter, view, 9));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JMI0300 dataItem = (JMI0300) item;
        JmiListAdapter proxy = (JmiListAdapter) adapter;

        TextView view = (TextView) findView(R.id.jmi_0300_text);
        // Switching on a null sort throws NullPointerException. Any code other than "0", "1" or
        // "2" leaves the text view showing whatever it showed before.
        switch (dataItem.getSort()) {
            case "0":
                view.setText("重磅推荐");
                break;
            case "1":
                view.setText("新刊速递");
                break;
            case "2":
                view.setText("免费体验");
                break;
        }
    }

}
