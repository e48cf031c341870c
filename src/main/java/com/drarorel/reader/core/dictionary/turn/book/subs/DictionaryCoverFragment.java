/*
 * Shows a book's cover screen by chaining two JSON POST requests: loadInfo fetches the book record
 * for bookId, checkPermission sends that book's id with the stored login name, and bindCover fills
 * the views, loads the cover image with Glide and reports to the host. The host context must
 * implement CoverListener, since onAttach throws otherwise. Any failure in the chain, whether a
 * network error, an unexpected code or a parse exception, switches mAnimator to child 2, and a
 * click on the failure view restarts the chain from loadInfo. View fields are null-checked because
 * unbinding sets them to null while a request may still be in flight.
 */
package com.drarorel.reader.core.dictionary.turn.book.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0000;
import com.drarorel.reader.bean.DDB.DDB0100;

import app.fragment.ButterKnifeFragment;
import http.HttpCallback;
import app.session.UserPrefs;
import app.util.AppUtils;

import log.Logger2;

import java.util.LinkedHashMap;

import okhttp3.Headers;

public class DictionaryCoverFragment extends ButterKnifeFragment {

    /**
     * Set in onAttach and cleared in onDetach; onClick checks it for null, while bindCover calls
     * it directly.
     */
    public CoverListener listener;

    @BindView(R.id.fragment_dic_cover_animator)
    public ViewAnimator mAnimator;

    @BindView(R.id.fragment_dic_cover_image)
    public ImageView mImageView;

    @BindView(R.id.fragment_dic_cover_name)
    public TextView mNameView;

    @BindView(R.id.fragment_dic_cover_author)
    public TextView mAuthorView;

    @BindView(R.id.fragment_dic_cover_press)
    public TextView mPressView;

    /**
     * Taken from the "ID" argument in onCreate; it stays null when there are no arguments and is
     * then sent as a null bookid.
     */
    public String bookId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dic_cover;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here makes a host without CoverListener crash at attach time, instead of when a
        // callback first fires.
        if (context instanceof CoverListener) {
            listener = (CoverListener) context;
            listener.onEntryViewDetached();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnEntryListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookId = getArguments().getString("ID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chain starts on every view creation, so a recreated view fetches the book again.
        loadInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public final void loadInfo() {
        // LinkedHashMap keeps the JSON keys in insertion order, bookid first and type second.
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("bookid", bookId);
        body.put("type", 0);
        String url = "V5";
        String path = "https://bcd.cnki.net/m003/refer/info.action";
        AppUtils.postJsonMediaType(url, path, JSON.toJSONString(body), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String object = (String) response;
                try {
                    Logger2.log(object);
                    JSONObject json = JSON.parseObject(object);
                    int result = json.getIntValue("code");
                    // Only code 1 counts as success, and the record sits at rows.info. Any other
                    // code shows child 2, and a missing rows or info object throws into the catch
                    // below with the same result.
                    if (result == 1) {
                        String rows = json.getJSONObject("rows").getJSONObject("info").toJSONString();
                        DDB0100 node = JSON.parseObject(rows, DDB0100.class);
                        checkPermission(node);
                    } else {
                        if (mAnimator != null) {
                            mAnimator.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mAnimator != null) {
                        mAnimator.setDisplayedChild(2);
                    }
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                if (mAnimator != null) {
                    mAnimator.setDisplayedChild(2);
                }
            }
        });
    }

    public void checkPermission(DDB0100 book) {
        JSONObject body = new JSONObject();
        body.put("productcode", book.getId());
        body.put("producttype", "4");
        body.put("username", UserPrefs.getLoginName());
        String url = "V5";
        String path = "https://bcd.cnki.net/m003/permis/check.action";
        String s = "校验权限请求失败:";
        AppUtils.postJsonMediaType(url, path, body.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String json = (String) response;
                try {
                    JSONObject object = JSON.parseObject(json);
                    // getBoolean returns a Boolean, so a reply without "success" unboxes null here
                    // and throws; the catch turns that into child 2.
                    if (object.getBoolean("success")) {
                        // A true rows value passes free=true. Otherwise free depends on the book
                        // alone: activity type "2", or a price string equal to "0.00". A price of
                        // "0.0" does not match and gives free=false.
                        if (object.getBoolean("rows") != null && object.getBoolean("rows")) {
                            bindCover(DictionaryCoverFragment.this, book, true);
                        } else {
                            bindCover(DictionaryCoverFragment.this, book, "2".equals(book.getActivityType()) || "0.00".equals(book.getOnPrice()));
                        }
                        // Child 1 is shown only after bindCover returns, so an exception while
                        // binding reaches the catch and shows child 2 instead.
                        if (mAnimator != null) {
                            mAnimator.setDisplayedChild(1);
                        }
                    } else {
                        if (mAnimator != null) {
                            mAnimator.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    Logger2.log("校验权限解析失败:" + e.getMessage());
                    if (mAnimator != null) {
                        mAnimator.setDisplayedChild(2);
                    }
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                Logger2.log(s + throwable.getMessage());
                if (mAnimator != null) {
                    mAnimator.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Fills the name line (name and album joined by joinWithBullet), the author and the publisher
     * line. It loads the image whose URL ends in the book id plus a fixed suffix, then calls
     * onCoverBound and, after it, openReader with a node tagged "Cover" that carries free
     * unchanged.
     */
    public static void bindCover(DictionaryCoverFragment fragment, DDB0100 book, boolean free) {
        AppUtils.setTextOrEmpty(fragment.mNameView, AppUtils.joinWithBullet(book.getName(), book.getAlbum()));
        AppUtils.setTextOrEmpty(fragment.mAuthorView, book.getAuthor());
        // Publisher and time are joined with one space; for example, "P" and "T" give "P T".
        AppUtils.setTextOrEmpty(fragment.mPressView, book.getPublisher() + " " + book.getTime());
        RequestManager manager = Glide.with(fragment.mImageView);
        String code = book.getId();
        manager.load("https://refbookimg.cnki.net/crfdpic/small/" + code + "fm_small.jpg")
                .into(fragment.mImageView);
        fragment.listener.onCoverBound(book);
        // Only the first ";"-separated part of the entry id is used: "A;B" gives "A", and an id
        // without ";" is used whole. A null entry id throws here, inside checkPermission's try, so
        // it ends on child 2.
        fragment.listener.openReader(new DDB0000(book.getId(), null, "Cover", null, book.getEntryID().split(";")[0], free));
    }

    @OnClick({R.id.fragment_dic_cover_failure, R.id.fragment_dic_cover_holder})
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry switches back to child 0, then runs the full chain again from loadInfo,
            // including a fresh permission check.
            case R.id.fragment_dic_cover_failure:
                if (mAnimator != null) {
                    mAnimator.setDisplayedChild(0);
                }
                loadInfo();
                break;
            case R.id.fragment_dic_cover_holder:
                if (listener != null) {
                    listener.onHolderClick();
                }
                break;
        }
    }

    /**
     * onEntryViewDetached is called from onAttach, onCoverBound and openReader from bindCover in
     * that order, and onHolderClick from a click on the holder view.
     */
    public interface CoverListener {

        void onEntryViewDetached();

        void onCoverBound(DDB0100 book);

        void openReader(DDB0000 node);

        void onHolderClick();

    }

}
