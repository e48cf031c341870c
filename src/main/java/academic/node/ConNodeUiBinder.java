/*
 * Fills the conference node page once the recommended-book request succeeds. The header, article
 * HTML and footer fields come from activity.detail, while the result list feeds only the
 * horizontal book strip. The animator then shows child 1 and a ConNodeLoader fetches the remaining
 * sections. On error the animator shows child 2 and no loader starts. onSuccess reads detail
 * without a null check, so detail must already be set on the activity.
 */
package academic.node;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import node.NodeBooks.BookAdapter;
import app.article.ArticleRepository.RecommendCallback;
import app.dialog2.DispatchClickListener;
import app.link.AuthorOrganLinks;
import app.reader.util.ReaderHelper;
import widget.TagLayoutBinder;
import app.util.AppUtils;
import app.util2.DensityUtils;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.lanvarix.text.library.LinkTextView;

import java.util.List;

/***
 * 会议节点详情页面UI绑定器
 */
public class ConNodeUiBinder implements RecommendCallback {

    public final ConNodeActivity activity;

    public ConNodeUiBinder(ConNodeActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess(List<NOD0000> result) {
        final NDB0100 node = activity.detail;
        ((AppCompatTextView) activity.headerView.findViewById(R.id.con_node_name)).setText(node.getTitle());
        AuthorOrganLinks.fillAuthorOrganLinks((LinkTextView) activity.headerView.findViewById(R.id.con_node_author), node, activity, activity);
        activity.webView.setFocusable(false);
        // Focus is dropped before loading so the web view cannot take focus. The HTML is built
        // from the node and loaded with empty base and history URLs.
        activity.webView.loadDataWithBaseURL("", ReaderHelper.buildArticleHtml(node), "text/html", "utf-8", "");

        // 关键词
        final ViewGroup wordHold = activity.footerView.findViewById(R.id.con_node_word_hold);
        final FlexboxLayout tagLayout = activity.footerView.findViewById(R.id.con_node_word);
        // A blank keyword hides the whole row, container included, instead of leaving an empty tag
        // area.
        if (AppUtils.isBlank(node.getKeyWord())) {
            wordHold.setVisibility(View.GONE);
        } else {
            wordHold.setVisibility(View.VISIBLE);
            TagLayoutBinder.bind(tagLayout, activity, node);
        }

        // 单位
        final ViewGroup unitHold = activity.footerView.findViewById(R.id.con_node_unit_hold);
        final LinkTextView unitView = activity.footerView.findViewById(R.id.con_node_unit);
        // The unit row follows the same rule: a blank organization name hides its container.
        if (AppUtils.isBlank(node.getOrganizationName())) {
            unitHold.setVisibility(View.GONE);
        } else {
            unitHold.setVisibility(View.VISIBLE);
            AuthorOrganLinks.fillOrganLinks(unitView, node, activity, activity);
        }

        // 引用与下载
        final TextView citeView = activity.footerView.findViewById(R.id.con_node_cite_num);
        final TextView downView = activity.footerView.findViewById(R.id.con_node_down_num);
        // A missing count is shown as 0, so neither label ever shows an empty number.
        citeView.setText(String.format("引用：%s次", TextUtils.isEmpty(node.getQuote()) ? "0" : node.getQuote()));
        downView.setText(String.format("下载：%s次", TextUtils.isEmpty(node.getDownLoadCount()) ? "0" : node.getDownLoadCount()));

        // The genre is set on the detail before it reaches downView, which receives the same
        // object.
        node.setGenre("0");
        activity.downView.setData(node);
        ((AppCompatTextView) activity.footerView.findViewById(R.id.con_node_name)).setText(AppUtils.formatLocale("《%s》%s", node.getConferenceName(), (!AppUtils.isBlank(node.getYear()) && !AppUtils.isBlank(node.getPeriod()) ? node.getYear() + "年" + (node.getPeriod().endsWith("期") ? node.getPeriod() : node.getPeriod() + "期") : (!AppUtils.isBlank(node.getYear()) && AppUtils.isBlank(node.getPeriod()) ? node.getYear() + "年" : (AppUtils.isBlank(node.getYear()) && !AppUtils.isBlank(node.getPeriod()) ? (node.getPeriod().endsWith("期") ? node.getPeriod() : node.getPeriod() + "期") : "")))));

        activity.footerView.findViewById(R.id.con_node_book_more).setOnClickListener(new DispatchClickListener(activity, 10));

        // 横向图书列表
        if (result.size() > 0) {
            final RecyclerView bookList = activity.footerView.findViewById(R.id.con_node_book_list);
            bookList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            bookList.setAdapter(new BookAdapter(result));
            // 0 dp converts to 0 px, so the decoration adds no gap between books.
            final int spacing = DensityUtils.dp2px(activity, 0.0F);
            bookList.addItemDecoration(new SpaceItemDecoration(activity, spacing));
        }
        if (activity.mAnimator != null) {
            activity.mAnimator.setDisplayedChild(1);
        }

        // A new loader is started only after the main content is bound and shown, so its sections
        // are appended to a page that is already visible.
        final ConNodeLoader loader = new ConNodeLoader(activity);
        loader.initResults();
        loader.loadAll();
    }

    @Override
    public void onError() {
        if (activity.mAnimator != null) {
            // Only the animator changes here, so none of the secondary sections are requested
            // after a failure.
            activity.mAnimator.setDisplayedChild(2);
        }
    }

}
