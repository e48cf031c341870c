/*
 * Lays out articleCount() + 2 rows: the header at position 0, articles at 1 to n, and the footer
 * at n + 1, with getItemViewType mapping each position back to its kind. title, articles and
 * footerState are read on every bind. With a null or empty list only the header and footer appear.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.bean.TEM.CooperatorBean;

import java.util.List;

import app.reader.util.ReaderHelper;

/**
 * The joint works of an author and one cooperator: a title row, the articles (a tap opens one)
 * and a footer that tells whether more are loading (footerState 0 or 1) or all are shown (2).
 */
public class AuthorDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; anything that is not header or article falls through to the footer layout and
     * footer binding.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_FOOTER = 2;

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * May be null; articleCount treats that as empty.
     */
    public List<ArticleBean> articles;
    public String title;
    public CooperatorBean cooperator;
    /**
     * 2 means everything is shown; any other value shows the loading state.
     */
    public int footerState;

    public AuthorDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int articleCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public int getItemCount() {
        // The header and footer are always present; e.g. 5 articles give 7 rows.
        return articleCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // With 5 articles, positions 1 to 5 are articles and position 6 is the footer.
        return position <= articleCount() ? TYPE_ARTICLE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) layout = R.layout.item_cooperation_header;
        else if (viewType == TYPE_ARTICLE) layout = R.layout.item_cooperation_article;
        else layout = R.layout.monitor_footer_loading;
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; its views are looked up
        // again on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((TextView) view.findViewById(R.id.cooperation_header_title)).setText(title);
                break;
            case TYPE_ARTICLE: {
                // position - 1 skips the header, so position 1 shows article index 0.
                ArticleBean article = articles.get(position - 1);
                ((TextView) view.findViewById(R.id.cooperation_article_title)).setText(article.getName());
                StringBuilder info = new StringBuilder();
                if (!TextUtils.isEmpty(article.getAuthor())) info.append(article.getAuthor());
                // Two spaces go before a part only when something precedes it; e.g. author "A", no
                // source, year "2020" gives "A  2020".
                if (!TextUtils.isEmpty(article.getSource())) info.append(info.length() > 0 ? "  " : "").append(article.getSource());
                if (!TextUtils.isEmpty(article.getYear())) info.append(info.length() > 0 ? "  " : "").append(article.getYear());
                ((TextView) view.findViewById(R.id.cooperation_article_info)).setText(info);
                // The listener is set again on each bind, so a recycled row opens the article it
                // currently shows.
                view.setOnClickListener(v -> ReaderHelper.openArticle(v.getContext(), article));
                break;
            }
            default:
                // All shown: the footer says so; otherwise it shows that more are coming.
                ViewGroup footer = (ViewGroup) view;
                // Walks only the footer's direct children: text views get the message, and every
                // other child is hidden once all are shown.
                for (int i = 0; i < footer.getChildCount(); i++) {
                    View child = footer.getChildAt(i);
                    if (child instanceof TextView) {
                        ((TextView) child).setText(footerState == 2 ? R.string.monitor_footer_end : R.string.monitor_footer_loading);
                    } else {
                        child.setVisibility(footerState == 2 ? View.GONE : View.VISIBLE);
                    }
                }
                break;
        }
    }
}
