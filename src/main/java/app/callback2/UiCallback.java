/*
 * Collects many unrelated screen callbacks in one class that implements all of their interfaces.
 * Each instance holds a target object and a mode number; each callback casts target to the type it
 * needs, and in the callbacks that switch on mode, the number picks that type and the action. The
 * creator must pair mode and target with the interface the instance is registered under, because a
 * mismatched target throws ClassCastException at the cast. Callbacks without a switch ignore mode
 * entirely.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.audio.AudioExecDialog;
import audio.dialog.AudioListDialog;
import app.selection.BksAdapter;
import bookpage.BksPageHolder;
import app.card.buy.SeasonCardPayResultListener;
import app.cardpay.CardPayHandleDialog;
import app.cardsearch.CardDownloadSearchFragment;
import app.util.AppUtils;
import app.databinding.MuxListBinding;
import app.databinding.RegisterFormBinding;
import note.dialog.ConfirmDialog;
import app.dialog2.RegisterDialog;
import app.download.DownloadUtils;
import app.journal.search.BookSearchFragment;
import params.FormParamsBuilder;
import params.FormParamsProvider;
import app.reader.util.ReaderHelper;
import app.journal.adapter.RjdAdapter;
import app.launcher.ActivityLauncher;
import log.Logger2;
import account2.NoPassLoginFragment;
import account2.NormalLoginFragment;
import note.dialog.NoteEditDialog;
import reader.ui.dialog.NoticeDialog;
import app.pay.PayFragment;
import result.ResultDialog;
import pay.dialog.DownUrlDialog;
import app.util2.DensityUtils;
import app.picker2.ModeSelectListener;
import app.picker2.PickerItem;
import app.filter.CategoryPopup;
import app.pay.action.PressOrderCallback;
import search.SearchCallback;
import app.listener.StateCallback;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import app.words.WordsDialog;
import app.wsc.WscAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ORG.ORG0001;
import com.drarorel.reader.bean.TEM.BannerBean;
import com.drarorel.reader.core.account.main.activity.ModifyPwdActivity;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioProcessFragment;
import com.drarorel.reader.core.book.subs.view.LastReadBookView;
import com.drarorel.reader.core.bookshelf.main.RecycleBinActivity;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotsActivity;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSubHolderFragment;
import com.drarorel.reader.core.dictionary.subs.DictionaryTypeClassifyListFragment;
import com.drarorel.reader.core.dictionary.turn.catalog.subs.DictionaryBookMarkFragment;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.invoice.main.activity.InvoiceDetailActivity;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherCategoryBean;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixProducerFragment;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseFragment;
import com.drarorel.reader.core.reader.main.IdeaDetailActivity;
import com.drarorel.reader.router.UriRouterProxy;
import com.drarorel.reader.widget.touchtextview.TouchTextView;
import com.lanvarix.banner.library.Banner;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * A mode number has a meaning only inside one method: onConfirm treats 0 and 1 specially,
 * onRegister 2, onResult 5 and 10, onChanged 8, and onComplete 4, 11, 12, 14, 23 and 24; each
 * switch sends every other value to its default branch.
 */
public final class UiCallback implements NoticeDialog.ConfirmCallback, app.dialog2.NoticeDialog.ConfirmListener, ConfirmDialog.ConfirmListener, RegisterDialog.RegisterCallback, StateCallback, PayFragment.PayResultListener, AudioExecDialog.ExecCallback, LastReadBookView.OnBookActionListener, Observer, Banner.OnItemClickListener, SwipeMenuCreator, TouchTextView.OnTextTouchListener, ModeSelectListener, WscAdapter.Callback2, SearchCallback, NoteEditDialog.SaveSuccessListener, RjdAdapter.OnRjdActionListener, FormParamsProvider, CategoryPopup.CategoryListener, ResultDialog.ResultCallback {
    public final int mode;
    public final Object target;
    public UiCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        switch (this.mode) {
            case 0:
                // 200 is the request code given to PermissionGen, so the permission result for
                // this request comes back tagged with that value.
                PermissionGen.needPermission(((AccountPermissionHelper) this.target).activity, 200, HomeFragment.REQUIRED_PERMISSIONS);
                return;
            case 1:
                ModifyPwdActivity modifyPwdActivity = (ModifyPwdActivity) this.target;
                Objects.requireNonNull(modifyPwdActivity);
                // The login screen is started before finish is called, while the activity can
                // still launch it.
                ActivityLauncher.launchLogin(modifyPwdActivity);
                modifyPwdActivity.finish();
                return;
            default:
                ((PayFragment) this.target).dismissAllowingStateLoss();
                return;
        }
    }

    @Override
    public void onExec() {
        // Ignores mode, and gathers the _id of every downloading row so all of them can be deleted
        // in one call.
        AudioProcessFragment audioProcessFragment = (AudioProcessFragment) this.target;
        Objects.requireNonNull(audioProcessFragment);
        // try-with-resources closes the cursor on every path; a null cursor simply skips the
        // deletion.
        try (Cursor cursor = audioProcessFragment.queryDownloading()) {
            ArrayList ids = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if the result has no _id column, and the catch
                    // below then logs it without deleting anything.
                    ids.add(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                }
                // With no matching rows nothing is deleted, so deleteByIds never receives an empty
                // array.
                if (ids.size() > 0) {
                    long[] idArray = new long[ids.size()];
                    for (int i = 0; i < ids.size(); i++) {
                        idArray[i] = ((Long) ids.get(i)).longValue();
                    }
                    DownloadUtils.deleteByIds(idArray);
                }
            }
        } catch (Exception e) {
            // Any failure in the query or the deletion is only logged, so the caller of onExec
            // never sees the exception.
            Logger2.error(e.getMessage());
        }
    }

    @Override
    public void onRegister() {
        // Like AccountBindTask.onRegister, the agreement box is ticked first, but here the main
        // action button is replayed instead of a social icon: getCodeButton for mode 2,
        // submitButton for every other mode.
        switch (this.mode) {
            case 2:
                NormalLoginFragment normalLoginFragment = (NormalLoginFragment) this.target;
                ReaderHelper.checkParameterNotNull(normalLoginFragment, "this$0");
                MuxListBinding muxListBinding = normalLoginFragment.binding;
                if (muxListBinding != null) {
                    muxListBinding.agreeBox.setChecked(true);
                    MuxListBinding muxListBinding2 = normalLoginFragment.binding;
                    if (muxListBinding2 != null) {
                        muxListBinding2.getCodeButton.callOnClick();
                        return;
                    } else {
                        ReaderHelper.throwUninitialized("mBinding");
                        throw null;
                    }
                } else {
                    ReaderHelper.throwUninitialized("mBinding");
                    throw null;
                }
            default:
                NoPassLoginFragment noPassLoginFragment = (NoPassLoginFragment) this.target;
                ReaderHelper.checkParameterNotNull(noPassLoginFragment, "this$0");
                RegisterFormBinding registerFormBinding = noPassLoginFragment.binding;
                if (registerFormBinding != null) {
                    registerFormBinding.checkBox.setChecked(true);
                    RegisterFormBinding registerFormBinding2 = noPassLoginFragment.binding;
                    if (registerFormBinding2 != null) {
                        registerFormBinding2.submitButton.callOnClick();
                        return;
                    } else {
                        ReaderHelper.throwUninitialized("mBinding");
                        throw null;
                    }
                } else {
                    ReaderHelper.throwUninitialized("mBinding");
                    throw null;
                }
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        // position and mode are not read; only the banner object decides the action.
        CorpusSubHolderFragment corpusSubHolderFragment = (CorpusSubHolderFragment) this.target;
        BannerBean bannerBean = (BannerBean) data;
        Objects.requireNonNull(corpusSubHolderFragment);
        if (bannerBean != null) {
            Context context = corpusSubHolderFragment.getContext();
            // A fragment without a Context has nothing to route from, so the click is dropped.
            if (context == null) {
                return;
            }
            // The type is compared in its string form, so only a type of 13 is routed and every
            // other type does nothing.
            if ("13".equals(String.valueOf(bannerBean.getType()))) {
                try {
                    // A parse or routing failure is printed and swallowed, so a bad banner value
                    // does not crash the click.
                    AppUtils.routeAnnotated(context, Uri.parse(bannerBean.toADV0100().getValue()), UriRouterProxy.getInstance(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResult(OrderResult orderResult, boolean success) {
        // The success flag is never read; each branch acts on the mode and, for mode 10, on the
        // content of orderResult.
        switch (this.mode) {
            case 5:
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) this.target;
                String bookCode = audioPlayerActivity.mVoice.getBookCode();
                // The broadcast is local to the app process and carries the book code under the
                // extra key CODE; voice info is then fetched again for the same book and voice.
                Intent intent = new Intent("com.drarorel.reader.course.pay.success").putExtra("CODE", bookCode);
                LocalBroadcastManager.getInstance(ReaderApplication.getAppContext()).sendBroadcast(intent);
                IJKAudioPlayerService.fetchVoiceInfo(audioPlayerActivity.mVoice.getBookCode(), audioPlayerActivity.mVoice.getVoiceCode());
                return;
            case 10:
                BuySeasonCardActivity buySeasonCardActivity = (BuySeasonCardActivity) this.target;
                Objects.requireNonNull(buySeasonCardActivity);
                // The order counts as usable only when it exists and has an Alipay string or a
                // prepay id: for example, an empty Alipay string with prepay id "wx1" opens the
                // pay dialog, while both blank shows the failure toast.
                if (orderResult == null || (AppUtils.isBlank(orderResult.getAlipayString()) && AppUtils.isBlank(orderResult.getPrepayid()))) {
                    ToastUtils.showIconToastAt(buySeasonCardActivity, "支付订单生成失败", -1, 0, 1000);
                } else {
                    // The dialog is set not cancelable.
                    CardPayHandleDialog.newInstance(orderResult, new SeasonCardPayResultListener(buySeasonCardActivity, orderResult)).setGravity(Gravity.BOTTOM).setAnimation(0).setCancelAble(false).show(buySeasonCardActivity.getSupportFragmentManager());
                }
                return;
            default:
                PressOrderCallback pressOrderCallback = (PressOrderCallback) this.target;
                // Uses the bean and fragment manager held by the callback's listener; this
                // download dialog cannot be cancelled either.
                DownUrlDialog.newInstance(DownloadParam.fromPress(pressOrderCallback.listener.bean)).setCancelAble(false).show(pressOrderCallback.listener.fragmentManager);
                return;
        }
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        DictionaryBookMarkFragment dictionaryBookMarkFragment = (DictionaryBookMarkFragment) this.target;
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(dictionaryBookMarkFragment.context);
        // Delete action is 90 dp wide with text size 17.
        swipeMenuItem.setBackground(new ColorDrawable(Color.rgb(255, 59, 47)));
        // dp2px converts the width to pixels for the device's density, so the item keeps the same
        // physical width on every screen.
        swipeMenuItem.setWidth(DensityUtils.dp2px(dictionaryBookMarkFragment.context, 90.0F));
        swipeMenuItem.setTitle("删除");
        swipeMenuItem.setTitleSize(17);
        swipeMenuItem.setTitleColor(Color.WHITE);
        swipeMenu.addMenuItem(swipeMenuItem);
    }

    @Override
    public void onModeSelected(PickerItem pickerItem) {
        InvoiceDetailActivity invoiceDetailActivity = (InvoiceDetailActivity) this.target;
        Objects.requireNonNull(invoiceDetailActivity);
        String mode = pickerItem.getMode();
        // The field and the visible text are set from the same value, so the activity's stored
        // content always matches what is shown.
        invoiceDetailActivity.content = mode;
        invoiceDetailActivity.binding.contentView.setText(mode);
    }

    @Override
    public void provide(FormParamsBuilder formParamsBuilder) {
        // Same form keys as AccountBindTask.provide, with both values read from the ORG0001
        // target.
        ORG0001 orgVar = (ORG0001) this.target;
        formParamsBuilder.putString("orgId", orgVar.getOrgId());
        formParamsBuilder.putString("bindTicket", orgVar.getBindTicket());
    }

    @Override
    public void onClassifyLoaded(List list) {
        ZalsaNixPublisherActivity zalsaNixPublisherActivity = (ZalsaNixPublisherActivity) this.target;
        Objects.requireNonNull(zalsaNixPublisherActivity);
        // Only the first category is read; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        PublisherCategoryBean publisherCategoryBean = (PublisherCategoryBean) list.get(0);
        // Books are reloaded only when the category changes: with pageIndex 3 and a first category
        // id of 5, pageIndex becomes 5 and loadBooks gets "5" with the selected order's value,
        // while a first id of 3 does nothing.
        if (publisherCategoryBean != null && publisherCategoryBean.getCategoryid() != zalsaNixPublisherActivity.pageIndex) {
            zalsaNixPublisherActivity.pageIndex = publisherCategoryBean.getCategoryid();
            zalsaNixPublisherActivity.loadBooks(zalsaNixPublisherActivity.publisherId, String.valueOf(zalsaNixPublisherActivity.pageIndex), zalsaNixPublisherActivity.selectedOrder.getValue());
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i2 = 0;
        switch (this.mode) {
            case 8:
                RecycleBinActivity recycleBinActivity = (RecycleBinActivity) this.target;
                // A null value throws on unboxing at the first intValue call, in this branch and
                // in the default one.
                Integer num = (Integer) obj;
                ViewAnimator viewAnimator = recycleBinActivity.binding.viewAnimator;
                // Value 0 shows child 1 of the animator and any other value shows child 0; for
                // example 1 shows child 0 and also sets the result, while 2 shows child 0 and sets
                // no result.
                if (num.intValue() == 0) {
                    i2 = 1;
                }
                if (viewAnimator != null) {
                    viewAnimator.setDisplayedChild(i2);
                }
                if (num.intValue() == 1) {
                    Logger2.info("收到完成通知，更新书架列表");
                    // setResult only records the code; the activity that started this one receives
                    // 200 once this one finishes.
                    recycleBinActivity.setResult(200);
                    return;
                }
                return;
            default:
                BksPageHolder bksPageHolder = (BksPageHolder) this.target;
                Integer num2 = (Integer) obj;
                if (num2.intValue() != 0) {
                    // i2 is used as a visibility: 0 is View.VISIBLE and 8 is View.GONE, so the
                    // remove button shows only for value 0.
                    i2 = 8;
                }
                bksPageHolder.binding.getRoot().findViewById(R.id.mRemove).setVisibility(i2);
                BksAdapter bksAdapter = bksPageHolder.adapter;
                // The adapter stores the same Integer and is redrawn; for any value other than 0
                // every selection is then cleared.
                bksAdapter.selectedPosition = num2;
                bksAdapter.notifyDataSetChanged();
                if (num2.intValue() != 0) {
                    bksPageHolder.adapter.deselectAll();
                    return;
                }
                return;
        }
    }

    @Override
    public void onItemClick(int position) {
        CategoryPopup categoryPopup = (CategoryPopup) this.target;
        // The popup closes before the listener runs, and with no listener set the click only
        // closes it.
        categoryPopup.popup.dismiss();
        CategoryPopup.CategoryListener listener = categoryPopup.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onComplete() {
        // Each branch puts its target's list or monitor view into the loading state before
        // starting the request, so the loading display is in place while data is fetched.
        switch (this.mode) {
            case 4:
                AudioListDialog audioListDialog = (AudioListDialog) this.target;
                audioListDialog.monitorView.showLoading();
                // Reloads the page number the dialog already holds rather than the next one;
                // branches 14 and 23 do the same with their own page fields.
                audioListDialog.loadPage(audioListDialog.page);
                return;
            case 11:
                CardDownloadSearchFragment cardDownloadSearchFragment = (CardDownloadSearchFragment) this.target;
                cardDownloadSearchFragment.binding.mMonitorView.showLoading();
                cardDownloadSearchFragment.loadData();
                return;
            case 12:
                CorpusHotsActivity corpusHotsActivity = (CorpusHotsActivity) this.target;
                corpusHotsActivity.mRecyclerView.showLoading();
                corpusHotsActivity.loadMoreHots();
                return;
            case 14:
                DictionaryTypeClassifyListFragment dictionaryTypeClassifyListFragment = (DictionaryTypeClassifyListFragment) this.target;
                dictionaryTypeClassifyListFragment.mContentView.showLoading();
                dictionaryTypeClassifyListFragment.loadPage(dictionaryTypeClassifyListFragment.pageIndex);
                return;
            case 23:
                ZalsaNixProducerFragment zalsaNixProducerFragment = (ZalsaNixProducerFragment) this.target;
                zalsaNixProducerFragment.mRecycleView.showLoading();
                zalsaNixProducerFragment.loadPage(zalsaNixProducerFragment.currentPage);
                return;
            case 24:
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
                purchaseFragment.mRecyclerView.showLoading();
                purchaseFragment.loadData();
                return;
            default:
                // Every mode without its own case, including values never listed above, is treated
                // as a BookSearchFragment.
                BookSearchFragment bookSearchFragment = (BookSearchFragment) this.target;
                bookSearchFragment.binding.monitorView.showLoading();
                bookSearchFragment.requestBooks();
                return;
        }
    }

    @Override
    public void onShow() {
        DictionarySearchActivity dictionarySearchActivity = (DictionarySearchActivity) this.target;
        // The text box is shown, the touch box hidden, then the filter screen closes.
        dictionarySearchActivity.mTexBoxView.setVisibility(View.VISIBLE);
        dictionarySearchActivity.mTchBoxView.setVisibility(View.GONE);
        dictionarySearchActivity.hideFilterScreen();
    }

    /**
     * The payment error dialog of a pay screen (kind 21) was closed: the pay screen closes too.
     */
    @Override
    public void onDismiss() {
        ((PayFragment) this.target).dismissAllowingStateLoss();
    }

    /**
     * Overrides no interface method; it closes the WordsDialog target the same way the pay screen
     * is closed above.
     */
    public void dismissDialog() {
        ((WordsDialog) this.target).dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        // After a note is saved, the activity draws the note again; mode is not read.
        IdeaDetailActivity ideaDetailActivity = (IdeaDetailActivity) this.target;
        ideaDetailActivity.renderNote();
    }
}
