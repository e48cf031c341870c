/*
 * Turns taps on ten fixed cells of a dictionary home row into screen launches. ButterKnife.bind in
 * the constructor wires each id in the @OnClick list to onClick, and onClick maps each view id to
 * one launch call. bind only casts its arguments and writes nothing to the views, so every
 * instance behaves the same whatever item it is given.
 */
package com.drarorel.reader.core.dictionary.turn.home.hold;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0200;

import adapter.FooterAdapter;

import dictionary.home.DictionaryHomeAdapter;

import holder.BaseViewHolder;

import model.ListItem;

import app.launcher.ActivityLauncher;

public class DHI0200ViewHolder extends BaseViewHolder {

    /**
     * The adapter parameter is not stored; only itemView reaches the base class and the binding.
     */
    public DHI0200ViewHolder(View itemView, DictionaryHomeAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The two casts throw ClassCastException if this holder is handed an item other than DHI0200
     * or an adapter other than DictionaryHomeAdapter, so it must only be created for that item
     * type.
     */
    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        DHI0200 t = (DHI0200) item;
        DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) adapter;
    }

    /**
     * Items 01 to 09 each open a topic screen with a fixed display title and a fixed topic code.
     * Item 10 opens the classify screen and passes no title or code. Only the ten listed ids get a
     * listener, so the default branch is not reached through the bindings.
     */
    @OnClick({R.id.dhi_0200_item_01, R.id.dhi_0200_item_02, R.id.dhi_0200_item_03, R.id.dhi_0200_item_04, R.id.dhi_0200_item_05, R.id.dhi_0200_item_06, R.id.dhi_0200_item_07, R.id.dhi_0200_item_08, R.id.dhi_0200_item_09, R.id.dhi_0200_item_10})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dhi_0200_item_01:
                ActivityLauncher.launchDictionaryTopic("历史镜鉴", "LSJJ", v.getContext());
                break;

            case R.id.dhi_0200_item_02:
                ActivityLauncher.launchDictionaryTopic("中小学课堂", "ZXX", v.getContext());
                break;

            case R.id.dhi_0200_item_03:
                ActivityLauncher.launchDictionaryTopic("诗词大会", "SCDH", v.getContext());
                break;

            case R.id.dhi_0200_item_04:
                ActivityLauncher.launchDictionaryTopic("国学宝典", "GXBD", v.getContext());
                break;

            case R.id.dhi_0200_item_05:
                ActivityLauncher.launchDictionaryTopic("人物传记", "RWZJ", v.getContext());
                break;

            case R.id.dhi_0200_item_06:
                ActivityLauncher.launchDictionaryTopic("书法绘画", "SFHH", v.getContext());
                break;

            case R.id.dhi_0200_item_07:
                ActivityLauncher.launchDictionaryTopic("中国匠心", "ZGJX", v.getContext());
                break;

            case R.id.dhi_0200_item_08:
                ActivityLauncher.launchDictionaryTopic("家庭医馆", "JTYG", v.getContext());
                break;

            case R.id.dhi_0200_item_09:
                ActivityLauncher.launchDictionaryTopic("百科全书", "BKQS", v.getContext());
                break;

            case R.id.dhi_0200_item_10:
                ActivityLauncher.launchDictionaryClassify(v.getContext());
                break;

            default:
                break;
        }
    }
}
