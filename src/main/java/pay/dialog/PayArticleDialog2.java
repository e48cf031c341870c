/*
 * Runs the purchase dialog for a document, which can be paid either with a card or from balance.
 * onViewCreated binds the views and fills in the title, format, page count and prices. It picks
 * the starting payment mode from orderResult's error code and loads a list with one row per
 * applicable card and a final balance row into a PayAdapter that calls back into this dialog.
 * refreshPayState switches the views between card and cash modes. The card list slides in and out
 * with two translate animations. The listener must be a PayArticleFragmentHost, whose owner
 * fragment holds the chosen card and receives confirm and dismiss calls. mainRoot and authorRoot
 * are swapped by the author and back buttons.
 */
package pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.PAY.PAY0000;
import com.drarorel.reader.bean.PAY.PAY0200;
import com.drarorel.reader.bean.PAY.PAY0400;
import com.drarorel.reader.core.card.main.BuySeasonCardActivity;
import com.drarorel.reader.core.card.main.BuyYouthCardActivity;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.pay.trunk.bean.UserCard;
import com.lanvarix.cube.library.CubeDialog;

import java.util.ArrayList;
import java.util.Locale;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import pay.adapter.PayAdapter;
import pay.fragments.PayArticleFragmentHost;
import prefs.BindStore;

/**
 * 显示支付弹窗
 */
public class PayArticleDialog2 extends CubeDialog<PayArticleDialog2>
    implements View.OnClickListener,
        PayAdapter.PayCallback
{

    public interface PayArticleHost
    {
    }

    /**
     * Cast to PayArticleFragmentHost wherever it is used. onViewCreated uses it without a null
     * check when the error code selects card mode.
     */
    public PayArticleHost listener;

    public         PayParams           payInfo;
    public         OrderResult         orderResult;
    /**
     * Views are kept as fields so that refreshPayState and onClick can update them after
     * onViewCreated has bound them.
     */
    public         ConstraintLayout    subsLayout;
    public         ConstraintLayout    cashRoot;
    public         AppCompatTextView   identifyView;
    public         AppCompatTextView   noteView;
    public         AppCompatTextView   coinView;
    public         AppCompatTextView   cashView;
    public         ConstraintLayout    mainRoot;
    public         AppCompatImageView  markView;
    public         AppCompatTextView   costView;
    public         RecyclerView        recyclerView;
    public         AppCompatTextView   realPriceView;
    public         AppCompatTextView   costPriceView;
    public         LinearLayoutCompat  authorRoot;
    /**
     * Created at the end of onViewCreated. onClick only adjusts their duration and starts them.
     */
    public         TranslateAnimation  undoAnim;
    public         TranslateAnimation  turnInAnim;

    @Override
    public int initContentView()
    {
        return R.layout.cube_pay_article;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        findViewById(R.id.cube_pay_article_author).setOnClickListener(this);
        findViewById(R.id.cube_pay_article_main_down).setOnClickListener(this);
        findViewById(R.id.cube_pay_article_main_coin).setOnClickListener(this);
        findViewById(R.id.cube_pay_article_main_turn).setOnClickListener(this);
        findViewById(R.id.free_notice_back).setOnClickListener(this);
        findViewById(R.id.free_notice_back_01).setOnClickListener(this);

        AppCompatTextView nameView = findViewById(R.id.cube_pay_article_main_name);
        AppCompatTextView formView = findViewById(R.id.cube_pay_article_main_form);
        AppCompatTextView pageView = findViewById(R.id.cube_pay_article_main_page);
        subsLayout = findViewById(R.id.cube_pay_article_subs);
        identifyView = findViewById(R.id.cube_pay_article_identify);
        coinView = findViewById(R.id.cube_pay_article_main_coin);
        cashRoot = findViewById(R.id.cube_pay_article_cash_root);
        cashView = findViewById(R.id.cube_pay_article_main_cash);
        costView = findViewById(R.id.cube_pay_article_main_cost);
        markView = findViewById(R.id.cube_pay_article_main_mark);
        noteView = findViewById(R.id.cube_pay_article_main_note);
        recyclerView = findViewById(R.id.cube_pay_article_subs_list);
        realPriceView = findViewById(R.id.cube_pay_article_real_price);
        costPriceView = findViewById(R.id.cube_pay_article_cost_price);
        mainRoot = findViewById(R.id.cube_pay_root_01);
        authorRoot = findViewById(R.id.cube_pay_root_02);
        identifyView.setOnClickListener(this);
        findViewById(R.id.cube_pay_article_subs_undo).setOnClickListener(this);

        // These lines fall back to empty text, 0 pages or 0.00 when payInfo or orderResult is
        // null.
        nameView.setText(null == payInfo ? "" : payInfo.title);
        // The discount marker and struck original cost follow isDiscountApplicable, so they appear
        // only for students with a discount that is neither 0 nor 1.
        markView.setVisibility(isDiscountApplicable(orderResult) ? View.VISIBLE : View.GONE);
        costView.setVisibility(isDiscountApplicable(orderResult) ? View.VISIBLE : View.GONE);
        // The identify button is offered only to users who are not students. Tapping it starts
        // student identification.
        identifyView.setVisibility(!app.session.UserPrefs.isStudent() ? View.VISIBLE : View.GONE);
        // setFlags replaces every paint flag, which is why anti-aliasing is set again alongside
        // strike-through.
        costView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        costPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        formView.setText(null == payInfo ? "" : payInfo.format.toUpperCase());
        pageView.setText(String.format(Locale.getDefault(), "%d页", null == orderResult ? 0 : orderResult.getPageCount()));
        cashView.setText(String.format(Locale.getDefault(), "%.2f元", null == orderResult ? 0D : orderResult.getPrice()));
        realPriceView.setText(String.format(Locale.getDefault(), "%.2f元", null == orderResult ? 0D : orderResult.getPrice()));
        // The original cost is price / discount. For example, 4.00 at discount 0.8 shows "5.00元".
        // Without a usable discount it shows "0.00元".
        costView.setText(String.format(Locale.getDefault(), "%.2f元", getOriginalPrice(orderResult).doubleValue()));
        costPriceView.setText(String.format(Locale.getDefault(), "%.2f元", getOriginalPrice(orderResult).doubleValue()));

        //自动使用卡
        if (104 == orderResult.getErrorCode())
        {
            ((PayArticleFragmentHost) listener).useCard(orderResult.initCard());

            // For this code the card from initCard is passed to the host before
            // refreshPayState(true). That method reads the card back through getUserCard from the
            // owner's payParams.
            noteView.setVisibility(View.VISIBLE);
            refreshPayState(true);
        }

        //有可用卡且上次选择卡支付时自动使用卡
        if (105 == orderResult.getErrorCode())
        {
            // Reads the last payment method stored under "pay." plus the trimmed, lower-cased
            // login name. Only the exact value "card" counts, and a missing entry yields "".
            boolean lastPaidByCard = "card".equals(BindStore.getValue(ReaderApplication.getAppContext(), "user", "user", "pay." + UserPrefs.getLoginName().trim().toLowerCase(), ""));
            // Card mode needs both a usable card and a previous card payment. Otherwise the note
            // becomes INVISIBLE, keeping its space, and cash mode is shown. With any code other
            // than 104 or 105, neither block runs and the views keep the values set above.
            if (orderResult.hasUsableCards() && lastPaidByCard)
            {
                ((PayArticleFragmentHost) listener).useCard(orderResult.initCard());
                noteView.setVisibility(View.VISIBLE);
                refreshPayState(true);
            } else
            {
                noteView.setVisibility(View.INVISIBLE);
                refreshPayState(false);
            }
        }

        // Card rows come first, each converted by toPAY0100. A null or empty card list leaves only
        // the balance row added below.
        ArrayList<PAY0000> items = new ArrayList<>();
        ArrayList<UserCard> cards = orderResult.getApplicabilityCards();

        if (null != cards && cards.size() > 0)
        {
            for (int i = 0; i < cards.size(); i++)
            {
                items.add(cards.get(i).toPAY0100());
            }
        }

        // The balance row type depends on the code: PAY0400 for 105 and PAY0200 otherwise. Both
        // are built from the usable balance.
        if (105 == orderResult.getErrorCode())
        {
            items.add(new PAY0400(orderResult.getConformMoney()));
        } else
        {
            items.add(new PAY0200(orderResult.getConformMoney()));
        }

        PayAdapter adapter = new PayAdapter();
        adapter.items = items;
        adapter.callback = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //列表滑入与滑出动画
        turnInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        undoAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        // onClick never hides subsLayout itself, so anything that must happen after the slide-out
        // belongs to HideAnimationListener.
        turnInAnim.setAnimationListener(new ShowAnimationListener(this));
        undoAnim.setAnimationListener(new HideAnimationListener(this));
    }

    /**
     * Card mode hides the cash root, shows the note and real price, and shows the struck original
     * only when a discount applies. The cash text becomes "0元" and the coin label shows the card's
     * name and remaining count, e.g. "X（剩余3篇）" for 3. Cash mode hides both price views with
     * INVISIBLE and shows the price and usable balance unrounded via %s.
     */
    public final void refreshPayState(boolean isCardPay)
    {
        if (isCardPay)
        {
            noteView.setText("点击确认下载，系统将从您的剩余篇数中扣除1篇");
            UserCard userCard = getUserCard();
            cashRoot.setVisibility(View.GONE);
            noteView.setVisibility(View.VISIBLE);
            realPriceView.setVisibility(View.VISIBLE);
            costPriceView.setVisibility(isDiscountApplicable(orderResult) ? View.VISIBLE : View.GONE);
            cashView.setText(String.format(Locale.getDefault(), "%s元", 0));
            coinView.setText(String.format(Locale.getDefault(), "%s（剩余%d篇）", userCard.getName(), userCard.getCount()));
        } else
        {
            noteView.setText("");
            cashRoot.setVisibility(View.VISIBLE);
            costPriceView.setVisibility(View.INVISIBLE);
            realPriceView.setVisibility(View.INVISIBLE);
            cashView.setText(String.format(Locale.getDefault(), "%s元", orderResult.getPrice()));
            coinView.setText(String.format(Locale.getDefault(), "适用余额%s元", orderResult.getConformMoney()));
        }
    }


    /**
     * Returns 0 for a missing order, a missing discount or a zero discount, which also avoids
     * dividing by zero. Otherwise it returns price / discount; for example, 8.0 / 0.5 gives 16.0.
     */
    public final Double getOriginalPrice(OrderResult orderResult)
    {
        if (null == orderResult || null == orderResult.getDiscount() || orderResult.getDiscount() == 0f)
        {
            return 0D;
        }

        return orderResult.getPrice() / orderResult.getDiscount();
    }

    /**
     * A discount of exactly 1 would make the original equal the price, so it counts as no
     * discount, like null, missing or 0. Any other discount applies only to students.
     */
    public final boolean isDiscountApplicable(OrderResult orderResult)
    {

        if (null == orderResult || null == orderResult.getDiscount() || orderResult.getDiscount() == 0f || orderResult.getDiscount().doubleValue() == 1D)
        {
            return false;
        }

        return app.session.UserPrefs.isStudent();
    }

    /**
     * Closes this dialog first, then opens the youth card page for students or the season card
     * page otherwise, passing tag as the "TAG" extra. Finally it closes the owner. If the owner
     * has no context, no page opens but both dialogs still close.
     */
    public void startBuyCard(int tag)
    {
        dismissAllowingStateLoss();
        PayArticleFragmentHost host = (PayArticleFragmentHost) listener;
        Fragment fragment = host.owner;
        // 按用户身份打开对应的购卡页面
        if (UserPrefs.isStudent())
        {
            Context context = fragment.getContext();
            if (context != null)
            {
                Intent intent = new Intent(context, BuyYouthCardActivity.class);
                intent.putExtra("TAG", tag);
                context.startActivity(intent);
            }
        } else
        {
            Context context = fragment.getContext();
            if (context != null)
            {
                Intent intent = new Intent(context, BuySeasonCardActivity.class);
                intent.putExtra("TAG", tag);
                context.startActivity(intent);
            }
        }
        host.owner.dismissAllowingStateLoss();
    }

    /**
     * The card comes from the owner's payParams, not from this dialog's payInfo field.
     */
    public UserCard getUserCard()
    {
        return ((PayArticleFragmentHost) listener).owner.payParams.userCard;
    }

    /**
     * Cancelling, for example with back or an outside tap, also dismisses the owner fragment when
     * a listener is set.
     */
    @Override
    public void onCancel(final DialogInterface dialog)
    {
        super.onCancel(dialog);

        if (null != listener)
        {
            ((PayArticleFragmentHost) listener).owner.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(final View v)
    {
        if (null == listener)
        {
            return;
        }

        int id = v.getId();
        // Only one branch of this chain runs per tap. The coin label opens an explanation web
        // page, turn slides the card list in over 250 ms, undo slides it out, and identify closes
        // both dialogs before launching student identification.
        if (id == R.id.cube_pay_article_author)
        {
            mainRoot.setVisibility(View.GONE);
            authorRoot.setVisibility(View.VISIBLE);
        } else if (id == R.id.cube_pay_article_main_coin)
        {
            ActivityLauncher.launchCommonWebView(getContext(), "说明", "https://wap.publisher.example/explanation.html", true);
        } else if (id == R.id.cube_pay_article_main_turn)
        {
            subsLayout.setVisibility(View.VISIBLE);
            turnInAnim.setDuration(250);
            subsLayout.startAnimation(turnInAnim);
        } else if (id == R.id.cube_pay_article_main_down)
        {
            ((PayArticleFragmentHost) listener).owner.confirmPurchase();
            dismissAllowingStateLoss();
        } else if (id == R.id.cube_pay_article_subs_undo)
        {
            undoAnim.setDuration(250);
            subsLayout.startAnimation(undoAnim);
        } else if (id == R.id.cube_pay_article_identify)
        {
            ((PayArticleFragmentHost) listener).owner.dismissAllowingStateLoss();
            dismissAllowingStateLoss();
            ActivityLauncher.launchStudentIdentify(getContext());
        }

        // This check sits outside the chain above. Either back button restores mainRoot in place
        // of authorRoot.
        if(id == R.id.free_notice_back || id == R.id.free_notice_back_01)
        {
            authorRoot.setVisibility(View.GONE);
            mainRoot.setVisibility(View.VISIBLE);
        }
    }
}
