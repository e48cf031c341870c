/*
 * Loads an organisation's magazine home screen in one request and turns the reply into a list of
 * typed sections for RhaAdapter. onViewCreated sets up the list, the click handlers and
 * InnerSearchScrollListener, then calls loadHomeInfo. A code-0 reply with a data object goes to
 * bindHomeInfo. Anything else, including a parse exception or a network failure, goes to
 * showError. There is no paging: each bindHomeInfo call replaces the adapter's whole item list.
 */
package app.magazine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.BookBean;
import com.drarorel.reader.bean.RHA.JouBean;
import com.drarorel.reader.bean.RHA.RHA0100;
import com.drarorel.reader.bean.RHA.RHA0200;
import com.drarorel.reader.bean.RHA.RHA0201;
import com.drarorel.reader.bean.RHA.RHA0300;
import com.drarorel.reader.bean.RHA.RHA0400;
import com.drarorel.reader.bean.RHA.RHA0500;
import com.drarorel.reader.bean.RHA.RHA0501;
import com.drarorel.reader.bean.RHA.RHA0600;
import com.drarorel.reader.bean.RHA.RHA0800;
import com.drarorel.reader.bean.RHA.RHA0900;
import com.drarorel.reader.bean.RHA.RHA1000;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import ui.adapter.RhaAdapter;
import app.databinding.MonitorBindingBase;
import app.dialog2.ActionClickListener;
import app.fragment.BaseFragment;
import http.HttpCallback;
import adapter.FooterAdapter;
import app.ui.list.ClickHandler;
import app.util.AppUtils;

public class RoomHomeFragment extends BaseFragment {

    /**
     * Organisation id from the "ORGID" argument; it is sent as the orgid query parameter and
     * passed into several section objects.
     */
    public String orgId;

    public RhaAdapter adapter;

    public MonitorBindingBase binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orgId = getArguments().getString("ORGID");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (MonitorBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_room_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedState) {
        super.onViewCreated(v, savedState);
        adapter = new RhaAdapter();
        binding.mMonitor.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mMonitor.setCompatAdapter(adapter);
        binding.mContainer.setOnClickListener(new ActionClickListener(this, 15));
        binding.mImage.setOnClickListener(new ClickHandler(this, 11));
        binding.mMonitor.addOnScrollListener(new InnerSearchScrollListener(this));
        loadHomeInfo();
    }

    public final void loadHomeInfo() {
        String cookie = AppUtils.bindTicket(getContext());
        LinkedHashMap headers = AppUtils.buildAuthParams(orgId, cookie);
        HashMap<String, String> params = new HashMap<>();
        params.put("orgid", orgId);
        AppUtils.getApiWithQuery("https://api.example/orglibapi/magazine/gethomeinfomgdb", headers, params, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Exception error) {
                RoomHomeFragment.showError(RoomHomeFragment.this);
            }

            @Override
            public void onSuccess(int code, @NonNull Headers headers, Object o) {
                String t = (String) o;
                try {
                    JSONObject jsonObject = JSON.parseObject(t);
                    int status = jsonObject.getIntValue("code");
                    JSONObject cData = jsonObject.getJSONObject("data");
                    if (status == 0 && cData != null) {
                        RoomHomeFragment.bindHomeInfo(RoomHomeFragment.this, cData);
                    } else {
                        RoomHomeFragment.showError(RoomHomeFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RoomHomeFragment.showError(RoomHomeFragment.this);
                }
            }
        });
    }

    public static void showError(final RoomHomeFragment fragment) {
        // The animator shows child 2 on error, while bindHomeInfo uses child 1 for loaded content.
        if (fragment.binding.mViewAnimator != null) {
            fragment.binding.mViewAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Adds sections in a fixed order: good-read magazine, good-read book, magazine categories, new
     * magazines, one entry per org magazine category, book categories, hot books, one entry per
     * org book category, and a closing RHA0900. Each is added only when its parsed value is
     * non-null, and lists also only when non-empty.
     */
    public static void bindHomeInfo(final RoomHomeFragment fragment, final JSONObject data) {
        if (fragment.binding.mViewAnimator != null) {
            fragment.binding.mViewAnimator.setDisplayedChild(1);
        }
        FooterAdapter mAdapter = fragment.adapter;
        // Raw list because it mixes the different section types in display order.
        ArrayList tag = new ArrayList<>();
        RHA1000 mGoodMagazine = JSON.parseObject(data.getString("goodReadMaga"), RHA1000.class);
        if (mGoodMagazine != null) {
            AppUtils.addWithBorder(tag, mGoodMagazine);
        }

        RHA0100 mGoodBook = JSON.parseObject(data.getString("goodReadBook"), RHA0100.class);
        if (mGoodBook != null) {
            AppUtils.addWithBorder(tag, mGoodBook);
        }

        List<RHA0201> mogList = JSON.parseArray(data.getString("magaCate"), RHA0201.class);
        if (mogList != null && mogList.size() > 0) {
            // Each category or book list is wrapped with orgId into a single section object, while
            // the org category lists are added element by element.
            AppUtils.addWithBorder(tag, new RHA0200(fragment.orgId, mogList));
        }

        List<JouBean> journalList = JSON.parseArray(data.getString("newMagaList"), JouBean.class);
        if (journalList != null && journalList.size() > 0) {
            AppUtils.addWithBorder(tag, new RHA0300(fragment.orgId, journalList));
        }

        List<RHA0400> magazineList = JSON.parseArray(data.getString("orglibCateMagaList"), RHA0400.class);
        if (magazineList != null && magazineList.size() > 0) {
            AppUtils.addAllWithBorder(tag, magazineList);
        }

        List<RHA0501> bookList = JSON.parseArray(data.getString("bookCate"), RHA0501.class);
        if (bookList != null && bookList.size() > 0) {
            AppUtils.addWithBorder(tag, new RHA0500(fragment.orgId, bookList));
        }

        List<BookBean> list = JSON.parseArray(data.getString("hotReadBook"), BookBean.class);
        if (list != null && list.size() > 0) {
            AppUtils.addWithBorder(tag, new RHA0600(fragment.orgId, list));
        }

        List<RHA0800> categoryList = JSON.parseArray(data.getString("orglibCateBookList"), RHA0800.class);
        if (categoryList != null && categoryList.size() > 0) {
            AppUtils.addAllWithBorder(tag, categoryList);
        }
        // Added on every successful load, even when every other section was skipped.
        AppUtils.addWithBorder(tag, new RHA0900());
        // The items are replaced as a whole and then fully refreshed, so a second load does not
        // append to the first.
        mAdapter.items = tag;
        fragment.adapter.notifyDataSetChanged();
    }

}
