/*
 * Shows one newspaper issue: a header with date, type, province, unit, cover image and follow
 * toggle, above a ListView of NDI0100 articles. onCreate reads the issue from the arguments into
 * code, year, month, day and a cover URL. onViewCreated wires up the header views, registers a
 * local receiver for subscription changes and calls loadInfo. bindHeader fills the header and
 * starts the catalog request for that code and date. The receiver registered in onViewCreated is
 * unregistered in onDestroyView, so the two calls must stay paired.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.NEW.NewsPaperBase;
import com.drarorel.reader.core.catalog.main.activity.NewpaperAboutActivity;
import com.drarorel.reader.core.catalog.subs.adapter.NewsPaperCatalogAdapter;

import callbacks.SelectionListener;

import app.fragment.ButterKnifeFragment;

import app.newspaper.callback.NewsPaperInfoCallback;
import app.newspaper.callback.NewsPaperListCallback;

import app.ui.list.CommonUtils;

import app.util.AppUtils;

import app.launcher.ActivityLauncher;

import follow.FollowDialogHelper;

import journal.JournalSubscriptionReceiver;

import log.Logger2;

import task.DelayedReloadTask;

import java.util.ArrayList;
import java.util.Objects;

public class NewsPaperCatalogFragment extends ButterKnifeFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.fragment_newspaper_catalog_clist)
    public ListView mNewsList;
    @BindView(R.id.fragment_newspaper_catalog_switcher)
    public ViewAnimator mSwitcher;
    public View headerView;
    /**
     * Hold empty strings when the arguments carry no issue, and the request URLs still concatenate
     * them.
     */
    public String code, day, year, month, coverUrl;
    public JCU0100 journal;
    public JournalChangeReceiver changeReceiver;

    public TextView dateView, typeView, provinceView, unitView;
    public ImageView coverView;
    public ViewAnimator focusSwitcher;
    public NewsPaperCatalogAdapter adapter;
    public ArrayList<NDI0100> articles;

    /**
     * Set to false in onCreate and to true in onDestroyView, recording whether the view has been
     * torn down.
     */
    public boolean destroyed;
    /**
     * Set only when the host context implements SelectionListener and cleared in onDetach, so
     * every use must null-check it.
     */
    public SelectionListener listener;

    /**
     * Expects onViewCreated to have assigned the header views and the fragment to be attached,
     * since requireNonNull throws on a null context. After filling the header it posts the catalog
     * request, whose date parameter is year, month and day joined with no separators. It then
     * reports the paper's code, name and unit to the listener if one is set.
     */
    public static void bindHeader(NewsPaperCatalogFragment fragment, NewsPaperBase information) {
        fragment.dateView.setText(String.format("", fragment.year, fragment.month, fragment.day));
        // An empty type leaves the label blank. Otherwise the type is followed by a separator
        // before the next field.
        fragment.typeView.setText(TextUtils.isEmpty(information.getType()) ? "" : information.getType() + "  |    ");
        fragment.provinceView.setText(information.getProvince());
        fragment.unitView.setText(information.getUnit());
        Context context = fragment.getContext();
        Objects.requireNonNull(context);
        CommonUtils.loadResourceRequest(R.mipmap.default_cover, Glide.with(context).load(fragment.coverUrl)).into(fragment.coverView);
        AppUtils.postApi("", "" + "m002/api/Content/Catalog/ccnd?code=" + fragment.code + "&date=" + fragment.year + fragment.month + fragment.day, new NewsPaperListCallback(fragment));
        if (null != fragment.listener) fragment.listener.onItemClick(information.getCode(), information.getName(), information.getUnit(), "");
    }

    /**
     * The response is handled by NewsPaperInfoCallback, which receives this fragment.
     */
    public final void loadInfo() {
        AppUtils.postApi("", "" + "m005/service/newspaper/info/" + code, new NewsPaperInfoCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newspaper_catalog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectionListener) listener = (SelectionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing issue gives empty strings for every date and code field rather than null.
        journal = getArguments().getParcelable("");
        day = null == journal ? "" : journal.getDay();
        code = null == journal ? "" : journal.getCode();
        year = null == journal ? "" : journal.getYear();
        month = null == journal ? "" : journal.getMonth();
        coverUrl = null == code ? "" : "http://static.example/newspaper/" + code + ".png";
        Logger2.debug(null == journal ? "" : journal.toString());
        destroyed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated before super.onCreateView so that it exists when onViewCreated
        // looks up its children.
        headerView = inflater.inflate(R.layout.header_lv_newspaper_catalog, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNewsList.setOnItemClickListener(this);
        dateView = headerView.findViewById(R.id.tv_date_header_newspaper_catalog);
        typeView = headerView.findViewById(R.id.tv_type_header_newspaper_catalog);
        provinceView = headerView.findViewById(R.id.tv_province_header_newspaper_catalog);
        unitView = headerView.findViewById(R.id.tv_unit_header_newspaper_catalog);
        focusSwitcher = headerView.findViewById(R.id.fragment_newspaper_catalog_focus);
        coverView = headerView.findViewById(R.id.fragment_journal_catalog_cover);
        coverView.setOnClickListener(this);
        focusSwitcher.setOnClickListener(this);
        // Runs after focusSwitcher is assigned above. updateStateView skips the switcher while it
        // is still null.
        updateStateView();
        adapter = new NewsPaperCatalogAdapter(getActivity());
        changeReceiver = new JournalChangeReceiver();
        // This is the same action that JournalChangeReceiver switches on, so the two strings must
        // match.
        IntentFilter filter = new IntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(getContext(), changeReceiver, filter);
        loadInfo();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is ignored and position n opens articles index n - 1, matching one row placed
        // ahead of the articles. For example, position 3 opens articles[2].
        if (position > 0) ActivityLauncher.launchNewNode(getContext(), articles.get(position - 1));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_journal_catalog_cover) {
            Context context = getContext();
            JCU0100 journal = this.journal;
            // Returns early when the fragment is detached or when the arguments held no issue.
            if (null == context || null == journal) return;
            Intent intent = new Intent(context, NewpaperAboutActivity.class);
            intent.putExtra("", journal);
            context.startActivity(intent);
        } else if (id == R.id.fragment_newspaper_catalog_focus) {
            int status = JournalSubscriptionReceiver.getStatus(journal.getCode());
            // Status 0 opens the follow dialog with "0" and status 2 opens it with "1". Any other
            // status does nothing.
            switch (status) {
                case 0:
                    FollowDialogHelper.showDialog(journal.toPressBean(), getFragmentManager(), "0");
                    break;
                case 2:
                    FollowDialogHelper.showDialog(journal.toPressBean(), getFragmentManager(), "1");
                    break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.newspaper_catalog_failure)
    public void reLoad() {
        // Puts the switcher back on its first child before retrying loadInfo.
        if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
        loadInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onViewCreated.
        AppUtils.unregisterLocalReceiver(getContext(), changeReceiver);
        destroyed = true;
    }

    public final void updateStateView() {
        // Status 0 shows child 1 and status 2 shows child 0. Other statuses leave the switcher as
        // it is.
        switch (JournalSubscriptionReceiver.getStatus(journal.getCode())) {
            case 0:
                if (focusSwitcher != null) focusSwitcher.setDisplayedChild(1);
                break;
            case 2:
                if (focusSwitcher != null) focusSwitcher.setDisplayedChild(0);
                break;
        }
    }

    public class JournalChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.drarorel.reader.journal.sub.change":
                    // Waits 1000 ms and posts through focusSwitcher, so the task runs on that
                    // view's thread. Nothing is scheduled while the header is not set up.
                    if (null != focusSwitcher)
                        focusSwitcher.postDelayed(new DelayedReloadTask(NewsPaperCatalogFragment.this, 1), 1000);
                    break;
            }
        }
    }
}
