/*
 * Shows one magazine category as a paged three-column grid loaded from the magazine list API.
 * onCreate reads the category and org id from the arguments. onViewCreated wires the grid's
 * load-more, footer and scroll listeners and starts the first load. loadData requests page
 * pageIndex, and the static showResult or showError then updates the grid, the view animator and
 * the parent MagazineHost. pageIndex is shared state that names the next page to fetch and only
 * moves forward after a successful result.
 */
package app.magazine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.bean.RLA.RLA0100;

import app.databinding.MonitorFrameBinding;
import app.dialog2.DispatchClickListener;
import app.fragment.BaseFragment;
import callback.MagazineHost;
import http.HttpCallback;
import app.listener.ScrollCallback;
import app.listener.StateCallback;
import log.Logger2;
import app.ui.list.ClickHandler;
import app.util.AppUtils;
import ui.adapter.RlaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class MagazineListFragment extends BaseFragment implements ScrollCallback, StateCallback {

    public MagazineHost listener;
    public MonitorFrameBinding binding;

    public RlaAdapter adapter;

    public RLA0001 category;
    public String orgId;
    /**
     * Next 1-based page to request; showResult advances it, while showError leaves it so that a
     * retry asks for the same page.
     */
    public int pageIndex = 1;
    public int pageSize = 12;
    /**
     * Derived from magaCount on each successful response; showResult marks the list as having no
     * more pages when pageIndex reaches this value.
     */
    public int pageCount = 0;
    public int magaCount = 0;

    public MagazineListFragment() {
        new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the parent reference keeps late responses from sending host notifications after
        // the view is gone.
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // loadData dereferences category, so the DATA argument must be present before the view
            // is created.
            category = getArguments().getParcelable("DATA");
            orgId = getArguments().getString("OrgId");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Host notifications are sent only when the parent fragment implements MagazineHost;
        // otherwise listener stays null and they are skipped.
        if (getParentFragment() instanceof MagazineHost)
            listener = (MagazineHost) getParentFragment();

        adapter = new RlaAdapter(new ArrayList<>());
        binding.monitorView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLoadMoreListener(this);
        adapter.footerListener = this;

        binding.frameLayout.setOnClickListener(new ClickHandler(this, 12));
        binding.imageView.setOnClickListener(new DispatchClickListener(this, 21));

        binding.monitorView.addOnScrollListener(new RoomMagazineScrollListener(this));
        loadData();
    }

    public final void loadData() {
        // Only a first-page load calls the host's onSubCateCleared, and it does so before the
        // request is sent.
        if (pageIndex == 1 && listener != null) {
            listener.onSubCateCleared();
        }

        LinkedHashMap<String, String> header = AppUtils.buildAuthParams(orgId, AppUtils.bindTicket(getContext()));

        HashMap<String, String> query = new HashMap<>();
        query.put("orgid", orgId);
        // A non-blank subcategory id takes precedence over the category's own id.
        if (category.getSubCate() != null && !AppUtils.isBlank(category.getSubCate().getCateid())) {
            query.put("cateid", category.getSubCate().getCateid());
        } else {
            query.put("cateid", category.getCateid());
        }
        query.put("pageindex", String.valueOf(pageIndex));
        query.put("pagesize", String.valueOf(pageSize));
        // Sort order: 2 for a hot category, 1 otherwise.
        query.put("order", category.isHot() ? "2" : "1");

        String url = "https://api.example/orglibapi/magazine/getmagalist";
        AppUtils.getApiWithQuery(url, header, query, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object data) {
                String response = (String) data;
                try {
                    Logger2.log(response);
                    JSONObject obj = JSON.parseObject(response);
                    int code = obj.getIntValue("code");
                    JSONObject json = obj.getJSONObject("data");
                    // A non-zero code or a missing data object is shown as an error, the same way
                    // as a parse exception or a network failure.
                    if (code != 0 || json == null) {
                        showError(MagazineListFragment.this);
                        return;
                    }
                    magaCount = json.getIntValue("magaCount");
                    // Ceiling division: 25 items at 12 per page give (24)/12+1 = 3 pages. 0 items
                    // give (-1)/12+1 = 1 because Java truncates toward zero, so an empty first
                    // page is also the last.
                    pageCount = (magaCount - 1) / pageSize + 1;
                    List<RLA0100> retList = JSON.parseArray(json.getString("magaList"), RLA0100.class);
                    showResult(MagazineListFragment.this, retList);
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(MagazineListFragment.this);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                showError(MagazineListFragment.this);
            }
        });
    }

    public static void showResult(MagazineListFragment fragment, List retList) {
        // Responses that arrive after the fragment is detached, or after the grid is gone, are
        // ignored.
        if (!fragment.isAdded() || fragment.binding.monitorView == null) return;

        // Only the first page updates the category count, notifies the host and switches the
        // animator: child 1 when items came back, child 3 when none did.
        if (fragment.pageIndex == 1) {
            fragment.category.setCount(fragment.magaCount);
            if (fragment.listener != null)
                fragment.listener.showCount();
            if (retList != null && retList.size() > 0) {
                fragment.binding.monitorView.scrollToPosition(0);
                if (null != fragment.binding.viewAnimator) {
                    fragment.binding.viewAnimator.setDisplayedChild(1);
                }
            } else {
                if (null != fragment.binding.viewAnimator) {
                    fragment.binding.viewAnimator.setDisplayedChild(3);
                }
            }
        }
        fragment.binding.monitorView.setSuccess(retList);
        // last page loaded
        if (fragment.pageCount == fragment.pageIndex) {
            fragment.binding.monitorView.setNoMore();
        }
        // Advancing after the append makes the next loadData request the following page.
        fragment.pageIndex++;
    }

    @Override
    public void onComplete() {
        // Resets the grid's state and reloads using the current pageIndex, which this method does
        // not reset.
        binding.monitorView.reset();
        loadData();
    }

    @Override
    public void onScroll() {
        loadData();
    }

    public static void showError(MagazineListFragment fragment) {
        if (!fragment.isAdded() || fragment.binding.monitorView == null) return;

        // A first-page failure clears the host's book list and shows animator child 2; a failure
        // on a later page only marks the grid's load-more as failed.
        if (fragment.pageIndex == 1) {
            if (fragment.listener != null) {
                fragment.listener.onBookListCleared();
            }
            if (null != fragment.binding.viewAnimator) {
                fragment.binding.viewAnimator.setDisplayedChild(2);
            }
        } else {
            fragment.binding.monitorView.setFailure();
        }
    }

}
