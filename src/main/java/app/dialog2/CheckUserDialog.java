/*
 * Centered, non-cancelable dialog that sends a CheckInfo command with the user's query once its
 * view exists, and hands the reply to CheckUserCallback. newInstance stores the fragment manager,
 * and showWithParameter sets the query before showing through that manager. The query is saved in
 * the instance state so that a recreated dialog sends it again.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUtils;

public class CheckUserDialog extends CubeDialog<CheckUserDialog> {
    public static final int initialFlag = 0;
    public FragmentManager fragmentManager;
    public String parameter;

    /**
     * Use this instead of the constructor, because showWithParameter shows through the stored
     * manager and would fail without it.
     */
    public static CheckUserDialog newInstance(FragmentManager manager) {
        CheckUserDialog dialog = new CheckUserDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public void showWithParameter(String param) {
        this.parameter = param;
        setGravity(Gravity.CENTER)
                .setCancelAble(false)
                .setAnimation(initialFlag)
                .show(fragmentManager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_check_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // After recreation the field is null, so the value that onSaveInstanceState saved is read
        // back first.
        if (parameter == null && savedState != null) {
            parameter = savedState.getString("parameter");
        }
        // A LinkedHashMap keeps Command before Parameter in the serialized JSON.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("Command", "CheckInfo");
        requestMap.put("Parameter", parameter);
        // The request starts every time the view is created, including after recreation.
        AppUtils.postJsonSimple("https://api.reader.example/m026/shell/command", JSON.toJSONString(requestMap), new CheckUserCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parameter", parameter);
    }
}
