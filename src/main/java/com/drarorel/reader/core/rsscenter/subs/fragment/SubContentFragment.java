/*
 * Displays the child subjects for the code passed in the CODE argument, loaded from LocalDictDao
 * when the view is created and shown through a SubContentAdapter. Tapping a row opens
 * RssListActivity with the chosen SubjectBean under the SubjectBean extra. This happens only when
 * the host activity, which must implement SourceListener, reports source type 0.
 */
package com.drarorel.reader.core.rsscenter.subs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SubjectBean;
import com.drarorel.reader.core.rsscenter.main.RssListActivity;
import com.drarorel.reader.core.rsscenter.subs.adapter.SubContentAdapter;

import app.fragment.ButterKnifeFragment;
import app.storage.LocalDictDao;

import java.util.ArrayList;

public class SubContentFragment extends ButterKnifeFragment {

    /**
     * Implemented by the host activity to report the source type; onAttach throws for any host
     * that does not implement it.
     */
    public interface SourceListener {

        int getSourceType();
    }

    /* member */
    public String                  code;
    public ArrayList<SubjectBean>  subjects;
    public SubContentAdapter       adapter;
    public SourceListener          listener;

    @BindView(R.id.rss_content)
    public ListView mContentView;

    @OnItemClick(R.id.rss_content)
    public void onItemClick(int p) {
        // Any source type other than 0 turns taps into no-ops.
        if (listener.getSourceType() != 0) return;
        Context context = getContext();
        SubjectBean subject = subjects.get(p);
        // getContext returns null once the fragment is detached, and the tap is then ignored.
        if (null != context) {
            Intent intent = new Intent(context, RssListActivity.class);
            intent.putExtra("SubjectBean", subject);
            context.startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SourceListener) listener = (SourceListener) context;
        else throw new RuntimeException(context.toString() + " must implement SourceListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // code stays null when no arguments were set, and that null is what onViewCreated
            // passes to getChildSubjects.
            code = getArguments().getString("CODE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjects = LocalDictDao.getChildSubjects(getContext(), code);
        adapter  = new SubContentAdapter(getContext(), subjects);
        mContentView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_content;
    }

}
