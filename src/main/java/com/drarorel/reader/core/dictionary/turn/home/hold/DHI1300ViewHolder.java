/*
 * Maps taps on a DHI1300 row, a header bar and nine category cells, to dictionary screen launches.
 * The constructor binds the ids from the @OnClick list to onClick, and bind only casts its
 * arguments without touching any view. Each category cell passes a fixed display title and a fixed
 * category code to launchDictionaryTopClassify. The header bar instead opens
 * DictionaryClassifyActivity directly with a CODE extra.
 */
package com.drarorel.reader.core.dictionary.turn.home.hold;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI1300;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryClassifyActivity;

import adapter.FooterAdapter;

import app.ui.list.CommonUtils;

import dictionary.home.DictionaryHomeAdapter;

import holder.BaseViewHolder;

import model.ListItem;

import app.launcher.ActivityLauncher;

public class DHI1300ViewHolder extends BaseViewHolder {

    /**
     * The adapter parameter is not kept, and the holder holds no per-item state.
     */
    public DHI1300ViewHolder(View itemView, DictionaryHomeAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The casts require a DHI1300 item and a DictionaryHomeAdapter. Any other type throws
     * ClassCastException, and nothing else happens in this method.
     */
    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        DHI1300 t = (DHI1300) item;
        DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) adapter;
    }

    /**
     * Here the context is the first argument of launchDictionaryTopClassify, followed by the title
     * and the code. The DHI0200 row's launchDictionaryTopic takes the context last.
     */
    @OnClick({R.id.dhi_1300_top_bars, R.id.dhi_1300_item_01, R.id.dhi_1300_item_02, R.id.dhi_1300_item_03, R.id.dhi_1300_item_04, R.id.dhi_1300_item_05, R.id.dhi_1300_item_06, R.id.dhi_1300_item_07, R.id.dhi_1300_item_08, R.id.dhi_1300_item_09})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dhi_1300_item_01:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "医药卫生", "E001");
                break;

            case R.id.dhi_1300_item_02:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "化学工业", "B001");
                break;

            case R.id.dhi_1300_item_03:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "建筑工程", "C001");
                break;

            case R.id.dhi_1300_item_04:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "机电工业", "C101");
                break;

            case R.id.dhi_1300_item_05:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "基础科学", "A001");
                break;

            case R.id.dhi_1300_item_06:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "经济管理", "J001");
                break;

            case R.id.dhi_1300_item_07:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "信息技术", "I001");
                break;

            case R.id.dhi_1300_item_08:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "农业科技", "D001");
                break;

            case R.id.dhi_1300_item_09:
                ActivityLauncher.launchDictionaryTopClassify(view.getContext(), "交通运输", "F001");
                break;

            // The header bar does not go through ActivityLauncher: it starts
            // DictionaryClassifyActivity through CommonUtils.startActivityWithExtra with key CODE
            // and value A. The launch is skipped when the view has no context.
            case R.id.dhi_1300_top_bars:
                Context ctx = view.getContext();
                if (ctx != null) {
                    CommonUtils.startActivityWithExtra(ctx, DictionaryClassifyActivity.class, "CODE", "A");
                }
                break;

            default:
                break;
        }
    }
}
