/*
 * Fills the article detail page once the main request succeeds. It sets the header title and
 * authors and renders the article body as HTML in the web view. It also fills the footer:
 * keywords, organizations, counts, download state, correction status, journal cover, issue term,
 * subscription toggle, and a horizontal list of the returned items. It then shows child 1 of the
 * page animator and starts a JouNodeDataLoader, so the secondary requests begin only after the
 * main content is filled. On error it shows child 2 instead. All views come from the activity's
 * header, footer and download views.
 */
package academic.node;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.lanvarix.text.library.LinkTextView;

import node.NodeBooks;
import app.article.ArticleRepository;
import app.detail2.ItemClickListener;
import app.dialog2.ActionClickListener;
import app.link.AuthorOrganLinks;
import app.reader.util.ReaderHelper;
import app.subscribe.IssueClickListener;
import app.ui.list.ClickHandler;
import app.util.AppUtils;
import app.util2.DensityUtils;
import journal.JournalSubscriptionReceiver;
import journal.JournalType;
import tramp.link.UrlClickListener;
import widget.TagLayoutBinder;
import image.ImageOptions;

import java.util.List;

public class JouNodeRenderer implements ArticleRepository.RecommendCallback {

    public final JouNodeActivity activity;

    public JouNodeRenderer(JouNodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // An error shows child 2 of the page animator. This is skipped when the animator is null.
        if (activity.mAnimator != null)
            activity.mAnimator.setDisplayedChild(2);
    }

    @Override
    public void onSuccess(final List<NOD0000> items) {
        final JouNodeActivity context = activity;
        final NDB0100 article = context.article;

        TextView jou_node_name = context.headerView.findViewById(R.id.jou_node_name);
        jou_node_name.setText(article.getTitle());

        LinkTextView jou_node_author = context.headerView.findViewById(R.id.jou_node_author);
        AuthorOrganLinks.fillAuthorOrganLinks(jou_node_author, article, context, context);

        String content = ReaderHelper.buildArticleHtml(article);
        context.webView.setFocusable(false);
        // The generated HTML is loaded as UTF-8 text/html with empty base and history URLs. Focus
        // is turned off first so the web view does not take focus.
        context.webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");

        ConstraintLayout jou_node_word_hold = context.footerView.findViewById(R.id.jou_node_word_hold);
        FlexboxLayout jou_node_word = context.footerView.findViewById(R.id.jou_node_word);
        // The keyword row is hidden when the keyword string is blank. Otherwise TagLayoutBinder
        // binds the article into the flexbox.
        if (AppUtils.isBlank(article.getKeyWord())) {
            jou_node_word_hold.setVisibility(View.GONE);
        } else {
            jou_node_word_hold.setVisibility(View.VISIBLE);
            TagLayoutBinder.bind(jou_node_word, context, article);
        }

        ConstraintLayout jou_node_unit_hold = context.footerView.findViewById(R.id.jou_node_unit_hold);
        LinkTextView jou_node_unit = context.footerView.findViewById(R.id.jou_node_unit);
        // The organization row follows the same rule: it is hidden when the organization name is
        // blank, otherwise it is filled with links.
        if (AppUtils.isBlank(article.getOrganizationName())) {
            jou_node_unit_hold.setVisibility(View.GONE);
        } else {
            jou_node_unit_hold.setVisibility(View.VISIBLE);
            AuthorOrganLinks.fillOrganLinks(jou_node_unit, article, context, context);
        }

        TextView jou_node_cite_num = context.footerView.findViewById(R.id.jou_node_cite_num);
        TextView jou_node_down_num = context.footerView.findViewById(R.id.jou_node_down_num);
        // The download count is visible only when the prohibit-download flag is exactly "FALSE".
        // Any other value, including null or "false", hides it.
        jou_node_down_num.setVisibility("FALSE".equals(article.getProhibitDownload()) ? View.VISIBLE : View.GONE);
        // Missing counts show as zero. For example, an empty quote gives 引用：0次, while "12" gives
        // 引用：12次.
        jou_node_cite_num.setText(String.format("引用：%s次", TextUtils.isEmpty(article.getQuote()) ? "0" : article.getQuote()));
        jou_node_down_num.setText(String.format("下载：%s次", TextUtils.isEmpty(article.getDownLoadCount()) ? "0" : article.getDownLoadCount()));

        ViewAnimator jou_node_down_anim = context.footerView.findViewById(R.id.jou_node_down_anim);
        LinearLayout jou_node_view = context.footerView.findViewById(R.id.jou_node_view);
        // Child 3 of the download animator is shown for assign-type articles and for files already
        // downloaded. In the remaining case it shows child 0 and wires the view button to action
        // 9.
        if (article.isAssignType()) {
            if (jou_node_down_anim != null) jou_node_down_anim.setDisplayedChild(3);
        } else {
            if (context.isDownloaded(article.getFileName())) {
                if (jou_node_down_anim != null) jou_node_down_anim.setDisplayedChild(3);
            } else {
                if (jou_node_down_anim != null) jou_node_down_anim.setDisplayedChild(0);
                jou_node_view.setOnClickListener(new ActionClickListener(context, 9));
            }
        }

        // The genre is set to "0" before the download view receives the article, so setData sees
        // that value.
        article.setGenre("0");
        context.downView.setData(article);

        AppCompatTextView jou_node_state = context.footerView.findViewById(R.id.jou_node_state);
        // This is the same view as jou_node_down_anim, looked up again.
        ViewAnimator jou_node_down_anim_tmp = context.footerView.findViewById(R.id.jou_node_down_anim);
        ViewAnimator node_down_epb_anim = context.downView.findViewById(R.id.node_down_epb_anim);
        String status = article.getStatus();
        // A blank status only hides the state label. No link or label text is set.
        if (AppUtils.isBlank(status)) {
            if (jou_node_state != null) jou_node_state.setVisibility(View.GONE);
        } else {
            String source = article.getSource();
            String janm = article.getFileName();
            // A link is built only when source, status and file name are all non-blank. Otherwise
            // the label gets a listener with an empty URL.
            if (!AppUtils.anyBlank(source, status, janm)) {
                String dbType;
                // The journal type's ordinal picks the database segment: 0, 3, 4 and 5 give cjfd,
                // cpfd, cdfd and cmfd, and any other ordinal gives an empty segment.
                switch (JournalType.parseType(source).ordinal()) {
                    case 0:
                        dbType = "cjfd";
                        break;
                    case 3:
                        dbType = "cpfd";
                        break;
                    case 4:
                        dbType = "cdfd";
                        break;
                    case 5:
                        dbType = "cmfd";
                        break;
                    default:
                        dbType = "";
                        break;
                }
                String statusName;
                // Status codes 1 to 8 name the folder segment. Codes 1 and 3 both give Erratum,
                // and an unknown code gives an empty segment.
                switch (status) {
                    case "1":
                        statusName = "Erratum";
                        break;
                    case "2":
                        statusName = "Withdraw";
                        break;
                    case "3":
                        statusName = "Erratum";
                        break;
                    case "4":
                        statusName = "Retraction";
                        break;
                    case "5":
                        statusName = "Replacement";
                        break;
                    case "6":
                        statusName = "Concern";
                        break;
                    case "7":
                        statusName = "Concel";
                        break;
                    case "8":
                        statusName = "Retractionb";
                        break;
                    default:
                        statusName = "";
                        break;
                }
                // The path is dbType/statusName/first four characters of the file name/file
                // name.pdf, so the file name needs at least four characters. For example, ordinal
                // 0, status "4" and file name "ABCD2020" give cjfd/Retraction/ABCD/ABCD2020.pdf.
                String url = "http://static.example/" + dbType +
                        "/" + statusName + "/" + janm.substring(0, 4) + "/" + janm + ".pdf";
                jou_node_state.setOnClickListener(new UrlClickListener(context, url));
            } else {
                jou_node_state.setOnClickListener(new UrlClickListener(context, ""));
            }
            // A second switch on the same code sets the label text and what else shows. Codes 1,
            // 5, 6 and 7 show the download view. Codes 3 and 4 show it but hide its
            // node_down_epb_anim. Code 2 hides the download animator. Code 8 hides both the
            // download animator and the bottom bar. Codes outside 1 to 8 leave the label
            // untouched.
            switch (status) {
                case "1":
                    if (context.downView != null)
                        context.downView.setVisibility(View.VISIBLE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "已勘误");
                    break;
                case "2":
                    if (jou_node_down_anim_tmp != null)
                        jou_node_down_anim_tmp.setVisibility(View.GONE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "撤回");
                    break;
                case "3":
                    if (context.downView != null)
                        context.downView.setVisibility(View.VISIBLE);
                    if (node_down_epb_anim != null) node_down_epb_anim.setVisibility(View.GONE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "未勘误");
                    break;
                case "4":
                    if (context.downView != null)
                        context.downView.setVisibility(View.VISIBLE);
                    if (node_down_epb_anim != null) node_down_epb_anim.setVisibility(View.GONE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "撤稿");
                    break;
                case "5":
                    if (context.downView != null)
                        context.downView.setVisibility(View.VISIBLE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "全文替换");
                    break;
                case "6":
                    if (context.downView != null)
                        context.downView.setVisibility(View.VISIBLE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "关注");
                    break;
                case "7":
                    if (context.downView != null)
                        context.downView.setVisibility(View.VISIBLE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "取消关注");
                    break;
                case "8":
                    if (jou_node_down_anim_tmp != null)
                        jou_node_down_anim_tmp.setVisibility(View.GONE);
                    if (context.bottomBar != null)
                        context.bottomBar.setVisibility(View.GONE);
                    jou_node_state.setVisibility(View.VISIBLE);
                    AppUtils.setTextOrEmpty(jou_node_state, "撤稿");
                    break;
            }
        }

        AppCompatImageView jou_node_sour_cover = context.footerView.findViewById(R.id.jou_node_sour_cover);
        // A cover is requested only when a journal code is present. The default cover placeholder
        // shows until Glide delivers the image.
        if (!AppUtils.isBlank(article.getJournalCode())) {
            final String code = article.getJournalCode();
            final String year = article.getYear();
            final String period = article.getPeriod();
            final String identity = article.getIdentity();
            // 网络首发或缺少年期时使用刊物封面
            if (!AppUtils.isBlank(identity) && "2".equals(identity)) {
                Glide.with(jou_node_sour_cover)
                        .load(code == null ? "" : "http://static.example/CJFD/big/" + code + ".jpg")
                        .apply(new ImageOptions().placeholder(R.mipmap.default_cover)).into(jou_node_sour_cover);
            } else if (AppUtils.anyBlank(year, period)) {
                Glide.with(jou_node_sour_cover)
                        .load(code == null ? "" : "http://static.example/CJFD/big/" + code + ".jpg")
                        .apply(new ImageOptions().placeholder(R.mipmap.default_cover)).into(jou_node_sour_cover);
            } else {
                // Otherwise the per-issue cover is used. For example, code "ABCD", year "2020" and
                // period "03" load ABCD/ABCD202003.jpg from the big-cover folder. The null
                // branches fall back to the journal-level cover.
                Glide.with(jou_node_sour_cover)
                        .load(code == null ? ""
                                : year == null ? "http://static.example/CJFD/big/" + code + ".jpg"
                                : period == null ? "http://static.example/CJFD/big/" + code + ".jpg"
                                : "http://static.example/CJFD/big/" + code + '/' + code + year + period + ".jpg")
                        .apply(new ImageOptions().placeholder(R.mipmap.default_cover)).into(jou_node_sour_cover);
            }
        }

        ConstraintLayout jou_node_sour_hold = context.footerView.findViewById(R.id.jou_node_sour_hold);
        TextView jou_node_sour_name = context.footerView.findViewById(R.id.jou_node_sour_name);
        TextView jou_node_sour_term = context.footerView.findViewById(R.id.jou_node_sour_term);
        final ViewAnimator jou_node_sour_focus = context.footerView.findViewById(R.id.jou_node_sour_focus);
        jou_node_sour_name.setText(article.getJournalName());
        final String identity = article.getIdentity();
        // The term line reads 网络首发 for identity "2". Otherwise year "2020" and period "03" give
        // 2020年03期, a year alone gives 2020年, and neither gives an empty string.
        if (!AppUtils.isBlank(identity) && "2".equals(identity)) {
            jou_node_sour_term.setText("网络首发");
        } else {
            final String year = article.getYear();
            final String period = article.getPeriod();
            if (!AppUtils.anyBlank(year, period)) {
                jou_node_sour_term.setText(year + "年" + period + "期");
            } else {
                if (!AppUtils.isBlank(year)) jou_node_sour_term.setText(year + "年");
                else jou_node_sour_term.setText("");
            }
        }
        // Tapping the journal block opens the issue handler with the fragment manager and this
        // article.
        jou_node_sour_hold.setOnClickListener(new IssueClickListener(context, context.getSupportFragmentManager(), article));
        // Subscription status 2 shows child 1 of the focus animator, and any other status shows
        // child 0. The click listener with action 18 receives the same animator.
        jou_node_sour_focus.setDisplayedChild(JournalSubscriptionReceiver.getStatus(article.getJournalCode()) == 2 ? 1 : 0);
        jou_node_sour_focus.setOnClickListener(new ItemClickListener(context, article, jou_node_sour_focus, 18));

        AppCompatTextView jou_node_book_more = context.footerView.findViewById(R.id.jou_node_book_more);
        jou_node_book_more.setOnClickListener(new ClickHandler(context, 8));
        // The more button is wired in every case, but the horizontal list is set up only when the
        // main request returned items. With an empty list, the RecyclerView is left unbound.
        if (items.size() > 0) {
            RecyclerView jou_node_book_list = context.footerView.findViewById(R.id.jou_node_book_list);
            jou_node_book_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            jou_node_book_list.setAdapter(new NodeBooks.BookAdapter(items));
            // The spacing is converted from 0 dp and passed to the decoration, which sets the gaps
            // between cards.
            int spacing = DensityUtils.dp2px(context, 0F);
            jou_node_book_list.addItemDecoration(new JouNodeSpacingDecoration(context, spacing));
        }

        // Child 1 reveals the filled page before the secondary data arrives.
        if (activity.mAnimator != null)
            activity.mAnimator.setDisplayedChild(1);

        // 异步加载相关文献、图书、词条及VIP提示
        JouNodeDataLoader loader = new JouNodeDataLoader(context);
        loader.init();
        loader.loadAll();
    }

    @Override
    public void onLoading() {

    }
}
