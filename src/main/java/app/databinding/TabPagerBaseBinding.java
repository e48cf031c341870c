/*
 * Abstract binding that passes its binding component, root view and observed-field count to
 * ViewDataBinding and declares no fields or methods of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView dashboard
            , TabLayout tabLayout
            , ViewPager2 viewPager
            , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
