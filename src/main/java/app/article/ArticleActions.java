package app.article;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.lanvarix.text.library.LinkTextView;

import app.callback.ActionCallback;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import app.download.DownloadUtils;
import com.lanvarix.down.DownloadManager;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.share.ShareUtils;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.util2.DensityUtils;

/**
 * Base of the four article node screens (journal, newspaper, conference, dissertation): loads the
 * article and the sections under it, collects and shares it, and hears taps on its author and
 * organisation links.
 */
public abstract class ArticleActions extends StatusBarActivity implements LinkTextView.LinkClickListener {

    /**
     * The screen's content view, for lookups of views that live in the header or footer.
     */
    public View rootView;

    /**
     * The database and code of the article last asked for; the recommendations are asked for it.
     */
    public String database;
    public String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = findViewById(android.R.id.content);
    }

    public void getArticle(String database, String code, ArticleRepository.ArticleCallback callback) {
        this.database = database;
        this.code = code;
        ArticleRepository.getArticle(database, code, callback);
    }

    public void getRecommendations(ArticleRepository.RecommendCallback callback) {
        ArticleRepository.getRecommendations(database, code, callback);
    }

    public void loadReferences(String code, ArticleRepository.ReferenceCallback callback) {
        ArticleRepository.getReferences(code, callback);
    }

    public void loadBooks(String title, ArticleRepository.BookListCallback callback) {
        ArticleRepository.getBooks(title, callback);
    }

    public void loadVipTips(String product, ArticleRepository.TipsCallback callback) {
        ArticleRepository.getVipTips(product, UserPrefs.isLoggedIn() ? UserPrefs.getOpenid() : "", callback);
    }

    /**
     * Shows the tip text and icon of the VIP tips in their block; its open button leads to opening
     * VIP. A tip without text hides the block.
     */
    public void showVipTips(Activity activity, JSONObject tips, View hold, TextView text, ImageView icon, View open) {
        String tip = tips.getString("text");
        if (hold != null) {
            hold.setVisibility(AppUtils.isBlank(tip) ? View.GONE : View.VISIBLE);
        }
        if (text != null) {
            text.setText(tip == null ? "" : tip);
        }
        String image = tips.getString("icon");
        if (icon != null && !AppUtils.isBlank(image)) {
            Glide.with(icon).load(image).into(icon);
        }
        if (open != null) {
            open.setOnClickListener(v -> ActivityLauncher.launchOpenVipDefault(activity));
        }
    }

    /**
     * Whether this user has finished downloading the file in any format.
     */
    public boolean isDownloaded(String fileName) {
        if (AppUtils.isBlank(fileName)) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), fileName);
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndexOrThrow("status")) == DownloadManager.STATUS_SUCCESSFUL) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Adds the article to the user's collection, with the kind of article as sub type (1 journal,
     * 2 newspaper, 3 conference, 4 dissertation). Signed out, it opens sign-in instead.
     */
    public void collect(NDB0100 article, final AppCompatImageView star, int subType) {
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(this);
            return;
        }
        if (article == null) {
            return;
        }
        if (star != null) {
            AppUtils.startLoadingAnimation(star);
        }
        CollectionModel model = new CollectionModel();
        model.setUserName(UserPrefs.getLoginName());
        model.setCode(article.getFileName());
        model.setTitle(article.getTitle());
        model.setAuthor(article.getAuthorName());
        model.setMagazineCode(article.getJournalCode());
        model.setType(1);
        model.setSubType(subType);
        model.setKey(DensityUtils.hash(UserPrefs.getLoginName() + article.getFileName() + "1"));
        model.setAction("add");
        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
        model.setDevice("Android");
        model.setIndex(1);
        AppUtils.showProcessBox(this, model, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (star != null) {
                    star.clearAnimation();
                    star.setSelected(true);
                }
            }

            @Override
            public void onFailure() {
                if (star != null) {
                    star.clearAnimation();
                }
            }
        });
    }

    /**
     * Shares the article's title and summary with its web address.
     */
    public void share(NDB0100 article, String url) {
        String summary = article.getSummary() == null ? "" : article.getSummary();
        ShareUtils.showShareBox(this, article.getTitle(), AppUtils.truncate100(summary), url);
    }
}
