/*
 * Loads one category's books twelve at a time into a three-column grid and reports state to a
 * MagazineHost parent. The category (RLA0001) and organisation id come from the arguments.
 * onViewCreated wires the adapter, load-more, footer retry and scroll listener, then calls
 * loadBooks for page 1. Each response goes through showBooks or showError, which update the grid,
 * the view animator and the parent's subtitle. pageIndex starts at 1 and only showBooks advances
 * it, so retries repeat the failed page.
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
import com.drarorel.reader.bean.RLA.RLA0200;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import ui.adapter.RlaAdapter;
import callback.MagazineHost;
import app.databinding.MonitorFrameBinding;
import app.dialog2.DispatchClickListener;
import app.dialog2.ClickHandler;
import app.fragment.BaseFragment;
import http.HttpCallback;
import app.listener.ScrollCallback;
import app.listener.StateCallback;
import log.Logger2;
import app.util.AppUtils;

public class RoomBookListFragment extends BaseFragment implements ScrollCallback, StateCallback {

    public String orgId;

    /**
     * Category being listed, holding the sort flag and optional subcategory that loadBooks reads
     * and the count that showBooks writes.
     */
    public RLA0001 category;

    public MonitorFrameBinding binding;

    public RlaAdapter adapter;

    public int pageIndex = 1;
    public int pageSize = 12;
    public int pageCount = 0;
    /**
     * Count from the last successful response; showBooks stores it on category for the first page.
     */
    public int total = 0;

    /**
     * Parent fragment, set only when it implements MagazineHost. It is assigned in onViewCreated
     * and cleared in onDestroyView, so calls check for null.
     */
    public MagazineHost listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getParcelable("DATA");
            orgId = getArguments().getString("OrgId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (MonitorFrameBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_room_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedState) {
        super.onViewCreated(v, savedState);
        if (getParentFragment() instanceof MagazineHost) {
            listener = ((MagazineHost) getParentFragment());
        }
        adapter = new RlaAdapter(new ArrayList<>());
        // Three columns. GridLayoutManager extends LinearLayoutManager, which the cast in
        // RoomListScrollListener relies on.
        binding.monitorView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLoadMoreListener(this);
        adapter.footerListener = this;
        binding.frameLayout.setOnClickListener(new DispatchClickListener(this, 20));
        binding.imageView.setOnClickListener(new ClickHandler(this, 12));
        binding.monitorView.addOnScrollListener(new RoomListScrollListener(this));
        loadBooks();
    }

    @Override
    public void onScroll() {
        loadBooks();
    }

    @Override
    public void onComplete() {
        // Footer retry: reset clears the failure state, then the page that showError left
        // unchanged is requested again.
        binding.monitorView.reset();
        loadBooks();
    }

    public final void loadBooks() {
        // Starting from page 1 clears the parent's subtitle until the new count arrives.
        if (pageIndex == 1 && listener != null){
            listener.onSubCateCleared();
        }
        String cookie = AppUtils.bindTicket(getContext());
        LinkedHashMap headers = AppUtils.buildAuthParams(orgId, cookie);
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", orgId);
        // A selected subcategory with a non-blank id narrows the query; otherwise the whole
        // category is listed.
        if (category.getSubCate() != null && !AppUtils.isBlank(category.getSubCate().getCateid())) {
            params.put("cateid", category.getSubCate().getCateid());
        } else {
            params.put("cateid", category.getCateid());
        }
        params.put("bookpage", String.valueOf(pageIndex));
        params.put("booksize", String.valueOf(pageSize));
        // Sort type 2 when the category is marked hot, 1 otherwise.
        params.put("sorttype", category.isHot() ? "2" : "1");
        AppUtils.getApiWithQuery("https://api.example/orglibapi/book/getbooklist", headers, params, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Exception error) {
                showError(RoomBookListFragment.this);
            }

            @Override
            public void onSuccess(int code, @NonNull Headers headers, Object o) {
                String t = (String) o;
                try {
                    Logger2.debug(t);
                    JSONObject jsonObject = JSON.parseObject(t);
                    int status = jsonObject.getIntValue("code");
                    JSONObject cData = jsonObject.getJSONObject("data");
                    if (status == 0 && cData != null) {
                        total = cData.getIntValue("count");
                        // Ceiling division. Total 25 with pageSize 12 gives 24/12+1 = 3 and total
                        // 24 gives 2. Total 0 gives -1/12+1 = 1, because integer division
                        // truncates toward zero.
                        pageCount = (total - 1) / pageSize + 1;
                        List<RLA0200> list = JSON.parseArray(cData.getString("list"), RLA0200.class);
                        showBooks(RoomBookListFragment.this, list);
                    } else {
                        showError(RoomBookListFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(RoomBookListFragment.this);
                }
            }
        });
    }

    public static void showError(final RoomBookListFragment fragment) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            // A failed first page clears the parent's subtitle and switches the animator to child
            // 2; later pages only mark the footer.
            if (fragment.pageIndex == 1) {
                if (fragment.listener != null) {
                    fragment.listener.onBookListCleared();
                }
                if (fragment.binding.viewAnimator != null) {
                    fragment.binding.viewAnimator.setDisplayedChild(2);
                }
            } else {
                fragment.binding.monitorView.setFailure();
            }
        }
    }

    public static void showBooks(final RoomBookListFragment fragment, List<RLA0200> itemList) {
        if (fragment.isAdded() && fragment.binding.monitorView != null) {
            if (fragment.pageIndex == 1) {
                // The total is stored on the category before showCount, which builds the parent's
                // subtitle from a category count.
                fragment.category.setCount(fragment.total);
                if (fragment.listener != null) {
                    fragment.listener.showCount();
                }
                if (itemList != null && itemList.size() > 0) {
                    // A non-empty first page returns the grid to its top.
                    fragment.binding.monitorView.scrollToPosition(0);
                    if (fragment.binding.viewAnimator != null) {
                        fragment.binding.viewAnimator.setDisplayedChild(1);
                    }
                } else {
                    if (fragment.binding.viewAnimator != null) {
                        fragment.binding.viewAnimator.setDisplayedChild(3);
                    }
                }
            }
            fragment.binding.monitorView.setSuccess(itemList);
            // Stops load-more once the last page is shown. With total 0, pageCount is 1, so an
            // empty first page also stops it.
            if (fragment.pageCount == fragment.pageIndex) {
                fragment.binding.monitorView.setNoMore();
            }
            fragment.pageIndex++;
        }
    }
}
