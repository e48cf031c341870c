/*
 * Loads a corpus's media entries over HTTP and shows them as an expandable list with an audio
 * group and a video group, then opens the player for a tapped entry. init reads the corpus id and
 * title from the intent and starts loadCorpusInfo. Its success callback fills mediaList, records
 * the author, then calls groupMediaItems before showMediaList, because the adapter is handed the
 * titles and map that grouping fills. The ViewAnimator shows child 0 while retrying, 1 for the
 * list, 2 on any failure and 3 when no grouped item is left. A child tap fills the shared corpus
 * object and starts CorpusMediaPlayerActivity.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0005;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.core.corpus.main.adapter.CorpusMediaListAdapter;

import app.util.AppUtils;
import http.HttpCallback;
import app.launcher.ActivityFinisher;
import log.Logger2;
import app.session.UserPrefs;
import app.ui.base2.StatusBarActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;

public class CorpusMediaListActivity extends StatusBarActivity implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    @BindView(R.id.corpus_media_list_title)
    public TextView mTitleView;
    @BindView(R.id.corpus_media_list_switcher)
    public ViewAnimator mSwitchView;
    @BindView(R.id.corpus_media_list_content)
    public ExpandableListView mContentView;

    /**
     * Group titles in display order: audio first, then video, each added only when its list is
     * non-empty. The adapter receives this list by reference.
     */
    public ArrayList<String> groupTitles = new ArrayList<>();
    public ArrayList<COR0412> mediaList = new ArrayList<>();
    public ArrayList<COR0412> audioList = new ArrayList<>();
    public ArrayList<COR0412> videoList = new ArrayList<>();
    /**
     * Maps each group title to the audioList or videoList instance itself, not a copy, so the
     * adapter sees whatever those lists currently hold.
     */
    public HashMap<String, ArrayList<COR0412>> groupedMedia = new HashMap<>();

    /**
     * Created once in init and refilled on every child tap before it is put into the player
     * intent.
     */
    public COR0005 corpus;
    public String corpusId;
    public String corpusTitle;
    public String authorName;
    public String authorAvatar;

    public CorpusMediaListAdapter adapter;

    @Override
    public void init() {
        this.corpusId = getIntent().getStringExtra("ID");
        this.corpusTitle = getIntent().getStringExtra("TITLE");
        this.mTitleView.setText(corpusTitle);
        // The adapter is built before any data exists; its groups and children are assigned later
        // in showMediaList.
        this.adapter = new CorpusMediaListAdapter(this, corpusId);
        this.mContentView.setOnGroupClickListener(this);
        this.mContentView.setOnChildClickListener(this);
        this.corpus = new COR0005();
        loadCorpusInfo();
    }

    public final void loadCorpusInfo() {
        String openId = UserPrefs.getOpenid();
        AppUtils.get("V5", "https://api.example/m013/api/zhik/corpus/info?id=" + this.corpusId + "&openid=" + openId, new HttpCallback() {
            @Override
            public void onFailure(Exception ex) {
                if (mSwitchView != null) mSwitchView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object data) {
                String response = (String) data;
                try {
                    Logger2.log(response);
                    // Cleared first so a retry replaces the earlier results instead of appending
                    // to them.
                    mediaList.clear();
                    JSONObject json = JSON.parseObject(response);
                    JSONArray array = json.getJSONArray("MediaExtendList");
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Keeps entries whose MType is not 2 and whose IsDel is 0. For
                            // example, entries with MType 0, 1 and 2 plus a deleted MType 1 leave
                            // two items.
                            if (object.getInteger("MType") != 2 && object.getInteger("IsDel") == 0) {
                                mediaList.add(JSON.parseObject(object.toString(), COR0412.class));
                            }
                        }
                    }
                    // A response without UserModel throws here and ends in the catch, the same as
                    // a parse failure.
                    authorName = json.getJSONObject("UserModel").getString("NickName");
                    authorAvatar = json.getJSONObject("UserModel").getString("Avatar");
                    groupMediaItems(CorpusMediaListActivity.this);
                    showMediaList(CorpusMediaListActivity.this);
                } catch (Exception e) {
                    // Any parse or mapping error shows child 2, the same child used for a network
                    // failure.
                    if (mSwitchView != null) mSwitchView.setDisplayedChild(2);
                }
            }
        });
    }

    // Splits the media into audio (MType 1) and video (MType 0) groups
    public static void groupMediaItems(CorpusMediaListActivity activity) {
        // Every list and the map are cleared first so repeated loads do not accumulate groups or
        // duplicate titles.
        activity.groupTitles.clear();
        activity.groupedMedia.clear();
        activity.audioList.clear();
        activity.videoList.clear();
        if (activity.mediaList != null && activity.mediaList.size() > 0) {
            for (COR0412 item : activity.mediaList) {
                // An item with any MType other than 0 or 1 stays in mediaList, and so still
                // reaches the player, but appears in no group.
                switch (item.getMType()) {
                    case 0:
                        activity.videoList.add(item);
                        break;
                    case 1:
                        activity.audioList.add(item);
                        break;
                }
            }
        }
        // Example: MTypes 0, 1 and 1 give audioList two items and videoList one, so groupTitles
        // holds the audio title, then the video title.
        if (activity.audioList.size() > 0) {
            activity.groupTitles.add("音频附件");
            activity.groupedMedia.put("音频附件", activity.audioList);
        }
        if (activity.videoList.size() > 0) {
            activity.groupTitles.add("视频附件");
            activity.groupedMedia.put("视频附件", activity.videoList);
        }
    }

    public static void showMediaList(CorpusMediaListActivity activity) {
        CorpusMediaListAdapter adapter = activity.adapter;
        // Assigned by reference before setAdapter, so the list binds the freshly grouped data.
        adapter.childrenMap = activity.groupedMedia;
        adapter.groupNames = activity.groupTitles;
        activity.mContentView.setAdapter(adapter);
        // Every group starts expanded, and onGroupClick consumes group taps, so groups stay open.
        for (int i = 0; i < activity.adapter.getGroupCount(); i++) activity.mContentView.expandGroup(i);
        if (activity.mSwitchView != null) {
            // Child 1 when either group has items. Otherwise child 3, for example when every entry
            // was MType 2 or deleted.
            activity.mSwitchView.setDisplayedChild(activity.audioList.size() > 0 || activity.videoList.size() > 0 ? 1 : 3);
        }
    }

    @OnClick({R.id.corpus_media_list_back, R.id.corpus_media_list_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_media_list_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_media_list_failure:
                // Switching to child 0 hides the failure view while the new request runs.
                if (mSwitchView != null) mSwitchView.setDisplayedChild(0);
                loadCorpusInfo();
                break;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View view, int gPos, long rowId) {
        // Returning true marks the click as handled, so ExpandableListView does not collapse or
        // expand the group.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView listView, View view, int gPos, int cPos, long rowId) {
        COR0412 model = adapter.getChild(gPos, cPos);
        corpus.setId(corpusId);
        corpus.setName(corpusTitle);
        corpus.setFace(authorAvatar);
        corpus.setAuthor(authorName);
        // The whole filtered mediaList, audio and video together, goes along, with the tapped item
        // set separately as the one to play.
        corpus.setMediaList(mediaList);
        corpus.setPlayMedia(model);
        if (corpus != null) {
            Intent intent = new Intent(this, CorpusMediaPlayerActivity.class);
            // The receiving activity gets the corpus under the key COR0005.
            intent.putExtra("COR0005", corpus);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_list;
    }
}
