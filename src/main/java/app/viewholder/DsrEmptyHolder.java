/*
 * Shows the no-results row for a DSR8888: a message quoting the searched keyword, with the
 * bracketed keyword span highlighted, and an icon chosen from the entry's operator. There is no
 * click handling, and the DsrAdapter passed to the constructor is not stored.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR8888;

import adapter.FooterAdapter;
import app.adapter.DsrAdapter;
import text.HighlightTextBuilder;
import util.StringUtil;
import holder.BaseViewHolder;
import model.ListItem;

public class DsrEmptyHolder extends BaseViewHolder {
    public DsrEmptyHolder(View itemView, DsrAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSR8888 entry = (DSR8888) item;
        DsrAdapter adapter = (DsrAdapter) wrapper;
        TextView dsr_8888_text = (TextView) findView(R.id.dsr_8888_text);
        ImageView dsr_8888_image = (ImageView) findView(R.id.dsr_8888_image);

        // For keyword "abc" this builds 没有找到标题为{“abc”}的词条. The braces mark the span that
        // setBrackets("{}") below highlights.
        String content = StringUtil.newBuilder("没有找到标题为{“")
                .append(entry.getKeyword()).append("”}的词条")
                .toString();

        // The builder receives the whole string, braces included. setBrackets and both colours are
        // assigned before build() runs, so build sees all of them.
        HighlightTextBuilder builder = new HighlightTextBuilder(content);
        builder.setBrackets("{}");
        builder.highlightColor = -16730851;
        builder.normalColor = -14803426;
        dsr_8888_text.setText(builder.build());

        // A switch on a String compares with equals(), so a null operator throws a
        // NullPointerException.
        switch (entry.getOperator()) {
            // "=" and "%" each make the image visible with its own icon, and SNAPSHOT hides it
            // with GONE.
            case "=":
                dsr_8888_image.setImageResource(R.drawable.icon_dsr_exact);
                dsr_8888_image.setVisibility(View.VISIBLE);
                break;
            case "%":
                dsr_8888_image.setImageResource(R.drawable.icon_dsr_vague);
                dsr_8888_image.setVisibility(View.VISIBLE);
                break;
            // An operator that matches none of the three cases leaves the image's resource and
            // visibility as an earlier bind of a recycled row left them.
            case "SNAPSHOT":
                dsr_8888_image.setVisibility(View.GONE);
                break;
        }
    }
}
