/*
 * Shows a list of journals fetched from a server in a MonitorView list, with a ViewAnimator
 * choosing which child is displayed. onViewReady installs an empty adapter, a linear layout and
 * dividers, then calls loadJournals, which posts a JSON request whose callback is given this
 * fragment. showJournals is the static entry that takes a fragment and a result list and either
 * fills the list or shows switcher child 3. Tapping the failure view resets the switcher to child
 * 0 and repeats the same request.
 */
package com.drarorel.reader.core.choose.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.VisibleHintFragment;
import kit.client.app.module.choose.callback.JourChooseCallback;
import shared.reader.app.core.catalog.journal.adapter.JourChooseAdapter;
import app.util.AppUtils;
import app.launcher.ActivityLauncher;
import app.widget2.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JourChooseFragment extends VisibleHintFragment {

    @BindView(R.id.jour_choose_count)
    public TextView mCountView;

    @BindView(R.id.jour_choose_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.jour_choose_holder)
    public MonitorView mTangramView;

    @Override
    public void onViewReady() {
        // The adapter starts with an empty list; rows arrive later through setSuccess in
        // showJournals.
        JourChooseAdapter adapter = new JourChooseAdapter(new ArrayList<>());
        mTangramView.setCompatAdapter(adapter);
        mTangramView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTangramView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));

        loadJournals();
    }

    /**
     * A null or empty list, or a fragment whose list view has already been unbound, ends at
     * switcher child 3 without touching the list or the count.
     */
    public static void showJournals(JourChooseFragment fragment, List beans) {
        if (beans == null || fragment.mTangramView == null || beans.size() <= 0) {
            if (fragment.mSwitcher != null)
                fragment.mSwitcher.setDisplayedChild(3);
            return;
        }

        if (fragment.mSwitcher != null)
            fragment.mSwitcher.setDisplayedChild(1);

        // On success child 1 is shown, the whole list is handed over at once and setNoMore
        // follows, because no further page is requested anywhere in this class.
        fragment.mTangramView.setSuccess(beans);

        fragment.mTangramView.setNoMore();

        // The count text is filled with the list size, e.g. 12 beans put 12 into the format.
        fragment.mCountView.setText(AppUtils.formatLocale("共%s本", beans.size()));
    }

    public final void loadJournals() {
        String url = "https://api.books.example/m015/api/shell/list.py";
        REQ0000 param = new REQ0000("CJFD", "RMTJ", 1, 30);
        // The request object is serialized to JSON as the body; the callback receives this
        // fragment to report back to.
        AppUtils.postJsonMediaType("V5", url, JSON.toJSONString(param), new JourChooseCallback(this));
    }

    @OnClick({R.id.jour_choose_more, R.id.jour_choose_failure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jour_choose_more:
                ActivityLauncher.launchJournalHome(getContext());
                break;
            // Retry shows child 0 again before reissuing the same request onViewReady made.
            case R.id.jour_choose_failure:
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(0);
                loadJournals();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jour_choose;
    }

}
