/*
 * Routes a click to one of twenty behaviours picked by the integer action code given at
 * construction, with target holding the object that behaviour works on. onClick switches on the
 * code, casts target to the type that case expects and calls into it. The behaviours include
 * dismissing dialogs, pausing audio, deleting downloads, starting activities, scrolling lists,
 * toggling popups and filter panels, and sending network requests whose callbacks carry on from
 * there. The code and the target's type must agree: a mismatched target throws ClassCastException
 * at the cast when the view is tapped, and an unknown code does nothing.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.NOD.NOD0101;
import com.drarorel.reader.bean.NOD.NOD0301;
import com.drarorel.reader.bean.STO.STO0000;
import com.drarorel.reader.bean.TEM.FilterBean;
import com.drarorel.reader.core.audio.main.AudioWindowController;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.chart.main.activity.VisualChartFundLandscapeActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.fragment.FundChartVisualFragment;
import com.drarorel.reader.core.invoice.main.activity.InvoiceActivity;
import com.drarorel.reader.core.invoice.main.model.Item;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.nodes.view.NodeDownView;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.room.main.RoomArticleXmlNodeActivity;
import com.drarorel.reader.core.room.view.ArticleDownLoadView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import advance.search.MentorLoadCallback;
import advance.search.SearchFilterFragment;
import app.bookshelf.BooksContentFragment;
import app.callback2.MultiCallback;
import app.download.DownloadUtils;
import app.filter.CategoryPopup;
import app.filter.SubCategoryPopup;
import app.folder.BooksFolderDialog;
import app.invoice.list.InvoiceListAdapter;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.magazine.RoomHomeFragment;
import app.magazine.RoomListHolderFragment;
import app.search.adapter.SingleFilterAdapter;
import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.vip3.VipBsWebHolder;
import audio.download.DownloadCursorAdapter;
import log.Logger2;
import node.NodeDownloadTask;
import node.ProhibitCheckCallback;
import pay.adapter.PrepaidAdapter;
import pay.dialog.PeriodOptionDialog;
import reader.nod.Nod0100Holder;
import reader.nod.Nod0300Holder;
import filter.FilterStateHelper;
import app.util2.DateUtils;
import floatwindow.MainWindowProvider;

/**
 * Dispatches a click to its target according to the action code.
 */
public final class ActionClickListener implements View.OnClickListener {
    // A tap on the audio float window opens the player of the audio that is playing.
    public static final View.OnClickListener INSTANCE = v -> {
        // The launch is skipped while no voice is current, so a tap with nothing loaded has no
        // effect.
        if (IJKAudioPlayerService.currentVoice != null) ActivityLauncher.launchAudioPlayer(v.getContext(), IJKAudioPlayerService.currentVoice);
    };
    /**
     * Picks the case that onClick runs; it is fixed at construction and cannot change for this
     * listener.
     */
    public final int action;
    /**
     * The object the chosen case casts and acts on; its runtime type must match the case, e.g.
     * code 0 needs a ClearCacheDialog and code 6 an InvoiceListAdapter.
     */
    public final Object target;

    /**
     * Takes the target first and the action second, the reverse of the field order, so callers
     * such as new ActionClickListener(this, 0) pass the object before the code.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case reads what it needs from target and v at click time, not at construction, so
        // it sees the target's current state.
        switch (action) {
            case 0: {
                DialogFragment dialog = (ClearCacheDialog) target;
                // Dismisses with state loss allowed, so a cancel tap arriving after the host has
                // saved its state does not throw.
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                AudioWindowController controller = (AudioWindowController) target;
                // The float window's view is looked up on every click; a missing animator is
                // skipped and the pause still goes ahead.
                ViewAnimator animator = (ViewAnimator) MainWindowProvider.getInstance().getView()
                        .findViewById(R.id.audio_window_anim);
                if (animator != null) {
                    // Returns the float window's animator to its first child before playback is
                    // paused through the service.
                    animator.setDisplayedChild(0);
                }
                IJKAudioPlayerService.pause(v.getContext());
                ValueAnimator rotation = controller.coverAnimator;
                if (rotation != null) {
                    // ValueAnimator.pause keeps the current fraction, so the cover rotation can
                    // resume from the same angle instead of restarting.
                    rotation.pause();
                }
                break;
            }
            case 2: {
                DownloadCursorAdapter.DownloadViewHolder holder = (DownloadCursorAdapter.DownloadViewHolder) target;
                // The row id comes from the holder's adapter position at the moment of the click,
                // so it matches the row shown even if rows shifted after binding.
                DownloadUtils.deleteByIds(holder.getBindingAdapter().getItemId(holder.getAdapterPosition()));
                break;
            }
            case 3: {
                BooksContentFragment fragment = (BooksContentFragment) target;
                int id = v.getId();
                // The cancel button goes to performAction; delete, move and share each have their
                // own branch, and any other id does nothing.
                if (id != R.id.cancel_operation) {
                    switch (id) {
                        case R.id.book_shelf_delete:
                            fragment.confirmDelete();
                            break;
                        case R.id.book_shelf_move: {
                            ArrayMap<Long, STO0000> selectedBooks = BooksContentFragment.selectedBooks;
                            // The break inside this block skips the toast, so the toast is shown
                            // only when the static selection is null or empty.
                            if (selectedBooks != null && selectedBooks.size() > 0) {
                                BooksFolderDialog folderDialog = new BooksFolderDialog();
                                // The folder dialog reports back through a MultiCallback bound to
                                // this fragment with code 7.
                                folderDialog.changeListener = new MultiCallback(fragment, 7);
                                folderDialog.show(fragment.getChildFragmentManager());
                                break;
                            }
                            com.lanvarix.utils.library.ToastUtils.showShortToast(fragment.context, "\u672a\u9009\u4e2d\u4efb\u4f55\u4e66\u7c4d");
                            break;
                        }
                        case R.id.book_shelf_share:
                            fragment.shareSelected();
                            break;
                        default:
                            break;
                    }
                } else {
                    fragment.performAction();
                }
                break;
            }
            case 4: {
                View anchor = (View) target;
                // Uses the target view's context rather than the clicked view's to open the fixed
                // card page.
                ActivityLauncher.launchCommonWebView(anchor.getContext(), "",
                        "https://card.service.example/mobile/ecard.jsp?sourceid=6", false);
                break;
            }
            case 5: {
                FundChartVisualFragment fragment = (FundChartVisualFragment) target;
                Context context = fragment.getContext();
                VisualParam param = fragment.param;
                // Sets the year range from four years before the current year through the current
                // year, five years counting both ends, before the param is sent to the landscape
                // chart.
                AppUtils.withYears(param, DateUtils.currentYear() - 4, DateUtils.currentYear());
                // A detached fragment returns a null context, and then no activity is started.
                if (context != null) {
                    Intent intent = new Intent(context, VisualChartFundLandscapeActivity.class);
                    intent.putExtra("VisualParam", param);
                    context.startActivity(intent);
                }
                break;
            }
            case 6: {
                InvoiceListAdapter adapter = (InvoiceListAdapter) target;
                // Inserts a blank Item into items at index getItemCount() - 1; with 3 rows counted
                // it goes in at index 2, and the row that was there moves down one place.
                adapter.items.add(adapter.getItemCount() - 1, new Item());
                adapter.notifyDataSetChanged();
                InvoiceListAdapter.OnTotalChangedListener listener = adapter.listener;
                if (listener != null) {
                    int position = adapter.getItemCount() - 1;
                    // The listener is cast to InvoiceActivity, so this part needs that activity to
                    // be the adapter's listener.
                    InvoiceActivity activity = (InvoiceActivity) listener;
                    int firstVisible = activity.layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = activity.layoutManager.findLastVisibleItemPosition();
                    // Scrolls to the last row in three cases: if it is at or above the first
                    // visible row or below the last visible one, scrollToPosition brings it on
                    // screen; if it is already visible, scrollBy moves it up to the top. For
                    // example, with rows 2 to 8 visible and position 5, the child at index 3 is
                    // used and the list scrolls by its top offset.
                    if (position <= firstVisible) {
                        activity.binding.recyclerView.scrollToPosition(position);
                    } else if (position <= lastVisible) {
                        int top = activity.binding.recyclerView.getChildAt(position - firstVisible).getTop();
                        activity.binding.recyclerView.scrollBy(0, top);
                    } else {
                        activity.binding.recyclerView.scrollToPosition(position);
                    }
                }
                break;
            }
            case 7: {
                Nod0100Holder.Nod0101Adapter.Nod0101ItemHolder holder =
                        (Nod0100Holder.Nod0101Adapter.Nod0101ItemHolder) target;
                // The item comes from the holder's binding adapter at its current position, read
                // when the tap happens.
                NOD0101 nod = ((Nod0100Holder.Nod0101Adapter) holder.getBindingAdapter()).data.get(holder.getAdapterPosition());
                Context context = v.getContext();
                String type = nod.getType();
                NDI0100 ndi = nod.toNDI0100();
                // Nothing launches unless a context, a non-empty type and a converted node are all
                // present; after that the type string picks a node launcher, with launchJouNode as
                // the fallback.
                if (context != null && !TextUtils.isEmpty(type) && ndi != null) {
                    if (type.contains("")) {
                        ActivityLauncher.launchJouNode(context, ndi);
                    } else if (type.contains("")) {
                        ActivityLauncher.launchNewNode(context, ndi);
                    } else if (type.contains("")) {
                        ActivityLauncher.launchConNode(context, ndi);
                    } else if (type.contains("")) {
                        ActivityLauncher.launchAcaNode(context, ndi);
                    } else if (type.contains("")) {
                        ActivityLauncher.launchAcaNode(context, ndi);
                    } else {
                        ActivityLauncher.launchJouNode(context, ndi);
                    }
                }
                break;
            }
            case 8: {
                Nod0300Holder.Nod0301Adapter.Nod0301ItemHolder holder =
                        (Nod0300Holder.Nod0301Adapter.Nod0301ItemHolder) target;
                NOD0301 nod = ((Nod0300Holder.Nod0301Adapter) holder.getBindingAdapter()).data.get(holder.getAdapterPosition());
                // The constant is on the left of equals, so a null datasource falls through all
                // three branches without error, and any value other than "0", "1" or "2" launches
                // nothing.
                if ("0".equals(nod.getDatasource())) {
                    ActivityLauncher.launchJournalDetailHome(v.getContext(), new JCU0100(nod.getSku()));
                } else if ("1".equals(nod.getDatasource())) {
                    ActivityLauncher.launchZalsaNixDetail(v.getContext(), nod.getSku());
                } else if ("2".equals(nod.getDatasource())) {
                    ActivityLauncher.launchJouNode(v.getContext(), new NDI0100(nod.getSku()));
                }
                break;
            }
            case 9: {
                JouNodeActivity activity = (JouNodeActivity) target;
                NDI0100 nodeInfo = activity.nodeInfo;
                // Runs only for a node whose code is non-empty; without one the click does
                // nothing.
                if (nodeInfo != null && !TextUtils.isEmpty(nodeInfo.getCode())) {
                    ViewAnimator animator = (ViewAnimator) activity.rootView.findViewById(R.id.jou_node_down_anim);
                    String code = activity.nodeInfo.getCode();
                    NodeDownloadTask task = new NodeDownloadTask(activity, animator);
                    if (!TextUtils.isEmpty(code)) {
                        if (animator != null) {
                            // Shows the animator's second child while the prohibition check for
                            // this code is running.
                            animator.setDisplayedChild(1);
                        }
                        // The download task is given to ProhibitCheckCallback and is not run here,
                        // so whether it runs depends on the check's reply.
                        AppUtils.get("", "https://api.service.example/m004/api/article/prohibit?filename=" + code,
                                new ProhibitCheckCallback(activity, task));
                    } else {
                        task.run();
                    }
                }
                break;
            }
            case 10: {
                NodeDownView downView = (NodeDownView) target;
                downView.openDownloaded("");
                break;
            }
            case 11: {
                PrepaidAdapter adapter = (PrepaidAdapter) target;
                PayParams selected = adapter.pay;
                // Builds the period key by string concatenation of the selected item's code, year
                // and term, in that order.
                String text = selected.code + selected.year + selected.term;
                ((PeriodOptionDialog) adapter.callback).togglePeriod(text);
                // Redraws every row so the selection marks match the toggled period.
                adapter.notifyDataSetChanged();
                break;
            }
            case 12: {
                Fragment fragment = (ZalsaNixDetailFragment) target;
                // requireContext throws if the fragment is no longer attached, unlike getContext,
                // which returns null.
                com.lanvarix.utils.library.ToastUtils.showShortToast(fragment.requireContext(),
                        "\u6682\u4e0d\u63d0\u4f9b\u8ba2\u8d2d\u670d\u52a1");
                break;
            }
            case 13:
                ((CategoryPopup) target).popup.dismiss();
                break;
            case 14: {
                RoomArticleXmlNodeActivity activity = (RoomArticleXmlNodeActivity) target;
                ActivityFinisher.finishWithSlideOut(activity);
                break;
            }
            case 15: {
                RoomHomeFragment fragment = (RoomHomeFragment) target;
                ViewAnimator animator = fragment.binding.mViewAnimator;
                if (animator != null) {
                    // Returns the animator to its first child before calling loadHomeInfo again,
                    // so that child is shown while the home data reloads.
                    animator.setDisplayedChild(0);
                }
                fragment.loadHomeInfo();
                break;
            }
            case 16: {
                RoomListHolderFragment fragment = (RoomListHolderFragment) target;
                SubCategoryPopup popup = fragment.subCateDialog;
                int selectedIndex = fragment.selectedIndex;
                // Acts as a toggle: an open popup is closed; a closed one first gets the
                // fragment's selected index and a refresh, so the highlighted row is correct when
                // it appears.
                if (popup.popup.isShowing()) {
                    popup.popup.dismiss();
                } else {
                    SubCategoryPopup.SubCategoryAdapter adapter = popup.adapter;
                    adapter.selectedIndex = selectedIndex;
                    adapter.notifyDataSetChanged();
                    // Opens the popup below the tapped view, shifted 20 pixels to the left.
                    popup.popup.showAsDropDown(v, -20, 0);
                }
                break;
            }
            case 17: {
                ArticleDownLoadView downLoadView = (ArticleDownLoadView) target;
                ActivityLauncher.launchReadingJouDetail(v.getContext(), downLoadView.article.getThName());
                break;
            }
            case 18: {
                SearchFilterFragment fragment = (SearchFilterFragment) target;
                // Turns the switcher's displayed child into a filter state; the three branches
                // below use it to collapse, expand or load the mentor list.
                int state = FilterStateHelper.ordinal(CommonUtils.mapIndexToCode(fragment.mentorSwitcher.getDisplayedChild()));
                if (state != 0) {
                    // Collapses the panel only when it is in state 2, the list has been loaded,
                    // and the adapter's type also maps to 2. It then clears the adapter's filters
                    // and hides the grid.
                    if (state == 2 && fragment.mentorItems != null
                            && FilterStateHelper.ordinal(fragment.mentorAdapter.filterType) == 2) {
                        fragment.mentorSwitcher.setDisplayedChild(0);
                        SingleFilterAdapter adapter = fragment.mentorAdapter;
                        adapter.filterType = 2;
                        adapter.filters = null;
                        adapter.notifyDataSetChanged();
                        fragment.mentorGrid.setVisibility(View.GONE);
                    }
                } else if (fragment.mentorItems != null) {
                    // With the list already loaded and the adapter's type mapping to 1, the panel
                    // expands: child 2 is shown, the adapter gets type 3 and the loaded items, and
                    // the grid becomes visible.
                    if (FilterStateHelper.ordinal(fragment.mentorAdapter.filterType) == 1) {
                        fragment.mentorSwitcher.setDisplayedChild(2);
                        SingleFilterAdapter adapter = fragment.mentorAdapter;
                        ArrayList<FilterBean> filters = fragment.mentorItems;
                        adapter.filterType = 3;
                        adapter.filters = filters;
                        adapter.notifyDataSetChanged();
                        fragment.mentorGrid.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On the first tap, with no mentor list yet, child 1 is shown and the search
                    // params are posted as JSON. MentorLoadCallback takes over from there, so a
                    // later tap can expand the list.
                    fragment.mentorSwitcher.setDisplayedChild(1);
                    Map map = new LinkedHashMap<>();
                    Logger2.debug(JSON.toJSONString(fragment.params));
                    map.put("", "mentor");
                    map.put("SearchInfo", JSON.toJSONString(fragment.params));
                    AppUtils.postApiWithParams("", "https://api.service.example/m002/api/search/filter", map,
                            new MentorLoadCallback(fragment));
                }
                break;
            }
            case 19: {
                RecyclerView.ViewHolder holder = (VipBsWebHolder) target;
                // A holder that is no longer bound reports NO_POSITION (-1), and the agreement
                // page is then not opened.
                if (holder.getBindingAdapterPosition() >= 0) {
                    ActivityLauncher.launchCommonWebView(v.getContext(), "\u793a\u4f8b\u4f1a\u5458\u670d\u52a1\u534f\u8bae",
                            "https://member.service.example/agreement.html?source=app", false);
                }
                break;
            }
            default:
                break;
        }
    }
}
