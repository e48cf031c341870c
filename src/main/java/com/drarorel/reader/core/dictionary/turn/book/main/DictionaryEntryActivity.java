/*
 * Hosts one dictionary book's reading screen by swapping either a cover fragment or an entry
 * fragment into a single content container. It keeps the book and the current position, which
 * those fragments report back through listener callbacks. init reads the start item from the
 * intent and picks the first fragment. onNodeSelected or openReader must set position before the
 * next, previous and login-refresh paths act, and onCoverBound or onBookSelected must set book
 * before the book-based bar actions have data. A local receiver registered in init and removed in
 * onDestroy reloads the entry page after a login.
 */
package com.drarorel.reader.core.dictionary.turn.book.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.DDB.DDB0000;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.DDB.DDB0100;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryCoverFragment;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryEntryFragment;
import com.drarorel.reader.core.dictionary.turn.catalog.main.DictionaryCatalogActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySingleSearchActivity;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.lanvarix.utils.library.ToastUtils;

import java.util.Locale;

import app.ui.base2.StatusBarActivity;
import box.ProcessBox;
import app.callback2.ActionCallback;
import util.StringUtil;
import app.download.DownloadUtils;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.animation.DictionaryEntryListener;
import log.Logger2;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import app.share.ShareBox;
import app.util2.DensityUtils;
import app.util.AppUtils;

/**
 * 工具书具体条目页面
 */

public class DictionaryEntryActivity extends StatusBarActivity implements
        DictionaryCoverFragment.CoverListener, DictionaryEntryFragment.EntryListener {

    @BindView(R.id.dic_entry_top_bar_buy) public TextView mBuyView;
    @BindView(R.id.dic_entry_top_bar_star) public ImageView mStarView;
    @BindView(R.id.dic_entry_top_bar_share) public ImageView mShareView;

    /**
     * Book reported by the fragments; null until onCoverBound or onBookSelected runs, and read by
     * recordPurchase and most bar actions.
     */
    public DDB0100 book;
    public DDB0001 startInfo; //启动时传入的条目

    //当前条目页
    public DDB0000 position; //当前位置

    /**
     * Kept as a field so onDestroy can unregister the same instance that init registered.
     */
    public LoginReceiver loginReceiver;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_entry;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);

        //注册广播
        loginReceiver = new LoginReceiver();
        // Listens only for the login-success action; the receiver checks the action again itself.
        IntentFilter loginFilter = StringUtil.newIntentFilter("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, loginReceiver, loginFilter);

        // The start item arrives under the "VALUE" extra; when it is absent, no fragment is shown
        // by init.
        startInfo = getIntent().getParcelableExtra("VALUE");
        if (startInfo != null) {
            String code = startInfo.getCode();
            String name = startInfo.getName();
            String mode = startInfo.getSort();
            //非空检测
            if (AppUtils.anyBlank(code, name, mode)) {
                return;
            }

            // The sort field selects the first fragment: "Cover" opens the cover by code, "Entry"
            // opens that entry, and any other value leaves the container empty.
            switch (mode) {
                case "Cover":
                    showCoverFragment(startInfo.getCode());
                    break;
                case "Entry":
                    showEntryFragment(startInfo.getCode());
                    break;
            }
        }
    }

    /**
     * 登录成功后的操作
     */
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && "com.drarorel.reader.user.login.success".equals(action)) {
                // After login, only an entry page is rebuilt, as a fresh entry fragment for the
                // current ID; a null position or a cover page leaves the screen unchanged.
                String curTag = position != null ? position.getCurTag() : null;
                if ("Entry".equals(curTag))
                    showEntryFragment(position.getCurrID());
            }
        }
    }

    /**
     * Moves forward from the current position: from the cover or from an entry, it opens the entry
     * named by nextID, and a null nextID shows an end-of-book toast instead. Nothing happens while
     * position or its tag is unset, and onNodeSelected may have filled nextID in beforehand.
     */
    public final void goNextPage() {
        if (position != null && !TextUtils.isEmpty(position.getCurTag())) {
            switch (position.getCurTag()) {
                case "Cover":
                    if (position.getNextID() == null) {
                        ToastUtils.showErrorToast(this, "已经到达尾页");
                    } else showEntryFragment(position.getNextID());
                    break;
                case "Entry":
                    if (position.getNextID() == null) {
                        ToastUtils.showErrorToast(this, "已经到达尾页");
                    } else showEntryFragment(position.getNextID());
                    break;
            }
        }
    }

    /**
     * 封面页面
     */
    @Override
    public void onCoverBound(DDB0100 book) {
        this.book = book;
    }

    /**
     * Replaces whatever fragment is in the content container with a new cover fragment that gets
     * the book ID under "ID". Uses commit(), which throws if the activity state has already been
     * saved, unlike showEntryFragment.
     */
    public void showCoverFragment(String bookId) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new DictionaryCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", bookId);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.dic_entry_content, fragment);
        transaction.commit();
    }

    /**
     * Same replacement for an entry page, but with commitAllowingStateLoss so it can also run from
     * the login receiver after state is saved; such a transaction may then be lost on restore.
     */
    public void showEntryFragment(String aid) {
        FragmentManager manager = this.getSupportFragmentManager();
        Fragment fragment = new DictionaryEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", aid);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.dic_entry_content, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示当前的条目页面
     */
    public final void showCurrentPage() {
        // Any tag other than "Entry", including null, falls back to the cover of the book ID held
        // by position; position itself must be non-null here.
        if ("Entry".equals(position.getCurTag())) {
            showEntryFragment(position.getCurrID());
        } else {
            showCoverFragment(position.getBookID());
        }
    }

    @Override
    public void onEntryRetry() {
        // Rebuilds the current page first, then records the book in the local download list.
        showCurrentPage();

        recordPurchase();
    }

    /**
     * 添加工具书记录（已存在时不重复添加）
     */
    public final void recordPurchase() {
        // Does nothing until a book has been reported.
        if (book != null) {
            //判断之前是否已经添加
            Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), book.getId());
            boolean existed = cursor.moveToFirst();
            cursor.close();
            if (!existed) {
                String id = book.getId();
                String title = AppUtils.joinWithBullet(book.getName(), book.getAlbum());
                // The new record's title joins the book name and album; the buy broadcast is sent
                // only when a new record was queued here.
                DownloadUtils.enqueueDownload(UserPrefs.getLoginName(), id, title, 2, 2, 1005);
                AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.dictionary.buy");
            }
        }
    }

    @Override
    public void onEntryViewAttached() {
        // Star and share appear only while an entry view is attached, and onEntryViewDetached
        // hides them again; the null checks cover calls made before binding or after unbinding.
        if (mStarView != null) {
            mStarView.setVisibility(View.VISIBLE);
        }

        if (mShareView != null) {
            mShareView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEntryViewDetached() {
        if (mStarView != null) {
            mStarView.setVisibility(View.GONE);
        }

        if (mShareView != null) {
            mShareView.setVisibility(View.GONE);
        }
    }

    /**
     * A null book keeps the previously known one.
     */
    @Override
    public void onBookSelected(DDB0100 book) {
        //重置书信息
        if (book != null) this.book = book;
    }

    @Override
    public void onNodeSelected(DDB0000 node) {
        // Stores the node as the new position before deriving a missing next ID.
        position = node;

        try {
            // When the node has no next ID, one is derived from a 17-character current ID: the
            // first 10 characters are kept, and the last 7 are read as a number, incremented and
            // zero-padded to 7 digits. For example, an ID ending in "0000041" gets a next ID
            // ending in "0000042". IDs of any other length are left unchanged.
            if (TextUtils.isEmpty(position.getNextID())) {
                String currID = position.getCurrID();
                if (currID.length() == 17) {
                    String digits = currID.substring(10);
                    int index = Integer.parseInt(digits);
                    String suffix = String.format(Locale.ROOT, "%07d", ++index);
                    position.setNextID(currID.substring(0, 10) + suffix);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The buy button is hidden for bought nodes and shown otherwise.
        @SuppressWarnings("ConstantConditions")
        int code = node.isBuy() ? View.GONE : View.VISIBLE;
        if (mBuyView != null) {
            mBuyView.setVisibility(code);
        }

        Logger2.debug(position.toString());
    }

    @Override
    public void onHolderClick() {
        goNextPage();
    }

    @Override
    public void openReader(DDB0000 node) {
        // Same position and buy-button update as onNodeSelected, but without deriving a next ID.
        position = node;

        @SuppressWarnings("ConstantConditions")
        int code = node.isBuy() ? View.GONE : View.VISIBLE;
        if (mBuyView != null) {
            mBuyView.setVisibility(code);
        }

        Logger2.debug(position.toString());
    }

    //点击事件
    @OnClick({R.id.dic_entry_top_bar_buy, R.id.dic_entry_top_bar_star, R.id.dic_entry_top_bar_share, R.id.dic_entry_top_bar_back})
    public void onTopBarItemClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dic_entry_top_bar_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dic_entry_top_bar_buy:
                // Buying requires login, and a logged-out click opens the login screen instead;
                // the pay parameters are built from the current book.
                if (UserPrefs.isLoggedIn()) {
                    PayParams params = PayParams.fromHb(book.toHB0Data());
                    PayLauncher.launchByType(getSupportFragmentManager(), params, new ActionCallback(this, 15));
                } else ActivityLauncher.launchLogin(this);
                break;
            case R.id.dic_entry_top_bar_star:
                // Bookmarking needs the book ID, book name, entry ID and entry name all non-blank;
                // otherwise the click does nothing, even for a logged-out user.
                if (book != null && !AppUtils.anyBlank(book.getId(), book.getName(), book.getEntryID(), book.getEntryName())) {

                    if (!UserPrefs.isLoggedIn()) {
                        ActivityLauncher.launchLogin(this);
                        return;
                    }

                    // The star animates while the process box runs, and the listener receives the
                    // same star view.
                    AppUtils.startLoadingAnimation(mStarView);

                    CollectionModel model = new CollectionModel();
                    model.setUserName(UserPrefs.getLoginName());
                    model.setCode(book.getId());
                    model.setTitle(book.getName());
                    model.setType(11);
                    // The key is derived from the login name, the entry ID and the type value 11,
                    // concatenated in that order.
                    model.setKey(DensityUtils.hash(UserPrefs.getLoginName() + book.getEntryID() + "11"));
                    model.setAction("add");
                    model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                    model.setDevice("Android");
                    model.setIndex(1);

                    // The entry itself travels in the extend field as JSON with CODE and TITLE,
                    // while code and title hold the book.
                    JSONObject extendJO = new JSONObject();
                    extendJO.put("CODE", book.getEntryID());
                    extendJO.put("TITLE", book.getEntryName());
                    model.setExtendField(extendJO.toJSONString());

                    DictionaryEntryListener listener = new DictionaryEntryListener(this, mStarView);
                    ProcessBox processBox = new ProcessBox(this, R.layout.layout_process_box);
                    processBox.title = "书签";
                    processBox.model = model;
                    processBox.listener = listener;

                    processBox.build();
                    processBox.show();
                }
                break;
            case R.id.dic_entry_top_bar_share:
                if (book != null) {
                    // Sharing needs the book ID, entry ID, entry name and snapshot; the link is
                    // built from the book ID only, with the entry name as title and the snapshot
                    // as text.
                    if (!AppUtils.anyBlank(book.getId(), book.getEntryID(), book.getEntryName(), book.getSnapshot())) {
                        String url = AppUtils.formatLocale("https://books.example/node/dict/article/%s.html", book.getId());

                        ShareBox shareBox = ShareBox.create(this);
                        shareBox.title = book.getEntryName();
                        shareBox.text = book.getSnapshot();
                        shareBox.url = url;
                        shareBox.prepare();
                        shareBox.show();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.dic_entry_btm_bar_fore, R.id.dic_entry_btm_bar_menu, R.id.dic_entry_btm_bar_hunt, R.id.dic_entry_btm_bar_next})
    public void onBtmBarItemClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dic_entry_btm_bar_fore:
                // Backward navigation: on an entry page with no previous ID, it returns to the
                // cover of the current book; on the cover, it only toasts when there is no
                // previous ID.
                if (position != null && !TextUtils.isEmpty(position.getCurTag())) {
                    switch (position.getCurTag()) {
                        case "Cover":
                            if (position.getPrevID() == null) {
                                ToastUtils.showErrorToast(this, "已经到达首页");
                            }
                            break;
                        case "Entry":
                            if (position.getPrevID() == null) {
                                showCoverFragment(book.getId());
                            } else showEntryFragment(position.getPrevID());
                            break;
                    }
                }
                break;
            case R.id.dic_entry_btm_bar_menu:
                // The catalog opens only when book ID, name and entry count are all non-blank, and
                // these are passed as extras.
                if (book != null) {
                    String bookID = book.getId();
                    String bookTitle = book.getName();
                    String entryCount = book.getEntryCount();
                    if (AppUtils.anyBlank(bookID, bookTitle, entryCount)) return;
                    Intent intent = new Intent(this, DictionaryCatalogActivity.class);
                    intent.putExtra("Book_Id", bookID);
                    intent.putExtra("Book_Title", bookTitle);
                    intent.putExtra("Entry_Count", entryCount);
                    startActivity(intent);
                }
                break;
            case R.id.dic_entry_btm_bar_hunt:
                // Search opens only for a non-null book ID and is scoped to that book through the
                // BOOK_ID extra.
                if (book != null) {
                    String bookID = book.getId();
                    if (bookID != null) {
                        Intent intent = new Intent(this, DictionarySingleSearchActivity.class);
                        intent.putExtra("BOOK_ID", bookID);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.dic_entry_btm_bar_next:
                goNextPage();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init.
        AppUtils.unregisterLocalReceiver(this, loginReceiver);
    }
}
