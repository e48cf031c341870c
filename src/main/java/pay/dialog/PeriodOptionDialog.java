/*
 * Lets the user pick journal issues to buy, either single periods or whole years, on two tabbed
 * pages, then starts payment through the MultiChannelPayFragment reached from its callback.
 * onViewCreated seeds both selection lists with the current order and builds the pages, tabs and
 * slide animations. togglePeriod and toggleYear change the lists and, through updateSummary,
 * record which list is active in mode. The next button turns the active list into a
 * semicolon-separated code string and an order type on the host's PayParams. showSubscribePage,
 * given an OrderResult, fills a second panel and slides it in, and that panel's pay button hands
 * over to the host's alternate payment.
 */
package pay.dialog;

import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.Journal;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.pay.trunk.frag.PayFragment;
import com.drarorel.reader.core.pay.trunk.frag.PeriodCoinFragment;
import com.drarorel.reader.core.pay.trunk.frag.PeriodTermFragment;
import com.drarorel.reader.core.pay.trunk.frag.PeriodYearFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import pay.fragments.MultiChannelPayFragment;
import pay.fragments.PeriodOptionCallback;

import java.util.ArrayList;
import java.util.Locale;

public class PeriodOptionDialog extends com.lanvarix.cube.library.CubeDialog<PeriodOptionDialog>
        implements View.OnClickListener, PayFragment.PayFragmentListener, DialogInterface.OnKeyListener {
    /**
     * Values for mode; mode starts at MODE_PERIOD, and here it changes only through updateSummary.
     */
    public static final int MODE_PERIOD = 0;
    private static final int MODE_YEARS = 1;
    // 弹框宿主
    public DialogCallback callback;
    /**
     * Supplies the code, year and term that seed both selections; the next button overwrites its
     * orderType.
     */
    public PayParams order;
    /**
     * Active selection, MODE_PERIOD or MODE_YEARS; it decides which list the next button and
     * showSubscribePage read.
     */
    public int mode;
    public ViewAnimator subsAnimator;

    /**
     * Page fragments in tab order, with the period page at index 0 and the year page at 1;
     * PeriodPagerAdapter reads this list, so it must be filled before the adapter is set.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public AppCompatTextView nextText;
    public AppCompatTextView sumsText;
    public ConstraintLayout subsLayout;
    public AppCompatTextView payText;
    /**
     * Horizontal slides for subsLayout, built in onViewCreated; anything that starts them must run
     * after that.
     */
    public TranslateAnimation slideInAnim;
    public TranslateAnimation slideOutAnim;

    /**
     * Payment type passed to the host by the pay button; showSubscribePage sets it to "11" when
     * the result's error code is 104, otherwise to "1".
     */
    public String payType = "1";
    /**
     * Each entry is the order code followed by a four-digit year and, for periods, a two-character
     * term; the substring calls below expect a four-character code, so "XXXX202403" reads as year
     * 2024, term 03.
     */
    public final ArrayList<String> selectedPeriods = new ArrayList<>();
    public final ArrayList<String> selectedYears = new ArrayList<>();

    /**
     * Both branches store the mode, so the list last toggled decides what next submits; two
     * selected periods show "已选2期".
     */
    public final void updateSummary(int mode) {
        if (mode == MODE_PERIOD) {
            this.mode = mode;
            sumsText.setText(String.format(Locale.getDefault(), "已选%d期", selectedPeriods.size()));
        } else {
            this.mode = mode;
            sumsText.setText(String.format(Locale.getDefault(), "已选%d年", selectedYears.size()));
        }
    }

    /**
     * The icon shows only on the year tab; elsewhere it is INVISIBLE rather than GONE, so it still
     * takes up its space.
     */
    public final View createTabView(TabLayout parent, String title) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_opt_period_taber, parent, false);
        AppCompatTextView name = tabView.findViewById(R.id.item_opt_period_taber_name);
        AppCompatImageView icon = tabView.findViewById(R.id.item_opt_period_taber_icon);
        name.setText(title);
        icon.setVisibility(title.equals("按年订阅") ? View.VISIBLE : View.INVISIBLE);
        return tabView;
    }

    /**
     * Linear lookup by exact code in the selection list.
     */
    public boolean isPeriodSelected(String code) {
        return selectedPeriods.contains(code);
    }

    public boolean isYearSelected(String code) {
        return selectedYears.contains(code);
    }

    /**
     * Adds the code if absent and removes it if present, so this path never stores a code twice;
     * remove takes the Object overload because code is a String.
     */
    public void togglePeriod(String code) {
        if (selectedPeriods.contains(code)) {
            selectedPeriods.remove(code);
        } else {
            selectedPeriods.add(code);
        }
        updateSummary(MODE_PERIOD);
    }

    /**
     * Same toggle for whole years; it also switches the summary and mode to the year list.
     */
    public void toggleYear(String code) {
        if (selectedYears.contains(code)) {
            selectedYears.remove(code);
        } else {
            selectedYears.add(code);
        }
        updateSummary(MODE_YEARS);
    }

    /**
     * Describes the active selection for PeriodCoinFragment, falling back to the order's own year
     * and term when the list is empty, then sets the price and payType and slides the panel in
     * from the right.
     */
    public void showSubscribePage(OrderResult result) {
        FragmentManager fm = getChildFragmentManager();
        StringBuilder builder = new StringBuilder();
        if (mode == MODE_PERIOD) {
            if (selectedPeriods.size() > 0) {
                // i is advanced inside the separator expression: every item but the last gets "、",
                // and a newline follows each second period; three periods give
                // "2023年01期、2023年02期、\n2023年03期", and an even count ends with a newline.
                for (int i = 0; i < selectedPeriods.size(); ) {
                    builder.append(selectedPeriods.get(i).substring(4, 8)).append("年");
                    builder.append(selectedPeriods.get(i).substring(8, 10)).append("期");
                    builder.append(selectedPeriods.size() - 1 == i ? "" : "、").append(++i % 2 == 0 ? "\n" : "");
                }
            } else {
                builder.append(order.year).append("年").append(order.term).append("期");
            }
        } else {
            if (selectedYears.size() > 0) {
                // substring(4) keeps the year after the code, so "XXXX2024" gives "2024全年", and a
                // newline follows each third year.
                for (int i = 0; i < selectedYears.size(); ) {
                    builder.append(selectedYears.get(i).substring(4)).append("全年");
                    builder.append(selectedYears.size() - 1 == i ? "" : "、").append(++i % 3 == 0 ? "\n" : "");
                }
            } else {
                builder.append(order.year).append("全年");
            }
        }

        // replace drops whatever the container held, so repeated calls show only the latest
        // result.
        PeriodCoinFragment fragment = new PeriodCoinFragment(builder.toString(), result, this);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.cube_opt_period_subs_data, fragment);
        transaction.commit();
        // Kept until the pay button copies it to the host.
        payType = result.getErrorCode() == 104 ? "11" : "1";
        // Resets the panel to its first child on each show.
        subsAnimator.setDisplayedChild(0);
        payText.setText(String.format("支付（%s元）", result.getPrice()));

        // Made visible before animating so the slide is drawn; PeriodShowAnimationListener sets it
        // visible again when the slide ends.
        subsLayout.setVisibility(View.VISIBLE);
        slideInAnim.setDuration(250);
        subsLayout.startAnimation(slideInAnim);
    }

    @Override
    public void onClick(View view) {
        // The ids are distinct, so only one branch below runs even though the last two are
        // separate ifs.
        int id = view.getId();
        // Cancel closes this dialog and the host pay fragment; callback must be a
        // PeriodOptionCallback here and in every cast below.
        if (id == R.id.cube_opt_period_main_undo) {
            dismissAllowingStateLoss();
            if (callback != null) {
                ((PeriodOptionCallback) callback).owner.dismissAllowingStateLoss();
            }
        } else if (id == R.id.cube_opt_period_main_next) {
            // Joins the active list with ";", keeping the first ten characters of each period or
            // the first eight of each year; two periods give "XXXX202401;XXXX202402" with type
            // "1012", one period type "1", one year type "2".
            StringBuilder builder = new StringBuilder();
            if (mode == MODE_PERIOD) {
                if (selectedPeriods.size() > 0) {
                    for (int i = 0; i < selectedPeriods.size(); i++) {
                        builder.append(selectedPeriods.get(i).substring(0, 4));
                        builder.append(selectedPeriods.get(i).substring(4, 8));
                        builder.append(selectedPeriods.get(i).substring(8, 10));
                        builder.append(selectedPeriods.size() - 1 == i ? "" : ";");
                    }
                    if (selectedPeriods.size() > 1) {
                        order.orderType = "1012";
                    } else {
                        order.orderType = "1";
                    }
                } else {
                    // With nothing selected only a toast shows; builder stays empty, so the check
                    // below skips payment and orderType keeps its earlier value.
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "请选择期数");
                }
            } else {
                if (selectedYears.size() > 0) {
                    for (int i = 0; i < selectedYears.size(); i++) {
                        builder.append(selectedYears.get(i).substring(0, 4));
                        builder.append(selectedYears.get(i).substring(4, 8));
                        builder.append(selectedYears.size() - 1 == i ? "" : ";");
                    }
                    if (selectedYears.size() > 1) {
                        order.orderType = "1012";
                    } else {
                        order.orderType = "2";
                    }
                } else {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "请选择年份");
                }
            }

            // Copies the type and codes onto the host's PayParams and passes this dialog to the
            // host as cardDialog before startPayment.
            if (callback != null && !TextUtils.isEmpty(builder.toString())) {
                String codes = builder.toString();
                String orderType = order.orderType;
                MultiChannelPayFragment payFragment = ((PeriodOptionCallback) callback).owner;
                PayParams params = payFragment.payParams;
                params.orderType = orderType;
                params.codes = codes;
                payFragment.cardDialog = this;
                payFragment.startPayment();
            }
        } else if (id == R.id.cube_opt_period_subs_back) {
            slideOutAnim.setDuration(250);
            subsLayout.startAnimation(slideOutAnim);
        } else if (id == R.id.cube_opt_period_subs_shut) {
            dismissAllowingStateLoss();
            if (callback != null) {
                ((PeriodOptionCallback) callback).owner.dismissAllowingStateLoss();
            }
        }
        // Hands the payType chosen in showSubscribePage to the host before its alternate payment.
        if (id == R.id.cube_opt_period_subs_pay) {
            if (callback != null) {
                MultiChannelPayFragment payFragment = ((PeriodOptionCallback) callback).owner;
                payFragment.payType = payType;
                payFragment.startAlternatePayment();
            }
        }
        // Opens the host's help, then dismisses the host.
        if (id == R.id.cube_opt_period_subs_rec) {
            if (callback != null) {
                PeriodOptionCallback optionCallback = (PeriodOptionCallback) callback;
                optionCallback.owner.showHelp();
                optionCallback.owner.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_opt_period;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of Back is handled. Returning true consumes it, so with the panel open
        // Back only slides the panel out, and otherwise both this dialog and the host close.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (subsLayout != null && subsLayout.getVisibility() == View.VISIBLE) {
                    slideOutAnim.setDuration(250);
                    subsLayout.startAnimation(slideOutAnim);
                } else {
                    dismissAllowingStateLoss();
                    if (callback != null) {
                        ((PeriodOptionCallback) callback).owner.dismissAllowingStateLoss();
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView title = findViewById(R.id.cube_opt_period_name);
        // order must be assigned before the view is created, since its journal, title and code are
        // read here. A dialog the fragment manager recreates takes it, and the callback, from the
        // pay fragment that holds it.
        if (order == null) {
            MultiChannelPayFragment owner = (MultiChannelPayFragment) getParentFragment();
            order = owner.payParams;
            callback = new PeriodOptionCallback(owner);
        }
        // The title reads "title（min年-max年）" from the journal's year range.
        Journal.Years years = order.journal.getYears();
        title.setText(String.format("%s（%s年-%s年）", order.title, years.getMinYear(), years.getMaxYear()));
        nextText = findViewById(R.id.cube_opt_period_main_next);

        subsLayout = findViewById(R.id.cube_opt_period_subs);
        sumsText = findViewById(R.id.cube_opt_period_main_sums);
        subsAnimator = findViewById(R.id.cube_opt_period_subs_anim);
        payText = findViewById(R.id.cube_opt_period_subs_pay);

        // Routes Back through onKey.
        if (getDialog() != null) getDialog().setOnKeyListener(this);
        findViewById(R.id.cube_opt_period_main_undo).setOnClickListener(this);
        findViewById(R.id.cube_opt_period_main_next).setOnClickListener(this);
        findViewById(R.id.cube_opt_period_subs_back).setOnClickListener(this);
        findViewById(R.id.cube_opt_period_subs_shut).setOnClickListener(this);
        findViewById(R.id.cube_opt_period_subs_pay).setOnClickListener(this);
        findViewById(R.id.cube_opt_period_subs_rec).setOnClickListener(this);

        // Seeds each list with the current order, so both tabs start with one selection and next
        // works without a tap.
        selectedYears.add(order.code + order.year);
        selectedPeriods.add(order.code + order.year + order.term);

        // The order must match the tabs added below: position 0 is periods, position 1 is years.
        fragments.add(new PeriodTermFragment(order, this));
        fragments.add(new PeriodYearFragment(order, this));

        TabLayout tabs = findViewById(R.id.cube_opt_period_taber);
        ViewPager2 pager = findViewById(R.id.cube_opt_period_pager);

        // 设置默认缓存数量
        pager.setOffscreenPageLimit(2);

        pager.registerOnPageChangeCallback(new TabPageListener(this, tabs));
        pager.setAdapter(new PeriodPagerAdapter(this, this));
        // 标签页由下方手动添加
        new TabLayoutMediator(tabs, pager, (tab, position) -> {
        }).attach();

        // Clears the mediator's tabs and adds two custom tabs in the same order as the fragments.
        tabs.removeAllTabs();
        tabs.addTab(tabs.newTab().setCustomView(createTabView(tabs, "按期订阅")));
        tabs.addTab(tabs.newTab().setCustomView(createTabView(tabs, "按年订阅")));

        //动画效果
        slideInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // slideInAnim moves from one own width to the right into place and slideOutAnim moves back
        // out; the vertical position is unchanged.
        slideOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        slideInAnim.setAnimationListener(new PeriodShowAnimationListener(this));
        slideOutAnim.setAnimationListener(new PeriodHideAnimationListener(this));
    }

    /**
     * Empty marker type for callback; the code casts it to PeriodOptionCallback to reach the host.
     */
    public interface DialogCallback {
    }

}
