/*
 * Implements many unrelated callback interfaces in one class. Each instance holds a host object
 * and an int type, and every callback casts target to the class that its type stands for. Some
 * methods switch on type; others ignore it and always cast to one class. An instance is therefore
 * usable only for the callbacks whose cast matches its target, and a wrong pairing throws
 * ClassCastException when that callback fires.
 */
package app.callback2;

import androidx.lifecycle.MutableLiveData;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.lifecycle.Observer;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0001;
import com.drarorel.reader.bean.ORG.ORG0001;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.core.account.main.activity.CheckStudentActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.audio.subs.AudioBookListFragment;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;
import com.drarorel.reader.core.card.main.CardDownLogActivity;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;
import com.drarorel.reader.core.collection.subs.fragment.CollectionFragment;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusHotAuthorFragment;
import com.drarorel.reader.core.dictionary.subs.DictionaryCatalogEntryListFragment;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionaryTopClassifyFragment;
import com.drarorel.reader.core.organize.subs.fragment.OrgLiteratureFragment;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixCatalogFragment;
import com.drarorel.reader.core.reader.main.NoteDetailListActivity;
import com.drarorel.reader.core.room.main.RoomJournalActivity;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import calendar.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import account.AccountCallback;
import account2.OrgAccountFragment;
import adapter2.DtcListAdapter;
import app.bookshelf.BooksContentFragment;
import app.catalog.BaseCatalogFragment;
import app.data.BooksHolder;
import app.database.StoreDb;
import app.dialog2.StudentTipDialog;
import app.folder.BooksFolderDialog;
import app.folder.NewFolderDialog;
import app.guide.GuideHelper;
import app.journal.catalog.JournalCatalogFragment;
import app.launcher.ActivityLauncher;
import app.listener.StateCallback;
import app.pay.action.CorpusPayClickListener;
import app.selection.BksAdapter;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.vip.JournalVipPagerAdapter;
import app.ui.list.FileImportAdapter;
import journal.download.PdfDownloadListener;
import params.FormParamsBuilder;
import params.FormParamsProvider;
import app.pay.PayFragment;
import pay.dialog.DownUrlDialog;
import audio.dialog.AudioPermissionDialog;
import phonebind.BindPhoneDialog;
import result.ResultDialog;
import search.SearchCallback;

import java.util.List;

/**
 * Shared callback implementation; {@code type} selects which target and action each callback serves.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public final class MultiCallback implements StudentTipDialog.Callback, TabLayoutMediator.TabConfigurationStrategy,
        AccountCallback, AudioPermissionDialog.PermissionListener, StateCallback, PayFragment.PayResultListener, NewFolderDialog.NameCallback,
        BooksFolderDialog.FolderChangeListener, Observer, SearchCallback, ResultDialog.ResultCallback, FormParamsProvider,
        BindPhoneDialog.BindCallback, FileImportAdapter.ImportCallback, phonebind.ConfirmDialog.OnConfirmListener {

    // The same number picks different branches in different methods, e.g. 8 selects BooksHolder in
    // onChanged(Object) but falls into the NoteDetailListActivity default branch of onComplete.
    public final int type;
    // The host that each callback casts and acts on; it is held for as long as this callback
    // object is referenced.
    public final Object target;

    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 0 ticks CheckStudentActivity's checkbox; any other type treats target as a GuideHelper
    // and opens student identification from its host.
    @Override
    public void onCheckChanged() {
        switch (type) {
            case 0:
                ((CheckStudentActivity) target).mCheckBox.setChecked(true);
                break;
            default:
                ActivityLauncher.launchStudentIdentify(((GuideHelper) target).host);
                break;
        }
    }

    // Ignores both type and the bound text: any successful bind reloads the OrgAccountFragment
    // target.
    @Override
    public void onBound(String text) {
        OrgAccountFragment fragment = (OrgAccountFragment) target;
        fragment.reload();
    }

    // Serves a BooksFolderDialog target. A name that already exists only shows a short toast.
    // Otherwise a folder row is inserted, the selected books are moved into it, the dialog's
    // listener is notified and the dialog is dismissed.
    public void createFolder(String folderName) {
        BooksFolderDialog dialog = (BooksFolderDialog) target;
        if (StoreDb.hasFolder(folderName)) {
            com.lanvarix.utils.library.ToastUtils.showShortToast(dialog.context, "文件夹名称已存在");
            return;
        }
        String username = UserPrefs.getLoginName();
        long currentDate = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // Values map by position onto the 18 columns of the INSERT below: name gets folderName,
        // source 2, category 1000, folder an empty string, store_time and action_time the current
        // time, and the remaining columns empty or zero.
        Object[] object = new Object[]{
                username, "", "", 0L, "", folderName,
                "", "", 0L, 0, 2, 0, 1000,
                "", currentDate, currentTime, 0L, 0L
        };
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        // The insert runs only when the database is open, and close() is called in either case.
        if (db.isOpen())
            db.execSQL("INSERT INTO store(username,parent_code,parent_name,link,code,name," + "path,format,size,media,source,nature,category,folder,store_time,action_time,view_time,view_progress) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);", object);
        db.close();
        // Reads the keys of BooksContentFragment's static selectedBooks map, so the selection must
        // already be in place when this callback fires.
        StoreDb.moveToFolder(folderName, BooksContentFragment.selectedBooks.keySet());
        if (dialog.changeListener != null) dialog.changeListener.onChanged();
        dialog.dismissAllowingStateLoss();
    }

    // Type 17 sets the journal data's right flag only on success. Type 5 calls
    // downloadVoices(1006) whatever isSuccess is. The default branch sets the payment flag to true
    // and opens a non-cancelable download dialog for the corpus bean, also without checking
    // isSuccess.
    @Override
    public void onResult(OrderResult result, boolean isSuccess) {
        switch (type) {
            case 17:
                PdfDownloadListener downloadListener = (PdfDownloadListener) target;
                if (isSuccess) downloadListener.view.journalData.setRight(isSuccess);
                break;
            case 5:
                DalteRioActivity activity = (DalteRioActivity) target;
                activity.downloadVoices(1006);
                break;
            default:
                CorpusPayClickListener listener = (CorpusPayClickListener) target;
                MutableLiveData<Boolean> paidState = listener.callback.flag;
                if (paidState != null) paidState.setValue(Boolean.TRUE);
                DownUrlDialog.newInstance(DownloadParam.fromCorpus(listener.bean)).setCancelAble(false).show(listener.fragmentManager);
                break;
        }
    }

    // Ignores type and adds orgId and bindSmsTicket from the ORG0001 target to the form
    // parameters.
    @Override
    public void provide(FormParamsBuilder builder) {
        ORG0001 org0001 = (ORG0001) target;
        builder.putString("orgId", org0001.getOrgId());
        builder.putString("bindSmsTicket", org0001.getBindSmsTicket());
    }

    // Only element 0 is used, and an empty list throws IndexOutOfBoundsException. A non-null first
    // entry is passed to the category listener of the adapter's presenter, which must be a
    // DictionaryTopClassifyFragment.
    @Override
    public void onClassifyLoaded(List classify) {
        DtcListAdapter dtcListAdapter = (DtcListAdapter) target;
        DTC0001 filter = (DTC0001) classify.get(0);
        if (filter != null && dtcListAdapter.presenter != null) {
            DictionaryTopClassifyFragment.OnCategoryChangeListener listener = ((DictionaryTopClassifyFragment) dtcListAdapter.presenter).categoryListener;
            if (listener != null) listener.onCategorySelected(filter);
        }
    }

    // A LiveData observer. Type 16 updates a journal catalog, type 8 redraws a BooksHolder for the
    // selected position, and any other type updates OpenVipActivity's VIP state.
    @Override
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public void onChanged(Object object) {
        switch (type) {
            case 16:
                BaseCatalogFragment fragment = (JournalCatalogFragment) target;
                Boolean state = (Boolean) object;
                // A null or false value leaves the right flag as it is; it is never cleared here.
                if (state != null && state) {
                    WrapJournalData journalData = fragment.journalData;
                    if (journalData != null) journalData.setRight(true);
                }
                break;
            case 8:
                BooksHolder holder = (BooksHolder) target;
                Integer position = (Integer) object;
                ViewAnimator animator = holder.binding.viewAnimator;
                // Child 3 is shown when there are no items, child 1 otherwise; the loading and
                // reload pages stay
                int child = 1;
                if (holder.adapter.items.size() <= 0) child = 3;
                if (animator != null && (animator.getDisplayedChild() == 1 || animator.getDisplayedChild() == 3)) animator.setDisplayedChild(child);
                // Position 0 shows mRemove. Any other position hides it and deselects all items
                // after the adapter has been told to redraw with the new selectedPosition.
                holder.binding.getRoot().findViewById(R.id.mRemove).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                BksAdapter adapter = holder.adapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (position != 0) holder.adapter.deselectAll();
                break;
            default:
                OpenVipActivity activity = (OpenVipActivity) target;
                Boolean isOpenVip = (Boolean) object;
                // The countdown is refreshed only when the flag actually changes, so repeated
                // identical values do nothing.
                if (activity.isVip != isOpenVip.booleanValue()) {
                    activity.isVip = isOpenVip;
                    activity.refreshCountdown();
                }
                break;
        }
    }

    // TabLayoutMediator calls this once per tab index while it builds the tabs.
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int index) {
        switch (type) {
            case 1:
                LoginActivity.ViewPagerAdapter loginPagerAdapter = (LoginActivity.ViewPagerAdapter) target;
                tab.setText(loginPagerAdapter.titles.get(index));
                break;
            case 25:
                RoomJournalActivity activity = (RoomJournalActivity) target;
                // While the category list is still null, the tab keeps no text.
                if (activity.cateList == null) return;
                RLA0001 category = (activity.cateList.get(index));
                tab.setText(category.getCatename());
                break;
            default:
                JournalVipPagerAdapter viewPagerAdapter = (JournalVipPagerAdapter) target;
                // Index 0 gets the left-hand custom layout and every other index the right-hand
                // one; both take their text from titles[index].
                if (index == 0) {
                    tab.setText(viewPagerAdapter.titles[index]).setCustomView(R.layout.custom_open_norm_vip_left_text);
                } else {
                    tab.setText(viewPagerAdapter.titles[index]).setCustomView(R.layout.custom_open_norm_vip_right_text);
                }
                break;
        }
    }

    // Every branch calls reset() on the host's list before reloading its data. The default branch
    // serves all types not listed here.
    @Override
    public void onComplete() {
        switch (type) {
            case 4:
                AudioBookListFragment audioBooksFragment = (AudioBookListFragment) target;
                audioBooksFragment.mRecycleView.reset();
                // The fragment's type string picks the loader: only an exact match with the fixed
                // label loads audio books, and anything else, including null, loads books.
                if ("有声书".equals(audioBooksFragment.type)) audioBooksFragment.loadAudioBooks();
                else audioBooksFragment.loadBooks();
                break;
            case 9:
                CardDownLogActivity activity = (CardDownLogActivity) target;
                activity.binding.monitorView.reset();
                activity.loadData();
                break;
            case 10:
                CollectionFragment collectionFragment = (CollectionFragment) target;
                collectionFragment.mRecyclerView.reset();
                collectionFragment.requestData();
                break;
            case 11:
                CorpusAuthorDetailActivity authorActivity = (CorpusAuthorDetailActivity) target;
                authorActivity.mRecycleView.reset();
                // Reloads the page number currently held in authorActivity.page rather than
                // starting from the first page.
                authorActivity.loadCollections(authorActivity.page);
                break;
            case 12:
                CorpusHotAuthorFragment hotAuthorFragment = (CorpusHotAuthorFragment) target;
                hotAuthorFragment.mRecyclerView.reset();
                hotAuthorFragment.loadAuthors();
                break;
            case 13:
                DictionaryCatalogEntryListFragment entryListFragment = (DictionaryCatalogEntryListFragment) target;
                entryListFragment.mContentView.reset();
                entryListFragment.loadEntries(entryListFragment.catalogId);
                break;
            case 15:
                DictionaryTopClassifyFragment classifyFragment = (DictionaryTopClassifyFragment) target;
                classifyFragment.mContentView.reset();
                classifyFragment.loadClassify(classifyFragment.classifyId);
                break;
            case 18:
                OrgLiteratureFragment literatureFragment = (OrgLiteratureFragment) target;
                literatureFragment.mRecycleView.reset();
                literatureFragment.requestLiteratureList();
                break;
            case 21:
                ZalsaNixCatalogFragment catalogFragment = (ZalsaNixCatalogFragment) target;
                catalogFragment.mRecycleView.reset();
                catalogFragment.loadCatalog();
                break;
            default:
                NoteDetailListActivity noteListActivity = (NoteDetailListActivity) target;
                noteListActivity.binding.monitorView.reset();
                noteListActivity.loadBook();
                break;
        }
    }

    // Ignores type; dismissAllowingStateLoss lets the dismissal happen even after the host has
    // saved its state, where plain dismiss would throw.
    @Override
    public void onDismiss() {
        DownUrlDialog dialog = (DownUrlDialog) target;
        dialog.dismissAllowingStateLoss();
    }

    // A folder change in the dialog reloads the books of the BooksContentFragment target.
    @Override
    public void onChanged() {
        BooksContentFragment fragment = (BooksContentFragment) target;
        fragment.reloadBooks();
    }

    // Confirmation does nothing for any type other than 24.
    @Override
    public void onConfirm() {
        // Kind 24: the book shelf is full; the bookshelf opens so that a book can be removed.
        if (type == 24) {
            ActivityLauncher.launchStarJournal(((app.reading.listener.ReadingZalsaNixShelfListener) target).activity);
        }
    }
}
