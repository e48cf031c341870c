/*
 * Shows the devices bound to the account as ListView rows, and sends a request to unbind a device
 * when the delete button in its row is tapped. getView marks each BOL0000 item as clickable unless
 * its driver equals the current device model name, and greys the delete button for that item. It
 * also stores the row position as the button's tag. onClick reads that tag back, checks the
 * clickable flag that getView set, and posts the login name, driver and app id as JSON. An
 * AccountRequestCallback built on this adapter handles the response.
 */
package com.drarorel.reader.core.account.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BOL.BOL0000;

import java.util.List;

import account.EquipmentListener;

import app.ui.AccountRequestCallback;
import app.util.AppUtils;

import app.session.UserPrefs;

import log.Logger2;

public class UserEquipmentAdapter extends BaseAdapter implements View.OnClickListener {

    public final List<BOL0000> equipments;
    public final LayoutInflater inflater;
    public final EquipmentListener listener;
    public final Context context;

    public UserEquipmentAdapter(List<BOL0000> equipments, Context context, EquipmentListener listener) {
        this.equipments = equipments;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in that case.
        return null == equipments ? 0 : equipments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder is stored as the view tag, while
        // a reused row gets its holder back from that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_ozs_0001, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 获取当前设备对象
        BOL0000 equipment = equipments.get(position);
        // The current device cannot remove itself: a match on the model name clears the click flag
        // and greys the button. Any other device gets the active colours.
        if (equipment.getDriver().equals(AppUtils.deviceModelName())) {
            equipment.setClickable(false);
            holder.mDelete.setTextColor(context.getColor(R.color.ca5a5a5));
            holder.mDelete.setBackgroundResource(R.drawable.org_relevance_grey_cxt);
        } else {
            equipment.setClickable(true);
            holder.mDelete.setTextColor(context.getColor(R.color.CFF542E));
            holder.mDelete.setBackgroundResource(R.drawable.org_relevance_cxt);
        }
        // The position is set again on every call, so a recycled button always points at the row
        // it now shows.
        holder.mDelete.setTag(position);
        holder.mTitle.setText(AppUtils.isBlank(equipment.getDrivername()) ? "" : equipment.getDrivername());
        holder.mTime.setText(AppUtils.formatLocale("最近登录时间：%s", equipment.getLastLoginTime()));
        // The adapter itself is the one listener for every delete button.
        holder.mDelete.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position stored in getView, unboxed here.
        int index = (int) view.getTag();

        if (index > -1) {
            BOL0000 equipment = equipments.get(index);

            // The flag comes from the last getView for this item, so a tap on the current device's
            // row sends nothing.
            if (equipment.isClickable()) {
                String driver = equipment.getDriver();
                JSONObject object = new JSONObject();
                object.put("username", UserPrefs.getLoginName());
                object.put("driver", driver);
                object.put("appid", "READ");
                Logger2.log(object.toString() + "");
                AppUtils.postJsonMediaType("", "https://kdjk.example/passporttest/resource/api/account/deleteBindDriver", object.toJSONString(), new AccountRequestCallback(this));
            }
        }
    }

    public static class ViewHolder {

        @BindView(R.id.ozs_0001_title)
        public TextView mTitle;

        @BindView(R.id.ozs_0001_time)
        public TextView mTime;

        @BindView(R.id.ozs_0001_delete)
        public TextView mDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
