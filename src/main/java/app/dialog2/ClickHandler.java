/*
 * Routes a click to one of seventeen actions chosen by actionId (0 to 16). Each action casts
 * target to the one type it expects and then reads or changes that object's fields directly, so
 * the pair given to the constructor has to match; a target of another type makes onClick throw
 * ClassCastException. Any other id makes the click do nothing. Some actions send network requests
 * whose replies go to callback objects that hold the same target (OrgBindCallback,
 * AuthorFilterCallback, FilterPageCallback). The rest switch ViewAnimator pages and rebind
 * adapters, or start screens and payment flows.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.TEM.FilterBean;
import com.drarorel.reader.core.audio.main.AudioWindowController;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.chart.main.activity.VisualChartCourseLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualUnitsLandscapeActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.fragment.VisualChartCourseFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualUnitsFragment;
import com.drarorel.reader.core.nodes.view.NodeDownView;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.reader.main.MyNotesActivity;
import com.drarorel.reader.core.room.main.RoomArticleXmlNodeActivity;
import com.drarorel.reader.core.voucher.main.activity.VoucherCenterActivity;
import com.lanvarix.reader.store.FontStore;
import com.lanvarix.utils.library.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

import app.adapter2.FontAdapter;
import app.adapter2.FontItem;
import app.download.DownloadUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.magazine.RoomBookListFragment;
import app.pay.PayLauncher;
import app.search.adapter.SinFilterAdapter;
import app.session.UserPrefs;
import app.ui.list.CommonUtils;
import app.util2.DensityUtils;
import app.util.AppUtils;
import app.vip3.WebViewHolder;
import account2.LogoutAccountFragment;
import advance.search.AuthorFilterCallback;
import advance.search.FilterPageCallback;
import advance.search.GeneralSearchFilterFragment;
import advance.search.SearchFilterFragment;
import audio.download.DownloadCursorAdapter;
import floatwindow.MainWindowProvider;
import log.Logger2;
import pay.adapter.SubscriptionAdapter;
import pay.dialog.PeriodOptionDialog;
import filter.FilterStateHelper;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. It is fixed at construction, so an instance always performs
     * the same action.
     */
    public final int actionId;

    /**
     * Object the chosen branch acts on. Its runtime type must be the exact type that branch casts
     * to.
     */
    public final Object target;

    public ClickHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case reads the target's state at click time, not at construction, so the handler
        // sees values that changed after it was attached.
        switch (actionId) {
            case 0: {
                AddRelevanceFragment fragment = (AddRelevanceFragment) target;
                // The keyboard is hidden first, so it closes even when the connectivity check
                // fails.
                AppUtils.hideKeyboard(fragment.getActivity());
                // Without a network connection no field is read and no request is sent; only a
                // warning toast appears.
                if (!AppUtils.isNetworkConnected(fragment.getContext())) {
                    ToastUtils.showWarningToast(fragment.getContext(), "");
                } else {
                    // The trimmed values are stored on the fragment, not kept locally, because
                    // OrgBindCallback later reads accountValue as the fallback name and as the
                    // account it saves.
                    fragment.accountValue = fragment.accountInput.getText().toString().trim();
                    fragment.passwordValue = fragment.passwordInput.getText().toString().trim();
                    // Both fields must be non-blank after trimming. Otherwise an error toast
                    // replaces the request.
                    if (!AppUtils.isBlank(fragment.accountValue) && !AppUtils.isBlank(fragment.passwordValue)) {
                        // OrgBindCallback dismisses this progress indicator on both failure and
                        // success.
                        fragment.relevanceManager.showCenter("");
                        JSONObject object = new JSONObject();
                        object.put("username", UserPrefs.getLoginName());
                        object.put("parentName", fragment.accountValue);
                        object.put("password", fragment.passwordValue);
                        object.put("driver", AppUtils.getDeviceId());
                        // The uppercase call yields "ANDROID" as the source value.
                        object.put("source", "android".toUpperCase());
                        object.put("appid", "YOUR_APP_ID");
                        object.put("bindType", Integer.valueOf(1));
                        object.put("isAllowRoam", Boolean.TRUE);
                        // The request carries the password, so it is left out of the log
                        Map<String, Object> logged = new LinkedHashMap<>(object);
                        // The LinkedHashMap copy keeps the JSONObject's keys for the log line. The
                        // object that is sent still holds the password.
                        logged.remove("password");
                        Logger2.debug("" + JSON.toJSONString(logged));
                        // The reply arrives asynchronously in OrgBindCallback, which updates this
                        // same fragment.
                        AppUtils.postJsonMediaType("", "https://passport.example/passporttest/resource/api/account/user_bind_org",
                                object.toJSONString(), new OrgBindCallback(fragment));
                    } else {
                        ToastUtils.showErrorToast(fragment.getContext(),
                                "\u673a\u6784\u540d\u6216\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                }
                break;
            }
            case 1: ((LogoutAccountFragment) target).onClick(view); break;
            case 2: {
                AudioWindowController controller = (AudioWindowController) target;
                // Playback resumes only when a current voice exists and is authorised. A null
                // current voice takes the toast branch, the same as an unauthorised one.
                ADU0200 current = IJKAudioPlayerService.currentVoice;
                if (current != null && current.isAudioAuth()) {
                    // Both views are found in the floating window's root view. The animator is
                    // null-checked, but the cover result is passed on as found.
                    ViewAnimator animator = (ViewAnimator) MainWindowProvider.getInstance().getView().findViewById(R.id.audio_window_anim);
                    if (animator != null) {
                        animator.setDisplayedChild(1);
                    }
                    controller.loadCover((CircleImageView) MainWindowProvider.getInstance().getView().findViewById(R.id.audio_window_cover));
                    IJKAudioPlayerService.resume(view.getContext());
                } else {
                    ToastUtils.showInfoToast(view.getContext(),
                            "\u8bf7\u8d2d\u4e70\u540e\u518d\u8bd5\u542c\u672c\u7ae0\u8282");
                }
                break;
            }
            case 3: {
                DownloadCursorAdapter.DownloadViewHolder holder = (DownloadCursorAdapter.DownloadViewHolder) target;
                // The row's item id is read from its binding adapter at the holder's current
                // position, and the download is resumed by that id.
                DownloadUtils.resumeByIds(holder.getBindingAdapter().getItemId(holder.getAdapterPosition()));
                break;
            }
            case 4: {
                VisualChartCourseFragment fragment = (VisualChartCourseFragment) target;
                Context context = fragment.getContext();
                VisualParam param = fragment.visualParam;
                // The shared param is narrowed to a five-year range ending in the current year: if
                // currentYear() returns Y, the range is Y-4 to Y inclusive.
                AppUtils.withYears(param, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                // The param has already been changed even when the fragment is detached and no
                // screen starts. The same object is put into the intent.
                if (context != null) {
                    Intent intent = new Intent(context, VisualChartCourseLandscapeActivity.class);
                    intent.putExtra("VisualParam", param);
                    context.startActivity(intent);
                }
                break;
            }
            case 5: {
                WordVisualUnitsFragment fragment = (WordVisualUnitsFragment) target;
                Context context = fragment.getContext();
                VisualParam param = fragment.visualParam;
                // Uses the same five-year range and launch steps as the course chart action, but
                // opens the word-units landscape screen.
                AppUtils.withYears(param, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                if (context != null) {
                    Intent intent = new Intent(context, WordVisualUnitsLandscapeActivity.class);
                    intent.putExtra("VisualParam", param);
                    context.startActivity(intent);
                }
                break;
            }
            case 6: {
                NodeDownView nodeView = (NodeDownView) target;
                // A logged-out user is sent to login instead of the pay flow. Pay params are built
                // from the node data with the format "epub".
                if (UserPrefs.isLoggedIn()) {
                    PayLauncher.launchByType(nodeView.fragmentActivity.getSupportFragmentManager(),
                            PayParams.fromNdb(nodeView.nodeData, "epub"), null);
                } else {
                    ActivityLauncher.launchLogin(view.getContext());
                }
                break;
            }
            case 7: {
                SubscriptionAdapter adapter = (SubscriptionAdapter) target;
                // The adapter's callback must be a PeriodOptionDialog. The dialog's pay type
                // becomes "4" and its animator goes back to page 0, then every row is rebound.
                PeriodOptionDialog dialog = (PeriodOptionDialog) adapter.callback;
                dialog.payType = "4";
                dialog.subsAnimator.setDisplayedChild(0);
                adapter.notifyDataSetChanged();
                break;
            }
            case 8: {
                Fragment fragment = (ZalsaNixDetailFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached.
                // Otherwise only an info toast is shown.
                ToastUtils.showInfoToast(fragment.requireContext(),
                        "\u6682\u4e0d\u63d0\u4f9b\u8ba2\u8d2d\u670d\u52a1");
                break;
            }
            case 9: {
                FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) target;
                int adapterPosition = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder has no valid position.
                // In that case the click is ignored.
                if (adapterPosition != -1) {
                    FontAdapter adapter = (FontAdapter) holder.getBindingAdapter();
                    FontItem item = adapter.getItem(adapterPosition);
                    // The chosen title is saved first. Then the reader's base style font family is
                    // set.
                    FontStore.setName(view.getContext(), item.title);
                    String family = adapter.getItem(holder.getAdapterPosition()).family;
                    FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
                    app.ViewOptions.getTextStyleCollection().getBaseStyle().FontFamilyOption.setValue(family);
                    // Text caches are cleared before the repaint, so the redraw does not reuse
                    // text laid out with the previous family.
                    app.clearTextCaches();
                    app.getViewWidget().repaint();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 10: ActivityFinisher.finishWithSlideOut((MyNotesActivity) target); break;
            case 11: {
                RoomArticleXmlNodeActivity activity = (RoomArticleXmlNodeActivity) target;
                // Shows child 0 and reloads the article. If binding.switcher is null, only the
                // reload runs.
                ViewAnimator animator = activity.binding.switcher;
                if (animator != null) {
                    animator.setDisplayedChild(0);
                }
                activity.loadArticle();
                break;
            }
            case 12: {
                // Scrolls the list back to the first item with zero offset, flush with the top
                // edge. The cast requires a LinearLayoutManager, and a list with no layout manager
                // is left unchanged.
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RoomBookListFragment) target).binding.monitorView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
                break;
            }
            case 13: {
                GeneralSearchFilterFragment fragment = (GeneralSearchFilterFragment) target;
                // The state comes from the switcher's displayed page: the page index is mapped to
                // a code, then to an ordinal through CommonUtils and FilterStateHelper.
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.authorSwitcher.getDisplayedChild()));
                if (state != 0) {
                    // In a non-zero state, only state 2 with loaded filters and an adapter whose
                    // type maps to ordinal 2 collapses: page 0, type 2, no filters, grid hidden.
                    // Every other non-zero state does nothing.
                    if (state == 2 && fragment.authorFilters != null && FilterStateHelper.ordinal(fragment.authorAdapter.filterType) == 2) {
                        fragment.authorSwitcher.setDisplayedChild(0);
                        SinFilterAdapter adapter = fragment.authorAdapter;
                        adapter.filterType = 2;
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.authorGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.authorFilters != null) {
                    // State 0 with filters already loaded expands only when the adapter type maps
                    // to ordinal 1. It shows page 2, gives the adapter type 3 with the loaded
                    // list, and makes the grid visible.
                    if (FilterStateHelper.ordinal(fragment.authorAdapter.filterType) == 1) {
                        fragment.authorSwitcher.setDisplayedChild(2);
                        SinFilterAdapter adapter = fragment.authorAdapter;
                        ArrayList<FilterBean> list = fragment.authorFilters;
                        adapter.filterType = 3;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        fragment.authorGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Filters not loaded yet: show the loading page and request them
                    fragment.authorSwitcher.setDisplayedChild(1);
                    Map map = new LinkedHashMap<>();
                    Logger2.debug(JSON.toJSONString(fragment.paramsBean));
                    map.put("", "author");
                    // The search params are serialised twice, once for the log and once for the
                    // SearchInfo field. AuthorFilterCallback receives the reply together with the
                    // fragment.
                    map.put("SearchInfo", JSON.toJSONString(fragment.paramsBean));
                    AppUtils.postApiWithParams("", "https://search.example/m002/api/search/filter", map, new AuthorFilterCallback(fragment));
                }
                break;
            }
            case 14: {
                SearchFilterFragment fragment = (SearchFilterFragment) target;
                // Performs the same three-way toggle as the general search filter action. Here it
                // uses SearchFilterFragment's authorItems and params, and replies go to
                // FilterPageCallback.
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.authorSwitcher.getDisplayedChild()));
                if (state != 0) {
                    if (state == 2 && fragment.authorItems != null && FilterStateHelper.ordinal(fragment.authorAdapter.filterType) == 2) {
                        fragment.authorSwitcher.setDisplayedChild(0);
                        SinFilterAdapter adapter = fragment.authorAdapter;
                        adapter.filterType = 2;
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.authorGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.authorItems != null) {
                    if (FilterStateHelper.ordinal(fragment.authorAdapter.filterType) == 1) {
                        fragment.authorSwitcher.setDisplayedChild(2);
                        SinFilterAdapter adapter = fragment.authorAdapter;
                        ArrayList<FilterBean> list = fragment.authorItems;
                        adapter.filterType = 3;
                        adapter.filters = list;
                        adapter.notifyDataSetChanged();
                        fragment.authorGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Filters not loaded yet: show the loading page and request them
                    fragment.authorSwitcher.setDisplayedChild(1);
                    Map map = new LinkedHashMap<>();
                    Logger2.debug(JSON.toJSONString(fragment.params));
                    map.put("", "author");
                    map.put("SearchInfo", JSON.toJSONString(fragment.params));
                    AppUtils.postApiWithParams("", "https://search.example/m002/api/search/filter", map, new FilterPageCallback(fragment));
                }
                break;
            }
            case 15: {
                RecyclerView.ViewHolder holder = (WebViewHolder) target;
                // A negative binding position means the holder has no valid position, and then the
                // agreement page does not open.
                if (holder.getBindingAdapterPosition() >= 0) {
                    ActivityLauncher.launchCommonWebView(view.getContext(), "Example\u4f1a\u5458\u670d\u52a1\u534f\u8bae",
                            "https://member.example/agreement.html?source=app", false);
                }
                break;
            }
            case 16: {
                FragmentActivity activity = (VoucherCenterActivity) target;
                // The activity is passed together with its own fragment manager, so the invoice
                // flow is hosted by this activity.
                ActivityLauncher.launchGetInvoiceFromFragment(activity, activity.getSupportFragmentManager());
                break;
            }
            default:
                break;
        }
    }
}
