/*
 * Fetches and lists the results of a "cooperator" analysis query for one author, using the author
 * code and name from the fragment arguments. onViewCreated builds an AdaAdapter that carries that
 * code and name, attaches it to the MonitorView and calls loadData. loadData serialises a
 * VisualParam query and posts it with a CooperationScholarCallback that holds this fragment.
 * Results come back through showResult, which fills the list and moves the ViewAnimator from child
 * 0 to child 1. Each load sends one request with no page number.
 */
package com.drarorel.reader.core.scholar.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0001;
import com.drarorel.reader.bean.ADA.ADA0301;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.para.bean.VisualTerm;
import com.drarorel.reader.core.chart.para.bean.VisualWord;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;
import java.util.List;

import author.AdaAdapter;

import app.util.AppUtils;

import app.scholar.callback.CooperationScholarCallback;

public class CooperationScholarFragment extends ButterKnifeFragment {

    @BindView(R.id.cooperation_scholar_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.cooperation_scholar_content)
    public MonitorView<ADA0001, AdaAdapter> mRecycleView;

    /**
     * Both come from the arguments in onCreate and stay null if there are none; authorCode becomes
     * the query keyword.
     */
    public String authorCode, authorName;
    public ArrayList<ADA0001> results = new ArrayList<>();
    public static final int initialCount = 0;

    @OnClick(R.id.cooperation_scholar_reload)
    public void onClick() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(initialCount);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation_scholar;
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);

        Bundle bundle = getArguments();
        if (bundle != null) {
            authorName = bundle.getString("authorName");
            authorCode = bundle.getString("authorCode");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        super.onViewCreated(view, savedBundle);

        // Besides the shared results list, the adapter gets the author's code and name.
        AdaAdapter adapter = new AdaAdapter(results);
        adapter.code = authorCode;
        adapter.name = authorName;
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadData();
    }

    /**
     * Builds the request as nested objects. One VisualParam holds the single action name and one
     * VisualTerm (order "relevant", empty database). That term holds one VisualWord with the
     * author code and an empty condition.
     */
    public final void loadData() {
        String action = "cooperator";
        String order = "relevant";
        String database = "";
        ArrayList<VisualWord> words = new ArrayList<>();

        VisualParam params = new VisualParam();
        params.setActionNames(AppUtils.listOf(action));

        VisualTerm term = new VisualTerm();
        term.setOrder(order);
        term.setDataBase(database);

        VisualWord word = new VisualWord();
        word.setKeyWord(authorCode);
        word.setCondition("");
        words.add(word);

        term.setKeyWords(words);
        ArrayList<VisualTerm> tran = new ArrayList<>();
        tran.add(term);

        params.setKeyWords(tran);
        // fastjson turns the whole tree into the JSON body, so every setter has to run before this
        // line for its value to be sent.
        String json = JSON.toJSONString(params);

        String url = "https://service.example/m002/api/search/analyze";
        AppUtils.postJsonMediaType("", url, json, new CooperationScholarCallback(this));
    }

    /**
     * An empty list is replaced by a single ADA0301 entry, so that case still shows one row. In
     * both cases the switcher moves to child 1. Nothing changes once the view has been unbound and
     * mRecycleView is null.
     */
    public final void showResult(List<ADA0001> results) {
        if (results.size() > 0 && mRecycleView != null) {
            mRecycleView.setSuccess(results);
            if (mSwitcher != null) mSwitcher.setDisplayedChild(initialCount + 1);
        } else if (mRecycleView != null) {
            List<ADA0001> items = new ArrayList<>();
            items.add(new ADA0301(""));
            mRecycleView.setSuccess(items);
            if (mSwitcher != null) mSwitcher.setDisplayedChild(initialCount + 1);
        }
    }

}
