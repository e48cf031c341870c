package app.dialog2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.bean.NOD.NOD0201;
import com.drarorel.reader.bean.NOD.NOD1000;
import com.drarorel.reader.bean.ORG.OrgBean;
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.task.TimeTaskReceiver;
import com.drarorel.reader.core.chart.main.activity.UnitSubjectVisualActivity;
import com.drarorel.reader.core.chart.main.activity.UnitSubjectVisualLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.WordVisualKeywordsLandscapeActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.fragment.UnitSubjectVisualFragment;
import com.drarorel.reader.core.chart.subs.fragment.WordVisualKeywordsFragment;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;
import com.drarorel.reader.core.nodes.main.activity.NewNodeActivity;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.reading.subs.SearchHistoryListener;
import com.drarorel.reader.core.room.main.RoomArticleNodeActivity;
import com.drarorel.reader.core.tramp.DeclareActivity;
import com.drarorel.reader.core.unite.bean.InstBean;
import com.drarorel.reader.core.unite.subs.fragment.OrgManagerFragment;
import com.lanvarix.utils.library.ToastUtils;

import app.cardpurchase.CardOrderHolder;
import app.cardsearch.BuyCardSuccessFragment;
import app.database.SearchDao;
import app.download.DownloadUtils;
import app.download.console.DownConsoleAdapter;
import app.filter.ActionRouter;
import app.folder.FolderDialogFragment;
import app.holder.ClearHistoryHolder;
import app.holder4.DeleteItemHolder;
import app.journal.adapter.RshAdapter;
import app.launcher.ActivityLauncher;
import app.lists.BcsAdapter;
import app.magazine.MagazineListFragment;
import app.magazine.RoomBookListFragment;
import app.ofa.holders.LineChartHolder;
import app.pay.list.FullYearHolder;
import app.pay.list.OptionIconHolder;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;
import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.vip3.AgreementHolder;
import advance.search.SearchFilterFragment;
import advance.search.GeneralSearchFilterFragment;
import advance.search.OrganizerFilterCallback;
import advance.search.OrganizerResponseHandler;
import audio.dialog.AudioTimerDialog;
import audio.download.DownloadCursorAdapter;
import log.Logger2;
import node.NodeBooks;
import ofa.adapter.OfaAdapter;
import pay.adapter.PrepaidAdapter;
import pay.adapter.SubscriptionAdapter;
import pay.dialog.PeriodOptionDialog;
import reader.nod.Nod0200Holder;
import filter.FilterStateHelper;
import ui.adapter.IshAdapter;
import unbind.UnbindPrompt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Shared click listener; {@code type} selects how {@code target} is cast and which action runs.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction. Any value outside 0..24
     * falls to the default branch, so target must then be an AgreementHolder.
     */
    public final int type;
    public final Object target;

    /**
     * Callers must pass a target of the exact class that the type's branch casts to. A mismatch is
     * not caught here; it throws ClassCastException on the first click.
     */
    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target once and ends with its own break, so no branch runs into another.
        switch (type) {
            case 0:
                StudentIdentifyFragment fragment0 = (StudentIdentifyFragment) target;
                int dummy0 = app.dialog2.StudentIdentifyFragment.DEFAULT_FLAG;
                ReaderHelper.checkParameterNotNull(fragment0, "this$0");
                fragment0.dismissAllowingStateLoss();
                break;
            case 1:
                LogoutAccountActivity activity1 = (LogoutAccountActivity) target;
                activity1.onClick(view);
                break;
            case 2:
                AudioTimerDialog.TimeOptionAdapter.TimeOptionViewHolder holder2 = (AudioTimerDialog.TimeOptionAdapter.TimeOptionViewHolder) target;
                holder2.adapter.dialog.dismissAllowingStateLoss();
                AudioTimerDialog dialog2 = holder2.adapter.dialog;
                int pos2 = holder2.getAdapterPosition();
                int min2 = AudioTimerDialog.minutesAt(dialog2, pos2);
                // The countdown restarts only when the picked minutes differ from the stored
                // value. Picking the same option again keeps the running timer, but the alarm
                // below is re-armed either way.
                if (IJKAudioPlayerService.remainingSeconds != min2) {
                    IJKAudioPlayerService.remainingSeconds = min2;
                    if (IJKAudioPlayerService.sleepTimer != null) {
                        IJKAudioPlayerService.sleepTimer.cancel();
                    }
                    // Minutes become milliseconds with a one-second tick: 30 minutes gives 30 * 60
                    // * 1000 = 1,800,000 ms. This is int arithmetic, so it stays in range up to
                    // about 35,791 minutes.
                    IJKAudioPlayerService.sleepTimer = new IJKAudioPlayerService.SleepTimer(IJKAudioPlayerService.remainingSeconds * 60 * 1000, 1000);
                    IJKAudioPlayerService.sleepTimer.start();
                }
                AlarmManager am2 = (AlarmManager) dialog2.getContext().getSystemService(Context.ALARM_SERVICE);
                Intent mAlarmIntent2 = new Intent(dialog2.getContext(), TimeTaskReceiver.class);
                // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
                // there. The request code and intent are the same on every pick, so a new alarm
                // replaces the earlier sleep alarm instead of adding another.
                PendingIntent pendingIntent2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
                        PendingIntent.getBroadcast(dialog2.getContext(), 0, mAlarmIntent2, PendingIntent.FLAG_ONE_SHOT) :
                        PendingIntent.getBroadcast(dialog2.getContext(), 0, mAlarmIntent2, PendingIntent.FLAG_IMMUTABLE);
                // The elapsed-realtime clock is unaffected by wall-clock changes, and the WAKEUP /
                // allow-while-idle form fires in idle mode. The long math gives 30 minutes = now +
                // 1,800,000 ms.
                am2.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + min2 * 60L * 1000L, pendingIntent2);
                break;
            case 3:
                DownloadCursorAdapter.DownloadViewHolder holder3 = (DownloadCursorAdapter.DownloadViewHolder) target;
                // The row id is taken at the holder's current adapter position, so only that one
                // download is paused.
                DownloadUtils.pauseByIds(holder3.getBindingAdapter().getItemId(holder3.getAdapterPosition()));
                break;
            case 4:
                FolderDialogFragment dialog4 = (FolderDialogFragment) target;
                int dummy4 = FolderDialogFragment.TYPE;
                dialog4.dismiss();
                break;
            case 5:
                DownConsoleAdapter.DownItemViewHolder holder5 = (DownConsoleAdapter.DownItemViewHolder) target;
                ((DownConsoleAdapter) holder5.getBindingAdapter()).openItem(holder5.getAdapterPosition());
                break;
            case 6:
                BcsAdapter adapter6 = (BcsAdapter) target;
                BcsAdapter.Listener listener6 = adapter6.listener;
                if (listener6 != null) {
                    // A non-null listener must be a BuyCardSuccessFragment; any other
                    // implementation throws ClassCastException here.
                    BuyCardSuccessFragment fragment6 = (BuyCardSuccessFragment) listener6;
                    fragment6.listener.onClosed();
                }
                break;
            case 7:
                UnitSubjectVisualFragment fragment7 = (UnitSubjectVisualFragment) target;
                int dummy7 = UnitSubjectVisualFragment.DEFAULT_INDEX;
                Context ctx7 = fragment7.getContext();
                VisualParam param7 = fragment7.visualParam;
                // The window is five years inclusive: current year Y gives Y-4..Y. It is written
                // into the fragment's own parameter before the context check, so it changes even
                // when nothing is started.
                AppUtils.withYears(param7, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                if (ctx7 != null) {
                    Intent intent7 = new Intent(ctx7, UnitSubjectVisualLandscapeActivity.class);
                    intent7.putExtra("VisualParam", param7);
                    ctx7.startActivity(intent7);
                }
                break;
            case 8:
                WordVisualKeywordsFragment fragment8 = (WordVisualKeywordsFragment) target;
                int dummy8 = WordVisualKeywordsFragment.DEFAULT_INDEX;
                Context ctx8 = fragment8.getContext();
                VisualParam param8 = fragment8.visualParam;
                // Same five-year window as the unit-subject branch, also applied before the
                // context check.
                AppUtils.withYears(param8, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                if (ctx8 != null) {
                    Intent intent8 = new Intent(ctx8, WordVisualKeywordsLandscapeActivity.class);
                    intent8.putExtra("VisualParam", param8);
                    ctx8.startActivity(intent8);
                }
                break;
            case 9:
                Nod0200Holder.Nod0201Adapter.Nod0201ItemHolder holder9 = (Nod0200Holder.Nod0201Adapter.Nod0201ItemHolder) target;
                // The holder's current position must be a valid index into items.
                NOD0201 nod9 = ((Nod0200Holder.Nod0201Adapter) holder9.getBindingAdapter()).data.get(holder9.getAdapterPosition());
                ActivityLauncher.launchDictionaryDetail(view.getContext(), nod9.getBookID());
                break;
            case 10:
                ConNodeActivity activity10 = (ConNodeActivity) target;
                int dummy10 = ConNodeActivity.INITIAL_STATE;
                ActivityLauncher.launchZalsaNixHome(activity10);
                break;
            case 11:
                NewNodeActivity activity11 = (NewNodeActivity) target;
                int dummy11 = NewNodeActivity.DEFAULT_STATE;
                ActivityLauncher.launchZalsaNixHome(activity11);
                break;
            case 12:
                NodeBooks.BookAdapter.BookViewHolder holder12 = (NodeBooks.BookAdapter.BookViewHolder) target;
                NOD0000 nod12 = holder12.adapter.books.get(holder12.getAdapterPosition());
                // Only NOD1000 entries carry a code to open; other NOD0000 kinds ignore the click.
                if (nod12 instanceof NOD1000) {
                    ActivityLauncher.launchZalsaNixDetail(view.getContext(), ((NOD1000) nod12).getCode());
                }
                break;
            case 13:
                OfaAdapter adapter13 = (OfaAdapter) target;
                int dummy13 = LineChartHolder.VIEW_TYPE;
                // The chart opens only when both the parameter and the organisation are set on the
                // adapter.
                if (adapter13.visualParam != null && adapter13.org != null) {
                    Context ctx13 = view.getContext();
                    VisualParam p13 = adapter13.visualParam;
                    OrgBean o13 = adapter13.org;
                    if (ctx13 != null && p13 != null && o13 != null) {
                        Intent intent13 = new Intent(ctx13, UnitSubjectVisualActivity.class);
                        intent13.putExtra("VisualParam", p13);
                        intent13.putExtra("OrgBean", o13);
                        ctx13.startActivity(intent13);
                    }
                }
                break;
            case 14:
                PrepaidAdapter adapter14 = (PrepaidAdapter) target;
                int dummy14 = FullYearHolder.viewType;
                PayParams params14 = adapter14.pay;
                // The key is code followed by year as string concatenation: code "A" and year "1"
                // give "A1". The callback must be a PeriodOptionDialog.
                String year14 = params14.code + params14.year;
                ((PeriodOptionDialog) adapter14.callback).toggleYear(year14);
                adapter14.notifyDataSetChanged();
                break;
            case 15:
                SubscriptionAdapter adapter15 = (SubscriptionAdapter) target;
                int dummy15 = OptionIconHolder.viewType;
                PeriodOptionDialog dialog15 = (PeriodOptionDialog) adapter15.callback;
                // Sets pay type "11" and returns the animator to its first child. A full adapter
                // refresh follows, so every row redraws against the new state.
                dialog15.payType = "11";
                dialog15.subsAnimator.setDisplayedChild(0);
                adapter15.notifyDataSetChanged();
                break;
            case 16:
                ZalsaNixDetailFragment fragment16 = (ZalsaNixDetailFragment) target;
                int dummy16 = ZalsaNixDetailFragment.defaultIndex;
                fragment16.openDownloadedFile("epub");
                break;
            case 17:
                RshAdapter adapter17 = (RshAdapter) target;
                RshAdapter.OnRshActionListener actionListener17 = adapter17.listener;
                if (actionListener17 != null) {
                    SearchHistoryListener listener17 = (SearchHistoryListener) actionListener17;
                    // Clears the in-memory list before deleting the stored history for the
                    // logged-in user. All of this runs only when a listener is attached, and that
                    // listener must be a SearchHistoryListener.
                    listener17.fragment.mAdapter.items.clear();
                    listener17.fragment.mAdapter.notifyDataSetChanged();
                    SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 9);
                }
                break;
            case 18:
                IshAdapter adapter18 = (IshAdapter) target;
                IshAdapter.OnRefreshListener refreshListener18 = adapter18.refreshListener;
                if (refreshListener18 != null) {
                    refreshListener18.onRefresh();
                }
                break;
            case 19:
                RoomArticleNodeActivity activity19 = (RoomArticleNodeActivity) target;
                // The status is split at the first ';' into title and url: "Name;//host/f" gives
                // "Name" and "//host/f". Without a ';' nothing happens.
                String status19 = activity19.article.getArticleStatusStatementInfo();
                if (status19 != null && status19.contains(";")) {
                    String title19 = status19.substring(0, status19.indexOf(";"));
                    String url19 = status19.substring(status19.indexOf(";") + 1);
                    if (!AppUtils.isBlank(title19)) {
                        ToastUtils.showInfoToast(activity19, AppUtils.formatLocale("正在下载“%s”", title19));
                    }
                    if (url19.startsWith("//")) {
                        Context ctx19 = view.getContext();
                        String fullUrl = "http:" + url19;
                        if (ctx19 != null && fullUrl != null) {
                            Intent intent19 = new Intent(ctx19, DeclareActivity.class);
                            intent19.putExtra("URL", fullUrl);
                            ctx19.startActivity(intent19);
                        }
                    }
                }
                break;
            case 20:
                // The animator returns to child 0 before loadBooks, so the reload starts from that
                // view.
                ViewAnimator animator20 = ((RoomBookListFragment) target).binding.viewAnimator;
                if (animator20 != null) {
                    animator20.setDisplayedChild(0);
                }
                ((RoomBookListFragment) target).loadBooks();
                break;
            case 21:
                // This assumes the list's layout manager is a LinearLayoutManager or null. A null
                // manager skips the scroll to the top.
                LinearLayoutManager layoutManager21 = (LinearLayoutManager) ((MagazineListFragment) target).binding.monitorView.getLayoutManager();
                if (layoutManager21 != null) {
                    layoutManager21.scrollToPositionWithOffset(0, 0);
                }
                break;
            case 22:
                GeneralSearchFilterFragment fragment22 = (GeneralSearchFilterFragment) target;
                // The switcher's visible child maps to a state. State 0 shows the cached organizer
                // list as child 2, or fetches it while child 1 shows. State 2 hides the list and
                // returns to child 0. State 1 does nothing.
                int order22 = CommonUtils.mapIndexToCode(fragment22.hospitalSwitcher.getDisplayedChild());
                switch (FilterStateHelper.ordinal(order22)) {
                    case 0:
                        if (fragment22.hospitalFilters != null) {
                            if (FilterStateHelper.ordinal(fragment22.hospitalAdapter.filterType) != 1) {
                                // This break leaves only the inner switch; the outer case still
                                // reaches its own break.
                                break;
                            }
                            fragment22.hospitalSwitcher.setDisplayedChild(2);
                            fragment22.hospitalAdapter.filterType = 3;
                            fragment22.hospitalAdapter.filters = fragment22.hospitalFilters;
                            fragment22.hospitalAdapter.notifyDataSetChanged();
                            fragment22.hospitalGrid.setVisibility(View.VISIBLE);
                        } else {
                            // There is no cached list yet, so child 1 stays visible while the
                            // organizer request runs. The response handler receives this fragment.
                            fragment22.hospitalSwitcher.setDisplayedChild(1);
                            Map<String, String> params22 = new LinkedHashMap<>();
                            Logger2.debug(JSON.toJSONString(fragment22.paramsBean));
                            params22.put("id", "organizers");
                            params22.put("SearchInfo", JSON.toJSONString(fragment22.paramsBean));
                            AppUtils.postApiWithParams("V5", "https://api.reader.example/m002/api/search/filter", params22, new OrganizerResponseHandler(fragment22));
                        }
                        break;
                    case 1:
                    default:
                        break;
                    case 2:
                        if (fragment22.hospitalFilters != null) {
                            if (FilterStateHelper.ordinal(fragment22.hospitalAdapter.filterType) != 2) {
                                break;
                            }
                            fragment22.hospitalSwitcher.setDisplayedChild(0);
                            fragment22.hospitalAdapter.filterType = 2;
                            // Collapsing drops the adapter's reference but keeps hospitalFilters,
                            // so the next expand reuses it without a new request.
                            fragment22.hospitalAdapter.filters = null;
                            fragment22.hospitalAdapter.notifyDataSetChanged();
                            fragment22.hospitalGrid.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 23:
                SearchFilterFragment fragment23 = (SearchFilterFragment) target;
                // Mirrors the general-filter branch but maps with mapIndexToOrder and caches in
                // hospitalItems; keep the two in step.
                int order23 = CommonUtils.mapIndexToOrder(fragment23.hospitalSwitcher.getDisplayedChild());
                switch (FilterStateHelper.ordinal(order23)) {
                    case 0:
                        if (fragment23.hospitalItems != null) {
                            if (FilterStateHelper.ordinal(fragment23.hospitalAdapter.filterType) != 1) {
                                break;
                            }
                            fragment23.hospitalSwitcher.setDisplayedChild(2);
                            fragment23.hospitalAdapter.filterType = 3;
                            fragment23.hospitalAdapter.filters = fragment23.hospitalItems;
                            fragment23.hospitalAdapter.notifyDataSetChanged();
                            fragment23.hospitalGrid.setVisibility(View.VISIBLE);
                        } else {
                            fragment23.hospitalSwitcher.setDisplayedChild(1);
                            Map<String, String> params23 = new LinkedHashMap<>();
                            Logger2.debug(JSON.toJSONString(fragment23.params));
                            params23.put("id", "organizers");
                            params23.put("SearchInfo", JSON.toJSONString(fragment23.params));
                            AppUtils.postApiWithParams("V5", "https://api.reader.example/m002/api/search/filter", params23, new OrganizerFilterCallback(fragment23));
                        }
                        break;
                    case 1:
                    default:
                        break;
                    case 2:
                        if (fragment23.hospitalItems != null) {
                            if (FilterStateHelper.ordinal(fragment23.hospitalAdapter.filterType) != 2) {
                                break;
                            }
                            fragment23.hospitalSwitcher.setDisplayedChild(0);
                            fragment23.hospitalAdapter.filterType = 2;
                            fragment23.hospitalAdapter.filters = null;
                            fragment23.hospitalAdapter.notifyDataSetChanged();
                            fragment23.hospitalGrid.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 24:
                UnbindPrompt holder24 = (UnbindPrompt) target;
                UnbindPrompt.OnConfirmListener listener24 = holder24.listener;
                if (listener24 != null) {
                    ActionRouter router24 = (ActionRouter) listener24;
                    // The router's target and argument must be an OrgManagerFragment and an
                    // InstBean, or the casts throw.
                    OrgManagerFragment fragment24 = (OrgManagerFragment) router24.target;
                    InstBean bean24 = (InstBean) router24.argument;
                    int dummy24 = OrgManagerFragment.NONE;
                    Objects.requireNonNull(fragment24);
                    SearchDao dao24 = SearchDao.getNoArgInstance();
                    Objects.requireNonNull(dao24);
                    try {
                        SQLiteDatabase db24 = dao24.dbHelper.getReadableDatabase();
                        if (db24.isOpen()) {
                            // Account and user are lowercased and trimmed before matching. SQL '='
                            // is case-sensitive, so stored rows must use the same form to be
                            // deleted.
                            db24.execSQL("DELETE FROM instbind WHERE account=? and instuser=?", new String[]{
                                bean24.getAccount().toLowerCase().trim(),
                                bean24.getInstUser().toLowerCase().trim()
                            });
                            db24.close();
                        }
                    } catch (Exception ignored24) {
                    }
                    fragment24.instBeans.remove(bean24);
                    fragment24.adapter.notifyDataSetChanged();
                    // The all-unbound callback fires only when the count is exactly 2 after
                    // removal.
                    if (fragment24.adapter.getCount() == 2) {
                        fragment24.listener.onHideLoading();
                    }
                }
                // The prompt closes whether or not a listener was attached.
                holder24.close();
                break;
            default:
                AgreementHolder holderDefault = (AgreementHolder) target;
                // Clicks are ignored while the holder is unbound (position NO_POSITION, -1).
                if (holderDefault.getBindingAdapterPosition() >= 0) {
                    ActivityLauncher.launchCommonWebView(view.getContext(), "示例阅读会员服务协议", "https://member.reader.example/agreement.html?source=app", false);
                }
                break;
        }
    }
}
