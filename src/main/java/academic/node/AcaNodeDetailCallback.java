/*
 * Fills the academic node screen once the recommended book list arrives. It writes the title,
 * author links, article body, keyword, unit, citation, download and source rows, the download
 * button state and a horizontal book list into activity.headerView and activity.footerView. All of
 * these come from activity.detail. It then switches mAnimator to child 1, and only after that
 * starts an AcaNodeDataAggregator for the remaining sections. On error it switches mAnimator to
 * child 2 instead.
 */
package academic.node;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleRepository;
import node.NodeBooks;
import app.link.AuthorOrganLinks;
import app.reader.util.ReaderHelper;
import app.recycler.click.ItemClickDispatcher;
import app.ui.list.ClickHandler;
import app.util.AppUtils;
import app.util2.DensityUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.lanvarix.text.library.LinkTextView;

import java.util.List;

import widget.TagLayoutBinder;

public class AcaNodeDetailCallback implements ArticleRepository.RecommendCallback {

    public AcaNodeDetailCallback(AcaNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
        if (activity.mAnimator != null) {
            activity.mAnimator.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(List<NOD0000> data) {
        final NDB0100 article = activity.detail;
        final AppCompatTextView nameView = activity.headerView.findViewById(R.id.aca_node_name);
        nameView.setText(article.getTitle());
        final LinkTextView authorView = activity.headerView.findViewById(R.id.aca_node_author);
        AuthorOrganLinks.fillAuthorOrganLinks(authorView, article, activity, activity);

        // The web view is made non-focusable before its content loads, so it does not take focus
        // from the surrounding views.
        activity.webView.setFocusable(false);
        activity.webView.loadDataWithBaseURL("", ReaderHelper.buildArticleHtml(article), "text/html", "utf-8", "");

        final ConstraintLayout keywordGroup = activity.footerView.findViewById(R.id.aca_node_word_hold);
        final FlexboxLayout keywordLayout = activity.footerView.findViewById(R.id.aca_node_word);

        // Blank keywords hide the whole keyword group; otherwise TagLayoutBinder fills the flexbox
        // from the article.
        if (AppUtils.isBlank(article.getKeyWord())) {
            keywordGroup.setVisibility(View.GONE);
        } else {
            keywordGroup.setVisibility(View.VISIBLE);
            TagLayoutBinder.bind(keywordLayout, activity, article);
        }

        final ConstraintLayout organGroup = activity.footerView.findViewById(R.id.aca_node_unit_hold);
        final LinkTextView organView = activity.footerView.findViewById(R.id.aca_node_unit);

        // The unit row follows the same rule: hidden when the degree unit is blank, otherwise
        // filled with organ links.
        if (AppUtils.isBlank(article.getDegreeUnit())) {
            organGroup.setVisibility(View.GONE);
        } else {
            organGroup.setVisibility(View.VISIBLE);
            AuthorOrganLinks.fillOrganLinks(organView, article, activity, activity);
        }

        final AppCompatTextView quoteView = activity.footerView.findViewById(R.id.aca_node_cite_num);
        final AppCompatTextView downloadView = activity.footerView.findViewById(R.id.aca_node_down_num);

        // Missing counts show as zero, so an empty quote gives 引用：0次 and an empty download count
        // gives 下载：0次.
        final String quote = TextUtils.isEmpty(article.getQuote()) ? "0" : article.getQuote();
        quoteView.setText(String.format("引用：%s次", quote));

        final String download = TextUtils.isEmpty(article.getDownLoadCount()) ? "0" : article.getDownLoadCount();
        downloadView.setText(String.format("下载：%s次", download));

        final AppCompatTextView descMore = activity.footerView.findViewById(R.id.aca_node_menu);
        // The menu tap is routed through ItemClickDispatcher with this article and action code 18.
        descMore.setOnClickListener(new ItemClickDispatcher(activity, article, 18));

        final ViewAnimator downView = activity.footerView.findViewById(R.id.aca_node_down_anim);

        // Assigned-type articles and already downloaded files both show child 3 of the download
        // animator; anything else shows child 0. Each branch checks that the view exists first.
        if (article.isAssignType()) {
            if (downView != null) {
                downView.setDisplayedChild(3);
            }
        } else if (activity.isDownloaded(article.getFileName())) {
            if (downView != null) {
                downView.setDisplayedChild(3);
            }
        } else {
            if (downView != null) {
                downView.setDisplayedChild(0);
            }
        }

        // Genre is set to 1 before the article is handed to the download view, so downView.setData
        // sees the updated value.
        article.setGenre("1");
        activity.downView.setData(article);

        final TextView sourNameView = activity.footerView.findViewById(R.id.aca_node_sour_name);
        final TextView sourTextView = activity.footerView.findViewById(R.id.aca_node_sour_text);

        // With no source the detail line is empty and the name falls back to 博硕. Otherwise the
        // line joins the degree unit and the year with 年 appended, separated by carriage returns,
        // and leaves the year out when it is blank.
        final String sourceText = TextUtils.isEmpty(article.getSource()) ? "" : AppUtils.formatLocale("\r%s\r\r%s", article.getDegreeUnit(), TextUtils.isEmpty(article.getYear()) ? "" : article.getYear() + "年");
        sourTextView.setText(sourceText);

        final String sourceName = TextUtils.isEmpty(article.getSource()) ? "博硕" : article.getSource();
        sourNameView.setText(sourceName);

        final AppCompatTextView nodBookMore = activity.footerView.findViewById(R.id.aca_node_book_more);
        nodBookMore.setOnClickListener(new ClickHandler(activity, 7));

        // The book list is set up only when data has entries; an empty list leaves the
        // RecyclerView untouched. The decoration spacing is computed from 0 dp.
        if (data.size() > 0) {
            final RecyclerView bookList = activity.footerView.findViewById(R.id.aca_node_book_list);
            bookList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            bookList.setAdapter(new NodeBooks.BookAdapter(data));
            final int spacing = DensityUtils.dp2px(activity, 0.0F);
            bookList.addItemDecoration(new AcaNodeSpacingDecoration(activity, spacing));
        }

        // Content is shown before the aggregator starts, so the other sections arrive into a
        // visible list.
        if (activity.mAnimator != null) {
            activity.mAnimator.setDisplayedChild(1);
        }

        // A fresh aggregator is created for each success. initResults must precede fetchAll
        // because fetchAll can report missing sections synchronously.
        AcaNodeDataAggregator aggregator = new AcaNodeDataAggregator(activity);
        aggregator.initResults();
        aggregator.fetchAll();
    }

    public final AcaNodeActivity activity;

}
