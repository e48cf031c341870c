/*
 * Opens a journal page after a server-side check. A click on a non-null NDB0100 passes its journal
 * code, year and period to CheckJournalDialog, whose CheckListener reports back. A row count shows
 * a delisted toast, a failed check shows a check-failed toast, and no rows leads to one of two
 * journal screens chosen from the bean's identity or source.
 */
package app.subscribe;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;


import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDB.NDB0100;

import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import journal.PublicationKind;
import journal.check.CheckJournalDialog;

/**
 * 期刊的点击事件：检验期刊后跳转
 */

public class IssueClickListener implements View.OnClickListener {

    public final Context context;
    public final NDB0100 journal;
    public final FragmentManager fragmentManager;

    public IssueClickListener(Context context, FragmentManager fragmentManager, NDB0100 bean) {
        this.journal = bean;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        // A null journal makes the click do nothing.
        if (journal != null) {
            // 传入三要素：期刊号、年（可能为空）、期（可能为空）
            final String code = journal.getJournalCode();
            final String year = journal.getYear();
            final String period = journal.getPeriod();
            CheckJournalDialog.showCheckDialog(fragmentManager, code, year, period, new CheckJournalDialog.CheckListener() {
                @Override
                public void onRowsCounted(int count) {
                    com.lanvarix.utils.library.ToastUtils.showShortToast(context, "该期刊已下架");
                }

                @Override
                public void onCheckFailed() {
                    com.lanvarix.utils.library.ToastUtils.showShortToast(context, "检验失败");
                }

                @Override
                public void onNoRows() {
                    // 根据来源不同跳转
                    final PublicationKind kind = PublicationKind.P;
                    JCU0100 node = journal.toJCU0100();
                    String identity = journal.getIdentity();
                    String source = journal.getSource();
                    String year = journal.getYear();
                    String period = journal.getPeriod();
                    // Branches are tried in order, and only the first match launches. Identity "1"
                    // opens the journal home. Identity "2" opens the detail page with year and
                    // month set to the first-release and all-articles labels. Otherwise source
                    // must name kind P: with year and period present it opens the detail page, and
                    // with code and name present it opens the home page. If nothing matches,
                    // nothing opens.
                    if (!AppUtils.isBlank(identity) && "1".equals(journal.getIdentity())) {
                        ActivityLauncher.launchJournalDetailHome(context, node);
                    } else if (!AppUtils.isBlank(identity) && "2".equals(journal.getIdentity())) {
                        node.setYear("网络首发");
                        node.setMonth("全部文章");
                        ActivityLauncher.launchJournalDetail(context, node);
                    } else if (!AppUtils.anyBlank(source, year, period) && source.contains(kind.getName())) {
                        ActivityLauncher.launchJournalDetail(context, node);
                    } else if (!AppUtils.anyBlank(source, node.getCode(), node.getName()) && source.contains(kind.getName())) {
                        ActivityLauncher.launchJournalDetailHome(context, node);
                    }
                }
            });
        }
    }

}
