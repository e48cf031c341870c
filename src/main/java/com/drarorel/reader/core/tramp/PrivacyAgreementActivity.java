/*
 * Shows the privacy agreement layout and closes with a slide-out animation when any view bound to
 * its click listener is clicked.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;
import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.FrameBinding;

public class PrivacyAgreementActivity
  extends ConditionalStatusBarActivity
  implements View.OnClickListener
{
  public void beforeSetContent()
  {
    ((FrameBinding) DataBindingUtil.setContentView(this, R.layout.activity_privacy_agreement)).setClickListener(this);
  }
  
  public void init() {}
  
  public void onClick(View paramView)
  {
    ActivityFinisher.finishWithSlideOut(this);
  }
}
