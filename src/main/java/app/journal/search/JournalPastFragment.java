/*
 * Shows the issues of one magazine year in a two-column grid. onViewCreated reads the magazine
 * from the "DATA" argument, sets up the grid with JournalSpaceDecoration, creates the adapter and
 * calls loadIssues. loadIssues sends the year, magazine code and org id as a GET query, appends
 * any returned issues to the issues list, and only then attaches the adapter. The animator shows
 * child 0 on retry, 1 for results, 2 for any failure or error code, and 3 for an empty list. The
 * retry click calls loadIssues again.
 */
package app.journal.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JPC.JPC0000;
import com.drarorel.reader.bean.JPC.JPC0001;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import app.fragment.BaseFragment;
import app.journal.adapter.JpcCoverAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.databinding.AbstractJournalPastBinding;
import http.HttpCallback;

public class JournalPastFragment extends BaseFragment implements View.OnClickListener {

    public static final int STABLE = 0;

    /**
     * 15 dp in pixels. JournalSpaceDecoration reads it for column and row gaps.
     */
    public int spacing;

    /**
     * Stays null when there are no arguments. loadIssues reads its year and code, so it must be
     * set before a request is made.
     */
    public JPC0000 magazine;
    public List<JPC0001> issues;
    public AbstractJournalPastBinding binding;
    public JpcCoverAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = (AbstractJournalPastBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reading_jou_past, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        if (getArguments() != null) magazine = (JPC0000) getArguments().getParcelable("DATA");

        // Created once per view. loadIssues appends to it and never clears it.
        issues = new ArrayList<>();
        spacing = DensityUtils.dp2px(getContext(), 15.0F);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        binding.monitorView.setLayoutManager(manager);
        binding.monitorView.addItemDecoration(new JournalSpaceDecoration(this));

        // Created here but attached to the list only after the first non-empty response, so the
        // grid has no adapter until then.
        adapter = new JpcCoverAdapter();
        loadIssues();
    }

    public final void loadIssues() {
        LinkedHashMap header = AppUtils.buildAuthParams(AppUtils.bindOrgId(getContext()), AppUtils.bindTicket(getContext()));
        LinkedHashMap deed = new LinkedHashMap<>();
        // The three query parameters are year, magacode and orgid, sent through getApiWithQuery
        // rather than as a JSON body.
        deed.put("year", magazine.getYear());
        deed.put("magacode", magazine.getCode());
        deed.put("orgid", AppUtils.bindOrgId(getContext()));

        AppUtils.getApiWithQuery("https://library.example/orglibapi/magazine/getmagayearperiodlist", header, deed, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                if (null != binding.animator)
                    binding.animator.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers header, Object content) {
                String result = (String) content;
                try {
                    JSONObject response = JSON.parseObject(result);
                    if (response.getIntValue("code") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        JSONArray array = data.getJSONArray("list");
                        // A missing or empty list shows child 3 and leaves the adapter unattached.
                        if (null == array || array.size() < 1) {
                            if (null != binding.animator)
                                binding.animator.setDisplayedChild(3);

                        } else {
                            List<JPC0001> items = JSON.parseArray(array.toJSONString(), JPC0001.class);
                            // Rows are applied only while the fragment is attached.
                            if (isAdded()) {
                                AppUtils.addAllWithBorder(issues, items);
                                // The adapter is given the issues list object itself, and then
                                // attached to the list.
                                adapter.items = issues;
                                binding.monitorView.setCompatAdapter(adapter);
                                if (null != binding.animator)
                                    binding.animator.setDisplayedChild(1);
                            }
                        }
                    } else {
                        if (null != binding.animator)
                            binding.animator.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    // A parse error shows the same child 2 as a network failure or a non-zero
                    // code.
                    if (null != binding.animator)
                        binding.animator.setDisplayedChild(2);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Child 0 is shown before the request is sent again.
        if (null != binding.animator)
            binding.animator.setDisplayedChild(0);
        loadIssues();
    }
}
