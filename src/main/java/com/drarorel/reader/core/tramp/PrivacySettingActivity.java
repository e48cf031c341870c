/*
 * Shows whether storage and camera permissions are granted, whether notifications are enabled, and
 * two switches kept in the Config SharedPreferences. Every state is read again in onStart, so
 * changes made elsewhere, such as in system settings, appear when the user returns. Clicking
 * either permission item calls MarketUtils.openMarket with this package's name.
 */
package com.drarorel.reader.core.tramp;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import support.JouRecStateListener;
import support.XRecommendStateListener;

import app.ui.base2.ConditionalStatusBarActivity;

import account2.CheckedChangeRouter;

import app.databinding.SwitchSettingsBaseBinding;

import app.launcher.ActivityFinisher;

import app.util2.MarketUtils;

import androidx.core.content.ContextCompat;

import androidx.core.app.NotificationManagerCompat;

public class PrivacySettingActivity
  extends ConditionalStatusBarActivity
  implements View.OnClickListener
{
  public static final int DEFAULT_CODE = 0;
  public SwitchSettingsBaseBinding binding;
  
  public void beforeSetContent()
  {
    binding = ((SwitchSettingsBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_privacy_setting));
    binding.setClickListener(this);
  }
  
  public void init() {}
  
  public void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.privacy_setting_back) {
      ActivityFinisher.finishWithSlideOut(this);
    } else if ((id == R.id.storage_permission_switcher) || (id == R.id.camera_permission_switcher)) {
      MarketUtils.openMarket(this, getPackageName());
    }
  }
  
  public void onStart()
  {
    super.onStart();
    // Child 0 is shown when the permission is granted, child 1 otherwise
    binding.contentSwitcher.setDisplayedChild((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0) ^ 1);
    // The camera permission uses the same mapping: granted (PERMISSION_GRANTED, 0) gives 1 ^ 1 =
    // 0, and denied gives 0 ^ 1 = 1.
    binding.modeSwitcher.setDisplayedChild((ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 ? 1 : 0) ^ 1);

    boolean enabled;
    // If the notification check throws, the switch shows off.
    try {
      enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
    } catch (Exception e) {
      e.printStackTrace();
      enabled = false;
    }
    // The listener is removed before setChecked so that restoring the state does not fire it as if
    // the user had toggled it. It is then attached again.
    binding.secondSwitch.setOnCheckedChangeListener(null);
    binding.secondSwitch.setChecked(enabled);
    binding.secondSwitch.setOnCheckedChangeListener(new CheckedChangeRouter(this, 1));

    SharedPreferences mSettings = getSharedPreferences("Config", Context.MODE_PRIVATE);
    binding.firstSwitch.setOnCheckedChangeListener(null);
    // Both preferences default to true when they have never been saved.
    binding.firstSwitch.setChecked(mSettings.getBoolean("jouRecState", true));
    binding.firstSwitch.setOnCheckedChangeListener(new JouRecStateListener(this));
    binding.thirdSwitch.setOnCheckedChangeListener(null);
    binding.thirdSwitch.setChecked(mSettings.getBoolean("xRecommendState", true));
    binding.thirdSwitch.setOnCheckedChangeListener(new XRecommendStateListener(this));
  }
}
