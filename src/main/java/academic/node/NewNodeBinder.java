/*
 * Fills the article detail screen when the recommendation request finishes. On success it writes
 * the activity's current article into the header and footer views and loads its generated HTML
 * into the web view. It hides the keyword and organization sections when they are blank and
 * formats the cite, download and publication fields. It lists recommended books horizontally when
 * there are any, then shows animator child 1 and starts a NodeLoader for the remaining sections.
 * On error it shows child 2 instead. onSuccess reads activity.article, so that field must be set
 * before it runs.
 */
package academic.node;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import node.NodeBooks;
import app.article.ArticleRepository;
import util.StringUtil;
import app.dialog2.DispatchClickListener;
import app.link.AuthorOrganLinks;
import app.reader.util.ReaderHelper;
import widget.TagLayoutBinder;
import app.util2.DensityUtils;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.core.nodes.main.activity.NewNodeActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.lanvarix.text.library.LinkTextView;

import java.util.List;

public class NewNodeBinder implements ArticleRepository.RecommendCallback {
    public final NewNodeActivity activity;

    public NewNodeBinder(NewNodeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

        // The animator may be null, so the error child is shown only when the animator exists.
        if (activity.mAnimator != null) {

            activity.mAnimator.setDisplayedChild(2);

        }
    }

    @Override
    public void onSuccess(List<NOD0000> recommendList) {

        NDB0100 item = activity.article;

        ((AppCompatTextView) activity.headerView.findViewById(R.id.new_node_name)).setText(item.getTitle());

        LinkTextView authorView = activity.headerView.findViewById(R.id.new_node_author);

        AuthorOrganLinks.fillAuthorOrganLinks(authorView, item, activity, activity);

        activity.webView.setFocusable(false);

        String abstrContent = ReaderHelper.buildArticleHtml(item);

        // The HTML string is loaded directly rather than fetched, with empty base and history
        // URLs.
        activity.webView.loadDataWithBaseURL("", abstrContent, "text/html", "utf-8", "");

        // Visibility is computed once for the holder, and tags are bound only when keywords exist,
        // so a blank keyword never reaches TagLayoutBinder.
        int wordVisible = AppUtils.isBlank(item.getKeyWord()) ? View.GONE : View.VISIBLE;

        ConstraintLayout wordHold = activity.footerView.findViewById(R.id.new_node_word_hold);

        FlexboxLayout wordLayout = activity.footerView.findViewById(R.id.new_node_word);

        wordHold.setVisibility(wordVisible);

        if (!AppUtils.isBlank(item.getKeyWord())) TagLayoutBinder.bind(wordLayout, activity, item);

        int unitVisible = AppUtils.isBlank(item.getOrganizationName()) ? View.GONE : View.VISIBLE;

        ConstraintLayout unitHold = activity.footerView.findViewById(R.id.new_node_unit_hold);

        LinkTextView unitView = activity.footerView.findViewById(R.id.new_node_unit);

        unitHold.setVisibility(unitVisible);

        // Organization links are filled only for a non-blank name, matching the visibility chosen
        // just above.
        if (!AppUtils.isBlank(item.getOrganizationName())) AuthorOrganLinks.fillOrganLinks(unitView, item, activity, activity);

        AppCompatTextView citeNum = activity.footerView.findViewById(R.id.new_node_cite_num);

        AppCompatTextView downNum = activity.footerView.findViewById(R.id.new_node_down_num);

        // A null or empty count shows as zero, so an empty quote gives 引用：0次.
        citeNum.setText(String.format("引用：%s次", TextUtils.isEmpty(item.getQuote()) ? "0" : item.getQuote()));

        downNum.setText(String.format("下载：%s次", TextUtils.isEmpty(item.getDownLoadCount()) ? "0" : item.getDownLoadCount()));

        activity.downView.setData(item);

        AppCompatTextView newsName = activity.footerView.findViewById(R.id.new_node_name);

        String pubTime = "";

        // A time made of three dash-separated parts, such as A-B-C, becomes A年B月C日. Any other
        // shape leaves pubTime empty, so only the newspaper name is shown.
        if (item.getPubTime() != null && !AppUtils.isBlank(item.getPubTime())) {

            String[] pubTimeSplit = item.getPubTime().split("-");

            if (pubTimeSplit.length == 3)  pubTime = StringUtil.concat(new StringBuilder().append(pubTimeSplit[0]).append("年").append(pubTimeSplit[1]).append("月"), pubTimeSplit[2], "日");
        }

        // The newspaper name goes inside the title marks, with the formatted date appended when
        // parsing succeeded.
        newsName.setText(AppUtils.formatLocale("《%s》%s", item.getNewspaperName(), pubTime));

        AppCompatTextView more = activity.footerView.findViewById(R.id.new_node_book_more);

        more.setOnClickListener(new DispatchClickListener(activity, 11));

        // The book list gets a layout manager, adapter and spacing only when there are
        // recommendations. Otherwise it is left as it was.
        if (recommendList.size() > 0) {

            RecyclerView bookList = activity.footerView.findViewById(R.id.new_node_book_list);

            bookList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

            bookList.setAdapter(new NodeBooks.BookAdapter(recommendList));

            // Converting 0 dp gives 0 px, so the decoration is built with zero spacing.
            int space = DensityUtils.dp2px(activity, 0.0F);

            bookList.addItemDecoration(new NewNodeSpacingDecoration(activity, space));

        }

        // Child 1 is shown only after every header and footer view above has been populated.
        if (activity.mAnimator != null) {

            activity.mAnimator.setDisplayedChild(1);

        }

        // Each success creates a new loader. initCache must come before loadAll, because the
        // callbacks started by loadAll write into the cache through accept.
        NodeLoader loader = new NodeLoader(activity);

        loader.initCache();

        loader.loadAll();
    }
}
