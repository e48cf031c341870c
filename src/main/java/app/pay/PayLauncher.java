/*
 * Picks the pay fragment class for an order type and shows a new instance of it, with the order
 * parameters as its arguments. launchByType maps the orderType string to a class, and
 * launchFragment does the creation. Each fragment later reads its PayParams back in
 * PayFragment.onCreate.
 */
package app.pay;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import pay.fragments.ArticlePayFragment;
import pay.fragments.MultiChannelPayFragment;
import pay.fragments.PayFragment14;
import pay.fragments.PayFragment15;
import pay.fragments.PayFragment17;
import pay.fragments.PayFragment4;
import pay.fragments.PayFragment7;
import pay.fragments.RetryPayFragment8;

public class PayLauncher {

    public static void launchByType(FragmentManager fm, PayParams params, PayFragment.PayResultListener listener) {
        // Only the types 0, 1, 4, 7, 8, 14, 15 and 17 are matched; any other value, such as "2",
        // shows nothing.
        switch (params.orderType) {
            case "0":
                launchFragment(fm, ArticlePayFragment.class, params, listener);
                break;
            case "1":
                launchFragment(fm, MultiChannelPayFragment.class, params, listener);
                break;
            case "4":
                launchFragment(fm, PayFragment4.class, params, listener);
                break;
            case "7":
                launchFragment(fm, PayFragment7.class, params, listener);
                break;
            case "8":
                launchFragment(fm, RetryPayFragment8.class, params, listener);
                break;
            case "14":
                launchFragment(fm, PayFragment14.class, params, listener);
                break;
            case "15":
                launchFragment(fm, PayFragment15.class, params, listener);
                break;
            case "17":
                launchFragment(fm, PayFragment17.class, params, listener);
                break;
        }
    }

    public static void launchFragment(FragmentManager fm, Class<? extends PayFragment> cls, PayParams params, PayFragment.PayResultListener listener) {
        int defaultCode = PayFragment.DEFAULT_CODE;
        PayFragment fragment = null;
        try {
            // newInstance needs a public no-argument constructor on the subclass. The parameters
            // travel in the bundle under "PARAMS", the key that PayFragment.onCreate reads.
            fragment = cls.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PARAMS", params);
            fragment.setArguments(bundle);
            // The listener is a plain field on the fragment, not part of the arguments bundle.
            fragment.resultListener = listener;

        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment.show(fm);
    }
}
