/*
 * Shows the reader's more-actions sheet for one book: a header describing the book, share buttons
 * and bookmark actions. onViewCreated wires every button to onClick, finds the header views and
 * draws the header from data. When data is still null, it starts BookLoader.loadShareInfo with a
 * MoreMenuDataListener. The book's sort code (ART, JOU, BOK, COR) steers the web read URL, the
 * share text and where a header tap navigates, while data's sort picks the header cover. For ART,
 * the source text in data refines each choice, and actions the reader must carry out go out
 * through MoreActionListener.
 */
package com.drarorel.reader.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

import java.util.Locale;

import org.geometerplus.fbreader.book.Bookmark;

import common.ImageUtils;
import util.StringUtil;
import app.ui.list.CommonUtils;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

public class ReaderMoreDialog extends com.lanvarix.cube.library.CubeDialog<ReaderMoreDialog> implements View.OnClickListener {

    /**
     * The book being read. Its sort and code drive the branches below; getReadUrl returns an empty
     * string and share returns early when it is null.
     */
    public Book book;
    /**
     * Null when no bookmark is selected. It picks the animator page and is passed unchanged to
     * onMarkNote and onSearch.
     */
    public Bookmark bookmark;
    public MoreActionListener listener;
    /**
     * 额外扩展信息
     */
    public Data data;
    /**
     * Switches between two action pages: child 0 without a bookmark, child 1 with one.
     */
    public ViewAnimator animator;
    public ConstraintLayout headLayout;
    public View dividerLine;
    public AppCompatTextView nameView;
    public AppCompatImageView iconView;
    public AppCompatTextView authorView;

    @Override
    public int initContentView() {
        return R.layout.cube_reader_more;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.cube_reader_more_head).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_poster).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_wechat).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_qq).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_friend).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_weibo).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_mark).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_move).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_search).setOnClickListener(this);
        findViewById(R.id.cube_reader_more_cancel).setOnClickListener(this);
        animator = (ViewAnimator) findViewById(R.id.cube_reader_more_anim);
        headLayout = (ConstraintLayout) findViewById(R.id.cube_reader_more_head);
        dividerLine = findViewById(R.id.cube_reader_more_line);
        nameView = (AppCompatTextView) findViewById(R.id.cube_reader_more_name);
        iconView = (AppCompatImageView) findViewById(R.id.cube_reader_more_icon);
        authorView = (AppCompatTextView) findViewById(R.id.cube_reader_more_author);
        // Must run after all header views are found, since updateHeader writes to them. When data
        // was set before the view was created, the header shows at once.
        updateHeader();
        animator.setDisplayedChild(bookmark == null ? 0 : 1);
        // Share info is requested only when the caller did not supply data; the result goes to a
        // MoreMenuDataListener holding this dialog.
        if (data == null) {
            BookLoader.loadShareInfo(book, new MoreMenuDataListener(this));
        }
    }

    /**
     * 根据data展示头部信息
     */
    public final void updateHeader() {
        // While data is null nothing is changed and the layout's default header stays. When data
        // is set, book must be non-null, because its name fills the title.
        if (data != null) {
            // The header follows data's sort, not the book's. A sort matching none of the five
            // branches leaves the header untouched.
            if ("ART".equals(data.getSort())) {
                this.nameView.setText(book.getName());
                this.authorView.setText(data.getAuthor());
                this.headLayout.setVisibility(View.VISIBLE);
                this.dividerLine.setVisibility(View.VISIBLE);
                // The first matching keyword wins, so a source containing both 报纸 and 期刊 gets the
                // 报纸 icon. A source with no keyword, or one that AppUtils.isEmpty rejects, gets
                // the generic article icon.
                if (data != null && !AppUtils.isEmpty(data.getSource())) {
                    if (data.getSource().contains("报纸")) {
                        Glide.with(iconView).load(R.drawable.icon_note_new).into(iconView);
                    } else if (data.getSource().contains("期刊")) {
                        Glide.with(iconView).load(R.drawable.icon_note_jou).into(iconView);
                    } else if (data.getSource().contains("会议")) {
                        Glide.with(iconView).load(R.drawable.icon_note_con).into(iconView);
                    } else {
                        Glide.with(iconView).load(R.drawable.icon_reader_article).into(iconView);
                    }
                } else {
                    Glide.with(iconView).load(R.drawable.icon_reader_article).into(iconView);
                }
            } else if ("JOU".equals(data.getSort())) {
                this.nameView.setText(book.getName());
                this.authorView.setText(data.getAuthor());
                this.headLayout.setVisibility(View.VISIBLE);
                this.dividerLine.setVisibility(View.VISIBLE);
                // The code is cut at 4 and 8, like the JOU request in BookLoader, so it needs at
                // least eight characters. For ABCD1234XY, the cover address is built from the base
                // path, ABCD, '/', ABCD and 1234, then XY and .jpg.
                String code = book.getCode();
                String year = code.substring(0, 4);
                String month = code.substring(4, 8);
                String day = code.substring(8);
                String url = "http://cover.example/CJFD/big/";
                String src = "";
                if (year != null) {
                    if (month == null) {
                        src = ImageUtils.buildImageUrl(url, year, ".jpg");
                    } else if (day == null) {
                        src = ImageUtils.buildImageUrl(url, year, ".jpg");
                    } else {
                        src = StringUtil.concat(CommonUtils.buildCharString(url, year, '/', year, month), day, ".jpg");
                    }
                }
                Glide.with(iconView).load(src).into(iconView);
            } else if ("BOK".equals(data.getSort())) {
                this.nameView.setText(book.getName());
                this.authorView.setText(data.getAuthor());
                this.headLayout.setVisibility(View.VISIBLE);
                this.dividerLine.setVisibility(View.VISIBLE);
                String code = book.getCode();
                // With no code, Glide is given an empty string instead of a cover address.
                Glide.with(iconView).load(code != null ? ImageUtils.buildImageUrl("http://mall.example/Mall/Images/Book/Cover/Big/", code, ".jpg") : "").into(iconView);
            } else if ("COR".equals(data.getSort())) {
                this.nameView.setText(book.getName());
                this.authorView.setText(data.getAuthor());
                this.headLayout.setVisibility(View.VISIBLE);
                this.dividerLine.setVisibility(View.VISIBLE);
                String code = book.getCode();
                // Same as the book cover, but from the corpus picture service, with a fixed width
                // and height query after the code.
                Glide.with(iconView).load(code != null ? ImageUtils.buildImageUrl("https://corpus.example/e/Home/GetCorpusPic/", code, "?width=50&height=30") : "").into(iconView);
            } else if ("UKN".equals(data.getSort())) {
                // UKN hides the header and its divider entirely.
                this.headLayout.setVisibility(View.GONE);
                this.dividerLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取阅读地址
     */
    public final String getReadUrl() {
        // The page is chosen by the book's sort, with the code as the only placeholder. For ART it
        // also needs data with a source, since the source keyword picks the page; 硕士 and 博士 both
        // lead to the same dissertation page. A null book, ART without a known keyword, or an
        // unknown sort all return an empty string.
        if (book != null) {
            if ("ART".equals(book.getSort())) {
                if (data != null && data.getSource() != null) {
                    if (data.getSource().contains("报纸")) {
                        return String.format(Locale.getDefault(), "https://web.example/web/Newspaper/Article/%s.html", book.getCode());
                    } else if (data.getSource().contains("期刊")) {
                        return String.format(Locale.getDefault(), "https://web.example/web/Journal/Article/%s.html", book.getCode());
                    } else if (data.getSource().contains("会议")) {
                        return String.format(Locale.getDefault(), "https://web.example/web/Conference/Article/%s.html", book.getCode());
                    } else if (data.getSource().contains("硕士")) {
                        return String.format(Locale.getDefault(), "https://web.example/web/Dissertation/Article/%s.html", book.getCode());
                    } else if (data.getSource().contains("博士")) {
                        return String.format(Locale.getDefault(), "https://web.example/web/Dissertation/Article/%s.html", book.getCode());
                    }
                }
            } else if ("JOU".equals(book.getSort())) {
                return String.format(Locale.getDefault(), "https://web.example/web/Journal/List/%s.html", book.getCode());
            } else if ("BOK".equals(book.getSort())) {
                return String.format(Locale.getDefault(), "https://web.example/web/XinKeBook/Article/%s.html", book.getCode());
            } else if ("COR".equals(book.getSort())) {
                return String.format(Locale.getDefault(), "https://web.example/web/CorpusBook/Article/%s.html", book.getCode());
            }
        }
        return "";
    }

    /**
     * Opens the share UI with the book's name as title, the given url as link and a text chosen by
     * sort. It returns without showing anything when the dialog has no context or no book.
     */
    public final void share(final String platform, String url) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (book == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(book.getName());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        String text = "";
        if (book != null) {
            if ("ART".equals(book.getSort())) {
                // ART with a recognised source shares the text AppUtils.selectText picks from the
                // summary and full text. Any other ART book uses the bracketed-name template with
                // the url.
                if (data != null && data.getSource() != null && (data.getSource().contains("报纸") ||
                        data.getSource().contains("期刊") ||
                        data.getSource().contains("会议") ||
                        data.getSource().contains("硕士") ||
                        data.getSource().contains("博士"))) {
                    text = AppUtils.selectText(data.getSummary(), data.getFullText());
                } else {
                    String name = book.getName();
                    text = String.format(Locale.getDefault(), "【%s】 云书房 %s", name, url);
                }
            } else if ("JOU".equals(book.getSort())) {
                String name = book.getName();
                // JOU share text names the issue from characters 4 to 8 of the code and the rest.
                // For ABCD1234XY the pieces are passed in the order name, 1234, 年, XY, 期.
                String year = book.getCode().substring(4, 8);
                String month = book.getCode().substring(8);
                name = ImageUtils.buildUrl(name, year, "年", month, "期");
                text = String.format(Locale.getDefault(), "【%s】 云书房 %s", name, url);
            } else if ("BOK".equals(book.getSort())) {
                String name = book.getName();
                text = String.format(Locale.getDefault(), "【%s】 云书房 %s", name, url);
            } else if ("COR".equals(book.getSort())) {
                String name = book.getName();
                text = String.format(Locale.getDefault(), "【%s】 云书房 %s", name, url);
            }
        }
        oks.setText(text);
        // The image, site name and site address are fixed for every share; only the title, text
        // and link vary.
        oks.setImageUrl("https://api.example/yd.jpg");
        oks.setUrl(url);
        oks.setSite("云书房");
        // 我们程序的网站
        oks.setSiteUrl("https://web.example");
        // With a null platform, no platform is set on OnekeyShare.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 启动分享GUI
        oks.show(context);
    }

    @Override
    public void onClick(View v) {
        // Each branch ends with return, so one tap triggers only one action.
        final int id = v.getId();
        if (id == R.id.cube_reader_more_head) {
            // The dialog closes before navigating, even when the code is empty and no screen
            // opens.
            dismiss();
            if (book != null && !TextUtils.isEmpty(book.getCode())) {
                String sort = book.getSort();
                if ("ART".equals(sort)) {
                    // Same keyword order as getReadUrl. An ART book with no data or an unmatched
                    // source opens nothing.
                    if (data != null && data.getSource() != null) {
                        if (data.getSource().contains("报纸")) {
                            ActivityLauncher.launchNewNode(getContext(), new NDI0100(book.getCode()));
                        } else if (data.getSource().contains("期刊")) {
                            ActivityLauncher.launchJouNode(getContext(), new NDI0100(book.getCode()));
                        } else if (data.getSource().contains("会议")) {
                            ActivityLauncher.launchConNode(getContext(), new NDI0100(book.getCode()));
                        } else if (data.getSource().contains("硕士")) {
                            ActivityLauncher.launchAcaNode(getContext(), new NDI0100(book.getCode()));
                        } else if (data.getSource().contains("博士")) {
                            ActivityLauncher.launchAcaNode(getContext(), new NDI0100(book.getCode()));
                        }
                    }
                } else if ("JOU".equals(sort)) {
                    // Split at 4 and 8 into the three parts JCU0100 takes; a code shorter than
                    // eight characters throws here.
                    String code = book.getCode();
                    String year = code.substring(0, 4);
                    String month = code.substring(4, 8);
                    String day = code.substring(8);
                    JCU0100 jcu = new JCU0100(year, month, day);
                    ActivityLauncher.launchJournalDetail(getContext(), jcu);
                } else if ("BOK".equals(sort)) {
                    ActivityLauncher.launchZalsaNixDetail(getContext(), book.getCode());
                } else if ("COR".equals(sort)) {
                    ActivityLauncher.launchCorpus(getContext(), book.getCode());
                }
            }
            return;
        }
        if (id == R.id.cube_reader_more_poster) {
            dismiss();
            Context context = v.getContext();
            if (context != null) {
                // The poster screen gets book and data as extras, and data is passed even when it
                // is still null.
                Intent intent = new Intent(context, BookPosterActivity.class);
                intent.putExtra("BOOK", book);
                intent.putExtra("DATA", data);
                context.startActivity(intent);
            }
            return;
        }
        if (id == R.id.cube_reader_more_wechat) {
            dismiss();
            // The read URL is computed at tap time from whatever data holds then. An empty result
            // is still passed on to share.
            share(Wechat.NAME, getReadUrl());
            return;
        }
        if (id == R.id.cube_reader_more_qq) {
            dismiss();
            share(QQ.NAME, getReadUrl());
            return;
        }
        if (id == R.id.cube_reader_more_friend) {
            // Unlike the other share buttons, this one leaves the dialog open.
            share(WechatFavorite.NAME, getReadUrl());
            return;
        }
        if (id == R.id.cube_reader_more_weibo) {
            dismiss();
            share(SinaWeibo.NAME, getReadUrl());
            return;
        }
        // The bookmark, possibly null, is forwarded as is. When no listener is set, the tap only
        // dismisses the dialog.
        if (id == R.id.cube_reader_more_mark) {
            dismiss();
            if (listener != null) {
                listener.onMarkNote(bookmark);
            }
            return;
        }
        if (id == R.id.cube_reader_more_move) {
            dismiss();
            if (listener != null) {
                listener.onRouterSource();
            }
            return;
        }
        if (id == R.id.cube_reader_more_search) {
            dismiss();
            if (listener != null) {
                listener.onSearch(bookmark);
            }
            return;
        }
        if (id == R.id.cube_reader_more_cancel) {
            dismiss();
        }
    }

    /**
     * Reader actions the dialog cannot carry out itself. The three buttons call theirs after
     * dismiss(), and only when a listener is set; onInitData hears the share info it loaded.
     */
    public interface MoreActionListener {
        void onMarkNote(Bookmark bookmark);

        void onRouterSource();

        void onSearch(Bookmark bookmark);

        void onInitData(Data data);
    }
}
