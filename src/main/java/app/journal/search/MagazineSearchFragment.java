/*
 * Runs a single, unpaged search for both magazines and books, and shows the combined results in a
 * three-column grid. loadSearchResults always asks for page 1 with a page size of 6. On code 0 it
 * passes the data object to handleSearchResponse, which rebuilds items: first a magazine section
 * title with its RSR0200 rows, then a book section title with its RSR0300 rows. The adapter is
 * attached when either total is above zero. The switcher shows child 0 on retry, 1 for results, 2
 * for errors and 3 when both totals are zero.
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
import com.drarorel.reader.bean.RSR.RSR0000;
import com.drarorel.reader.bean.RSR.RSR0100;
import com.drarorel.reader.bean.RSR.RSR0200;
import com.drarorel.reader.bean.RSR.RSR0300;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import app.fragment.BaseFragment;
import app.journal.adapter.RsrAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.databinding.ContentMonitorBinding;
import util.StringUtil;
import image.ImageLoader;
import http.HttpCallback;
import log.Logger2;

public class MagazineSearchFragment extends BaseFragment implements View.OnClickListener {

    public String keyword;

    public int spacing;
    public ContentMonitorBinding binding;
    public List<RSR0000> items;
    public RsrAdapter adapter;
    /**
     * Copied into the adapter in onViewCreated, so it must be set before the view is created.
     * Assigning it later does not reach the adapter.
     */
    public RsrAdapter.OnRsrActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = (ContentMonitorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reading_all_search_result, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        keyword = getArguments().getString("VALUE");
        items = new ArrayList<>();
        // 10 dp in pixels. MagazineSpaceDecoration uses it for column gaps.
        spacing = DensityUtils.dp2px(getContext(), 10.0F);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        binding.monitorView.setLayoutManager(manager);
        binding.monitorView.addItemDecoration(new MagazineSpaceDecoration(this));

        // Not attached to the list until handleSearchResponse finds a result.
        adapter = new RsrAdapter();
        adapter.title = keyword;
        adapter.listener = listener;
        loadSearchResults();
    }

    public final void loadSearchResults() {
        LinkedHashMap attr = AppUtils.buildAuthParams(AppUtils.bindOrgId(getContext()), AppUtils.bindTicket(getContext()));
        LinkedHashMap deed = new LinkedHashMap<>();
        // The page is fixed at index 1 with size 6, and searchtype is an empty string. No
        // load-more path exists here.
        deed.put("pagesize", 6);
        deed.put("pageindex", 1);
        deed.put("keyword", keyword);
        deed.put("searchtype", "");
        deed.put("orgid", AppUtils.bindOrgId(getContext()));
        AppUtils.postJsonWithKey("https://library.example/orglibapi/search/index", attr, JSON.toJSONString(deed), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("onFailure:")));
                if (null != binding.switcher)
                    binding.switcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers header, Object content) {
                String result = (String) content;
                try {
                    Logger2.debug("onSuccess:" + result);
                    JSONObject response = JSON.parseObject(result);
                    if (response.getIntValue("code") == 0) {
                        JSONObject data = response.getJSONObject("data");
                        // The handler runs inside this try block, so an exception it throws, such
                        // as a missing magaList or bookList, shows child 2.
                        handleSearchResponse(MagazineSearchFragment.this, data);
                    } else {
                        if (null != binding.switcher)
                            binding.switcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != binding.switcher)
                        binding.switcher.setDisplayedChild(2);
                }
            }
        });

    }

    public static void handleSearchResponse(MagazineSearchFragment fragment, JSONObject data) {
        // If the fragment is detached, the response is ignored and the views are left unchanged.
        if (fragment.isAdded()) {
            // Cleared first, so a retry rebuilds the list instead of appending to it.
            fragment.items.clear();
            JSONObject magaList = data.getJSONObject("magaList");
            // fastjson's getIntValue returns 0 when total is absent, which skips the section.
            int magaTotal = magaList.getIntValue("total");
            if (magaTotal > 0) {
                RSR0100 magaTitle = new RSR0100(magaTotal, "\u671f\u520a");
                fragment.items.add(magaTitle);
                JSONArray magaArray = magaList.getJSONArray("rows");
                // The section title is added whenever total is above zero, even if rows is missing
                // or empty.
                if (null != magaArray && magaArray.size() > 0) {
                    List<RSR0200> mags = JSON.parseArray(magaArray.toJSONString(), RSR0200.class);
                    AppUtils.addAllWithBorder(fragment.items, mags);
                }
            }

            JSONObject bookList = data.getJSONObject("bookList");
            int bookTotal = bookList.getIntValue("total");
            if (bookTotal > 0) {
                RSR0100 bookTitle = new RSR0100(bookTotal, "\u56fe\u4e66");
                fragment.items.add(bookTitle);
                JSONArray bookArray = bookList.getJSONArray("rows");
                if (null != bookArray && bookArray.size() > 0) {
                    List<RSR0300> books = JSON.parseArray(bookArray.toJSONString(), RSR0300.class);
                    AppUtils.addAllWithBorder(fragment.items, books);
                }
            }

            // For example, magaTotal 0 and bookTotal 4 leaves the book title and its rows in
            // items, and the switcher shows child 1.
            if (magaTotal > 0 || bookTotal > 0) {
                fragment.adapter.items = fragment.items;
                // The adapter is attached again on each successful search, with the same items
                // list it already holds.
                fragment.binding.monitorView.setCompatAdapter(fragment.adapter);
                if (null != fragment.binding.switcher)
                    fragment.binding.switcher.setDisplayedChild(1);
            } else {
                if (null != fragment.binding.switcher)
                    fragment.binding.switcher.setDisplayedChild(3);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (null != binding.switcher)
            binding.switcher.setDisplayedChild(0);
        loadSearchResults();
    }
}
