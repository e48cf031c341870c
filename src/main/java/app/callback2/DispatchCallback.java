/*
 * One callback object implements many dialog, adapter and view listener interfaces, and holds a
 * target object and an integer kind that are fixed at construction. Each callback method casts
 * target to the type it expects. Methods that serve several screens switch on kind to choose the
 * cast and the action, and their default branch covers every other value. The kind passed in must
 * match both the target's class and the interface the object is registered under. Otherwise the
 * callback fails with a ClassCastException when it fires.
 */
package app.callback2;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;

import account.NoticeDialog;
import account2.EmailRegisterFragment;
import app.adapter2.NdlResultAdapter;
import app.adapter3.AudioBookProgramAdapter;
import app.adapter3.CourseProgramAdapter;
import app.album.AlbumDeleteDialog;
import app.card.buy.YouthCardPayResultListener;
import app.cardpay.CardPayHandleDialog;
import app.database.StoreDb;
import app.dialog2.RegisterDialog;
import app.dictionary2.DeleteCallback;
import app.folder.BooksFolderDialog;
import app.folder.FolderContentDialog;
import app.home.BannerViewHolder;
import app.home2.HomeBannerViewHolder;
import app.idea.IdeaDetailBinder;
import app.listener.StateCallback;
import app.pay.PayFragment;
import app.pay.action.BookPayClickListener;
import app.util.AppUtils;
import audio.dialog.AudioListDialog;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ADE.ADE0100;
import com.drarorel.reader.bean.DHI.DHI0101;
import com.drarorel.reader.bean.DTC.DTC0001;
import com.drarorel.reader.bean.JMI.JMI0101;
import com.drarorel.reader.core.account.main.activity.PhoneRegisterActivity;
import com.drarorel.reader.core.account.subs.PhoneRegisterFragment;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;
import com.drarorel.reader.core.audio.subs.AudioBookDetailProgramFragment;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioSuccessFragment;
import com.drarorel.reader.core.card.main.BuyYouthCardActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusLatestActivity;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusFragment;
import com.drarorel.reader.core.dictionary.main.EntryViewHistoryActivity;
import com.drarorel.reader.core.dictionary.turn.catalog.subs.DictionaryBookMarkFragment;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryTopClassifyActivity;
import com.drarorel.reader.core.dictionary.turn.image.main.ImageBrowserActivity;
import com.drarorel.reader.core.organize.subs.fragment.OrgAuthorFragment;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixPublisherFragment;
import com.drarorel.reader.core.reader.main.IdeaDetailActivity;
import com.lanvarix.banner.library.Banner;
import image.ImageDownloadTarget;
import note.dialog.ConfirmDialog;
import note.dialog.NoteDeleteDialog;
import note.dialog.NoteEditDialog;
import pay.dialog.DownUrlDialog;
import pay.dialog.RechargeDialog;
import reader.ui.dialog.PermissionDialog;
import reader.ui.imagebrowser.ImageSaveListener;
import search.SearchCallback;
import app.bookshelf.SelectionCountUpdater;
import com.baoyz.swipemenulistview.SwipeMenu;

import java.util.ArrayList;
import java.util.List;

public final class DispatchCallback implements NoticeDialog.Callback, RegisterDialog.RegisterCallback, PayFragment.PayResultListener, AudioListDialog.AudioListCallback, StateCallback, AlbumDeleteDialog.OnDeleteListener, BooksFolderDialog.FolderChangeListener, SwipeMenuListView.OnMenuItemClickListener, SearchCallback, Banner.OnItemBindListener, PermissionDialog.PermissionCallback, NoteEditDialog.SaveSuccessListener, ConfirmDialog.ConfirmListener, NdlResultAdapter.NdlItemListener {

    /**
     * The object every callback acts on; its runtime class must match the branch that kind
     * selects.
     */
    public final Object target;

    /**
     * Read only by dismissAndNotify, onRegister, onResult, onBindItem and onComplete; the other
     * callbacks cast target directly.
     */
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kind 11, tells the card-pay listener about the failure and then dismisses. For kind 25,
     * dismisses the recharge dialog first and then reports the close. For any other kind, target
     * is taken as IdeaDetailActivity, and a bottom-anchored, non-cancelable NoteDeleteDialog is
     * shown for its current note.
     */
    public void dismissAndNotify() {
        switch (this.kind) {
            case 11: {
                CardPayHandleDialog dialog = (CardPayHandleDialog) this.target;
                CardPayHandleDialog.PayHandleListener listener = dialog.listener;
                // The listener is optional; the dialog is dismissed whether or not one is set.
                if (listener != null) {
                    listener.onFailure();
                }
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host has
                // saved its state, where plain dismiss would throw.
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 25: {
                RechargeDialog dialog = (RechargeDialog) this.target;
                dialog.dismissAllowingStateLoss();
                RechargeDialog.RechargeListener listener = dialog.listener;
                if (listener != null) {
                    listener.onClose();
                }
                return;
            }
            default: {
                IdeaDetailActivity activity = (IdeaDetailActivity) this.target;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String uuid = activity.note.getUuid();
                IdeaDetailBinder listener = new IdeaDetailBinder(activity);
                NoteDeleteDialog dialog = new NoteDeleteDialog().setGravity(Gravity.BOTTOM).setCancelAble(false).setAnimation(0);
                // The note uuid and an IdeaDetailBinder for this activity are set on the dialog
                // before show, so both are in place when it is displayed.
                dialog.uuid = uuid;
                dialog.listener = listener;
                dialog.show(fragmentManager);
            }
        }
    }

    @Override
    public void onDelete() {
        AudioSuccessFragment fragment = (AudioSuccessFragment) this.target;
        int size = fragment.adapter.selectedItems.size();
        // Walk backwards so removing items keeps the remaining indexes valid.
        while (--size >= 0) {
            // With three selected items, size takes the values 2, 1 and 0 in turn, and the loop
            // ends when the decrement reaches -1.
            ADE0100 item = fragment.adapter.selectedItems.get(size);
            StoreDb.deleteByParentCode(item.getParentCode());
            fragment.adapter.selectedItems.remove(item);
            fragment.adapter.items.remove(item);
        }
        // One notify after the loop redraws the list for all removals; it still runs when nothing
        // was selected.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRegister() {
        switch (this.kind) {
            case 1:
                ((EmailRegisterFragment) this.target).checkBox.setChecked(true);
                return;
            default:
                ((PhoneRegisterFragment) this.target).mCheckBox.setChecked(true);
        }
    }

    @Override
    public void onGranted() {
        ImageBrowserActivity activity = (ImageBrowserActivity) this.target;
        ArrayList<String> imageUrls = activity.imageUrls;
        if (imageUrls != null && imageUrls.size() > 0) {
            String url = activity.imageUrls.get(activity.currentIndex);
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(activity).asDrawable();
            // Sets the request's model.
            request = request.load(url);
            request.into(new ImageDownloadTarget(new ImageSaveListener(activity)));
        }
    }

    @Override
    public void onResult(OrderResult orderResult, boolean status) {
        switch (this.kind) {
            case 3: {
                AudioBookDetailActivity activity = (AudioBookDetailActivity) this.target;
                ViewAnimator mBuySwitcherView = activity.mBuySwitcherView;
                if (mBuySwitcherView != null) {
                    // Kind 3 switches the buy area to child 1, while kind 5 below uses child 2;
                    // each index refers to its own layout's switcher children.
                    mBuySwitcherView.setDisplayedChild(1);
                }
                AudioBookProgramAdapter adapter = activity.programFragment.adapter;
                if (adapter != null) {
                    // The program adapter is flagged selectable and redrawn so its rows reflect
                    // the flag; a null adapter is skipped.
                    adapter.selectable = true;
                    adapter.notifyDataSetChanged();
                }
                // Runs whether or not the switcher or the adapter existed.
                activity.addToBookshelf();
                return;
            }
            case 5: {
                CourseDetailsActivity activity = (CourseDetailsActivity) this.target;
                ViewAnimator mBuySwitcherView = activity.mBuySwitcherView;
                if (mBuySwitcherView != null) {
                    mBuySwitcherView.setDisplayedChild(2);
                }
                CourseProgramAdapter adapter = activity.programFragment.adapter;
                if (adapter != null) {
                    adapter.selectable = true;
                    adapter.notifyDataSetChanged();
                }
                activity.addToBookshelf();
                return;
            }
            case 7:
                ((DalteRioActivity) this.target).downloadVoices(1007);
                return;
            case 12: {
                BuyYouthCardActivity activity = (BuyYouthCardActivity) this.target;
                // The pay dialog opens only for a non-null order that has an Alipay string or a
                // prepay id. For example, an empty Alipay string with a prepay id set still opens
                // it. Otherwise a fixed toast is shown instead.
                if (orderResult != null && (!AppUtils.isEmpty(orderResult.getAlipayString()) || !AppUtils.isEmpty(orderResult.getPrepayid()))) {
                    // The dialog is bottom-anchored and non-cancelable, and gets a
                    // YouthCardPayResultListener built from the activity and this order.
                    CardPayHandleDialog.newInstance(orderResult, new YouthCardPayResultListener(activity, orderResult)).setGravity(Gravity.BOTTOM).setAnimation(0).setCancelAble(false)
                            .show(activity.getSupportFragmentManager());
                } else {
                    com.lanvarix.utils.library.ToastUtils.showIconToastAt(activity, "\u652f\u4ed8\u8ba2\u5355\u751f\u6210\u5931\u8d25", -1, 0, 1000);
                }
                return;
            }
            default: {
                // For the default kind, target is a BookPayClickListener. Its bean becomes
                // download parameters for a non-cancelable DownUrlDialog, shown on the listener's
                // own fragment manager.
                BookPayClickListener listener = (BookPayClickListener) this.target;
                DownUrlDialog.newInstance(DownloadParam.fromZalsaNix(listener.bean)).setCancelAble(false).show(listener.fragmentManager);
            }
        }
    }

    @Override
    public void onChanged() {
        FolderContentDialog dialog = (FolderContentDialog) this.target;
        FolderContentDialog.OnFolderChangeListener listener = dialog.listener;
        if (listener != null) {
            ((SelectionCountUpdater) listener).fragment.reloadBooks();
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public boolean onMenuItemClick(int index, SwipeMenu menu, int menuIndex) {
        DictionaryBookMarkFragment fragment = (DictionaryBookMarkFragment) this.target;
        AppUtils.removeCollection(fragment.context, fragment.items.get(index), new DeleteCallback(fragment, index));
        return false;
    }

    @Override
    public void onBindItem(int position, Object bean, ImageView imageView) {
        switch (this.kind) {
            case 19: {
                BannerViewHolder holder = (BannerViewHolder) this.target;
                DHI0101 item = (DHI0101) bean;
                com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(imageView);
                String id = String.valueOf(item.getID());
                glide.load("https://images.example/api/image/manalpushimage?id=" + id).apply(holder.coverImage).into(imageView);
                return;
            }
            default: {
                HomeBannerViewHolder holder = (HomeBannerViewHolder) this.target;
                JMI0101 item = (JMI0101) bean;
                // Glide scoped to the application context follows the app's lifetime rather than
                // the view's, so the load is not cancelled with the view.
                com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(ReaderApplication.getAppContext());
                String id = String.valueOf(item.getID());
                glide.load("https://images.example/api/image/manalpushimage?id=" + id).apply(holder.options).into(imageView);
            }
        }
    }

    @Override
    public void onClassifyLoaded(List data) {
        DictionaryTopClassifyActivity activity = (DictionaryTopClassifyActivity) this.target;
        DTC0001 classify = (DTC0001) data.get(0);
        if (classify != null && classify != activity.selectedItem) {
            activity.selectedItem = classify;
            activity.showResultFragment();
        }
    }

    @Override
    public void onClick() {
        Activity activity = (PhoneRegisterActivity) this.target;
        Log.e("", "");
        activity.setResult(889);
        activity.finish();
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 6: {
                AudioBookDetailProgramFragment fragment = (AudioBookDetailProgramFragment) this.target;
                fragment.mRecycleView.showLoading();
                fragment.loadPrograms(fragment.currentPage);
                return;
            }
            case 14: {
                CorpusLatestActivity activity = (CorpusLatestActivity) this.target;
                activity.mRecyclerView.showLoading();
                activity.loadMoreLatest();
                return;
            }
            case 15: {
                CorpusFragment fragment = (CorpusFragment) this.target;
                fragment.mRecycleView.showLoading();
                fragment.loadPage(fragment.currentPage);
                return;
            }
            case 16: {
                EntryViewHistoryActivity activity = (EntryViewHistoryActivity) this.target;
                activity.mRecycleView.showLoading();
                activity.loadData();
                return;
            }
            case 23: {
                OrgAuthorFragment fragment = (OrgAuthorFragment) this.target;
                fragment.mRecycleView.showLoading();
                fragment.requestAuthorList();
                return;
            }
            default: {
                ZalsaNixPublisherFragment fragment = (ZalsaNixPublisherFragment) this.target;
                fragment.mRecycleView.showLoading();
                fragment.loadPage(fragment.currentPage);
            }
        }
    }

    @Override
    public void onSuccess() {
        ((NdlResultAdapter) this.target).notifyDataSetChanged();
    }
}
