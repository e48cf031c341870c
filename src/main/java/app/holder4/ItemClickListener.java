/*
 * One View.OnClickListener serves many kinds of click. The constructor stores an int kind and two
 * untyped objects, and onClick picks a handler by kind. Each handler casts target and data to the
 * pair it expects, usually a holder and its adapter, so a caller must pass the types that match
 * its kind or the click throws ClassCastException. List handlers read the holder's position at
 * click time, skip the click when it is -1 (RecyclerView.NO_POSITION), and look the item up in the
 * adapter. A handler then launches an activity, edits the list in place, changes a pager tab or
 * dismisses a popup.
 */
package app.holder4;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.bean.ADA.ADA0101;
import com.drarorel.reader.bean.ISR.ISR0000;
import com.drarorel.reader.bean.ISR.ISR0100;
import com.drarorel.reader.bean.ONV.ONV0200;
import com.drarorel.reader.bean.OSV.OSV0200;
import com.drarorel.reader.bean.RHA.RHA0200;
import com.drarorel.reader.bean.RHA.RHA0600;
import com.drarorel.reader.bean.RJD.RJD0400;
import com.drarorel.reader.bean.RJD.RJD0500;
import com.drarorel.reader.bean.RJD.RJD0900;
import com.drarorel.reader.bean.RLA.RLA0100;
import com.drarorel.reader.bean.RSR.RSR0100;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.reading.subs.ReadingSearchResultFragment;
import com.drarorel.reader.core.room.main.RoomArticleNodeActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;

import app.filter.ExitPopup;
import app.holder.ArticleHolder;
import app.holder.BookListHolder;
import app.holder.CardsHolder;
import app.holder.JournalHolder;
import app.journal.adapter.RjdAdapter;
import app.journal.adapter.RsrAdapter;
import app.launcher.ActivityLauncher;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;
import app.vip.NormVipFirstAdapter;
import app.vip.OpenSciVipAdapter;
import app.vip3.VipPlanHolder;
import app.vip3.SciVipPlanHolder;
import author.AdaAdapter;
import ui.adapter.RhaAdapter;
import ui.adapter.RlaAdapter;
import ui.adapter.ArticleSearchResultAdapter;

import java.util.List;

/**
 * 事件点击接口的统一分发实现
 *
 * <p>通过在构造器中传递不同的种类参数
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick: 0 to 10 each have their own case, and every other value
     * falls to the search-phrase handler.
     */
    public final int kind;
    /**
     * Usually the holder that owns the clicked view; for kind 3 it is an ExitPopup, and for the
     * default case it is the search String.
     */
    public final Object target;
    /**
     * Usually the adapter that holds the items; for kind 3 it is the exit listener, and for the
     * default case it is a Context.
     */
    public final Object data;

    public ItemClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override public void onClick(View view) {
        // For example, a listener built with kind 1 runs onOrganClickPure, while kind 24 has no
        // case here and runs onSearchPhraseClick.
        switch (kind) {
            case 0: onJournalClickPure(view); break;
            case 1: onOrganClickPure(view); break;
            case 2: onResultClickPure(view); break;
            case 3: onPositiveClickPure(view); break;
            case 4: onArticleClickPure(view); break;
            case 5: onColumnClickPure(view); break;
            case 6: onBookRackClickPure(view); break;
            case 7: onSpecialClickPure(view); break;
            case 8: onArticleClickPure2(view); break;
            case 9: onSelectCoupon(view); break;
            case 10: onSelectCoupon2(view); break;
            default: onSearchPhraseClick(view); break;
        }
    }

    private void onSelectCoupon2(View view) {
        final SciVipPlanHolder holder = (SciVipPlanHolder) this.target;
        final OpenSciVipAdapter adapter = (OpenSciVipAdapter) this.data;
        // The position is read at click time because the row may have moved since it was bound; -1
        // means the row is no longer in the adapter.
        final int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            final OSV0200 item = (OSV0200) adapter.getItem(position);
            holder.startCouponSelect(adapter, item);
        }
    }

    private void onSelectCoupon(View view) {
        final VipPlanHolder holder = (VipPlanHolder) this.target;
        final NormVipFirstAdapter adapter = (NormVipFirstAdapter) this.data;
        final int position = holder.getBindingAdapterPosition();
        if (position >= 0) {
            final ONV0200 item = (ONV0200) adapter.getItem(position);
            holder.openCouponPicker(adapter, item);
        }
    }

    private void onArticleClickPure2(View view) {
        final app.holder3.ArticleHolder holder = (app.holder3.ArticleHolder) this.target;
        final AdaAdapter adapter = (AdaAdapter) this.data;
        // position >= 0 is the same test as != NO_POSITION, because NO_POSITION is -1.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            final ADA0101 item = (ADA0101) adapter.getItem(position);
            // The ADA0101 is converted to an article bean before it is opened.
            ReaderHelper.openArticle(view.getContext(), item.toArticleBean());
        }
    }

    private void onSpecialClickPure(View view) {
        final JournalHolder holder = (JournalHolder) this.target;
        final RlaAdapter adapter = (RlaAdapter) this.data;
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            final RLA0100 item = (RLA0100) adapter.getItem(position);
            // Only the item's th name is passed to the journal detail screen.
            ActivityLauncher.launchReadingJouDetail(view.getContext(), item.getThName());
        }
    }

    private void onBookRackClickPure(View view) {
        final BookListHolder holder = (BookListHolder) this.target;
        final RhaAdapter adapter = (RhaAdapter) this.data;
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            final RHA0600 item = (RHA0600) adapter.getItem(position);
            // Opens the book room with the item's org id, an empty string and true.
            ActivityLauncher.launchRoomBook(view.getContext(), item.getOrgId(), "", true);
        }
    }

    private void onColumnClickPure(View view) {
        final CardsHolder holder = (CardsHolder) this.target;
        final RhaAdapter adapter = (RhaAdapter) this.data;
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            final RHA0200 item = (RHA0200) adapter.getItem(position);
            // The second argument is empty here, while the organisation case passes the row's
            // category id.
            ActivityLauncher.launchRoomJournal(view.getContext(), item.getOrgId(), "");
        }
    }

    private void onResultClickPure(View view) {
        final ResultCountHolder holder = (ResultCountHolder) this.target;
        final RsrAdapter adapter = (RsrAdapter) this.data;
        final int position = holder.getAdapterPosition();
        // The click needs both a bound row and an adapter listener; without a listener it does
        // nothing.
        if (position >= 0 && adapter.listener != null) {
            final RSR0100 number = (RSR0100) adapter.getItem(position);
            // The literal goes on the left so that a null type counts as "not 期刊" instead of
            // throwing.
            final boolean isJournal = "期刊".equals(number.getType());
            if (isJournal) {
                // The listener must be a ReadingSearchResultFragment. Rows whose type is "期刊"
                // switch its pager to page 2, and all other rows switch it to page 1.
                ReadingSearchResultFragment fragment = (ReadingSearchResultFragment) adapter.listener;
                fragment.mViewPager.setCurrentItem(2);
            } else {
                ReadingSearchResultFragment fragment = (ReadingSearchResultFragment) adapter.listener;
                fragment.mViewPager.setCurrentItem(1);
            }
        }
    }

    private void onOrganClickPure(View view) {
        final OrganizationHolder holder = (OrganizationHolder) this.target;
        final RjdAdapter adapter = (RjdAdapter) this.data;
        final int position = holder.getAdapterPosition();
        if (position >= 0) {
            final RJD0900 item = (RJD0900) adapter.getItem(position);
            // Passes both the org id and the category id from the RJD0900 row.
            ActivityLauncher.launchRoomJournal(view.getContext(), item.getOrgID(), item.getCateID());
        }
    }

    private void onJournalClickPure(View view) {
        final ExpandableJournalHolder holder = (ExpandableJournalHolder) this.target;
        final RjdAdapter adapter = (RjdAdapter) this.data;
        final int position = holder.getAdapterPosition();
        if (position >= 0) {
            final RJD0500 item = (RJD0500) adapter.getItem(position);
            // The group's child rows that take its place in the list.
            final List<RJD0400> datas = item.getDatas();
            // Example: a group at position 3 with two children. The group is removed, the children
            // are inserted at 3 and 4, and every later row shifts down by one. remove(Object)
            // drops the first entry equal to the group.
            adapter.items.remove(item);
            adapter.items.addAll(position, datas);
            // A full refresh, because one row was removed and several were inserted.
            adapter.notifyDataSetChanged();
        }
    }

    private void onPositiveClickPure(View view) {
        final ExitPopup exitPopup = (ExitPopup) this.target;
        ExitPopup.ExitListener listener = (ExitPopup.ExitListener) this.data;

        // The exit callback runs before the popup closes; with a null listener the popup just
        // closes.
        if (listener != null) {
            listener.onExit();
        }
        // Dismisses only a popup that exists and is showing, so a click after it has closed
        // changes nothing.
        if (exitPopup.popup != null && exitPopup.popup.isShowing()) {
            exitPopup.popup.dismiss();
        }
    }

    private void onArticleClickPure(View view) {
        final ArticleHolder holder = (ArticleHolder) this.target;
        final ArticleSearchResultAdapter adapter = (ArticleSearchResultAdapter) this.data;
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The item must really be an ISR0100, even though it is held in an ISR0000 variable.
            ISR0000 item = (ISR0100) adapter.getItem(holder.getAdapterPosition());
            final Context context = view.getContext();
            final String fileName = item.getFileName();
            // With a null context no activity starts; otherwise the file name goes in the "CODE"
            // extra.
            if (context != null) {
                final Intent intent = new Intent(context, RoomArticleNodeActivity.class);
                intent.putExtra("CODE", fileName);
                context.startActivity(intent);
            }
        }
    }

    private void onSearchPhraseClick(View view) {
        final String que = (String) this.target;
        final Context context = (Context) this.data;
        // Describes a keyword search for the logged-in user, with the literal "关键词" as both
        // condition code and name, and unit and mode set to 0. After the search screen is started,
        // launchGeneralResult gets this bean even when the context is null.
        SearchNoteBean bean = new SearchNoteBean();
        bean.setUsername(UserPrefs.getLoginName());
        bean.setKeyword(que);
        bean.setConditionCode("关键词");
        bean.setConditionName("关键词");
        bean.setUnit(0);
        bean.setMode(0);

        // 跳转搜索界面
        if (context != null) {
            // The phrase goes to the search screen in the "WORD" extra.
            final Intent intent = new Intent(context, CutoverSearchActivity.class);
            intent.putExtra("WORD", que);
            context.startActivity(intent);
        }

        // 跳转搜索结果
        ActivityLauncher.launchGeneralResult(context, bean);
    }
}
