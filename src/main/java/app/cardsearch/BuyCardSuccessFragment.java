/*
 * Shows the result of a card purchase. loadPayResult requests the result for a pay serial number.
 * When the response is a non-empty JSON array, it parses BCS0200 beans and passes them to
 * showOpenCards, which builds the adapter list and shows contentSwitcher child 1. A failure or an
 * empty array shows an error toast and child 2. onViewCreated must run before loadPayResult,
 * because it creates the items list and the adapter that showOpenCards fills.
 */
package app.cardsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCS.BCS0000;
import com.drarorel.reader.bean.BCS.BCS0100;
import com.drarorel.reader.bean.BCS.BCS0200;
import com.drarorel.reader.bean.BCS.BCS0300;
import com.drarorel.reader.bean.BCS.BCS0400;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import app.databinding.BuyCardBaseBinding;
import app.fragment.BaseFragment;
import http.HttpCallback;
import app.launcher.ActivityFinisher;
import app.lists.BcsAdapter;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.lanvarix.utils.library.ToastUtils;

/**
 * 购买成功页面
 */
public class BuyCardSuccessFragment extends BaseFragment implements View.OnClickListener, BcsAdapter.Listener {

    public BcsAdapter adapter;
    public BuyCardBaseBinding binding;
    public SuccessPageListener listener;
    public List<BCS0000> items;
    /**
     * Last serial passed to loadPayResult; the reload button reuses it.
     */
    public String paySn;

    /**
     * List order is a BCS0100, every bean, a BCS0300 holding the same beans and the login name,
     * then a BCS0400, so 2 beans give 5 rows. Clearing first keeps a reload from duplicating rows.
     */
    public static void showOpenCards(BuyCardSuccessFragment fragment, List beans) {
        // The request may finish after the fragment is detached; in that case nothing is touched.
        if (fragment.isAdded()) {
            fragment.items.clear();
            fragment.items.add(new BCS0100());
            fragment.items.addAll(beans);

            BCS0300 items = new BCS0300();
            items.setOpenCards(beans);
            items.setUsername(UserPrefs.getLoginName());

            fragment.items.add(items);
            fragment.items.add(new BCS0400());
            fragment.adapter.items = fragment.items;
            // The adapter was already attached in onViewCreated, so a data change notification is
            // enough here.
            fragment.adapter.notifyDataSetChanged();

            if (fragment.binding.contentSwitcher != null) {
                fragment.binding.contentSwitcher.setDisplayedChild(1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement SuccessPageListener leave listener null.
        if (context instanceof SuccessPageListener) {
            listener = (SuccessPageListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_card_success, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items = new ArrayList<>();

        // The status view is sized to the status bar height so that the content below it starts
        // under the bar.
        ViewGroup.LayoutParams params = binding.statusView.getLayoutParams();
        params.height = AppUtils.statusBarHeight(binding.statusView.getContext());
        binding.statusView.setLayoutParams(params);

        adapter = new BcsAdapter();
        adapter.listener = this;
        binding.successBinding.mMonitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attached while still empty; showOpenCards fills items later.
        binding.successBinding.mMonitorView.setCompatAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buy_card_success_back) {
            ActivityFinisher.finishWithSlideOut(getActivity());
        } else if (id == R.id.click_reload_view) {
            if (binding.contentSwitcher != null) {
                // Returns to child 0 and repeats the request for the stored serial.
                binding.contentSwitcher.setDisplayedChild(0);
            }
            loadPayResult(paySn);
        }
    }

    public void loadPayResult(String paySn) {
        this.paySn = paySn;

        // LinkedHashMap keeps username before paysn in the request parameters.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("username", UserPrefs.getLoginName());
        map.put("paysn", paySn);

        AppUtils.getApiWithParamsOnly("https://bcd.example/m017/card/buy/result.action", map, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showErrorToast(BuyCardSuccessFragment.this.getContext(), "获取购买数据失败");
                if (binding.contentSwitcher != null) {
                    binding.contentSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object o) {
                try {
                    JSONArray array = JSON.parseArray((String) o);
                    // An empty or missing array is treated as a failure, the same as a network
                    // error.
                    if (array != null && array.size() > 0) {
                        List beans = JSON.parseArray(array.toJSONString(), BCS0200.class);
                        showOpenCards(BuyCardSuccessFragment.this, beans);
                    } else {
                        ToastUtils.showErrorToast(BuyCardSuccessFragment.this.getContext(), "获取购买数据失败");
                        if (binding.contentSwitcher != null) {
                            binding.contentSwitcher.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showErrorToast(BuyCardSuccessFragment.this.getContext(), "获取购买数据失败");
                    if (binding.contentSwitcher != null) {
                        binding.contentSwitcher.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    public interface SuccessPageListener {
        void onClosed();
    }
}
