package app.vip2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

/**
 * Shows the coupon adverts offered on the VIP page (the "data" of the advert list), one line per
 * entry (its title, else its name), with a button that closes it.
 */
public class CouponReceiveDialog extends CubeDialog<CouponReceiveDialog> implements View.OnClickListener {

    public JSONArray data;
    public ReceiveCallback listener;

    @Override
    public int initContentView() {
        return R.layout.cube_coupon_receive;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StringBuilder builder = new StringBuilder();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                String title = item.getString("title");
                if (title == null) title = item.getString("name");
                if (title == null) continue;
                if (builder.length() > 0) builder.append("\n");
                builder.append(title);
            }
        }
        ((TextView) findViewById(R.id.cube_coupon_receive_list)).setText(builder);
        findViewById(R.id.cube_coupon_receive_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Whoever opened the dialog (the VIP page's advert callback).
     */
    public interface ReceiveCallback {
    }
}
