/*
 * Lists youth-card purchase options for one card type in a single recycler list. onViewCreated
 * takes "TYPE" from the arguments and cardParams from the host BuyYouthCardActivity, then
 * loadSection appends a notice header, the parsed options, a type-specific row and a notice
 * footer. The first option becomes the default selection. selectItem keeps at most one option
 * selected and reports it to a host implementing YouthCardSelectListener, which also gets the
 * current selection on every resume.
 */
package com.drarorel.reader.core.card.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragment.ButterKnifeFragment;

import app.lists.BycAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0000;
import com.drarorel.reader.bean.BYC.BYC0001;
import com.drarorel.reader.bean.BYC.BYC0100;
import com.drarorel.reader.bean.BYC.BYC0200;
import com.drarorel.reader.bean.BYC.BYC0300;
import com.drarorel.reader.bean.BYC.BYC0400;
import com.drarorel.reader.bean.BYC.BYC0500;
import com.drarorel.reader.core.card.main.BuyYouthCardActivity;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

public class BuyYouthCardFragment extends ButterKnifeFragment implements BycAdapter.Listener {

    @BindView(R.id.card_content)
    public MonitorView mContentView;

    /**
     * 0, 1 and 2 choose the "er", "qu" and "bs" sections of data; other values leave the list
     * empty.
     */
    public int cardType;
    public BycAdapter adapter;
    /**
     * This is the option whose select flag is set, or null when the user has deselected
     * everything.
     */
    public BYC0001 selectedItem;
    public JSONObject data;
    public List<BYC0000> items;
    public YouthCardSelectListener listener;

    public interface YouthCardSelectListener {
        void onYouthCardSelected(BYC0001 item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_youth_card;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Selection is reported only when the host implements YouthCardSelectListener.
        if (context instanceof YouthCardSelectListener) {
            this.listener = (YouthCardSelectListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onViewCreated has already run, this passes the preselected option, or null if
        // the section had none.
        if (listener != null) {
            listener.onYouthCardSelected(selectedItem);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or an activity, data stays null, nothing is loaded and no adapter is
        // attached. The cast requires the host to be BuyYouthCardActivity.
        if (getActivity() != null && getArguments() != null) {
            cardType = getArguments().getInt("TYPE", 0);
            data = ((BuyYouthCardActivity) getActivity()).cardParams;
        }

        items = new ArrayList<>();
        // The adapter holds the same items list that loadSection fills.
        adapter = new BycAdapter((ArrayList) items);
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
            items.add(new BYC0100(cardType, data.getJSONObject("notice").getString(type)));
            JSONArray jsonArray = data.getJSONArray(type);
            if (jsonArray != null && jsonArray.size() > 0) {
                // Type 0 options parse as BYC0200, and the other types as BYC0300.
                if (cardType == 0) {
                    List<BYC0200> parseData = JSON.parseArray(jsonArray.toJSONString(), BYC0200.class);
                    BYC0001 defaultData = parseData.size() > 0 ? parseData.get(0) : null;
                    // An existing selection is never overridden. On a first load with options X
                    // and Y, X is flagged and becomes selectedItem.
                    if (selectedItem == null && defaultData != null) {
                        defaultData.setSelect(true);
                        this.selectedItem = defaultData;
                    }
                    items.addAll(parseData);
                } else {
                    List<BYC0300> parseData = JSON.parseArray(jsonArray.toJSONString(), BYC0300.class);
                    BYC0001 defaultData = parseData.size() > 0 ? parseData.get(0) : null;
                    if (selectedItem == null && defaultData != null) {
                        defaultData.setSelect(true);
                        this.selectedItem = defaultData;
                    }
                    items.addAll(parseData);
                }
            }
            // Unlike the season list, this row carries only the card type and no student flag.
            items.add(new BYC0400(cardType));
            items.add(new BYC0500(data.getJSONObject("notice").getString(type)));
            // The adapter is set once the rows are in place.
            mContentView.setCompatAdapter(adapter);
        }
    }

    /**
     * Choosing a different item unflags the old one. Choosing the same item keeps it while its
     * flag is true and clears the selection when it is false. Example: X selected, tap Y gives Y;
     * tap Y again with its flag turned off gives null. All rows are then refreshed and the host is
     * told.
     */
    public void selectItem(BYC0001 item) {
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
            listener.onYouthCardSelected(selectedItem);
        }
    }
}
