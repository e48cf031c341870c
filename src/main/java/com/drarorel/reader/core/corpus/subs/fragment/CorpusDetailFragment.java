/*
 * Shows one corpus's detail page: header fields, a cover, the author line, the abstract, a
 * download view, and a two-column list built from chapters, media attachments, an editor card and
 * related works. loadDetail shows the switcher's first child, requests the detail by collection id
 * and hands the reply to a CorpusDetailParser. onLoaded then reads detailInfo and chapters from
 * this fragment, fills the views, appends every section to contentItems and shows the second
 * child. onCreate, which runs earlier in the fragment lifecycle, sets the collection id and the
 * activity-scoped view model used later by the adapter and the download view.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.bean.COR.COR0005;
import com.drarorel.reader.bean.COR.COR0012;
import com.drarorel.reader.bean.COR.COR0312;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.bean.COR.COR0512;
import com.drarorel.reader.bean.COR.COR0612;
import com.drarorel.reader.core.corpus.main.activity.CorpusActivity;
import com.drarorel.reader.core.corpus.subs.view.CorpusDownView;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.drarorel.reader.widget.fitimage.AspectImageView;
import com.lanvarix.monitor.library.view.MonitorView;

import app.filter.ActionRouter;

import app.fragment.ButterKnifeFragment;

import app.util.AppUtils;
import app.session.UserPrefs;
import app.corpus.CorAdapter;
import app.corpus.detail.CorpusDetailParser;
import app.corpus.detail.DetailResponseHandler;
import app.corpus.callback.CorpusDetailItemDecoration;
import app.callback2.ActionCallback;
import app.util2.DensityUtils;
import app.ui.list.CommonUtils;
import spannable.SpannableBuilder;
import spanpart.ColorSpanText;
import viewmodel.FlagViewModel;
import support.SupportDeviceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CorpusDetailFragment extends ButterKnifeFragment {

    /**
     * Holds the two-column grid of all sections, and the adapter is set on it at the end of every
     * load.
     */
    @BindView(R.id.corpus_detail_view)
    public MonitorView<COR0012, CorAdapter> mMonitorView;
    @BindView(R.id.corpus_detail_switcher)
    public ViewAnimator mSwitcherView;

    /*标题*/
    @BindView(R.id.corpus_detail_title)
    public TextView mTitleView;
    /*评分*/
    @BindView(R.id.corpus_detail_ratingBar)
    public RatingBar mRatingBarView;
    /*点击进入专题*/
    @BindView(R.id.corpus_detail_category)
    public TextView mCategoryView;
    @BindView(R.id.corpus_detail_category_layout)
    public LinearLayoutCompat mCorpusChapterLayout;
    /*阅读量*/
    @BindView(R.id.corpus_detail_viewcount)
    public TextView mCountView;
    /*封面*/
    @BindView(R.id.corpus_detail_cover)
    public AspectImageView mCoverView;
    @BindView(R.id.corpus_detail_eAndw)
    public TextView mEditorNameAndWorkView;
    /*简介*/
    @BindView(R.id.corpus_detail_abs_content)
    public ExpandableTextView mEditAbsContent;
    /*下载、收藏*/
    @BindView(R.id.corpus_detail_down_view)
    public CorpusDownView mDownView;

    public int smallSpacing;
    public int largeSpacing;
    /**
     * corpus, mediaList, canDownload, corpusName and corpusCode are copied from detailInfo in
     * onLoaded, and they stay null or false until a load succeeds.
     */
    public COR0001 corpus;
    public FlagViewModel viewModel;
    public ArrayList<COR0012> chapters;
    public ArrayList<COR0412> mediaList;

    public boolean canDownload;

    public String corpusCode;
    public String corpusName;
    public String collectionId;
    public List<COR0612> relatedCorpora;

    /**
     * Holds all rows handed to the adapter, in the order chapters, media, editor, related works.
     * It is created empty in onViewCreated and cleared in onDestroyView.
     */
    public ArrayList<COR0012> contentItems;
    public CorAdapter adapter;
    public CorpusDetailParser.CorpusDetailData detailInfo;

    /**
     * Receives the loaded corpus together with its title and its abstract with tags removed.
     */
    public interface DetailInfoListener {
        void setCorpusInfo(COR0001 corpus, String shareTitle, String shareAbs);
    }

    /**
     * The parser's listener. The parser stores detail and chapters on fragment, then hands the
     * related works over, which runs onLoaded.
     */
    public abstract class DetailFragmentListener implements CorpusDetailParser.DetailListener {
        /**
         * Lets subclasses reach the enclosing fragment without a qualified this.
         */
        public final CorpusDetailFragment fragment = CorpusDetailFragment.this;

        public abstract void onLoaded(List<COR0612> corpora);

        public void publishCorrelations(List<COR0612> corpora) {
            onLoaded(corpora);
        }
    }

    @OnClick({R.id.corpus_detail_category_layout, R.id.corpus_detail_failure, R.id.support_device_view})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.corpus_detail_category_layout) {
            // Name and Code come from the last successful load, so before that the activity
            // receives nulls.
            Context context = getContext();
            if (context != null) {
                Intent intent = new Intent(context, CorpusActivity.class);
                intent.putExtra("Name", corpusName);
                intent.putExtra("Code", corpusCode);
                context.startActivity(intent);
            }
        } else if (id == R.id.corpus_detail_failure) {
            // The failure view retries the whole load from the start.
            loadDetail();
        } else if (id == R.id.support_device_view) {
            SupportDeviceDialog dialog = new SupportDeviceDialog();
            dialog.host = "app.example";
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than the activity.
            dialog.show(getChildFragmentManager());
        }
    }

    /**
     * Removes every run from '<' to the next '>' and keeps the text between tags, so
     * "<p>A<br/>B</p>" becomes "AB". A '<' without a later '>' is kept as it is.
     */
    public final String stripTags(String params) {
        String regxpForTag = "<([^>]*)>";
        Pattern pattern = Pattern.compile(regxpForTag);
        Matcher matcher = pattern.matcher(params);
        StringBuffer sb = new StringBuffer();
        boolean result = matcher.find();
        while (result) {
            matcher.appendReplacement(sb, "");
            result = matcher.find();
        }
        // Copies the text after the last tag, or the whole input if no tag was found.
        matcher.appendTail(sb);
        return sb.toString();
    }

    public final void loadDetail() {
        if (mSwitcherView != null) {
            // Child 0 is shown while the request runs, and onLoaded switches to child 1.
            mSwitcherView.setDisplayedChild(0);
        }
        String id = collectionId;
        CorpusDetailParser parser = new CorpusDetailParser(id, new DetailFragmentListener() {
            @Override
            public void onLoaded(List<COR0612> corpora) {
                // A reply that arrives after the fragment left its activity is dropped before any
                // view is touched.
                if (getActivity() == null) {
                    return;
                }
                relatedCorpora = corpora;

                // Without detailInfo the header stays as it was, but the list sections below are
                // still built from whatever fields are set.
                if (getActivity() != null && detailInfo != null) {
                    corpus = detailInfo.bean;
                    mediaList = detailInfo.media;
                    canDownload = corpus.isCanDownload();
                    corpusName = detailInfo.categoryName;
                    corpusCode = detailInfo.categoryCode;
                    mTitleView.setText(corpus.getTitle());
                    // A blank star count leaves the rating bar unchanged; any other value must
                    // parse as a float.
                    if (!AppUtils.isBlank(corpus.getStartcount())) {
                        mRatingBarView.setRating(Float.parseFloat(corpus.getStartcount()));
                    }
                    mCategoryView.setText(corpus.getCategory());
                    mCountView.setText(String.format(Locale.getDefault(), "%s次",
                            corpus.getViewcount()));
                    /*封面*/
                    RequestManager requestManager = Glide.with(mCoverView);
                    // The cover request is built from the collection id and passed with the
                    // corpus_wait_icon drawable to loadResourceRequest.
                    String collectionid = corpus.getCollectionid();
                    CommonUtils.loadResourceRequest(R.drawable.corpus_wait_icon,
                            CommonUtils.requestUrl(collectionid, "code", "https://api.example/",
                                    "m013/e/home/corpuspic?id=", collectionid, "&width=500&height=300",
                                    requestManager))
                            .into(mCoverView);
                    CharSequence author;
                    // A blank work unit, or the literal text "null", shows the author alone.
                    // Otherwise author "A" and unit "B" give "A（B）" with the bracketed part in
                    // gray.
                    if (AppUtils.isBlank(corpus.getWorkunit()) ||
                            "null".equals(corpus.getWorkunit())) {
                        author = corpus.getAuthor();
                    } else {
                        SpannableBuilder builder = new SpannableBuilder(corpus.getAuthor());
                        int grayColor = getContext().getColor(R.color.c999999);
                        builder.append(new ColorSpanText("（" + corpus.getWorkunit() + "）", grayColor));
                        author = builder.build();
                    }
                    mEditorNameAndWorkView.setText(author);
                    // "&nbsp;" is removed before tags are stripped. The same text goes to the host
                    // activity, which must implement DetailInfoListener or the cast throws
                    // ClassCastException.
                    mEditAbsContent.setText(stripTags(corpus.getMemo().replace("&nbsp;", ""))); // 简介
                    ((DetailInfoListener) getActivity()).setCorpusInfo(corpus, corpus.getTitle(),
                            stripTags(corpus.getMemo().replace("&nbsp;", "")));
                    // setData runs last, after the activity and the activity-scoped view model are
                    // in place.
                    mDownView.setFragmentActivity(getActivity());
                    mDownView.setViewModel(viewModel);
                    mDownView.setData(detailInfo);
                }

                // Chapters go first. An empty list hides the layout that opens the category, while
                // a null list leaves it shown.
                if (chapters != null) {
                    if (chapters.size() == 0) {
                        mCorpusChapterLayout.setVisibility(View.GONE);
                    }
                    contentItems.addAll(chapters);
                }
                // Media rows follow under their own header, and the adapter's listener becomes an
                // ActionRouter over an album built from the corpus and the same media list.
                if (mediaList != null && mediaList.size() > 0) {
                    COR0005 album = new COR0005();
                    album.setName(corpus.getTitle());
                    album.setFace(detailInfo.authorIcon);
                    album.setAuthor(corpus.getAuthor());
                    album.setId(corpus.getCollectionid());
                    album.setMediaList(mediaList);
                    adapter.listener = new ActionRouter(CorpusDetailFragment.this, album);
                    contentItems.add(new COR0312("多媒体附件"));
                    contentItems.addAll(mediaList);
                }
                // The editor card is added only when the detail's user type is "1".
                if (detailInfo != null && corpus != null && "1".equals(detailInfo.userType)) {
                    contentItems.add(new COR0312("作品主编"));
                    COR0512 editorBean = new COR0512();
                    editorBean.setAuthor(corpus.getAuthor());
                    editorBean.setWorkunit(corpus.getWorkunit());
                    editorBean.setAuthorId(detailInfo.authorId);
                    editorBean.setAuthorIcon(detailInfo.authorIcon);
                    editorBean.setAuthorDetail(detailInfo.authorDetail);
                    contentItems.add(editorBean);
                }
                // Related works are grouped by fitColumns for 2 columns, the same span as the
                // grid, and added with AppUtils.addAllWithBorder after their header.
                if (relatedCorpora != null && relatedCorpora.size() > 0) {
                    contentItems.add(new COR0312("相关作品推荐"));
                    AppUtils.addAllWithBorder(contentItems,
                            AppUtils.fitColumns(relatedCorpora, 2));
                }
                // The filled list is assigned before the adapter is set on the grid, so the grid
                // shows every section in one pass.
                adapter.items = contentItems;
                mMonitorView.setCompatAdapter(adapter);
                if (mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(1);
                }
            }
        });
        // The request carries the collection id and the user's openid, and DetailResponseHandler
        // passes the reply to the parser built above.
        String openId = UserPrefs.getOpenid();
        AppUtils.get("V5", "https://api.example/" + "m013/api/zhik/corpus/info?id=" + id + "&openid=" + openId,
                new DetailResponseHandler(parser));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is set, so collectionId and viewModel stay null.
        if (getArguments() == null) {
            return;
        }
        if (getActivity() != null) {
            collectionId = getArguments().getString("CollectionID");
            // The view model is scoped to the activity, so other fragments of that activity share
            // its flag.
            viewModel = new ViewModelProvider(getActivity()).get(FlagViewModel.class);
            // flag is created on first use and reused after that, so one LiveData exists per
            // activity; this fragment observes it for its own lifecycle.
            if (viewModel.flag == null) {
                viewModel.flag = new MutableLiveData<>();
            }
            viewModel.flag.observe(this, new ActionCallback(this, 11));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_detail;
    }

    @Override
    public void onDestroyView() {
        // The lists are emptied before the view goes away, and contentItems is made anew in
        // onViewCreated.
        if (contentItems != null) contentItems.clear();
        if (relatedCorpora != null) relatedCorpora.clear();
        if (chapters != null) chapters.clear();
        if (mediaList != null) mediaList.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentItems = new ArrayList<>();
        if (getContext() != null) {
            // Five and ten dp are converted to pixels here, and both stay 0 if no context is
            // attached.
            smallSpacing = DensityUtils.dp2px(getContext(), 5.0f);
            largeSpacing = DensityUtils.dp2px(getContext(), 10.0f);
        }

        // Two columns match the 2 passed to fitColumns for related works. The decoration receives
        // the fragment itself.
        mMonitorView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mMonitorView.addItemDecoration(new CorpusDetailItemDecoration(this));
        adapter = new CorAdapter();
        // The adapter must exist with its code before loadDetail, because onLoaded fills it and
        // sets it on the grid.
        adapter.code = collectionId;
        loadDetail();
    }

}
