/*
 * Routes clicks for many unrelated screens through one listener. The constructor stores a target
 * object and a type code; onClick casts the target to the class that code expects and runs that
 * screen's action. Actions include dismissing dialogs, launching activities, arming an audio sleep
 * timer, pausing or opening downloads, toggling organizer filter panels with a network request,
 * and deleting an institution binding. A code paired with a target of the wrong class throws
 * ClassCastException at click time. Any code outside 0 to 24 falls to the default branch, which
 * expects an agreement holder.
 */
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
     * Chooses the branch in onClick; it is set at construction and never changes.
     */
    public final int type;
    /**
     * Declared as Object so one class can serve every branch. Its runtime class must match the
     * cast that the chosen type performs.
     */
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                StudentIdentifyFragment identifyFragment = (StudentIdentifyFragment) target;
                ReaderHelper.checkParameterNotNull(identifyFragment, "this$0");
                identifyFragment.dismissAllowingStateLoss();
                break;
            case 1:
                LogoutAccountActivity logoutActivity = (LogoutAccountActivity) target;
                // Forwards the click, with the clicked view, to the activity's own handler.
                logoutActivity.onClick(view);
                break;
            case 2:
                AudioTimerDialog.TimeOptionAdapter.TimeOptionViewHolder timeOptionHolder = (AudioTimerDialog.TimeOptionAdapter.TimeOptionViewHolder) target;
                timeOptionHolder.adapter.dialog.dismissAllowingStateLoss();
                AudioTimerDialog timerDialog = timeOptionHolder.adapter.dialog;
                int position = timeOptionHolder.getAdapterPosition();
                // Turns the clicked row's adapter position into a minute count through the dialog.
                int minutes = AudioTimerDialog.minutesAt(timerDialog, position);
                // The in-process countdown is rebuilt only when the chosen value differs from the
                // stored one. Picking the same value keeps the running timer.
                if (IJKAudioPlayerService.remainingSeconds != minutes) {
                    IJKAudioPlayerService.remainingSeconds = minutes;
                    if (IJKAudioPlayerService.sleepTimer != null) {
                        IJKAudioPlayerService.sleepTimer.cancel();
                    }
                    // Countdown length in milliseconds with one-second ticks; for example, 15
                    // gives 15 * 60 * 1000 = 900000 ms.
                    IJKAudioPlayerService.sleepTimer = new IJKAudioPlayerService.SleepTimer(IJKAudioPlayerService.remainingSeconds * 60 * 1000, 1000);
                    IJKAudioPlayerService.sleepTimer.start();
                }
                AlarmManager alarmManager = (AlarmManager) timerDialog.getContext().getSystemService(Context.ALARM_SERVICE);
                Intent alarmIntent = new Intent(timerDialog.getContext(), TimeTaskReceiver.class);
                // On Android 12 (S) and later a PendingIntent needs a mutability flag, so
                // FLAG_IMMUTABLE is used there and FLAG_ONE_SHOT below it. Request code 0 with the
                // same intent makes each new alarm replace the previous one.
                PendingIntent alarmPendingIntent = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
                        PendingIntent.getBroadcast(timerDialog.getContext(), 0, alarmIntent, PendingIntent.FLAG_ONE_SHOT) :
                        PendingIntent.getBroadcast(timerDialog.getContext(), 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                // This exact elapsed-realtime alarm may fire in idle mode. The 60L and 1000L keep
                // the product in long; for example, 30 minutes adds 1800000 ms to the current
                // elapsed time.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + minutes * 60L * 1000L, alarmPendingIntent);
                break;
            case 3:
                DownloadCursorAdapter.DownloadViewHolder downloadHolder = (DownloadCursorAdapter.DownloadViewHolder) target;
                // Pauses the download whose item id the bound adapter reports at the holder's
                // current position.
                DownloadUtils.pauseByIds(downloadHolder.getBindingAdapter().getItemId(downloadHolder.getAdapterPosition()));
                break;
            case 4:
                FolderDialogFragment folderDialog = (FolderDialogFragment) target;
                folderDialog.dismiss();
                break;
            case 5:
                DownConsoleAdapter.DownItemViewHolder downItemHolder = (DownConsoleAdapter.DownItemViewHolder) target;
                ((DownConsoleAdapter) downItemHolder.getBindingAdapter()).openItem(downItemHolder.getAdapterPosition());
                break;
            case 6:
                BcsAdapter bcsAdapter = (BcsAdapter) target;
                BcsAdapter.Listener bcsListener = bcsAdapter.listener;
                // With no listener there is nothing to notify. When a listener is set it must be a
                // BuyCardSuccessFragment, and its own listener receives onClosed.
                if (bcsListener != null) {
                    BuyCardSuccessFragment buySuccessFragment = (BuyCardSuccessFragment) bcsListener;
                    buySuccessFragment.listener.onClosed();
                }
                break;
            case 7:
                UnitSubjectVisualFragment subjectFragment = (UnitSubjectVisualFragment) target;
                Context subjectContext = subjectFragment.getContext();
                VisualParam subjectParam = subjectFragment.visualParam;
                // Passes a window from the current year minus four to the current year into
                // withYears for the fragment's VisualParam. For a current year Y that is Y-4
                // through Y, five years counting both ends.
                AppUtils.withYears(subjectParam, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                // A detached fragment has no context, so the landscape activity starts only while
                // the fragment is attached.
                if (subjectContext != null) {
                    Intent subjectIntent = new Intent(subjectContext, UnitSubjectVisualLandscapeActivity.class);
                    subjectIntent.putExtra("VisualParam", subjectParam);
                    subjectContext.startActivity(subjectIntent);
                }
                break;
            case 8:
                WordVisualKeywordsFragment keywordsFragment = (WordVisualKeywordsFragment) target;
                Context keywordsContext = keywordsFragment.getContext();
                VisualParam keywordsParam = keywordsFragment.visualParam;
                // Same five-year window as the subject chart, applied to the keywords parameter.
                AppUtils.withYears(keywordsParam, DensityUtils.currentYear() - 4, DensityUtils.currentYear());
                if (keywordsContext != null) {
                    Intent keywordsIntent = new Intent(keywordsContext, WordVisualKeywordsLandscapeActivity.class);
                    keywordsIntent.putExtra("VisualParam", keywordsParam);
                    keywordsContext.startActivity(keywordsIntent);
                }
                break;
            case 9:
                Nod0200Holder.Nod0201Adapter.Nod0201ItemHolder nodItemHolder = (Nod0200Holder.Nod0201Adapter.Nod0201ItemHolder) target;
                // Takes the node from the binding adapter's data at the current position and opens
                // its dictionary detail by book ID.
                NOD0201 dictionaryNode = ((Nod0200Holder.Nod0201Adapter) nodItemHolder.getBindingAdapter()).data.get(nodItemHolder.getAdapterPosition());
                ActivityLauncher.launchDictionaryDetail(view.getContext(), dictionaryNode.getBookID());
                break;
            case 10:
                ConNodeActivity conNodeActivity = (ConNodeActivity) target;
                // Case 11 opens the same home screen from a different activity.
                ActivityLauncher.launchZalsaNixHome(conNodeActivity);
                break;
            case 11:
                NewNodeActivity newNodeActivity = (NewNodeActivity) target;
                ActivityLauncher.launchZalsaNixHome(newNodeActivity);
                break;
            case 12:
                NodeBooks.BookAdapter.BookViewHolder bookHolder = (NodeBooks.BookAdapter.BookViewHolder) target;
                NOD0000 bookNode = bookHolder.adapter.books.get(bookHolder.getAdapterPosition());
                // Only NOD1000 entries supply a code to open; other node types ignore the click.
                if (bookNode instanceof NOD1000) {
                    ActivityLauncher.launchZalsaNixDetail(view.getContext(), ((NOD1000) bookNode).getCode());
                }
                break;
            case 13:
                OfaAdapter ofaAdapter = (OfaAdapter) target;
                // Both chart inputs must be present on the adapter; otherwise the click does
                // nothing.
                if (ofaAdapter.visualParam != null && ofaAdapter.org != null) {
                    Context chartContext = view.getContext();
                    VisualParam chartParam = ofaAdapter.visualParam;
                    OrgBean chartOrg = ofaAdapter.org;
                    if (chartContext != null && chartParam != null && chartOrg != null) {
                        Intent chartIntent = new Intent(chartContext, UnitSubjectVisualActivity.class);
                        chartIntent.putExtra("VisualParam", chartParam);
                        chartIntent.putExtra("OrgBean", chartOrg);
                        chartContext.startActivity(chartIntent);
                    }
                }
                break;
            case 14:
                PrepaidAdapter prepaidAdapter = (PrepaidAdapter) target;
                PayParams prepaidParams = prepaidAdapter.pay;
                // The toggle key joins the pay code and year with +. The adapter then redraws so
                // the row reflects the new selection.
                String yearKey = prepaidParams.code + prepaidParams.year;
                ((PeriodOptionDialog) prepaidAdapter.callback).toggleYear(yearKey);
                prepaidAdapter.notifyDataSetChanged();
                break;
            case 15:
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) target;
                PeriodOptionDialog periodDialog = (PeriodOptionDialog) subscriptionAdapter.callback;
                // Choosing the subscription sets pay type "11" and shows the animator's first
                // child; the list then redraws.
                periodDialog.payType = "11";
                periodDialog.subsAnimator.setDisplayedChild(0);
                subscriptionAdapter.notifyDataSetChanged();
                break;
            case 16:
                ZalsaNixDetailFragment zalsaNixFragment = (ZalsaNixDetailFragment) target;
                // Opens the fragment's downloaded file in epub form.
                zalsaNixFragment.openDownloadedFile("epub");
                break;
            case 17:
                RshAdapter rshAdapter = (RshAdapter) target;
                RshAdapter.OnRshActionListener rshActionListener = rshAdapter.listener;
                if (rshActionListener != null) {
                    SearchHistoryListener historyListener = (SearchHistoryListener) rshActionListener;
                    // The visible history is emptied at once, then the stored searches of type 9
                    // for the logged-in user are deleted.
                    historyListener.fragment.mAdapter.items.clear();
                    historyListener.fragment.mAdapter.notifyDataSetChanged();
                    SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 9);
                }
                break;
            case 18:
                IshAdapter ishAdapter = (IshAdapter) target;
                IshAdapter.OnRefreshListener ishRefreshListener = ishAdapter.refreshListener;
                if (ishRefreshListener != null) {
                    // The click only asks the listener to refresh; nothing happens when no
                    // listener is set.
                    ishRefreshListener.onRefresh();
                }
                break;
            case 19:
                RoomArticleNodeActivity roomActivity = (RoomArticleNodeActivity) target;
                // The status info holds a title and a URL split at the first semicolon. For
                // example, "T;//x/y" gives title "T" and URL "//x/y".
                String statusInfo = roomActivity.article.getArticleStatusStatementInfo();
                if (statusInfo != null && statusInfo.contains(";")) {
                    String downloadTitle = statusInfo.substring(0, statusInfo.indexOf(";"));
                    String downloadUrl = statusInfo.substring(statusInfo.indexOf(";") + 1);
                    // A blank title skips the toast, but the URL is still handled.
                    if (!AppUtils.isBlank(downloadTitle)) {
                        ToastUtils.showInfoToast(roomActivity, AppUtils.formatLocale("正在下载“%s”", downloadTitle));
                    }
                    // Only scheme-relative URLs starting with // open, prefixed with http:. Any
                    // other URL is ignored.
                    if (downloadUrl.startsWith("//")) {
                        Context declareContext = view.getContext();
                        String fullUrl = "http:" + downloadUrl;
                        if (declareContext != null && fullUrl != null) {
                            Intent declareIntent = new Intent(declareContext, DeclareActivity.class);
                            declareIntent.putExtra("URL", fullUrl);
                            declareContext.startActivity(declareIntent);
                        }
                    }
                }
                break;
            case 20:
                // Shows the animator's first child, then reloads the books; the reload runs even
                // when the animator is null.
                ViewAnimator bookListAnimator = ((RoomBookListFragment) target).binding.viewAnimator;
                if (bookListAnimator != null) {
                    bookListAnimator.setDisplayedChild(0);
                }
                ((RoomBookListFragment) target).loadBooks();
                break;
            case 21:
                // The list's layout manager must be a LinearLayoutManager. This scrolls it back to
                // the top with zero offset, and does nothing if no manager is set.
                LinearLayoutManager magazineLayoutManager = (LinearLayoutManager) ((MagazineListFragment) target).binding.monitorView.getLayoutManager();
                if (magazineLayoutManager != null) {
                    magazineLayoutManager.scrollToPositionWithOffset(0, 0);
                }
                break;
            case 22:
                GeneralSearchFilterFragment generalFilterFragment = (GeneralSearchFilterFragment) target;
                // The switcher's current child is mapped to a code, and its ordinal picks the
                // step. Ordinal 0 expands the filter grid, loading it first if nothing is cached;
                // ordinal 2 collapses it; any other ordinal does nothing.
                int generalOrder = CommonUtils.mapIndexToCode(generalFilterFragment.hospitalSwitcher.getDisplayedChild());
                switch (FilterStateHelper.ordinal(generalOrder)) {
                    case 0:
                        if (generalFilterFragment.hospitalFilters != null) {
                            // With cached filters, expanding happens only when the adapter type's
                            // ordinal is 1. The switcher then shows child 2 and the adapter
                            // becomes type 3 holding the cached list, with the grid visible.
                            if (FilterStateHelper.ordinal(generalFilterFragment.hospitalAdapter.filterType) != 1) {
                                break;
                            }
                            generalFilterFragment.hospitalSwitcher.setDisplayedChild(2);
                            generalFilterFragment.hospitalAdapter.filterType = 3;
                            generalFilterFragment.hospitalAdapter.filters = generalFilterFragment.hospitalFilters;
                            generalFilterFragment.hospitalAdapter.notifyDataSetChanged();
                            generalFilterFragment.hospitalGrid.setVisibility(View.VISIBLE);
                        } else {
                            // With no cached filters, child 1 shows while the organizer filter
                            // request runs. The request carries the fragment's params as
                            // SearchInfo, and OrganizerResponseHandler receives the result.
                            generalFilterFragment.hospitalSwitcher.setDisplayedChild(1);
                            Map<String, String> generalParams = new LinkedHashMap<>();
                            Logger2.debug(JSON.toJSONString(generalFilterFragment.paramsBean));
                            generalParams.put("id", "organizers");
                            generalParams.put("SearchInfo", JSON.toJSONString(generalFilterFragment.paramsBean));
                            AppUtils.postApiWithParams("V5", "https://api.reader.example/m002/api/search/filter", generalParams, new OrganizerResponseHandler(generalFilterFragment));
                        }
                        break;
                    case 1:
                    default:
                        break;
                    case 2:
                        // Collapsing happens only from an adapter type whose ordinal is 2. The
                        // switcher goes back to child 0, the adapter becomes type 2 with no
                        // filters, and the grid is hidden.
                        if (generalFilterFragment.hospitalFilters != null) {
                            if (FilterStateHelper.ordinal(generalFilterFragment.hospitalAdapter.filterType) != 2) {
                                break;
                            }
                            generalFilterFragment.hospitalSwitcher.setDisplayedChild(0);
                            generalFilterFragment.hospitalAdapter.filterType = 2;
                            generalFilterFragment.hospitalAdapter.filters = null;
                            generalFilterFragment.hospitalAdapter.notifyDataSetChanged();
                            generalFilterFragment.hospitalGrid.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 23:
                SearchFilterFragment searchFilterFragment = (SearchFilterFragment) target;
                // Same toggle as case 22, but for SearchFilterFragment: the child index goes
                // through mapIndexToOrder, the cache is hospitalItems, and results go to
                // OrganizerFilterCallback.
                int searchOrder = CommonUtils.mapIndexToOrder(searchFilterFragment.hospitalSwitcher.getDisplayedChild());
                switch (FilterStateHelper.ordinal(searchOrder)) {
                    case 0:
                        if (searchFilterFragment.hospitalItems != null) {
                            if (FilterStateHelper.ordinal(searchFilterFragment.hospitalAdapter.filterType) != 1) {
                                break;
                            }
                            searchFilterFragment.hospitalSwitcher.setDisplayedChild(2);
                            searchFilterFragment.hospitalAdapter.filterType = 3;
                            searchFilterFragment.hospitalAdapter.filters = searchFilterFragment.hospitalItems;
                            searchFilterFragment.hospitalAdapter.notifyDataSetChanged();
                            searchFilterFragment.hospitalGrid.setVisibility(View.VISIBLE);
                        } else {
                            searchFilterFragment.hospitalSwitcher.setDisplayedChild(1);
                            Map<String, String> searchParams = new LinkedHashMap<>();
                            Logger2.debug(JSON.toJSONString(searchFilterFragment.params));
                            searchParams.put("id", "organizers");
                            searchParams.put("SearchInfo", JSON.toJSONString(searchFilterFragment.params));
                            AppUtils.postApiWithParams("V5", "https://api.reader.example/m002/api/search/filter", searchParams, new OrganizerFilterCallback(searchFilterFragment));
                        }
                        break;
                    case 1:
                    default:
                        break;
                    case 2:
                        if (searchFilterFragment.hospitalItems != null) {
                            if (FilterStateHelper.ordinal(searchFilterFragment.hospitalAdapter.filterType) != 2) {
                                break;
                            }
                            searchFilterFragment.hospitalSwitcher.setDisplayedChild(0);
                            searchFilterFragment.hospitalAdapter.filterType = 2;
                            searchFilterFragment.hospitalAdapter.filters = null;
                            searchFilterFragment.hospitalAdapter.notifyDataSetChanged();
                            searchFilterFragment.hospitalGrid.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 24:
                UnbindPrompt unbindPrompt = (UnbindPrompt) target;
                UnbindPrompt.OnConfirmListener confirmListener = unbindPrompt.listener;
                if (confirmListener != null) {
                    // The confirm listener must be an ActionRouter whose target is the
                    // OrgManagerFragment and whose argument is the InstBean being unbound.
                    ActionRouter actionRouter = (ActionRouter) confirmListener;
                    OrgManagerFragment orgManagerFragment = (OrgManagerFragment) actionRouter.target;
                    InstBean instBean = (InstBean) actionRouter.argument;
                    Objects.requireNonNull(orgManagerFragment);
                    SearchDao searchDao = SearchDao.getNoArgInstance();
                    Objects.requireNonNull(searchDao);
                    try {
                        SQLiteDatabase database = searchDao.dbHelper.getReadableDatabase();
                        if (database.isOpen()) {
                            // Both values are lowercased and trimmed before matching. For example,
                            // an account of " Ab " matches rows stored as "ab".
                            database.execSQL("DELETE FROM instbind WHERE account=? and instuser=?", new String[]{
                                instBean.getAccount().toLowerCase().trim(),
                                instBean.getInstUser().toLowerCase().trim()
                            });
                            database.close();
                        }
                    } catch (Exception ignored) {
                    }
                    // The in-memory removal and redraw happen whether or not the delete succeeded.
                    orgManagerFragment.instBeans.remove(instBean);
                    orgManagerFragment.adapter.notifyDataSetChanged();
                    // When the adapter count reaches exactly 2, the listener is told to hide
                    // loading.
                    if (orgManagerFragment.adapter.getCount() == 2) {
                        orgManagerFragment.listener.onHideLoading();
                    }
                }
                // The prompt closes on every confirm click, with or without a listener.
                unbindPrompt.close();
                break;
            default:
                AgreementHolder agreementHolder = (AgreementHolder) target;
                // A negative position means the holder is no longer bound, so the click is
                // ignored. Otherwise the member agreement page opens in a web view.
                if (agreementHolder.getBindingAdapterPosition() >= 0) {
                    ActivityLauncher.launchCommonWebView(view.getContext(), "示例阅读会员服务协议", "https://member.reader.example/agreement.html?source=app", false);
                }
                break;
        }
    }
}
