/*
 * Serves as one listener object for many screens: each callback casts target to the class it
 * expects and acts on that object's fields and methods. In onGranted, onChanged, onComplete,
 * onResult, onBindItem and onConfirm, kind picks the branch and so the expected type, and any
 * unlisted value falls to the default branch. The remaining callbacks ignore kind and assume a
 * single type. Whoever creates an instance must pair kind with a matching target, because a
 * mismatch throws ClassCastException at the cast. No state is kept beyond the two final fields, so
 * one instance can serve repeated events.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ADA.ADA0100;
import com.drarorel.reader.bean.HMI.HMI0101;
import com.drarorel.reader.bean.PMI.PMI0101;
import com.drarorel.reader.bean.TEM.BannerBean;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.subs.CourseDetailsProgramFragment;
import com.drarorel.reader.core.audio.turn.album.main.AudioAlbumActivity;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusDetailFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSubHolderFragment;
import com.drarorel.reader.core.dictionary.subs.DictionaryClassifyListFragment;
import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryEntryFragment;
import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryDetailActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.core.zalsanix.detail.bean.ProducerCategoryBean;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixProducerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanvarix.banner.library.Banner;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import account.AccountCallback;
import account2.EmailRegisterFragment;
import account2.ImagePickerFragmentHolder;
import account2.OrgAccountFragment;
import app.album.AlbumDeleteDialog;
import app.cardpay.CardPayHandleDialog;
import app.cardsearch.BuyCardFragment;
import app.cardsearch.PayResultCallback;
import app.data.BookshelfAdapterHolder;
import app.data.BookshelfAdapterHolderV2;
import app.database.StoreDb;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.hmi.holder.HomeBannerHolder;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.listener.StateCallback;
import app.pay.PayFragment;
import app.pay.action.PressOrderCallback;
import app.pmi.BannerViewHolder;
import app.selection.BksAdapter;
import app.selection.RbiAdapter;
import app.tabs.ResultTabsAdapter;
import app.ui.base.BaseActivity;
import app.util.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import image.ImageLoader;
import journal.download.EpubDownloadListener;
import app.ui.list.CommonUtils;
import msgread.MsgReadDialog;
import navigator.listener.BooksStartActivityTask;
import pay.dialog.DownUrlDialog;
import phonebind.BindPhoneDialog;
import reader.ui.dialog.NoticeDialog;
import reader.ui.dialog.PermissionDialog;
import search.SearchCallback;

/**
 * Shared callback; {@code kind} selects the type of {@code target} and the action taken.
 */
public final class ActionCallback implements NoticeDialog.ConfirmCallback, account.NoticeDialog.Callback,
        PermissionDialog.PermissionCallback, AccountCallback, PayFragment.PayResultListener, StateCallback,
        AlbumDeleteDialog.OnDeleteListener, Observer, Banner.OnItemBindListener, MsgReadDialog.ReadConfirmListener,
        TabLayoutMediator.TabConfigurationStrategy, SearchCallback,
        BindPhoneDialog.BindCallback {

    /**
     * Branch selector. Only the values tested in the switch statements change behaviour; for
     * example, AccountPermissionHelper passes 0 so that onConfirm takes the permission branch.
     */
    public final int kind;
    /**
     * The object the callbacks act on; its runtime class must be the one the chosen branch casts
     * to.
     */
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 opens a system chooser for any image type and starts it for result with request code
     * 1 on the holder's fragment, so the pick comes back to that fragment's onActivityResult. Any
     * other kind treats target as a BooksFragment. Only if its left menu is open does it close the
     * menu and post a start task on the menu view 250 ms later. With the menu closed, nothing
     * happens.
     */
    @Override
    public void onGranted() {
        switch (kind) {
            case 2:
                ImagePickerFragmentHolder holder = (ImagePickerFragmentHolder) target;
                holder.fragment.getContext();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                Intent wrapper = Intent.createChooser(intent, "选择要使用的应用");
                holder.fragment.startActivityForResult(wrapper, 1);
                break;
            default:
                BooksFragment fragment = (BooksFragment) target;
                if (fragment.isMenuOpen) {
                    fragment.closeLeftMenu();
                    fragment.mBookShelfLeftMenuView.postDelayed(new BooksStartActivityTask(fragment, 0), 250L);
                }
                break;
        }
    }

    /**
     * Ignores kind, and reads only the first element of items, so an empty list throws
     * IndexOutOfBoundsException. A null first element, or one whose code equals the current
     * secondaryId, returns without reloading. For example, if the current id is "A", a loaded "A"
     * does nothing, while a loaded "B" stores "B" and reloads books for orgId, "B" and the current
     * sort order.
     */
    @Override
    public void onClassifyLoaded(List items) {
        ZalsaNixProducerActivity activity = (ZalsaNixProducerActivity) target;
        ProducerCategoryBean bean = (ProducerCategoryBean) items.get(0);
        if (bean == null || bean.getCode().equals(activity.secondaryId)) return;
        activity.secondaryId = bean.getCode();
        activity.loadBooks(activity.orgId, activity.secondaryId,
                activity.selectedOrder.getValue());
    }

    /**
     * Receives an observed lifecycle value, which is an Integer count for kinds 7 to 9 and a
     * Boolean for the default branch.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7:
                MyBookshelfActivity activity = (MyBookshelfActivity) target;
                Integer count = (Integer) value;
                ViewAnimator swapper = activity.binding.switcher;
                // A count of 0 shows child 1 and hides the more image; a count of 4 shows child 0
                // and makes the image visible. The null check guards only the switcher, not the
                // image.
                int index = count == 0 ? 1 : 0;
                if (swapper != null) {
                    swapper.setDisplayedChild(index);
                }
                activity.binding.moreImage.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                break;
            case 8:
                BookshelfAdapterHolder holderV1 = (BookshelfAdapterHolder) target;
                Integer countV1 = (Integer) value;
                ViewAnimator swapperV1 = holderV1.binding.animator;
                // The child index comes from the adapter's items, not from the count: 1 when there
                // are items, 3 when empty; the loading and reload pages stay. The count becomes
                // selectedPosition, and a non-zero count clears the selection after the refresh.
                int indexV1 = holderV1.adapter.items.size() > 0 ? 1 : 3;
                if (swapperV1 != null && (swapperV1.getDisplayedChild() == 1 || swapperV1.getDisplayedChild() == 3)) {
                    swapperV1.setDisplayedChild(indexV1);
                }
                holderV1.binding.titleText.setVisibility(countV1 == 0 ? View.VISIBLE : View.GONE);
                BksAdapter adapterV1 = holderV1.adapter;
                adapterV1.selectedPosition = countV1;
                adapterV1.notifyDataSetChanged();
                if (countV1 != 0) {
                    adapterV1.deselectAll();
                }
                break;
            case 9:
                BookshelfAdapterHolderV2 holderV2 = (BookshelfAdapterHolderV2) target;
                Integer countV2 = (Integer) value;
                ViewAnimator swapperV2 = holderV2.binding.viewSwitcher;
                // Same rule as kind 8, applied to the second adapter and to its included layout
                // instead of the title text.
                int indexV2 = holderV2.adapter.items.size() > 0 ? 1 : 3;
                if (swapperV2 != null && (swapperV2.getDisplayedChild() == 1 || swapperV2.getDisplayedChild() == 3)) {
                    swapperV2.setDisplayedChild(indexV2);
                }
                holderV2.binding.includedBinding.getRoot().setVisibility(countV2 == 0 ? View.VISIBLE : View.GONE);
                RbiAdapter adapterV2 = holderV2.adapter;
                adapterV2.selectedPosition = countV2;
                adapterV2.notifyDataSetChanged();
                if (countV2 != 0) {
                    adapterV2.deselectAll();
                }
                break;
            default:
                CorpusDetailFragment fragment = (CorpusDetailFragment) target;
                Boolean canDownload = (Boolean) value;
                fragment.canDownload = true;
                break;
        }

    }

    /**
     * Each branch calls reset() on its content view, then reloads what it showed: the programs, the
     * current classifyCode, or the current entry.
     */
    @Override
    public void onComplete() {
        switch (kind) {
            case 5:
                CourseDetailsProgramFragment courseDetailsProgramFragment = (CourseDetailsProgramFragment) target;
                courseDetailsProgramFragment.mRecycleView.reset();
                courseDetailsProgramFragment.loadPrograms();
                break;
            case 13:
                DictionaryClassifyListFragment dictionaryClassifyListFragment = (DictionaryClassifyListFragment) target;
                dictionaryClassifyListFragment.mContentView.reset();
                dictionaryClassifyListFragment.loadClassify(dictionaryClassifyListFragment.classifyCode);
                break;
            default:
                DictionaryEntryFragment dictionaryEntryFragment = (DictionaryEntryFragment) target;
                dictionaryEntryFragment.mTangramView.reset();
                dictionaryEntryFragment.loadRelevantPage(dictionaryEntryFragment.entry);
                break;
        }

    }

    /**
     * Ignores kind. Each selected album is removed from the database by parent code and code, then
     * from both the adapter's items and its selection. The local album list is reloaded once at
     * the end.
     */
    @Override
    public void onDelete() {
        AudioAlbumActivity activity = (AudioAlbumActivity) target;
        // Walks from the last index down to 0 because each pass removes an element from
        // selectedItems. Removing the item at index i leaves the indices below i unchanged, so
        // with 3 selected the loop visits 2, 1 and 0.
        for (int i = activity.adapter.selectedItems.size(); --i >= 0; ) {
            ADA0100 item = activity.adapter.selectedItems.get(i);
            StoreDb.deleteByCode(item.getParentCode(), item.getCode());
            activity.adapter.items.remove(item);
            activity.adapter.selectedItems.remove(item);
        }
        activity.loadLocalAlbums();
    }

    /**
     * Ignores kind and target. The position indexes the static title array directly, so the
     * mediator's tab count must not exceed titles.length or the lookup throws.
     */
    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        tab.setText(ResultTabsAdapter.titles[position]);
    }

    /**
     * Ignores kind. After registration, logs the fragment's tag, opens the guide screen, and only
     * then finishes the host activity with a slide-out.
     */
    @Override
    public void onClick() {
        EmailRegisterFragment fragment = (EmailRegisterFragment) target;
        String msg = fragment.getTag() + " 注册成功";
        Log.e("jdoe", msg);
        ActivityLauncher.launchGuide(fragment.getActivity());
        ActivityFinisher.finishWithSlideOut(fragment.getActivity());
    }

    /**
     * Ignores kind and the bound email; the account fragment simply reloads.
     */
    @Override
    public void onBound(String email) {
        OrgAccountFragment fragment = (OrgAccountFragment) target;
        fragment.reload();
    }

    /**
     * Kind chooses which screen handles a finished order. Result is read only by kind 10, and
     * success only by kind 19.
     */
    @Override
    public void onResult(OrderResult result, boolean success) {
        String action;
        Context context;
        switch (kind) {
            case 4:
                AudioPlayerActivity activity = (AudioPlayerActivity) target;
                String bookCode = activity.mVoice.getBookCode();
                action = "com.drarorel.reader.audio.pay.success";
                Intent intent = new Intent(action);
                intent.putExtra("CODE", bookCode);
                // The local broadcast is skipped when the application context is null, but the
                // voice info fetch runs either way, with the same book code.
                context = ReaderApplication.getAppContext();
                if (context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
                IJKAudioPlayerService.fetchVoiceInfo(activity.mVoice.getBookCode(), activity.mVoice.getVoiceCode());
                break;
            case 10:
                BuyCardFragment fragment = (BuyCardFragment) target;
                // The pay dialog opens only when the order has an Alipay string or a prepay id. A
                // null result or one with neither shows a toast instead.
                if (result != null && (!AppUtils.isEmpty(result.getAlipayString()) || !AppUtils.isEmpty(result.getPrepayid()))) {
                    CardPayHandleDialog.newInstance(result, new PayResultCallback(fragment)).setGravity(Gravity.BOTTOM).setAnimation(0)
                            .setCancelAble(false).show(fragment.getParentFragmentManager());
                } else {
                    com.lanvarix.utils.library.ToastUtils.showIconToastAt(fragment.getContext(), "支付订单生成失败", -1, 0, 1000);
                }
                break;
            case 14:
                DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) target;
                // Asks the adapter's entry listener to retry loading the entry.
                adapter.entryListener.onEntryRetry();
                break;
            case 15:
                DictionaryEntryActivity activityV1 = (DictionaryEntryActivity) target;
                // Records the purchase first, then redraws the current page.
                activityV1.recordPurchase();
                activityV1.showCurrentPage();
                break;
            case 17:
                DictionaryDetailActivity activityV2 = (DictionaryDetailActivity) target;
                ViewAnimator mBuySwitcherView = activityV2.mBuySwitcherView;
                // Switching to child 1 is skipped if the view is gone, but the bookshelf add still
                // runs.
                if (mBuySwitcherView != null) {
                    mBuySwitcherView.setDisplayedChild(1);
                }
                activityV2.addToBookshelf(activityV2.detailBean);
                break;
            case 19:
                EpubDownloadListener downloadListener = (EpubDownloadListener) target;
                // A false success leaves the journal's right flag unchanged rather than clearing
                // it.
                if (success) downloadListener.view.journalData.setRight(success);
                break;
            default:
                // Opens a non-cancelable download dialog built from the host's press bean.
                PressOrderCallback orderCallback = (PressOrderCallback) target;
                DownloadParam params = DownloadParam.fromPress(orderCallback.listener.bean);
                DownUrlDialog dialog = DownUrlDialog.newInstance(params);
                dialog.setCancelAble(false).show(orderCallback.listener.fragmentManager);
                break;
        }

    }

    /**
     * Loads each banner image into the given ImageView. Kind 12 uses the fragment's context and
     * CommonUtils with a banner background drawable. Kind 23 and the default use the application
     * context and apply the holder's request options.
     */
    @Override
    public void onBindItem(int position, Object item, ImageView imageView) {
        switch (kind) {
            case 12:
                CorpusSubHolderFragment subHolderFragment = (CorpusSubHolderFragment) target;
                BannerBean bean = (BannerBean) item;
                // Skips binding when the item is null or the fragment has no context, since
                // Glide.with needs a non-null context.
                if (bean != null && subHolderFragment.getContext() != null) {
                    RequestManager manager = Glide.with(subHolderFragment.getContext());
                    String id = bean.getID();
                    CommonUtils.loadIntoView(R.drawable.banner_bg,
                            ImageLoader.load(id, "id", "https://images.example/", "api/image/manalpushimage?id=", id, manager),
                            imageView);
                }
                break;
            case 23:
                HomeBannerHolder bannerHolder = (HomeBannerHolder) target;
                HMI0101 bannerData = (HMI0101) item;
                RequestManager homeManager = Glide.with(ReaderApplication.getAppContext());
                // The numeric ID is appended as the id query value; for example, ID 42 gives a URL
                // ending in id=42.
                String homeId = String.valueOf(bannerData.getID());
                homeManager.load("https://images.example/api/image/manalpushimage?id=" + homeId)
                        .apply(bannerHolder.placeholder).into(imageView);
                break;
            default:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) target;
                PMI0101 pmi = (PMI0101) item;
                RequestManager pmiManager = Glide.with(ReaderApplication.getAppContext());
                String pmiId = String.valueOf(pmi.getID());
                pmiManager.load("https://images.example/api/image/manalpushimage?id=" + pmiId)
                        .apply(bannerViewHolder.options).into(imageView);
                break;
        }
    }

    /**
     * Kind 0 repeats AccountPermissionHelper's code-300 storage request after the user confirms
     * the notice. Any other kind sends the user from the pay fragment to login, then dismisses the
     * fragment. Allowing state loss lets the dismissal go through even after the host has saved
     * its state.
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 0:
                AccountPermissionHelper permissionHelper = (AccountPermissionHelper) target;
                PermissionGen.needPermission(permissionHelper.activity,
                        300, BaseActivity.requiredPermissions);
                break;
            default:
                PayFragment fragment = (PayFragment) target;
                ActivityLauncher.launchLogin(fragment.getContext());
                fragment.dismissAllowingStateLoss();
                break;
        }

    }

}
