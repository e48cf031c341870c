/*
 * Binds one ADA0101 article row for AdaAdapter: a title with an audit-status mark, author,
 * abstract, a journal-and-issue line, download and citation counts, and index badges. Row taps go
 * to ItemClickListener with code 8. bind looks up each view by id on every call and only fills
 * them.
 */
package app.holder3;

import android.view.View;
import android.widget.TextView;

import holder.BaseViewHolder;
import app.holder4.ItemClickListener;
import model.ListItem;
import util.StringUtil;
import app.util.AppUtils;
import author.AdaAdapter;
import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0101;
import com.lanvarix.mark.library.MarkTextView;

import java.util.Locale;

public class ArticleHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public ArticleHolder(View itemView, AdaAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 8));
    }

    @Override
    public void bind(ListItem originItem, int pos, FooterAdapter adapter) {
        final ADA0101 item = (ADA0101) originItem;
        AdaAdapter mAdapter = (AdaAdapter) adapter;
        MarkTextView nameView = (MarkTextView) findView(R.id.ada_0101_name);
        TextView authorView = (TextView) findView(R.id.ada_0101_author);
        TextView summaryView = (TextView) findView(R.id.ada_0101_summary);
        TextView timeView = (TextView) findView(R.id.ada_0101_time);
        TextView downCountView = (TextView) findView(R.id.ada_0101_downcount);
        TextView refCountView = (TextView) findView(R.id.ada_0101_refcount);
        TextView netView = (TextView) findView(R.id.ada_0101_net);
        TextView sciView = (TextView) findView(R.id.ada_0101_sci);
        TextView eiView = (TextView) findView(R.id.ada_0101_ei);
        TextView coreView = (TextView) findView(R.id.ada_0101_core);
        TextView cssciView = (TextView) findView(R.id.ada_0101_cssci);
        // MarkTextView draws the title together with the text from AppUtils.auditStatusText, using
        // the item_mark layout.
        nameView.setMarkText(item.getName(), AppUtils.auditStatusText(item.getArticleStatus()), R.layout.item_mark);
        authorView.setText(item.getAuthor());
        summaryView.setText(item.getAbstracts());
        // The year gains "年" and the period gains "期" unless it already ends with it; blank parts
        // become empty. So period "3" with a blank year gives "3期", and a blank period leaves just
        // the year.
        String issueYear = AppUtils.isBlank(item.getYear()) ? "" : item.getYear() + "年";
        String period = AppUtils.isBlank(item.getPeriod()) ? "" : item.getPeriod().endsWith("期") ? item.getPeriod() : item.getPeriod() + "期";
        // Identity "2" marks a web-first article; null or any other value uses the year-and-period
        // form.
        boolean isNetFirst = "2".equals(item.getIdentity());
        String issueDate;
        if (isNetFirst) {
            String publishDate = item.getPublishDate();
            // Only the text before the first space of publishDate is kept, so "A B" shows as "网络首发
            // A"; a null date leaves just the prefix.
            issueDate = StringUtil.newBuilder("网络首发 ").append(publishDate != null ? publishDate.split(" ")[0] : "").toString();
        } else {
            issueDate = StringUtil.concat(issueYear, period);
        }
        // The journal name goes inside 《》 and is followed directly by the issue text, e.g. 《J》3期.
        String timeText = StringUtil.newBuilder("《").append(item.getPeriodical()).append("》").append(issueDate).toString();
        timeView.setText(timeText);
        // Blank counts show as 0, so the labels read 下载(0) and 引用(0) instead of empty parentheses.
        String downloadCount = AppUtils.isBlank(item.getDownloadCount()) ? "0" : item.getDownloadCount();
        String downBuilder = String.format(Locale.getDefault(), "下载(%s)", downloadCount);
        downCountView.setText(downBuilder);
        String refCount = !AppUtils.isBlank(item.getRefCount()) ? item.getRefCount() : "0";
        String refCountBuilder = String.format(Locale.getDefault(), "引用(%s)", refCount);
        refCountView.setText(refCountBuilder);
        netView.setVisibility(isNetFirst ? View.VISIBLE : View.GONE);
        // Each badge appears only for the exact string "Y"; null, "N" or lowercase "y" hide it.
        sciView.setVisibility("Y".equals(item.getSci()) ? View.VISIBLE : View.GONE);
        eiView.setVisibility("Y".equals(item.getEi()) ? View.VISIBLE : View.GONE);
        coreView.setVisibility("Y".equals(item.getCore()) ? View.VISIBLE : View.GONE);
        cssciView.setVisibility("Y".equals(item.getCssci()) ? View.VISIBLE : View.GONE);
    }
}
