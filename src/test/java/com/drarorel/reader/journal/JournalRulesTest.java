package com.drarorel.reader.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.CatalogWarpBean;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.catalog.bean.TermBean;
import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.JournalDao;
import app.launcher.ActivityLauncher;
import journal.JournalSubscriptionReceiver;
import server.Accounts;
import server.StandIn;

/**
 * The rules the journal jobs rest on: who may subscribe, what a second tap does, what a journal
 * the server doesn't know shows, and a reading room's category choosing its journals.
 */
public class JournalRulesTest extends JournalScreens {

    /**
     * Reaches the software category of the RSS centre and waits until a row of that list is shown,
     * so that later taps on its subscribe label find a row.
     */
    static Activity softwareList(HomeActivity home) {
        Activity centre = rssCentre(home);
        Activity list = tap(centre, "计算机软件及应用");
        waitFor(() -> texts(list).contains("示例计算机学会"));
        return list;
    }

    /** Whether the stand-in holds the code in reader01's follow list. */
    static boolean followed(String code) {
        return Accounts.memory(Accounts.byName("reader01"), "follow").stream().anyMatch(f -> code.equals(f.getString("Code")));
    }

    @Test
    public void subscribingNeedsASignInAndASecondTapCancels() {
        HomeActivity home = fromStart(2);
        Activity list = softwareList(home);
        StandIn.reset();
        Activity login = tap(list, "+ 订阅");
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertFalse(received("/m026/api/follow/"));
        assertEquals(0, JournalSubscriptionReceiver.getStatus("JSJX"));

        signIn();
        tap(list, "+ 订阅");
        waitFor(() -> texts(list).contains("已订阅"));
        assertTrue(followed("JSJX"));

        tap(list, "已订阅");
        waitFor(() -> JournalSubscriptionReceiver.getStatus("JSJX") == 0);
        assertTrue(received("/m026/api/follow/cancelfollow"));
        waitFor(() -> !texts(list).contains("已订阅"));
        assertFalse(followed("JSJX"));
    }

    @Test
    public void aJournalTheServerDoesNotKnowShowsTheReloadPage() {
        HomeActivity home = fromStart(2);
        ActivityLauncher.launchJournalDetailHome(home, new JCU0100("NONE"));
        JournalDetailHomeActivity detail = (JournalDetailHomeActivity) startNext(home);
        waitFor(() -> detail.binding.contentFlipper.getDisplayedChild() == 2);
        assertFalse(texts(detail).contains("─ 更多往期 ─"));
    }

    @Test
    public void collectingBeforeTheJournalsDetailHasLoadedSendsTheCollection() {
        signIn();
        HomeActivity home = fromStart(2);
        ActivityLauncher.launchJournalDetailHome(home, new JCU0100("NONE"));
        JournalDetailHomeActivity detail = (JournalDetailHomeActivity) startNext(home);
        waitFor(() -> detail.binding.contentFlipper.getDisplayedChild() == 2);
        StandIn.reset();
        detail.findViewById(R.id.journal_detail_home_collection_root).performClick();
        waitFor(() -> received("/m026/shell/command"));
    }

    @Test
    public void aReadingRoomCategoryListsOnlyItsJournals() {
        HomeActivity home = fromStart(0);
        // Opens ORG001's reading room with an empty second argument, as the organisation rows open
        // it; the first wait confirms the unfiltered list has loaded before a tab is chosen.
        ActivityLauncher.launchRoomJournal(home, "ORG001", "");
        Activity room = startNext(home);
        waitFor(() -> texts(room).contains("计算机学报（示例）"));
        TabLayout tabs = room.findViewById(R.id.mTabLayout);
        assertEquals("人文", String.valueOf(tabs.getTabAt(2).getText()));
        tabs.getTabAt(2).view.performClick();
        // After the third tab ("人文") is tapped, the count falls to one journal, a list request
        // names category B01, and only that category's journal is shown.
        waitFor(() -> texts(room).contains("共1种期刊"));
        assertTrue(received("getmagalist") && received("cateid=B01"));
        assertTrue(texts(room).toString(), texts(room).contains("现代图书情报研究"));
    }

    @Test
    public void aJournalSyncThatStopsHalfwayChangesNoStoredRow() {
        signIn();
        JournalDao dao = JournalDao.getInstance();
        // Both rows start at period 2024-01, so a row that still shows it after the sync was not
        // changed by it.
        dao.insertJournal(press("A", "2024-01"));
        dao.insertJournal(press("B", "2024-01"));
        try {
            // A's newer issue is handled first; B, sent without a latest issue, stops the sync.
            dao.syncJournals(Arrays.asList(press("A", "2024-02"), press("B", null)));
            List<String> periods = new ArrayList<>();
            // Each stored row becomes "code period"; finding "A 2024-01" shows that A's handled
            // update to 2024-02 was dropped along with the rest when B stopped the sync.
            for (PressBean stored : dao.queryJournals("reader01")) periods.add(stored.getCode() + " " + stored.getLatestPeriod());
            assertTrue(periods.toString(), periods.containsAll(Arrays.asList("A 2024-01", "B 2024-01")));
        } finally {
            // Deleting in finally removes both rows even when the assertion fails, so they never
            // reach another test; deletion is by code, so the period can be null.
            dao.deleteJournal(press("A", null));
            dao.deleteJournal(press("B", null));
        }
    }

    /**
     * Builds the smallest PressBean these tests need: the code doubles as the name, and the latest
     * period may be null.
     */
    static PressBean press(String code, String latestPeriod) {
        PressBean bean = new PressBean();
        bean.setCode(code);
        bean.setName(code);
        bean.setLatestPeriod(latestPeriod);
        return bean;
    }

    @Test
    public void aCatalogWrapKeepsItsTermsThroughAParcel() {
        CatalogWarpBean bean = new CatalogWarpBean(null, new JCU0100("JSJX"), Arrays.asList(new TermBean("2024", "01")));
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(bean, 0);
            // Writing leaves the Parcel's position at the end of the data, so it is rewound to 0
            // before the same bytes are read back.
            parcel.setDataPosition(0);
            CatalogWarpBean copy = parcel.readParcelable(CatalogWarpBean.class.getClassLoader());
            assertEquals(bean.getTerm(), copy.getTerm());
        } finally {
            // Recycling in finally returns the Parcel to the pool even when the read or the
            // assertion fails.
            parcel.recycle();
        }
    }
}
