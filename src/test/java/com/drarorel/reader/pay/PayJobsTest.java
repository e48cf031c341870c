package com.drarorel.reader.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;
import com.drarorel.reader.core.card.main.BuyCardLogActivity;
import com.drarorel.reader.core.card.main.CardDownSearchActivity;
import com.drarorel.reader.core.coupon.main.activity.CouponSelectActivity;
import com.drarorel.reader.core.coupon.main.activity.NewCouponActivity;
import com.drarorel.reader.core.invoice.main.activity.GetInvoiceActivity;
import com.drarorel.reader.core.invoice.main.activity.InvoiceDetailActivity;
import com.drarorel.reader.core.purchase.main.PurchaseActivity;
import com.drarorel.reader.core.purchase.main.PurchaseJournalActivity;
import com.drarorel.reader.core.voucher.main.activity.AliPayVoucherActivity;
import com.drarorel.reader.core.voucher.main.activity.CNKICardPayActivity;
import com.drarorel.reader.core.voucher.main.activity.VoucherCenterActivity;
import com.drarorel.reader.core.voucher.main.activity.WxPayVoucherActivity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.card.main.CardBagActivity;
import com.drarorel.reader.core.card.main.CardDownLogActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.pay.trunk.frag.PeriodTermFragment;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.main.VipInterestContrastActivity;
import com.drarorel.reader.core.vip.main.VipInterestsActivity;
import com.drarorel.reader.router.UriRouterProxy;
import com.drarorel.reader.testing.AppTest;
import com.drarorel.reader.testing.StartedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.fastjson.JSON;

import account.AccountApi;
import app.journal.catalog.JournalCatalogFragment;
import app.recharge.RechargeDialog;
import app.session.UserPrefs;
import app.util.AppUtils;
import pay.dialog.PeriodOptionDialog;
import server.PayEndpoints;
import server.StandIn;

/**
 * The paid-content jobs, each started the way the account screen starts it, on the stand-in's
 * data for the account reader01. Every payment stays unpaid; what a job lists as bought is what
 * the test's own orders, declared paid (PayEndpoints.markPaid), bought.
 */
public class PayJobsTest extends AppTest {

    @Before
    public void signIn() {
        ACT0100[] account = new ACT0100[1];
        AccountApi.login("reader01", "Reader#2024", new AccountApi.AccountCallback() {
            @Override
            public void onSuccess(Object data) {
                account[0] = (ACT0100) data;
            }

            @Override
            public void onError(String message, double balance, int code) {
            }

            @Override
            public void onError(String message) {
            }
        });
        waitFor(() -> account[0] != null);
        UserPrefs.saveLogin(account[0]);
    }

    /** The stand-in keeps the orders a test paid for the whole run: they are forgotten after each test. */
    @After
    public void forgetOrders() {
        PayEndpoints.forgetOrders();
    }

    /** An order of the payment gateway made for the signed-in user and declared paid: its transaction code (a card bought: "P" and its id). */
    public static String paidOrder(String orderType, String code, String card) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("reader.server") + "/gateway/m001/app/pay/commit.do").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(("{\"orderType\":\"" + orderType + "\",\"channel\":\"1\",\"action\":\"check\",\"code\":\""
                    + code + "\",\"card\":\"" + card + "\"}").getBytes(StandardCharsets.UTF_8));
            String transaction = JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("TransactionCode");
            PayEndpoints.markPaid(transaction);
            return transaction;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The account screen, then the screen that a tap on one of its entries starts. */
    static Activity fromAccount(int entry) {
        AccountActivity account = start(AccountActivity.class);
        account.findViewById(entry).performClick();
        Activity next = startNext(account);
        assertNotNull("nothing was started", next);
        return next;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    static long requests(String path) {
        return StandIn.requests().stream().filter(r -> r.contains(path)).count();
    }

    /** The list with the id (the first RecyclerView of that id on the screen). */
    static RecyclerView list(View root, int id) {
        if (root instanceof RecyclerView && root.getId() == id) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list to the row and returns the row's view. */
    static View row(Activity activity, int listId, int row) {
        RecyclerView list = list(activity.getWindow().getDecorView(), listId);
        list.scrollToPosition(row);
        settle();
        View view = list.getLayoutManager().findViewByPosition(row);
        assertNotNull("the row is not shown", view);
        return view;
    }

    @Test
    public void vipPageShowsItsPlansInterestsAndComparison() {
        OpenVipActivity vip = (OpenVipActivity) fromAccount(R.id.account_activity_vip_open);
        // The professional tier opens first, its year plan selected.
        waitFor(() -> texts(vip).contains("确认协议并支付288元"));
        assertTrue(texts(vip).contains("您还不是会员，开通尊享各项权益"));
        // The journal tier: its comparison link opens the comparison page.
        vip.mTabLayout.getTabAt(0).select();
        settle();
        assertTrue(texts(vip).contains("确认协议并支付168元"));
        row(vip, R.id.vip_jou_content, 2).findViewById(R.id.onv_0300_notice).performClick();
        VipInterestContrastActivity contrast = (VipInterestContrastActivity) startNext(vip);
        assertTrue(shadowOf((WebView) contrast.findViewById(R.id.web_view)).getLastLoadedUrl()
                .contains("/member/equity_comparison.html?source=app&time="));
        // A plan's interests link (in the plan's page) opens its interests, one tab a page.
        AppUtils.routeAnnotated(vip, Uri.parse("app://route?token=VP005&viptype=知-期刊-包年&qtitle=学位论文"),
                UriRouterProxy.getInstance(), null);
        VipInterestsActivity interests = (VipInterestsActivity) startNext(vip);
        waitFor(() -> texts(interests).contains("“知+”期刊年度会员权益"));
        // The title shows at once; the tabs come with the interests config from the server.
        ViewPager pager = interests.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("学位论文", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void openingVipStopsAtThePaymentUnpaid() {
        OpenVipActivity vip = (OpenVipActivity) fromAccount(R.id.account_activity_vip_open);
        waitFor(() -> texts(vip).contains("确认协议并支付288元"));
        // The month plan, then the payment: by Alipay.
        vip.findViewById(R.id.opv_0200_month_root).performClick();
        idle();
        assertTrue(texts(vip).contains("确认协议并支付30元"));
        vip.findViewById(R.id.opv_0200_now_open).performClick();
        idle();
        View alipay = findInDialogs(vip, R.id.cube_vip_pay_alipay);
        assertNotNull("the payment ways are not offered", alipay);
        alipay.performClick();
        waitFor(() -> "订单生成失败".equals(lastToast()));
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void cardBagListsTheCardsAndACardsDownloads() {
        // A card bought (its order paid), and an article taken from it.
        String card = paidOrder("5", "QU01", "").substring(1);
        paidOrder("0", "SEAR2024001", card);
        CardBagActivity bag = (CardBagActivity) fromAccount(R.id.account_activity_card);
        waitFor(() -> texts(bag).contains("我的卡（1张）"));
        assertTrue(texts(bag).contains("购卡记录"));
        // A card's downloads: its own log, paged.
        row(bag, R.id.card_bag_content, 1).performClick();
        CardDownLogActivity logs = (CardDownLogActivity) startNext(bag);
        waitFor(() -> texts(logs).contains("深度学习在图像识别中的应用研究"));
        // The card purchases: the bag's header button.
        bag.findViewById(R.id.card_bag_notice).performClick();
        BuyCardLogActivity bought = (BuyCardLogActivity) startNext(bag);
        try {
            waitFor(() -> texts(bought).stream().anyMatch(t -> t.contains("期刊季卡")));
        } catch (AssertionError e) {
            throw new AssertionError(texts(bought).toString());
        }
        // Its service period: the day it was bought to a year later, both as 年月日.
        assertTrue(texts(bought).toString(), texts(bought).stream().anyMatch(t -> t.matches("(\\d{4})年(\\d{2}月\\d{2}日)-\\d{4}年\\2")));
    }

    @Test
    public void buyingACardStopsAtThePaymentUnpaid() {
        // Opened as the article payment dialog opens it for a user who is not a student.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySeasonCardActivity.class);
        intent.putExtra("TAG", 1);
        BuySeasonCardActivity buy = start(BuySeasonCardActivity.class, intent);
        waitFor(() -> buy.selectedCard != null);
        buy.findViewById(R.id.buy_card_action).performClick();
        idle();
        View alipay = findInDialogs(buy, R.id.cube_card_pay_alipay);
        assertNotNull("the payment ways are not offered", alipay);
        long orders = requests("/gateway/m001/app/pay/commit.do");
        alipay.performClick();
        // The order is made, and its payment answers unpaid: no card is bought.
        waitFor(() -> "购买失败".equals(lastToast()));
        assertEquals(orders + 1, requests("/gateway/m001/app/pay/commit.do"));
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void voucherRechargeByEachWayStaysUnpaid() {
        VoucherCenterActivity center = (VoucherCenterActivity) fromAccount(R.id.account_activity_recharge);
        ListView ways = center.findViewById(R.id.voucher_center_list);
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        WxPayVoucherActivity wechat = (WxPayVoucherActivity) startNext(center);
        settle();
        // The amounts to choose from show, and the button says what it does.
        assertTrue(texts(wechat).toString(), texts(wechat).containsAll(List.of("¥ 30", "其他金额", "确认充值")));
        long orders = requests("/m007/recharge/commit");
        wechat.findViewById(R.id.confirm_recharge).performClick();
        // Without the WeChat app on the phone no order is made.
        waitFor(() -> "您当前设备上未安装微信客户端，无法使用微信充值".equals(lastToast()));
        assertEquals(orders, requests("/m007/recharge/commit"));
        assertNull(shadowOf(wechat).getNextStartedActivity());

        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        AliPayVoucherActivity alipay = (AliPayVoucherActivity) startNext(center);
        settle();
        alipay.findViewById(R.id.confirm_recharge).performClick();
        waitFor(() -> requests("/m007/recharge/commit") == orders + 1);
        settle();
        // Alipay's answer is a failure (no Alipay on the phone), never a payment.
        String toast = lastToast();
        assertTrue(toast, toast == null || toast.startsWith("充值失败"));
        // The order stays unpaid: no result screen opens.
        assertNull(shadowOf(alipay).getNextStartedActivity());

        // A recharge card: its number is asked first, and a card the server doesn't know is refused.
        ways.performItemClick(ways.getAdapter().getView(2, null, ways), 2, 2);
        CNKICardPayActivity card = (CNKICardPayActivity) startNext(center);
        card.findViewById(R.id.card_pay_confirm).performClick();
        assertEquals("请输入充值卡卡号", lastToast());
        card.cardNumberView.setText("1234567890");
        card.cardPasswordView.setText("000000");
        card.findViewById(R.id.card_pay_confirm).performClick();
        waitFor(() -> "充值卡卡号或密码错误".equals(lastToast()));
        assertEquals(orders + 2, requests("/m007/recharge/commit"));
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void couponsAreListedAndOneIsChosenForARecharge() {
        NewCouponActivity coupons = (NewCouponActivity) fromAccount(R.id.account_activity_coupon);
        waitFor(() -> texts(coupons).contains("会员立减券"));
        assertTrue(texts(coupons).toString(), texts(coupons).contains("新人礼券"));

        VoucherCenterActivity center = (VoucherCenterActivity) fromAccount(R.id.account_activity_recharge);
        ListView ways = center.findViewById(R.id.voucher_center_list);
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        AliPayVoucherActivity pay = (AliPayVoucherActivity) startNext(center);
        settle();
        pay.findViewById(R.id.coupon_amount).performClick();
        Intent asked = shadowOf(pay).getNextStartedActivity();
        CouponSelectActivity select = (CouponSelectActivity) start(CouponSelectActivity.class, asked);
        waitFor(() -> texts(select).contains("RC100"));
        // The expired coupon is not offered.
        assertTrue(texts(select).toString(), texts(select).contains("RC200") && !texts(select).contains("RC050"));
        row(select, R.id.coupon_select_content, 0).findViewById(R.id.coupon_root_view).performClick();
        idle();
        assertTrue(select.isFinishing());
        shadowOf(pay).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        assertEquals(10, pay.discountAmount);

        // A coupon over the amount to pay (200 for the 100 chosen) takes nothing off.
        pay.findViewById(R.id.coupon_amount).performClick();
        Intent again = shadowOf(pay).getNextStartedActivity();
        CouponSelectActivity other = (CouponSelectActivity) start(CouponSelectActivity.class, again);
        waitFor(() -> texts(other).contains("RC200"));
        row(other, R.id.coupon_select_content, 1).findViewById(R.id.coupon_root_view).performClick();
        idle();
        shadowOf(pay).receiveResult(again, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        idle();
        assertEquals("RC200", pay.selectedCoupon.getQName());
        assertEquals(0, pay.discountAmount);
    }

    @Test
    public void purchaseRecordsListTheBoughtDocumentsAndJournals() {
        // An article, a journal issue and a journal year bought (their orders paid).
        paidOrder("0", "SEAR2024001", "");
        paidOrder("1", "JSJX202403", "");
        paidOrder("2", "XDTS2024", "");
        // Several at once (the pay sheet's 1012): each listed.
        paidOrder("1012", "ZHYX202409;RJXB2024", "");
        PurchaseActivity purchases = (PurchaseActivity) fromAccount(R.id.account_activity_buy);
        waitFor(() -> texts(purchases).contains("深度学习在图像识别中的应用研究"));
        // The journals bought: the journal tab.
        purchases.mViewPager.setCurrentItem(2);
        waitFor(() -> texts(purchases).contains("计算机学报（示例） 2024年03期"));
        assertTrue(texts(purchases).containsAll(List.of("中华医学杂志（示例） 2024年09期", "软件学报（示例） 2024年")));
        // A bought issue opens its catalogue.
        View issue = withText(purchases.getWindow().getDecorView(), "计算机学报（示例） 2024年03期");
        while (!issue.hasOnClickListeners()) issue = (View) issue.getParent();
        issue.performClick();
        waitFor(() -> shadowOf(purchases).peekNextStartedActivity() != null);
        Activity catalog = startNext(purchases);
        waitFor(() -> texts(catalog).contains("计算机学报（示例）2024年03期"));
        // A journal bought for a year: its row opens the issues of that year.
        View row = withText(purchases.getWindow().getDecorView(), "现代图书情报研究 2024年");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The row first checks the journal with the server, then opens its year.
        waitFor(() -> shadowOf(purchases).peekNextStartedActivity() != null);
        PurchaseJournalActivity year = (PurchaseJournalActivity) startNext(purchases);
        waitFor(() -> texts(year).contains("2024年02期"));
        assertTrue(texts(year).contains("2024年01期"));
    }

    @Test
    public void aCardsDownloadsAreSearched() {
        String card = paidOrder("5", "QU01", "").substring(1);
        paidOrder("0", "SEAR2024001", card);
        paidOrder("0", "SEAR2018007", card);
        CardBagActivity bag = (CardBagActivity) fromAccount(R.id.account_activity_card);
        waitFor(() -> texts(bag).contains("我的卡（1张）"));
        row(bag, R.id.card_bag_content, 1).performClick();
        CardDownLogActivity logs = (CardDownLogActivity) startNext(bag);
        logs.findViewById(R.id.down_log_search).performClick();
        CardDownSearchActivity search = (CardDownSearchActivity) startNext(logs);
        search.binding.searchInput.setText("在线");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("在线学习平台的用户行为分析"));
        assertFalse(texts(search).contains("深度学习在图像识别中的应用研究"));
    }

    @Test
    public void invoiceIsAskedForOnItsPageForTheSignedInUser() {
        GetInvoiceActivity invoice = (GetInvoiceActivity) fromAccount(R.id.account_activity_invoice);
        String url = shadowOf(invoice.binding.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/fapiao/wap/home.html?source=4&lid=" + UserPrefs.getUid()));
    }

    /** The visible TextView under the root that shows exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A view of a dialog fragment that the activity shows. */
    static View findInDialogs(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View found = f.getView() == null ? null : f.getView().findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /** The interests screen keeps its pages, each with its own page loaded, when it is recreated. */
    @Test
    public void interestsPagesComeBackWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipInterestsActivity.class)
                .putExtra("VIP_TYPE", "知-期刊-包年").putExtra("Q_TITLE", "学位论文");
        ActivityController<VipInterestsActivity> screen =
                Robolectric.buildActivity(VipInterestsActivity.class, intent).setup();
        waitFor(() -> ((ViewPager) screen.get().findViewById(R.id.view_pager)).getAdapter() != null);
        settle();
        List<String> urls = pageUrls(screen.get());
        assertFalse(urls.isEmpty());

        screen.recreate();
        waitFor(() -> ((ViewPager) screen.get().findViewById(R.id.view_pager)).getAdapter() != null);
        settle();
        assertEquals(urls, pageUrls(screen.get()));
    }

    /** The addresses the pager's pages have loaded, sorted. */
    static List<String> pageUrls(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = pager.getChildAt(i).findViewById(R.id.web_view);
            if (page != null) urls.add(shadowOf(page).getLastLoadedUrl());
        }
        Collections.sort(urls);
        return urls;
    }

    @Test
    public void invoiceFormsMoneyDetailRowTakesTheScreensClicks() {
        InvoiceDetailActivity detail = start(InvoiceDetailActivity.class);
        View row = detail.binding.llMoneyInvoiceDetail;
        assertEquals(R.id.ll_money_invoice_detail, row.getId());
        assertTrue(row.hasOnClickListeners());
    }

    /** An issue's pay sheet, open on its price page when the issue's page is recreated (a rotation), comes back with the issues listed. */
    @Test
    public void issuePaySheetComesBackWhenItsPageIsRecreated() {
        HomeActivity home = StartedScreens.fromStart(2);
        Activity journalHome = StartedScreens.open(home, home.findViewById(R.id.search_nav_0));
        waitFor(() -> texts(journalHome).contains("2024年10期"));
        Activity tapped = StartedScreens.tap(journalHome, "2024年10期");
        ActivityController<? extends FragmentActivity> controller =
                Robolectric.buildActivity(((FragmentActivity) tapped).getClass(), tapped.getIntent()).setup();
        waitFor(() -> texts(controller.get()).contains("─ 本期目录 ─"));
        ((JournalCatalogFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.catalog_journal_holder_content)).downloadConsole.pdfButton.performClick();
        idle();
        // 下一步: the order's price page slides in over the issues
        PeriodOptionDialog opened = (PeriodOptionDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("MultiChannelPayFragment").getChildFragmentManager().findFragmentByTag("PeriodOptionDialog");
        opened.getDialog().findViewById(R.id.cube_opt_period_main_next).performClick();
        waitFor(() -> opened.subsLayout.getVisibility() == View.VISIBLE);
        controller.recreate();
        settle();
        Fragment payFragment = controller.get().getSupportFragmentManager().findFragmentByTag("MultiChannelPayFragment");
        Fragment sheet = payFragment.getChildFragmentManager().getFragments().get(0);
        PeriodTermFragment terms = (PeriodTermFragment)
                sheet.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> terms.viewAnimator.getDisplayedChild() == 1);
    }

    /** Another amount with one decimal, less a recharge coupon, costs that amount less the coupon exactly, by WeChat and by Alipay. */
    @Test
    public void aDecimalRechargeLessACouponCostsTheExactDifference() {
        VoucherCenterActivity center = (VoucherCenterActivity) fromAccount(R.id.account_activity_recharge);
        ListView ways = center.findViewById(R.id.voucher_center_list);
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        WxPayVoucherActivity wechat = (WxPayVoucherActivity) startNext(center);
        settle();
        // 其他金额 (the last amount), 130.2 typed, and the coupon RC100 (10 off from 100) chosen
        wechat.mContentView.performItemClick(null, 8, 8);
        wechat.mInputMoney.setText("130.2");
        wechat.findViewById(R.id.coupon_amount).performClick();
        Intent asked = shadowOf(wechat).getNextStartedActivity();
        CouponSelectActivity select = (CouponSelectActivity) start(CouponSelectActivity.class, asked);
        waitFor(() -> texts(select).contains("RC100"));
        row(select, R.id.coupon_select_content, 0).findViewById(R.id.coupon_root_view).performClick();
        idle();
        shadowOf(wechat).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        // What the screen shows and sends as the fee to pay.
        assertEquals("120.2", wechat.getAmountText());

        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        AliPayVoucherActivity alipay = (AliPayVoucherActivity) startNext(center);
        settle();
        alipay.mContentView.performItemClick(null, 8, 8);
        alipay.mCustomAmountView.setText("130.2");
        alipay.findViewById(R.id.coupon_amount).performClick();
        Intent again = shadowOf(alipay).getNextStartedActivity();
        CouponSelectActivity other = (CouponSelectActivity) start(CouponSelectActivity.class, again);
        waitFor(() -> texts(other).contains("RC100"));
        row(other, R.id.coupon_select_content, 0).findViewById(R.id.coupon_root_view).performClick();
        idle();
        shadowOf(alipay).receiveResult(again, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        idle();
        alipay.findViewById(R.id.confirm_recharge).performClick();
        alipay.getSupportFragmentManager().executePendingTransactions();
        RechargeDialog order = (RechargeDialog) alipay.getSupportFragmentManager().findFragmentByTag("RechargeDialog");
        assertEquals("120.2", order.params.actualFee);
        settle();
    }
}
