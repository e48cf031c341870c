/*
 * Receives the result of AuthorizationHelper.load for an OrgAccountFragment and writes it into
 * that fragment's binding. On success with entries, the first entry supplies the organization
 * title and the expiry text, and all entries go to the equipment list. The outer switcher then
 * leaves its loading child whether or not the list was empty. On failure or an empty list, the
 * default content child is shown and the header is hidden.
 */
package account2;

import android.view.View;

import account.AuthorizationHelper;
import com.drarorel.reader.bean.BOL.BOL0000;
import com.drarorel.reader.core.account.main.adapter.UserEquipmentAdapter;
import app.util2.DensityUtils;
import app.util.AppUtils;

import java.util.List;

public class OrgRelevanceCallback implements AuthorizationHelper.AuthorizationListener {

    /**
     * 86,400,000 ms; the long type keeps MILLIS_EACH_DAY * reactiveDays in long arithmetic.
     */
    private static final long MILLIS_EACH_DAY = 24 * 60 * 60 * 1000L;

    public final OrgAccountFragment fragment;

    public OrgRelevanceCallback(OrgAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(String message) {
        // Unlike onSuccess, this path neither checks isAdded nor moves the outer switcher.
        if (null != fragment.binding.contentSwitcher) {
            fragment.binding.contentSwitcher.setDisplayedChild(OrgAccountFragment.DEFAULT_INDEX);
        }
        fragment.binding.headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<BOL0000> entityList) {
        // The load is asynchronous, so the fragment may have been detached by the time the result
        // arrives.
        if (fragment.isAdded()) {
            if (entityList.size() > 0) {
                BOL0000 object = entityList.get(0);
                if (null != fragment.binding.contentSwitcher) {
                    fragment.binding.contentSwitcher.setDisplayedChild(1);
                }
                fragment.binding.footerBinding.thirdText.setText(object.getParenttitle());
                fragment.binding.footerBinding.secondText.setText(getRelationValidPeriod(object.getAuthTime(), 15));
                fragment.binding.headerContainer.setVisibility(View.VISIBLE);
                UserEquipmentAdapter adapter = new UserEquipmentAdapter(entityList, fragment.getContext(), fragment);
                fragment.binding.listView.setAdapter(adapter);
            } else {
                if (null != fragment.binding.contentSwitcher) {
                    fragment.binding.contentSwitcher.setDisplayedChild(OrgAccountFragment.DEFAULT_INDEX);
                }
                fragment.binding.headerContainer.setVisibility(View.GONE);
            }
            // Runs for empty and non-empty lists alike, ending the loading state that reload set
            // with child 0.
            if (fragment.binding.switcher != null) {
                fragment.binding.switcher.setDisplayedChild(1);
            }
        }
    }

    // Expiry date of the binding, followed by the remaining days while still within the period.
    private String getRelationValidPeriod(String relationTime, int reactiveDays) {
        if (AppUtils.isEmpty(relationTime)) {
            return "";
        }
        try {
            StringBuilder builder = new StringBuilder();
            // A malformed time makes parsing throw, and the catch below then returns an empty
            // string.
            long timeInstance = DensityUtils.parseMillis(relationTime, "yyyy-MM-dd HH:mm:ss");
            long relationValidTime = timeInstance + MILLIS_EACH_DAY * reactiveDays;
            String validTime = DensityUtils.formatTime(relationValidTime, "yyyy-MM-dd");
            builder.append(AppUtils.formatLocale("", validTime));
            // Example: with 15 days and 4 days elapsed since the auth time, 11 remaining days are
            // appended; at 15 or more days, only the expiry date remains.
            int curDiffs = AppUtils.daysBetween(timeInstance, System.currentTimeMillis());
            if (curDiffs < reactiveDays) {
                builder.append(AppUtils.formatLocale("(关联有效期剩余%s天)", reactiveDays - curDiffs));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
