/*
 * Lists the user's cards. onViewCreated reads the VALUE flag and prepares the list and adapter.
 * loadHistory then requests the history for the user id. A non-empty array is parsed into CBG0200
 * beans and passed to showCards, which fills the adapter, shows the count and switches the
 * animator to child 1. An empty array shows child 3, and a network or parse failure shows child 2.
 * A host implementing CardBagListener is told whether cards were found after the empty and filled
 * outcomes, but not after failures.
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
import com.drarorel.reader.bean.CBG.CBG0000;
import com.drarorel.reader.bean.CBG.CBG0200;
import com.drarorel.reader.bean.CBG.CBG0300;
import com.drarorel.reader.core.card.main.CardDownLogActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

import app.databinding.AbstractCardBagBinding;
import app.fragment.BaseFragment;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.lists.CbgAdapter;
import app.session.UserPrefs;
import app.ui.list.CommonUtils;
import app.util.AppUtils;

/**
 * 卡包
 */
public class CardBagFragment extends BaseFragment implements View.OnClickListener {

    public AbstractCardBagBinding binding;
    /**
     * When true, parentLayout is hidden and a CBG0300 count row is placed above the cards.
     */
    public boolean showSummary;
    public List<CBG0000> cards;
    public CbgAdapter adapter;
    public CardBagListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CardBagListener) {
            listener = (CardBagListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_bag, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            showSummary = getArguments().getBoolean("VALUE");
        }

        cards = new ArrayList<>();

        Context context = getContext();
        // The adapter is created only when a context is available, and showCards relies on it
        // being non-null.
        if (context != null) {
            binding.cardBagContent.parentLayout.setVisibility(showSummary ? View.GONE : View.VISIBLE);

            adapter = new CbgAdapter();
            binding.cardBagContent.monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        loadHistory();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.down_records) {
            Context context = getContext();
            if (context != null) {
                // Opens the download log screen with a null ID extra.
                CommonUtils.startActivityWithExtra(context, CardDownLogActivity.class, "ID", null);
            }
        } else if (id == R.id.click_reload_view) {
            if (binding.animator != null) {
                // Shows child 0 again while the request is repeated.
                binding.animator.setDisplayedChild(0);
            }
            loadHistory();
        } else if (id == R.id.blank_buy_entity) {
            ActivityLauncher.launchCommonWebView(getContext(), "", "https://card.example/mobile/ecard.jsp?sourceid=6", false);
        }
    }

    /**
     * Requests the card history for the current uid with expired set to "1"; the results go to
     * showCards or to animator children 2 and 3.
     */
    public final void loadHistory() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("uid", UserPrefs.getUid());
        map.put("expired", "1");

        AppUtils.getApiWithParamsOnly("https://bcd.example/m017/card/history.action", map, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (binding.animator != null) {
                    binding.animator.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object o) {
                String url = (String) o;

                try {
                    Logger2.log(url);
                    JSONArray array = JSON.parseArray((String) o);
                    // An empty array is a valid answer meaning no cards: it shows child 3 and
                    // reports false to the listener, rather than being treated as an error.
                    if (array != null && array.size() > 0) {
                        List beans = JSON.parseArray(array.toJSONString(), CBG0200.class);
                        showCards(CardBagFragment.this, beans);
                    } else {
                        if (binding.animator != null) {
                            binding.animator.setDisplayedChild(3);
                        }

                        if (listener != null) {
                            listener.onDataChanged(false);
                        }
                    }

                } catch (Exception e) {
                    if (binding.animator != null) {
                        binding.animator.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    /**
     * With showSummary set, the list is a CBG0300 row followed by the beans, so 3 beans give 4
     * rows; the title text still counts only the beans and shows 3.
     */
    public static void showCards(CardBagFragment fragment, List beans) {
        // The response may arrive after the fragment is detached; in that case the views are left
        // alone.
        if (fragment.isAdded()) {
            fragment.cards.clear();

            if (fragment.showSummary) {
                fragment.cards.add(new CBG0300(beans.size()));
            }

            fragment.cards.addAll(beans);
            // Clearing and refilling the same list lets a reload replace the rows rather than add
            // to them.
            fragment.adapter.items = fragment.cards;
            fragment.binding.cardBagContent.monitorView.setCompatAdapter(fragment.adapter);
            fragment.binding.cardBagContent.moneyText.setText(AppUtils.formatLocale("我的卡（共%s张）", beans.size()));

            if (fragment.binding.animator != null) {
                fragment.binding.animator.setDisplayedChild(1);
            }

            if (fragment.listener != null) {
                fragment.listener.onDataChanged(true);
            }
        }
    }

    public interface CardBagListener {
        void onDataChanged(boolean hasData);
    }
}
