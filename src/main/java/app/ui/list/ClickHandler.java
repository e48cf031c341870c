package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.chart.main.activity.WordRelatedScholarsLandscapeActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.fragment.WordRelatedScholarsFragment;
import com.drarorel.reader.core.coupon.main.activity.CouponSelectActivity;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.tramp.SettingActivity;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import java.io.File;

import app.cardsearch.BuyCardSuccessFragment;
import app.coupon2.SelectCouponAdapter;
import app.dialog2.ClearCacheDialog;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.lists.BcsAdapter;
import app.magazine.MagazineListFragment;
import app.magazine.RoomHomeFragment;
import app.util.AppUtils;
import advance.search.SearchFilterFragment;
import advance.search.UnitLoadCallback;
import com.alibaba.fastjson.JSON;
import filter.FilterStateHelper;
import image.ImageLoader;
import java.util.Map;
import app.util2.DateUtils;
import app.vip3.VipQkWebHolder;
import dictionary.home.DictionaryHomeAdapter;
import download.RanItemView;

/**
 * One click listener for many views. actionId picks the branch, and each branch casts target to
 * the one type its callers pass, so an id paired with the wrong target fails with
 * ClassCastException at click time.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int actionId;

    public final Object target;

    public ClickHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 1: {
                // Empties the internal and external cache folders, then lets the settings screen
                // show the new size.
                ClearCacheDialog dialog = (ClearCacheDialog) target;
                Context context = view.getContext();
                deleteContents(context.getCacheDir());
                deleteContents(context.getExternalCacheDir());
                if (dialog.getActivity() instanceof SettingActivity) {
                    ((SettingActivity) dialog.getActivity()).updateCacheSize();
                }
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 2: {
                // The back button under a card order closes the purchase success page.
                BcsAdapter adapter = (BcsAdapter) target;
                if (adapter.listener != null) {
                    BuyCardSuccessFragment fragment = (BuyCardSuccessFragment) adapter.listener;
                    if (fragment.listener != null) {
                        fragment.listener.onClosed();
                    }
                }
                break;
            }
            case 4: {
                // Same as the other charts: the landscape view shows the last five years.
                WordRelatedScholarsFragment fragment = (WordRelatedScholarsFragment) target;
                Context context = fragment.getContext();
                VisualParam param = fragment.visualParam;
                AppUtils.withYears(param, DateUtils.currentYear() - 4, DateUtils.currentYear());
                if (context != null) {
                    Intent intent = new Intent(context, WordRelatedScholarsLandscapeActivity.class);
                    intent.putExtra("VisualParam", param);
                    context.startActivity(intent);
                }
                break;
            }
            case 5: {
                // "Not use": returns result 1 without a "CouponBean" extra, so no coupon is applied.
                SelectCouponAdapter adapter = (SelectCouponAdapter) target;
                Activity activity = (CouponSelectActivity) adapter.listener;
                activity.setResult(1, new Intent());
                ActivityFinisher.finishWithSlideOut(activity);
                break;
            }
            case 6: {
                DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) target;
                ActivityLauncher.launchDictionarySearch(adapter.context);
                break;
            }
            case 7: {
                // "More books" under a node opens the book home, as on the other node pages.
                ActivityLauncher.launchZalsaNixHome((AcaNodeActivity) target);
                break;
            }
            case 8: {
                ActivityLauncher.launchZalsaNixHome((JouNodeActivity) target);
                break;
            }
            case 9: {
                ZalsaNixDetailFragment fragment = (ZalsaNixDetailFragment) target;
                fragment.openDownloadedFile("pdf");
                break;
            }
            case 10: {
                // The spacer row only takes the tap, so it does not reach the list behind it.
                break;
            }
            case 11: {
                // Back to the top of the room home list.
                RoomHomeFragment fragment = (RoomHomeFragment) target;
                fragment.binding.mMonitor.scrollToPosition(0);
                break;
            }
            case 12: {
                // Retry after a failed load: show the loading page and request the page again.
                MagazineListFragment fragment = (MagazineListFragment) target;
                ViewAnimator animator = fragment.binding.viewAnimator;
                if (animator != null) {
                    animator.setDisplayedChild(0);
                }
                fragment.loadData();
                break;
            }
            case 13: {
                RanItemView itemView = (RanItemView) target;
                if (itemView.item != null) {
                    ActivityLauncher.launchReadingJouDetail(view.getContext(), itemView.item.getThname());
                }
                break;
            }
            case 14: {
                // The organization section of the general search's filter drawer: tapping its
                // header folds an open list, shows a loaded one again, or loads it.
                SearchFilterFragment fragment = (SearchFilterFragment) target;
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.orgSwitcher.getDisplayedChild()));
                if (state == 2 && fragment.orgItems != null && FilterStateHelper.ordinal(fragment.orgAdapter.filterType) == 2) {
                    fragment.orgSwitcher.setDisplayedChild(0);
                    fragment.orgAdapter.filterType = 2;
                    fragment.orgAdapter.filters = null;
                    fragment.orgAdapter.notifyDataSetChanged();
                    fragment.orgGrid.setVisibility(View.GONE);
                } else if (state == 0 && fragment.orgItems != null) {
                    if (FilterStateHelper.ordinal(fragment.orgAdapter.filterType) == 1) {
                        fragment.orgSwitcher.setDisplayedChild(2);
                        fragment.orgAdapter.filterType = 3;
                        fragment.orgAdapter.filters = fragment.orgItems;
                        fragment.orgAdapter.notifyDataSetChanged();
                        fragment.orgGrid.setVisibility(View.VISIBLE);
                    }
                } else if (state == 0) {
                    Map<String, String> params = ImageLoader.createParams(fragment.orgSwitcher, 1);
                    params.put("id", "unit");
                    params.put("SearchInfo", JSON.toJSONString(fragment.params));
                    AppUtils.postApiWithParams("V5", "https://search.example/m002/api/search/filter", params, new UnitLoadCallback(fragment));
                }
                break;
            }
            case 16: {
                RecyclerView.ViewHolder holder = (VipQkWebHolder) target;
                if (holder.getBindingAdapterPosition() >= 0) {
                    ActivityLauncher.launchCommonWebView(view.getContext(), "Example\u4f1a\u5458\u670d\u52a1\u534f\u8bae",
                            "https://member.example/agreement.html?source=app", false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Deletes what a folder holds but keeps the folder itself. A null folder does nothing.
     */
    public static void deleteContents(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
