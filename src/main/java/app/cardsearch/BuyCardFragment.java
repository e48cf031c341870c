/*
 * Shows the card purchase screen: it requests the card list and turns the JSON into one adapter
 * list of headers, periodical cards, thesis cards and a footer. It keeps the chosen card of each
 * kind in its own field. onViewCreated must run first, because it creates the lists and adapter
 * that onCardListLoaded fills when BuyCardListCallback delivers a response. The two selection
 * fields drive getTotalPrice, the price text and buildOrder. Confirming opens CardPaySelectDialog,
 * whose PayChannelCallback builds the order from those same fields. The flipper shows child 0
 * while loading, child 1 once the list is built and child 2 when the callback reports a failure.
 */
package app.cardsearch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0000;
import com.drarorel.reader.bean.BCC.BCC0100;
import com.drarorel.reader.bean.BCC.BCC0200;
import com.drarorel.reader.bean.BCC.BCC0300;
import com.drarorel.reader.bean.BCC.BCC0400;
import com.drarorel.reader.bean.BCC.BCC0500;
import com.drarorel.reader.bean.CAD.CAD0001;

import java.util.ArrayList;
import java.util.List;

import app.cardpay.CardPaySelectDialog;
import app.databinding.ContentBaseBinding;
import app.fragment.BaseFragment;
import app.launcher.ActivityFinisher;
import app.lists.BccAdapter;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;

import com.lanvarix.utils.library.ToastUtils;

/**
 * 卡购买
 */
public class BuyCardFragment extends BaseFragment implements View.OnClickListener, BccAdapter.Listener {

    /**
     * Fallback for the TYPE argument; it selects a card only if the server sends a card whose type
     * is 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public BccAdapter adapter;
    public List<BCC0000> cards;
    public List<String> notices;
    public ContentBaseBinding binding;
    /**
     * Card type requested by the caller. Every parsed card with this type starts selected, and a
     * value above 2 is also used as the initial scroll position.
     */
    public int cardType;

    /**
     * BCC0300 chosen from the qu array, or null when none is chosen; it is one of the two inputs
     * to the price and the order.
     */
    public BCC0300 selectedPeriodicalCard;

    /**
     * BCC0400 chosen from the bs array, or null when none is chosen.
     */
    public BCC0400 selectedThesisCard;

    /**
     * Set in onAttach only when the host implements CardSelectListener, so it can stay null;
     * PayResultCallback checks it before use.
     */
    public CardSelectListener listener;

    /**
     * Builds the adapter list in a fixed order: a BCC0100 with the login name, a BCC0200 header
     * with the qu notice, the qu cards as BCC0300, a BCC0200 header with the bs notice, the bs
     * cards as BCC0400, then one BCC0500. Any exception thrown here reaches the catch in
     * BuyCardListCallback.onSuccess, which shows flipper child 2.
     */
    public static void onCardListLoaded(BuyCardFragment fragment, JSONObject result) {
        // The response can arrive after the fragment is detached; in that case all view work is
        // skipped.
        if (fragment.isAdded()) {
            // Notices are stored qu first and bs second, so index 0 feeds the periodical header
            // and index 1 the thesis header.
            JSONObject object = result.getJSONObject("notice");
            fragment.notices.clear();
            fragment.notices.add(object.getString("qu"));
            fragment.notices.add(object.getString("bs"));
            fragment.adapter.names = fragment.notices;

            fragment.cards.add(new BCC0100(UserPrefs.getLoginName()));

            // 添加期刊卡
            fragment.cards.add(new BCC0200("期刊季卡/年卡", fragment.notices != null && fragment.notices.size() > 0 ? fragment.notices.get(0) : ""));

            JSONArray qu = result.getJSONArray("qu");
            if (qu != null && qu.size() > 0) {
                for (int i = 0; i < qu.size(); i++) {
                    JSONObject o = qu.getJSONObject(i);
                    BCC0300 card = JSON.parseObject(o.toJSONString(), BCC0300.class);
                    // If several cards share cardType, each one is marked selected, but the field
                    // ends up holding the last match; updatePriceText runs on every match.
                    if (fragment.cardType == card.getType()) {
                        card.setSelect(true);
                        fragment.selectedPeriodicalCard = card;
                        fragment.updatePriceText();
                    }
                    fragment.cards.add(card);
                }
            }

            // 添加博硕卡
            fragment.cards.add(new BCC0200("博硕季卡/年卡", fragment.notices != null && fragment.notices.size() > 1 ? fragment.notices.get(1) : ""));

            JSONArray cardArray = result.getJSONArray("bs");
            if (cardArray != null && cardArray.size() > 0) {
                for (int i = 0; i < cardArray.size(); i++) {
                    JSONObject o = cardArray.getJSONObject(i);
                    BCC0400 card = JSON.parseObject(o.toJSONString(), BCC0400.class);
                    // Same rule as for qu cards; a periodical card and a thesis card can both
                    // start selected, and their prices are then summed.
                    if (fragment.cardType == card.getType()) {
                        card.setSelect(true);
                        fragment.selectedThesisCard = card;
                        fragment.updatePriceText();
                    }
                    fragment.cards.add(card);
                }
            }
            // A single BCC0500 row closes the list after all cards.
            fragment.cards.add(new BCC0500());

            fragment.adapter.items = fragment.cards;
            // The adapter is attached here, after items is filled, rather than in onViewCreated.
            fragment.binding.contentInclude.cardContent.setCompatAdapter(fragment.adapter);
            // Types 0 to 2 leave the list at the top; a larger type scrolls to the adapter
            // position with the same number, so type 5 scrolls to row 5.
            if (fragment.cardType > 2) {
                fragment.binding.contentInclude.cardContent.scrollToPosition(fragment.cardType);
            }
            // Matches the at-top look that CardScrollListener applies, since that listener only
            // changes the divider once scrolling happens.
            fragment.binding.dividerView.setVisibility(View.GONE);
            if (fragment.binding.flipper != null) {
                fragment.binding.flipper.setDisplayedChild(1);
            }
        }
    }

    /**
     * Joins the codes as first|second when both kinds are chosen, uses the single code when one is
     * chosen, and leaves the code null when none is. The amount is the total as a string, so
     * prices 30 and 50 give "80".
     */
    public static CAD0001 buildOrder(BuyCardFragment fragment) {
        CAD0001 dto = new CAD0001();
        String code = null;
        if (fragment.selectedPeriodicalCard != null && fragment.selectedThesisCard != null) {
            code = AppUtils.formatLocale("%s|%s", fragment.selectedPeriodicalCard.getCode(), fragment.selectedThesisCard.getCode());
        } else if (fragment.selectedPeriodicalCard != null) {
            code = fragment.selectedPeriodicalCard.getCode();
        } else if (fragment.selectedThesisCard != null) {
            code = fragment.selectedThesisCard.getCode();
        }
        dto.setCode(code);
        dto.setAmount(String.valueOf(fragment.getTotalPrice()));

        return dto;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement CardSelectListener leave listener null.
        if (context instanceof CardSelectListener) {
            listener = (CardSelectListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_card, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, cardType keeps its current value, which is 0 on a fresh instance.
            cardType = getArguments().getInt("TYPE", DEFAULT_VALUE);
        }

        // These must exist before the request below, because the callback appends to them.
        notices = new ArrayList<>();
        cards = new ArrayList<>();
        adapter = new BccAdapter();
        adapter.listener = this;
        adapter.fragmentManager = getChildFragmentManager();
        binding.contentInclude.cardContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contentInclude.cardContent.addOnScrollListener(new CardScrollListener());

        // Same request as the reload button; BuyCardListCallback routes the result to
        // onCardListLoaded or to flipper child 2.
        AppUtils.get("", "https://bcd.example/m017/card/list.action?nc=all&p=READER", new BuyCardListCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buy_card_back) {
            ActivityFinisher.finishWithSlideOut(getActivity());
        } else if (id == R.id.buy_card_confirm) {
            // The price text is empty whenever the total is 0, so this check also rejects selected
            // cards priced at 0.
            if (TextUtils.isEmpty(binding.contentInclude.totalPrice.getText().toString())) {
                ToastUtils.showShortToast(getContext(), "未选中任何卡");
            } else {
                // The dialog receives the total as a string and cannot be cancelled.
                // PayChannelCallback builds the order only when a channel is picked, so it reads
                // the selection at that moment.
                CardPaySelectDialog.newInstance(String.valueOf(getTotalPrice()), new PayChannelCallback(BuyCardFragment.this))
                        .setGravity(Gravity.CENTER)
                        .setAnimation(0)
                        .setCancelAble(false)
                        .show(getParentFragmentManager());
            }
        } else if (id == R.id.click_reload_view) {
            // Returns to child 0 before repeating the list request.
            if (binding.flipper != null) {
                binding.flipper.setDisplayedChild(0);
            }
            AppUtils.get("", "https://bcd.example/m017/card/list.action?nc=all&p=READER", new BuyCardListCallback(this));
        }
    }

    /**
     * Adds the prices of whichever selected cards are non-null and returns 0 when none is chosen;
     * for example, 30 and 50 give 80.
     */
    public final int getTotalPrice() {
        int price = 0;

        if (selectedPeriodicalCard != null && selectedThesisCard != null) {
            price = selectedPeriodicalCard.getPrice() + selectedThesisCard.getPrice();
        } else if (selectedPeriodicalCard != null) {
            price = selectedPeriodicalCard.getPrice();
        } else if (selectedThesisCard != null) {
            price = selectedThesisCard.getPrice();
        }

        return price;
    }

    public final void updatePriceText() {
        // Leaves the text empty for a total of 0, which onClick treats as no selection; a total of
        // 80 becomes 80元 through formatLocale.
        binding.contentInclude.totalPrice.setText(getTotalPrice() > 0 ? AppUtils.formatLocale("%s元", getTotalPrice()) : "");
    }

    /**
     * Switches the title bar between two looks, depending on whether row 0 is still the first
     * visible row.
     */
    public class CardScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Past row 0, the bar becomes opaque white with a dark back icon, a black title
                // and a visible divider; at row 0 it is transparent with a white icon and a white
                // title.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    binding.dividerView.setVisibility(View.VISIBLE);
                    binding.titleLayout.setBackgroundResource(com.drarorel.base.R.color.CFFFFFF);
                    binding.closeButton.setImageResource(R.drawable.icon_back_dark);
                    binding.titleText.setTextColor(HtmlHighlighter.getColor(binding.titleText.getContext(), com.drarorel.base.R.color.C000000));
                } else {
                    binding.dividerView.setVisibility(View.GONE);
                    binding.titleLayout.setBackgroundResource(R.color.c00000000);
                    binding.closeButton.setImageResource(R.drawable.icon_back_white);
                    binding.titleText.setTextColor(HtmlHighlighter.getColor(binding.titleText.getContext(), com.drarorel.base.R.color.CFFFFFF));
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the code that PayResultCallback.onSuccess passes on.
     */
    public interface CardSelectListener {
        void onSelected(String code);
    }
}
