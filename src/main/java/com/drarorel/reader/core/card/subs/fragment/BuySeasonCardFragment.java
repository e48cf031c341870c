/*
 * Lists season-card purchase options for one card type inside a single recycler list.
 * onViewCreated reads "TYPE" from the arguments and the host BuySeasonCardActivity's cardParams,
 * then loadSection builds the list in this order: a notice header, the parsed options, a student
 * row and a notice footer. The first option is preselected, and selectItem keeps a single
 * selection as the adapter reports taps. A host that implements SeasonCardSelectListener receives
 * every change and the current selection on each resume.
 */
package com.drarorel.reader.core.card.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragment.ButterKnifeFragment;

import app.lists.BscAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0000;
import com.drarorel.reader.bean.BSC.BSC0001;
import com.drarorel.reader.bean.BSC.BSC0100;
import com.drarorel.reader.bean.BSC.BSC0200;
import com.drarorel.reader.bean.BSC.BSC0300;
import com.drarorel.reader.bean.BSC.BSC0500;
import com.drarorel.reader.bean.BSC.BSC0600;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

public class BuySeasonCardFragment extends ButterKnifeFragment implements BscAdapter.Listener {

    @BindView(R.id.card_content)
    public MonitorView mContentView;

    /**
     * 0, 1 and 2 select the sections "er", "qu" and "bs"; any other value loads nothing.
     */
    public int cardType;
    public BscAdapter adapter;
    /**
     * This is the one selected option, whose select flag is true; it is null when nothing is
     * chosen.
     */
    public BSC0001 selectedItem;
    public JSONObject data;
    public List<BSC0000> items;
    public SeasonCardSelectListener listener;

    public interface SeasonCardSelectListener {
        void onSeasonCardSelected(BSC0001 item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_season_card;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, selection changes go unreported.
        if (context instanceof SeasonCardSelectListener) {
            this.listener = (SeasonCardSelectListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the host gets the preselected first option, or null when
        // the section had no options.
        if (listener != null) {
            listener.onSeasonCardSelected(selectedItem);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity or arguments, data stays null and loadSection adds nothing, so no
        // adapter is ever set. A host that is not BuySeasonCardActivity fails this cast.
        if (getActivity() != null && getArguments() != null) {
            cardType = getArguments().getInt("TYPE", 0);
            data = ((BuySeasonCardActivity) getActivity()).cardParams;
        }

        items = new ArrayList<>();
        // The adapter shares the items list, so the rows added by loadSection become its content.
        adapter = new BscAdapter((ArrayList) items);
        adapter.listener = this;
        adapter.fragmentManager = getChildFragmentManager();
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));

        switch (cardType) {
            case 0:
                loadSection("er");
                break;
            case 1:
                loadSection("qu");
                break;
            case 2:
                loadSection("bs");
                break;
            default:
                break;
        }
    }

    public final void loadSection(String type) {
        if (data != null) {
            items.add(new BSC0100(cardType, data.getJSONObject("notice").getString(type)));
            JSONArray jsonArray = data.getJSONArray(type);
            if (jsonArray != null && jsonArray.size() > 0) {
                // Type 0 parses the options as BSC0200 and the other types as BSC0300. Both are
                // handled as BSC0001 for selection.
                if (cardType == 0) {
                    List<BSC0200> parseData = JSON.parseArray(jsonArray.toJSONString(), BSC0200.class);
                    BSC0001 defaultData = parseData.size() > 0 ? parseData.get(0) : null;
                    // It preselects only when nothing is selected yet. For options A and B on the
                    // first load, A is flagged and stored.
                    if (selectedItem == null && defaultData != null) {
                        defaultData.setSelect(true);
                        this.selectedItem = defaultData;
                    }
                    items.addAll(parseData);
                } else {
                    List<BSC0300> parseData = JSON.parseArray(jsonArray.toJSONString(), BSC0300.class);
                    BSC0001 defaultData = parseData.size() > 0 ? parseData.get(0) : null;
                    if (selectedItem == null && defaultData != null) {
                        defaultData.setSelect(true);
                        this.selectedItem = defaultData;
                    }
                    items.addAll(parseData);
                }
            }
            // fastjson's getBooleanValue yields false when "isStudent" is absent.
            items.add(new BSC0500(cardType, data.getBooleanValue("isStudent")));
            items.add(new BSC0600(data.getJSONObject("notice").getString(type)));
            // The adapter is attached only after the whole list is built.
            mContentView.setCompatAdapter(adapter);
        }
    }

    /**
     * Tapping B while A is selected clears A's flag and selects B. Tapping the current item again
     * keeps or drops it according to its own select flag, so that flag must already be updated
     * when this is called. A null selection simply stores the item. Afterwards every row is
     * redrawn and the host is notified.
     */
    public void selectItem(BSC0001 item) {
        if (selectedItem == null) {
            selectedItem = item;
        } else if (selectedItem != item) {
            selectedItem.setSelect(false);
            selectedItem = item;
        } else {
            if (item.isSelect()) {
                selectedItem = item;
            } else selectedItem = null;
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSeasonCardSelected(selectedItem);
        }
    }
}
