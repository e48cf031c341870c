/*
 * Collects static entry points that each build an Intent for one screen of the reader app and
 * start it from the caller's Context. Most methods first return silently when the context or a
 * required argument is null or blank. They then attach their arguments as intent extras under
 * string keys, which the target activity must read back with the same spelling, case and type.
 * Some hand intent building to helpers in CommonUtils, ImageLoader and StringUtil, while others
 * fill the Intent directly, and a few wrappers fix default arguments before forwarding to a more
 * general launcher. No field exists anywhere, so the methods share no state and can be called in
 * any order; the nested VoucherLauncher groups the two voucher screens' launchers.
 */
package app.launcher;

import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.DCE.DCE0001;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.bean.ORG.OrganizationBean;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.AccountMoveActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByServiceActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.account.main.activity.RegisterActivity;
import com.drarorel.reader.core.account.main.activity.StudentIdentifyActivity;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.AudioBookListActivity;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.card.main.BuyCardSuccessActivity;
import com.drarorel.reader.core.catalog.main.activity.JournalAboutActivity;
import com.drarorel.reader.core.catalog.main.activity.LikeJournalActivity;
import com.drarorel.reader.core.catalog.main.activity.NewsCatalogActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartCourseActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartMainJournalActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartMainSearchActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartWordActivity;
import com.drarorel.reader.core.chart.main.activity.VisualChartWordLandscapeActivity;
import com.drarorel.reader.core.chart.main.activity.WordRelatedScholarsActivity;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.corpus.main.activity.CorpusActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusDetailActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusMediaListActivity;
import com.drarorel.reader.core.dictionary.main.DictionaryEntryReadActivity;
import com.drarorel.reader.core.dictionary.main.DictionarySpecialActivity;
import com.drarorel.reader.core.dictionary.main.DictionarySpecialListActivity;
import com.drarorel.reader.core.dictionary.main.EntryViewHistoryActivity;
import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;
import com.drarorel.reader.core.dictionary.turn.catalog.main.DictionaryCatalogEntryListActivity;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryClassifyActivity;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryTopClassifyActivity;
import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryDetailActivity;
import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryTextDetailActivity;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.dictionary.turn.image.main.ImageBrowserActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionaryResultActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.invoice.main.activity.GetInvoiceActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;
import com.drarorel.reader.core.journal.home.main.JournalHomeActivity;
import com.drarorel.reader.core.journal.more.main.JournalChannelMoreActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.nodes.main.activity.NewNodeActivity;
import com.drarorel.reader.core.organize.main.activity.OrgSubjectsActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixCatalogActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixCatalogHolderActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixDetailActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixDetailPhotoActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixHomeActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixProducerActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixMustReadActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixNewBookActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixRankingListActivity;
import com.drarorel.reader.core.purchase.main.PurchaseActivity;
import com.drarorel.reader.core.reader.main.IdeaDetailActivity;
import com.drarorel.reader.core.reader.main.NoteDetailListActivity;
import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;
import com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity;
import com.drarorel.reader.core.reading.main.ReadingSearchActivity;
import com.drarorel.reader.core.room.main.RoomBookActivity;
import com.drarorel.reader.core.room.main.RoomJournalActivity;
import com.drarorel.reader.core.rsscenter.main.RssCenterActivity;
import com.drarorel.reader.core.rsscenter.main.RssMoreListActivity;
import com.drarorel.reader.core.rsscenter.main.ValviVexActivity;
import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.main.activity.JournalSearchActivity;
import com.drarorel.reader.core.tramp.CommonWebViewActivity;
import com.drarorel.reader.core.tramp.CustomerServiceActivity;
import com.drarorel.reader.core.tramp.GuideActivity;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.main.VipInterestContrastActivity;
import com.drarorel.reader.core.vip.main.VipOpenRecordActivity;
import com.drarorel.reader.core.voucher.main.activity.VoucherCenterActivity;
import com.drarorel.reader.core.voucher.main.activity.VoucherResultActivity;
import com.drarorel.reader.reader.NoteShareActivity;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

import image.ImageLoader;

import app.ui.list.CommonUtils;

import app.util.AppUtils;

import util.StringUtil;

import java.util.ArrayList;

import org.geometerplus.fbreader.book.Note;

/**
 * Every member is static and there are no fields, so callers never need an instance.
 */
public class ActivityLauncher {

    /**
     * Returns without action on a null context; otherwise the target class is passed to
     * CommonUtils.startActivityByClass, which is left to build and start the intent, with no
     * extras.
     */
    public static void launchStudentIdentify(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, StudentIdentifyActivity.class);
    }

    /**
     * The uri goes on the intent as its data, not as an extra, so the home screen reads it through
     * getData(). Unlike most launchers here there is no guard, so context must be non-null.
     */
    public static void launchHome(Context context, Uri uri) {
        context.startActivity(new Intent(context, HomeActivity.class).setData(uri));
    }

    /**
     * Opens the home screen on the tab at position, which HomeActivity reads from "POSITION".
     */
    public static void launchHomeTab(Context context, int position) {
        if (context == null) return;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("POSITION", position);
        context.startActivity(intent);
    }

    public static void launchRegister(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, RegisterActivity.class);
    }

    public static void launchLogin(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, LoginActivity.class);
    }

    /**
     * name is passed to ImageLoader.createIntent as the first key/value pair, and phone and email
     * are added to the intent it returns under lowercase keys. Only context is checked, so any of
     * the three strings may arrive as null extras.
     */
    public static void launchFindPwdByPhone(Context context, String name, String phone, String email) {
        if (context == null) return;
        Intent intent = ImageLoader.createIntent(context, FindPwdByPhoneActivity.class, "name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    /**
     * Uses the same lowercase "name" key as launchFindPwdByPhone; name itself is not checked.
     */
    public static void launchFindPwdByService(Context context, String name) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, FindPwdByServiceActivity.class, "name", name);
    }

    public static void launchAccount(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, AccountActivity.class);
    }

    /**
     * TextUtils.isEmpty stops the launch for both a null and an empty name. balance travels as a
     * double extra and errorCode as an int, so the receiver must read them with matching types;
     * reading BALANCE as a float or int would return the default instead of the value.
     */
    public static void launchAccountMove(Context context, String name, double balance, int errorCode) {
        if (context == null || TextUtils.isEmpty(name)) return;
        Intent intent = ImageLoader.createIntent(context, AccountMoveActivity.class, "NAME", name);
        intent.putExtra("BALANCE", balance);
        intent.putExtra("ERRORCODE", errorCode);
        context.startActivity(intent);
    }

    /**
     * Starts the guide screen and then finishes the caller through
     * ActivityFinisher.finishWithSlideOut. The cast requires context to be an Activity; any other
     * Context throws ClassCastException after the new screen has already been requested.
     */
    public static void launchGuide(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, GuideActivity.class);
        ActivityFinisher.finishWithSlideOut((Activity) context);
    }

    public static void launchCutoverSearch(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, CutoverSearchActivity.class);
    }

    /**
     * The bean is not put on the intent directly: AppUtils.buildSearchParams converts it first,
     * and only that result travels under "ParamsBean". bean is not null-checked here.
     */
    public static void launchGeneralResult(Context context, SearchNoteBean bean) {
        if (context == null) return;
        Intent intent = new Intent(context, GeneralResultActivity.class);
        intent.putExtra("ParamsBean", AppUtils.buildSearchParams(bean));
        context.startActivity(intent);
    }

    public static void launchGetInvoice(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, GetInvoiceActivity.class);
    }

    /**
     * Returns when either argument is null; otherwise it behaves exactly like launchGetInvoice.
     */
    public static void launchGetInvoiceFromFragment(Context context, FragmentManager fragment) {
        if (context == null || fragment == null) return;
        launchGetInvoice(context);
    }

    //充值中心
    public static class VoucherLauncher {
        /**
         * Null context returns; otherwise the voucher center starts with no extras.
         */
        public static void launchVoucherCenter(Context context) {
            if (context == null) return;
            CommonUtils.startActivityByClass(context, VoucherCenterActivity.class);
        }

        /**
         * Takes an Activity because it calls startActivityForResult, so the result screen's reply
         * comes back to ctx's onActivityResult tagged with requestCode. The amount travels as the
         * String uAmount, not a number, and rechargeFlag as an int; no argument is null-checked.
         */
        public static void launchVoucherResult2(Activity ctx, String code, String uAmount, int requestCode, int rechargeFlag) {
            Intent intent = new Intent(ctx, VoucherResultActivity.class);
            intent.putExtra("Amount", uAmount);
            intent.putExtra("TransactionCode", code);
            intent.putExtra("RechargeFlag", rechargeFlag);
            ctx.startActivityForResult(intent, requestCode);
        }

    }


    /**
     * type is stored under "LoadRecord", not "TYPE", so the more-channels screen must read that
     * key.
     */
    public static void launchJournalChannelMore(Context context, String type) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, JournalChannelMoreActivity.class, "LoadRecord", type);
    }

    public static void launchJournalHome(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, JournalHomeActivity.class);
    }

    /**
     * All three arguments must be non-null, but empty strings still launch; name goes under "NAME"
     * and value under "CODE".
     */
    public static void launchJournalSearch(Context context, String name, String value) {
        if (context == null || name == null || value == null) return;
        Intent intent = ImageLoader.createIntent(context, JournalSearchActivity.class, "NAME", name);
        intent.putExtra("CODE", value);
        context.startActivity(intent);
    }

    /**
     * category is stored as "CODE" and name as "TITLE"; a null in any argument cancels the launch.
     */
    public static void launchLikeJournal(Context context, String category, String name) {
        if (context == null || category == null || name == null) return;
        Intent intent = ImageLoader.createIntent(context, LikeJournalActivity.class, "CODE", category);
        intent.putExtra("TITLE", name);
        context.startActivity(intent);
    }

    /**
     * The JCU0100 travels under its own class name as the key, the same key used by the journal
     * home, about and news-catalog launchers below, so one unit can be handed to any of those
     * screens.
     */
    public static void launchJournalDetail(Context context, JCU0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, JournalDetailActivity.class);
        intent.putExtra("JCU0100", unit);
        context.startActivity(intent);
    }

    public static void launchJournalDetailHome(Context context, JCU0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, JournalDetailHomeActivity.class);
        intent.putExtra("JCU0100", unit);
        context.startActivity(intent);
    }

    /**
     * The PressBean is converted by AppUtils.pressToJournalUnit into the same JCU0100 extra that
     * launchJournalDetailHome sends. Only context is checked; bean and the converted unit are
     * passed on as they are.
     */
    public static void launchJournalDetailHomeFromPress(Context context, PressBean bean) {
        if (context == null) return;
        JCU0100 unit = AppUtils.pressToJournalUnit(bean);
        Intent intent = new Intent(context, JournalDetailHomeActivity.class);
        intent.putExtra("JCU0100", unit);
        context.startActivity(intent);
    }

    public static void launchJournalAbout(Context context, JCU0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, JournalAboutActivity.class);
        intent.putExtra("JCU0100", unit);
        context.startActivity(intent);
    }

    public static void launchNewsCatalog(Context context, JCU0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, NewsCatalogActivity.class);
        intent.putExtra("JCU0100", unit);
        context.startActivity(intent);
    }

    /**
     * Same PressBean conversion as launchJournalDetailHomeFromPress, but the unit is sent to the
     * news catalog screen.
     */
    public static void launchNewsCatalogFromPress(Context context, PressBean bean) {
        if (context == null) return;
        JCU0100 unit = AppUtils.pressToJournalUnit(bean);
        Intent intent = new Intent(context, NewsCatalogActivity.class);
        intent.putExtra("JCU0100", unit);
        context.startActivity(intent);
    }

    /**
     * This and the next three launchers send the NDI0100 under the key "NDI0100" and differ only
     * in the target activity; each returns when context or unit is null.
     */
    public static void launchAcaNode(Context context, NDI0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, AcaNodeActivity.class);
        intent.putExtra("NDI0100", unit);
        context.startActivity(intent);
    }

    public static void launchJouNode(Context context, NDI0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, JouNodeActivity.class);
        intent.putExtra("NDI0100", unit);
        context.startActivity(intent);
    }

    public static void launchConNode(Context context, NDI0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, ConNodeActivity.class);
        intent.putExtra("NDI0100", unit);
        context.startActivity(intent);
    }

    public static void launchNewNode(Context context, NDI0100 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, NewNodeActivity.class);
        intent.putExtra("NDI0100", unit);
        context.startActivity(intent);
    }

    /**
     * Starts MyBookshelfActivity with no extras, whatever the method name suggests.
     */
    public static void launchStarJournal(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, MyBookshelfActivity.class);
    }

    //数据统计
    public static void launchVisualChartMainSearch(Context context, VisualParam param) {
        // The VisualParam is handed to StringUtil.startWithExtra under the key "VisualParam". Only
        // context is checked, so a null param is passed through.
        if (context == null) return;
        StringUtil.startWithExtra(context, VisualChartMainSearchActivity.class, "VisualParam", param);
    }

    /**
     * The isFeatureChart boolean travels under "TAG" beside the VisualParam; param itself is not
     * checked.
     */
    public static void launchVisualChartMainJournal(Context context, VisualParam param, boolean isFeatureChart) {
        if (context == null) return;
        Intent intent = new Intent(context, VisualChartMainJournalActivity.class);
        intent.putExtra("VisualParam", param);
        intent.putExtra("TAG", isFeatureChart);
        context.startActivity(intent);
    }

    /**
     * Both context and param must be non-null before StringUtil.startWithExtra is called.
     */
    public static void launchWordRelatedScholars(Context context, VisualParam param) {
        if (context == null) return;
        if (param == null) return;
        StringUtil.startWithExtra(context, WordRelatedScholarsActivity.class, "VisualParam", param);
    }

    /**
     * Only context is checked; param may be null.
     */
    public static void launchVisualChartCourse(Context context, VisualParam param) {
        if (context == null) return;
        StringUtil.startWithExtra(context, VisualChartCourseActivity.class, "VisualParam", param);
    }

    /**
     * Same key and helper as the other chart launchers, with only a context check.
     */
    public static void launchVisualChartWordLandscape(Context context, VisualParam param) {
        if (context == null) return;
        StringUtil.startWithExtra(context, VisualChartWordLandscapeActivity.class, "VisualParam", param);
    }

    /**
     * Guards param as well as context, unlike the course and landscape chart launchers.
     */
    public static void launchVisualChartWord(Context context, VisualParam param) {
        if (context == null || param == null) return;
        StringUtil.startWithExtra(context, VisualChartWordActivity.class, "VisualParam", param);
    }

    /**
     * thirdId is stored under "Code" with a capital C only. Extra keys are case-sensitive, so this
     * is a different key from the "CODE" used by other launchers.
     */
    public static void launchCorpus(Context context, String thirdId) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, CorpusActivity.class, "Code", thirdId);
    }

    /**
     * The code argument is stored under "CollectionID"; it is not null-checked.
     */
    public static void launchCorpusDetail(Context context, String code) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, CorpusDetailActivity.class, "CollectionID", code);
    }

    /**
     * videoCode becomes "ID" and name becomes "TITLE"; a null in either cancels the launch.
     */
    public static void launchCorpusMediaList(Context context, String videoCode, String name) {
        if (context == null || videoCode == null || name == null) return;
        Intent intent = ImageLoader.createIntent(context, CorpusMediaListActivity.class, "ID", videoCode);
        intent.putExtra("TITLE", name);
        context.startActivity(intent);
    }

    public static void launchCorpusAuthorDetail(Context context, String authorId) {
        if (context == null || authorId == null) return;
        CommonUtils.startActivityWithExtra(context, CorpusAuthorDetailActivity.class, "CorpusAuthorId", authorId);
    }

    /**
     * Launches only when body and desc are both non-empty and body has no "#". For example, body
     * "A12" with desc "Li" starts the screen, while body "A#12" returns silently whatever desc is.
     * body is the "AuthorCode" extra and desc the "AuthorName" extra.
     */
    public static void launchAuthorDetail(Context context, String body, String desc) {
        if (context == null) return;
        if (TextUtils.isEmpty(body)) return;
        if (TextUtils.isEmpty(desc)) return;
        if (body.contains("#")) return;
        Intent intent = ImageLoader.createIntent(context, AuthorDetailActivity.class, "AuthorCode", body);
        intent.putExtra("AuthorName", desc);
        context.startActivity(intent);
    }

    /**
     * Sends the whole OrganizationBean under its class name as the key; a null bean cancels the
     * launch.
     */
    public static void launchOrgSubjects(Context context, OrganizationBean bean) {
        if (context == null || bean == null) return;
        Intent intent = new Intent(context, OrgSubjectsActivity.class);
        intent.putExtra("OrganizationBean", bean);
        context.startActivity(intent);
    }

    /**
     * General form that the three wrappers below forward to, putting TYPE, CUSTOM and SUB_TYPE as
     * int, boolean and int extras. It has no guard of its own, so context must be non-null,
     * including when it is reached through launchOpenVipCustom.
     */
    public static void launchOpenVip(Context context, int type, int subType, boolean isCustom) {
        Intent intent = new Intent(context, OpenVipActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("CUSTOM", isCustom);
        intent.putExtra("SUB_TYPE", subType);
        context.startActivity(intent);
    }

    /**
     * Forwards with subType 0 and isCustom false, so launchOpenVipType(ctx, 3) equals
     * launchOpenVip(ctx, 3, 0, false).
     */
    public static void launchOpenVipType(Context context, int type) {
        if (context == null) return;
        launchOpenVip(context, type, 0, false);
    }

    /**
     * Same as launchOpenVip with isCustom fixed to true; context is not checked here.
     */
    public static void launchOpenVipCustom(Context context, int type, int subType) {
        launchOpenVip(context, type, subType, true);
    }

    /**
     * Fixed arguments: TYPE 2, SUB_TYPE 7, CUSTOM false.
     */
    public static void launchOpenVipDefault(Context context) {
        if (context == null) return;
        launchOpenVip(context, 2, 7, false);
    }

    /**
     * OPEN_VIP_FLAG is put only when the caller itself is an OpenVipActivity. From any other
     * context the extra is absent, so the receiver sees its own default for that key.
     */
    public static void launchVipOpenRecord(Context context) {
        Intent intent = new Intent(context, VipOpenRecordActivity.class);
        if (context instanceof OpenVipActivity) {
            intent.putExtra("OPEN_VIP_FLAG", true);
        }
        context.startActivity(intent);
    }

    public static void launchVipInterestContrast(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, VipInterestContrastActivity.class);
    }

    /**
     * title and url must be non-null; isHideTitleMenu travels as the boolean "MENU". The title is
     * the first pair given to ImageLoader.createIntent, and the url is added afterwards.
     */
    public static void launchCommonWebView(Context context, String title, String url, boolean isHideTitleMenu) {
        if (context == null || title == null || url == null) return;
        Intent intent = ImageLoader.createIntent(context, CommonWebViewActivity.class, "TITLE", title);
        intent.putExtra("URL", url);
        intent.putExtra("MENU", isHideTitleMenu);
        context.startActivity(intent);
    }

    //客服中心
    public static void launchCustomerService(Context context) {
        // Null context returns; otherwise the customer service screen starts with no extras.
        if (context == null) return;
        CommonUtils.startActivityByClass(context, CustomerServiceActivity.class);
    }

    /**
     * Opens a fixed help page through launchCommonWebView, with a fixed title and the menu flag
     * false. Both strings are non-null constants, so only a null context can stop the launch.
     */
    public static void launchHelpCenter(Context context) {
        if (context == null) return;
        String helpUrl = "https://wap.app.example/touch/resource/sm/member/helper.html?source=app";
        launchCommonWebView(context, "帮助中心", helpUrl, false);
    }

    public static void launchReadingSearch(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, ReadingSearchActivity.class);
    }

    /**
     * TextUtils.isEmpty rejects both null and "" for value, which travels under "VALUE".
     */
    public static void launchReadingJouDetail(Context context, String value) {
        if (context == null || TextUtils.isEmpty(value)) return;
        CommonUtils.startActivityWithExtra(context, ReadingJouDetailActivity.class, "VALUE", value);
    }

    /**
     * thirdId must be non-empty and is stored under "CODE".
     */
    public static void launchReadingZalsaNix(Context context, String thirdId) {
        if (context == null || TextUtils.isEmpty(thirdId)) return;
        CommonUtils.startActivityWithExtra(context, ReadingZalsaNixActivity.class, "CODE", thirdId);
    }

    /**
     * src travels as the int extra "source".
     */
    public static void launchRssCenter(Context context, int src) {
        if (context == null) return;
        Intent intent = new Intent(context, RssCenterActivity.class);
        intent.putExtra("source", src);
        context.startActivity(intent);
    }

    public static void launchValviVex(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, ValviVexActivity.class);
    }

    /**
     * title must be non-null and goes under "Keyword"; path is not checked and goes under "Code".
     */
    public static void launchRssMoreList(Context context, String title, String path) {
        if (context == null || title == null) return;
        Intent intent = ImageLoader.createIntent(context, RssMoreListActivity.class, "Keyword", title);
        intent.putExtra("Code", path);
        context.startActivity(intent);
    }

    public static void launchZalsaNixHome(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, ZalsaNixHomeActivity.class);
    }

    /**
     * sku is passed under "SKU" without a null check.
     */
    public static void launchZalsaNixDetail(Context context, String sku) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, ZalsaNixDetailActivity.class, "SKU", sku);
    }

    public static void launchZalsaNixDetailPhoto(Context context, String url) {
        if (context == null || url == null) return;
        CommonUtils.startActivityWithExtra(context, ZalsaNixDetailPhotoActivity.class, "URL", url);
    }

    /**
     * TST0001 data travels under "DATA"; a null data cancels the launch.
     */
    public static void launchZalsaNixCatalog(Context context, TST0001 data) {
        if (context == null || data == null) return;
        Intent intent = new Intent(context, ZalsaNixCatalogActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * A null code is replaced by an empty string, so the "CODE" extra is always a non-null String
     * and the receiver never reads null from it.
     */
    public static void launchZalsaNixCatalogHolder(Context context, String code) {
        if (context == null) return;
        Intent intent = new Intent(context, ZalsaNixCatalogHolderActivity.class);
        intent.putExtra("CODE", code == null ? "" : code);
        context.startActivity(intent);
    }

    /**
     * This and launchZalsaNixPublisher use the same "ID" key and differ only in the target
     * activity.
     */
    public static void launchZalsaNixProducer(Context context, String id) {
        if (context == null || id == null) return;
        CommonUtils.startActivityWithExtra(context, ZalsaNixProducerActivity.class, "ID", id);
    }

    public static void launchZalsaNixPublisher(Context context, String id) {
        if (context == null || id == null) return;
        CommonUtils.startActivityWithExtra(context, ZalsaNixPublisherActivity.class, "ID", id);
    }

    public static void launchZalsaNixMustRead(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, ZalsaNixMustReadActivity.class);
    }

    public static void launchZalsaNixNewBook(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, ZalsaNixNewBookActivity.class);
    }

    /**
     * type goes under "TYPE" unchecked, unlike launchAudioBookList, which rejects a blank type.
     */
    public static void launchZalsaNixRankingList(Context context, String type) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, ZalsaNixRankingListActivity.class, "TYPE", type);
    }

    /**
     * The launch is skipped when AppUtils.isBlank reports type as blank.
     */
    public static void launchAudioBookList(Context context, String type) {
        if (context == null || AppUtils.isBlank(type)) return;
        CommonUtils.startActivityWithExtra(context, AudioBookListActivity.class, "TYPE", type);
    }

    public static void launchAudioBookDetail(Context context, String code) {
        if (context == null || AppUtils.isBlank(code)) return;
        CommonUtils.startActivityWithExtra(context, AudioBookDetailActivity.class, "CODE", code);
    }

    /**
     * Forwards with tab 0 after checking context; the blank check on code is repeated inside
     * launchCourseDetailsWithTab.
     */
    public static void launchCourseDetails(Context context, String code) {
        if (context == null || AppUtils.isBlank(code)) return;
        launchCourseDetailsWithTab(context, code, 0);
    }

    /**
     * tab travels as the int "TAB" and code as "CODE". Only code is checked, so context must be
     * non-null when this is called directly.
     */
    public static void launchCourseDetailsWithTab(Context context, String code, int tab) {
        if (AppUtils.isBlank(code)) return;
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("TAB", tab);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    /**
     * The ADU0200 goes under "VALUE" even when null; only context is checked.
     */
    public static void launchDalteRio(Context context, ADU0200 data) {
        if (context == null) return;
        Intent intent = new Intent(context, DalteRioActivity.class);
        intent.putExtra("VALUE", data);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone. Android requires
     * that flag when startActivity is called from a Context that is not an Activity, such as an
     * application or service context, so the player can be opened from there.
     */
    public static void launchAudioPlayer(Context context, ADU0200 data) {
        if (context == null) return;
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("VALUE", data);
        context.startActivity(intent);
    }

    /**
     * No guard, so context must be non-null.
     */
    public static void launchDictionarySearch(Context context) {
        CommonUtils.startActivityByClass(context, DictionarySearchActivity.class);
    }

    /**
     * The key is wrapped in a KeyWord before being stored under "WORD", so the result screen reads
     * a KeyWord object, not a String. Empty or null keys cancel the launch.
     */
    public static void launchDictionaryResult(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) return;
        Intent intent = new Intent(context, DictionaryResultActivity.class);
        intent.putExtra("WORD", new KeyWord(key));
        context.startActivity(intent);
    }

    /**
     * id must be non-null and travels under "ID".
     */
    public static void launchDictionaryDetail(Context context, String id) {
        if (context == null || id == null) return;
        CommonUtils.startActivityWithExtra(context, DictionaryDetailActivity.class, "ID", id);
    }

    /**
     * The DDB0001 unit goes under "VALUE"; a null unit cancels the launch.
     */
    public static void launchDictionaryEntry(Context context, DDB0001 unit) {
        if (context == null || unit == null) return;
        Intent intent = new Intent(context, DictionaryEntryActivity.class);
        intent.putExtra("VALUE", unit);
        context.startActivity(intent);
    }

    /**
     * The DCE0001 goes under "DATA"; a null data cancels the launch.
     */
    public static void launchDictionaryCatalogEntryList(Context context, DCE0001 data) {
        if (context == null || data == null) return;
        Intent intent = new Intent(context, DictionaryCatalogEntryListActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * Returns when AppUtils.anyBlank flags name or code; name is the first pair given to
     * createIntent and code is added as "CODE".
     */
    public static void launchDictionaryTopClassify(Context context, String name, String code) {
        if (context == null || AppUtils.anyBlank(name, code)) return;
        Intent intent = ImageLoader.createIntent(context, DictionaryTopClassifyActivity.class, "NAME", name);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    /**
     * Like launchDictionaryTopClassify but also sends "SELECT_CODE". Only name and code are
     * checked, so selectedCode may be null and context must be non-null.
     */
    public static void launchDictionaryTopClassifySelected(Context context, String name, String code, String selectedCode) {
        if (AppUtils.anyBlank(name, code)) return;
        Intent intent = ImageLoader.createIntent(context, DictionaryTopClassifyActivity.class, "NAME", name);
        intent.putExtra("CODE", code);
        intent.putExtra("SELECT_CODE", selectedCode);
        context.startActivity(intent);
    }

    public static void launchDictionaryClassify(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, DictionaryClassifyActivity.class);
    }

    /**
     * url becomes "URL", name "TITLE" and value "BOOK_TITLE". The parameter order differs from
     * that key order, so swapping arguments at a call site mislabels the screen without any error.
     */
    public static void launchDictionaryTextDetail(Context context, String value, String name, String url) {
        if (context == null || AppUtils.anyBlank(value, name, url)) return;
        Intent intent = ImageLoader.createIntent(context, DictionaryTextDetailActivity.class, "URL", url);
        intent.putExtra("TITLE", name);
        intent.putExtra("BOOK_TITLE", value);
        context.startActivity(intent);
    }

    /**
     * The url argument is stored under "ID", not "URL", and is not null-checked.
     */
    public static void launchDictionaryEntryRead(Context context, String url) {
        if (context == null) return;
        CommonUtils.startActivityWithExtra(context, DictionaryEntryReadActivity.class, "ID", url);
    }

    public static void launchDicHome(Context context) {
        if (context == null) return;
        CommonUtils.startActivityByClass(context, DicHomeActivity.class);
    }

    /**
     * The url is the first pair given to createIntent, and the title is added afterwards; either
     * being blank cancels the launch.
     */
    public static void launchDictionarySpecial(Context context, String title, String url) {
        if (context == null) return;
        if (AppUtils.anyBlank(title, url)) return;
        Intent intent = ImageLoader.createIntent(context, DictionarySpecialActivity.class, "URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    /**
     * context comes last in this signature. The URL is built by placing code inside a fixed page
     * address, so each code yields its own topic page. The result goes to the same activity and
     * keys as launchDictionarySpecial.
     */
    public static void launchDictionaryTopic(String title, String code, Context context) {
        if (context == null) return;
        if (AppUtils.anyBlank(title, code)) return;
        Intent intent = new Intent(context, DictionarySpecialActivity.class);
        intent.putExtra("URL", "https://read.app.example/node/dict/topic/" + code + ".html?sm=app");
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    /**
     * code is the first pair under "CODE" and name is added as "NAME"; both must pass
     * AppUtils.anyBlank.
     */
    public static void launchDictionarySpecialList(Context context, String code, String name) {
        if (context == null) return;
        if (AppUtils.anyBlank(code, name)) return;
        Intent intent = ImageLoader.createIntent(context, DictionarySpecialListActivity.class, "CODE", code);
        intent.putExtra("NAME", name);
        context.startActivity(intent);
    }

    /**
     * A blank code cancels the launch; otherwise it is stored under "ID".
     */
    public static void launchEntryViewHistory(Context context, String code) {
        if (context == null || AppUtils.isBlank(code)) return;
        CommonUtils.startActivityWithExtra(context, EntryViewHistoryActivity.class, "ID", code);
    }

    /**
     * location travels as the int extra "LOCATION".
     */
    public static void launchPurchase(Context context, int location) {
        if (context == null) return;
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("LOCATION", location);
        context.startActivity(intent);
    }

    /**
     * orgId and cate are passed unchecked; showHot travels as the boolean "HOT".
     */
    public static void launchRoomBook(Context context, String orgId, String cate, boolean showHot) {
        if (context == null) return;
        Intent intent = ImageLoader.createIntent(context, RoomBookActivity.class, "OrgId", orgId);
        intent.putExtra("CATE", cate);
        intent.putExtra("HOT", showHot);
        context.startActivity(intent);
    }

    /**
     * Same keys as launchRoomBook except that no "HOT" flag is sent.
     */
    public static void launchRoomJournal(Context context, String orgId, String cate) {
        if (context == null) return;
        Intent intent = ImageLoader.createIntent(context, RoomJournalActivity.class, "OrgId", orgId);
        intent.putExtra("CATE", cate);
        context.startActivity(intent);
    }

    /**
     * NDL0200 data goes under "VALUE"; a null data cancels the launch.
     */
    public static void launchIdeaDetail(Context context, NDL0200 data) {
        if (context == null || data == null) return;
        Intent intent = new Intent(context, IdeaDetailActivity.class);
        intent.putExtra("VALUE", data);
        context.startActivity(intent);
    }

    /**
     * RNC0000 data goes under "VALUE" as well, to the note detail list screen.
     */
    public static void launchNoteDetailList(Context context, RNC0000 data) {
        if (context == null || data == null) return;
        Intent intent = new Intent(context, NoteDetailListActivity.class);
        intent.putExtra("VALUE", data);
        context.startActivity(intent);
    }

    /**
     * Puts book, note and data under "BOOK", "NOTE" and "DATA" with no checks, so context must be
     * non-null.
     */
    public static void launchNoteShare(Context context, Book book, Note note, Data data){
        Intent intent = new Intent(context, NoteShareActivity.class);
        intent.putExtra("BOOK", book);
        intent.putExtra("NOTE", note);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    /**
     * Requires a non-empty list: an empty or null list returns, while a one-element list launches.
     * currentImage is not checked and goes under "image", and the list is sent with
     * putStringArrayListExtra, which is why it must be an ArrayList.
     */
    public static void launchImageBrowser(Context context, String currentImage, ArrayList<String> images) {
        if (context == null || images == null || images.size() <= 0) return;
        Intent intent = ImageLoader.createIntent(context, ImageBrowserActivity.class, "image", currentImage);
        intent.putStringArrayListExtra("images", images);
        context.startActivity(intent);
    }

    /**
     * A blank order cancels the launch; otherwise it is stored under "ORDER".
     */
    public static void launchBuyCardSuccess(Context context, String order) {
        if (context == null || AppUtils.isBlank(order)) return;
        CommonUtils.startActivityWithExtra(context, BuyCardSuccessActivity.class, "ORDER", order);
    }
}
