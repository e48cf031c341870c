/*
 * Bundles static helpers for a reader app with several callback roles served by one class: a
 * five-tab pager adapter whose titles and fragments follow the same position order, a predicate
 * that accepts non-directory file entries, an integer animation evaluator, a GIF-to-bytes
 * transcoder and two password getters. Static methods build the search-field, sort and
 * journal-type option lists into static fields on first use, then build cover URLs, article HTML
 * and coloured titles, and open article screens by source type. A second group adds
 * constraint-solver rows for widget chains and fixed-size widgets and parses bounded numeric
 * system properties. It also offers null and state checks that throw after sanitizeStackTrace
 * strips this class's frames from the exception.
 */
package app.reader.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.Fragment;

import android.animation.TypeEvaluator;

import buffer.BufferPool;

import app.ui.list.CommonUtils;

import app.bytes.ByteArrayResource;


import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.bean.TEM.SearchFilterBean;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.navigator.subs.impl.FocusFragment;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.navigator.subs.impl.SearchFragment;
import com.drarorel.reader.core.navigator.subs.impl.VipCorFragment;
import com.lanvarix.reader.library.IPassword;

import decode.DecodeFormat;

import com.bumptech.glide.load.engine.Resource;

import common.AppRuntimeException;

import files.FileEntry;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import group.pals.android.lib.ui.filechooser.FileChooserActivity;

import text.HighlightTextBuilder;

import image.ImageLoader;

import journal.JournalType;

import app.launcher.ActivityLauncher;

import lifecycle.LifecycleCallbacks;
import lifecycle.LifecycleHost;

import com.bumptech.glide.load.Options;

import paging.PageSource;

import app.util2.PreferenceUtil;

import app.session.UserPrefs;

import solver.Row;
import solver.Solver;
import solver.Variable;

import common.ImageUtils;
import util.StringUtil;


import switcher.FragmentTabAdapter;

import app.util.AppUtils;

import widgets.Anchor;
import widgets.Chain;
import widgets.Widget;
import widgets.WidgetContainer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Has no instance fields, and every instance method reads only statics, its arguments or
 * preferences, so INSTANCE and any newly built helper behave the same.
 */
public class ReaderHelper implements ResourceTranscoder, IPassword, PageSource, DecodeFormat, TypeEvaluator, LifecycleCallbacks, FragmentTabAdapter {
    /**
     * Each option list below starts null and is filled by its getter on first call. Later calls
     * return that same list object, so any change a caller makes to a returned list is seen by
     * every later caller.
     */
    public static ArrayList searchFieldsWithSource;
    public static ArrayList searchFieldsFull;
    public static ArrayList subjectSearchFields;
    public static ArrayList relevanceSortItems;
    public static ArrayList sortItemsFirst;
    public static ArrayList sortItemsSecond;
    public static ArrayList journalTypeItems;
    public static ArrayList journalTypeItemsExt;
    public static ArrayList journalTypeFilterItems;
    /**
     * Only read here by getCursorItems, which returns it exactly as stored.
     */
    public static ArrayList cachedItems;
    /**
     * Holds the break and paragraph tags, the non-breaking space entity, an ideographic full-width
     * space and an ordinary space.
     */
    public static final String[] htmlBreakTags = {"<br/>", "<p>", "</p>", "&nbsp;", "　", " "};
    /**
     * Shared helper instance; because the class holds no per-instance data, it can serve as the
     * pager adapter, transcoder and evaluator at once.
     */
    public static final ReaderHelper INSTANCE = new ReaderHelper();
    /**
     * Zero-length arrays cannot be changed, so one shared copy of each can stand in for any empty
     * result without allocating.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    /**
     * Position order here must match the switch in createFragment: position i takes title i and
     * the fragment from case i. getCount returns this array's length, so a title added without a
     * matching case gives a null fragment at that position.
     */
    public static final String[] tabTitles = {"首页", "动态", "搜索", "会员", "书架"};
    public static boolean[] flags = new boolean[3];

    public ReaderHelper() {
    }

    /**
     * The activity argument is not stored; this builds the same empty helper as the no-argument
     * constructor.
     */
    public ReaderHelper(FileChooserActivity activity) {
    }

    /**
     * Accepts a file entry only when it is not a directory. Any item that is not a FileEntry fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean test(Object item) {
        return !((FileEntry) item).isDirectory();
    }

    /**
     * Reads straight from tabTitles, so a position outside 0..4 throws
     * ArrayIndexOutOfBoundsException instead of returning a default.
     */
    @Override
    public String getPageTitle(int position) {
        return tabTitles[position];
    }

    /**
     * Records a statistics event (Baidu mobile statistics), as the screens do with
     * StatService.onEvent.
     */
    public static void record(Context context, String event) {
        // The same string is passed as both the event id and the event label, so each recorded
        // event carries its own name as its label.
        com.baidu.mobstat.StatService.onEvent(context, event, event);
    }

    /**
     * Returns -1, 0 or 1 from comparisons rather than subtracting, so it cannot overflow.
     * getSystemPropertyLong uses it to test whether a character code sorts below '0' (48).
     */
    public static int compareInts(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /**
     * Scales the element count to bytes at 8 per element, rounds up, then converts back. For
     * example, size 3 becomes 24 bytes, which rounds to 52, and 52 / 8 gives 6 elements.
     */
    public static int roundUpCapacity8(int size) {
        return roundUpCapacity(size * 8) / 8;
    }

    /**
     * Same as roundUpCapacity8 with 4 bytes per element: size 5 becomes 20 bytes, and 20 is itself
     * a capacity (32 - 12), so the result is 5.
     */
    public static int roundUpCapacity4(int size) {
        return roundUpCapacity(size * 4) / 4;
    }

    /**
     * Picks the smallest value of the form 2^shift - 12, for shift 4 to 31, that is at least size.
     * For example, size 10 skips 4 (16 - 12) and returns 20 (32 - 12). Sizes of 4 or less return
     * 4. A size above every candidate comes back unchanged.
     */
    public static int roundUpCapacity(int size) {
        for (int shift = 4; shift < 32; ++shift) {
            int capacity = (1 << shift) - 12;
            if (size <= capacity) {
                return capacity;
            }
        }
        return size;
    }

    /**
     * Turns the drawable's GIF data into a byte-array resource. The GIF's buffer is taken through
     * a read-only view, so reads here do not move the position or limit of the drawable's own
     * buffer.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = BufferPool.bufferRef;
        BufferPool.Slice slice;
        // A Slice records array, offset and limit only when the buffer is writable and exposes a
        // backing array; otherwise slice stays null and the copy branch below is taken.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new BufferPool.Slice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] bytes;
        // The backing array is handed over without copying only when the slice starts at offset 0
        // and its limit equals the array length, that is, when the buffer covers the whole array.
        if (slice != null && slice.offset == 0 && slice.limit == slice.bytes.length) {
            bytes = buffer.array();
        } else {
            // A fresh read-only view is rewound to 0 so the copy always takes bytes 0 to limit,
            // whatever position the buffer had. A limit of 1200 yields a 1200-byte array.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    /**
     * True only when every bit set in flag is also set in profileFlags. For example, flags 0b0110
     * with flag 0b0100 gives true, while flag 0b1100 gives false because bit 3 is clear. A flag of
     * 0 is always true.
     */
    public static final boolean hasFlag(int profileFlags, int flag) {
        return (profileFlags & flag) == flag;
    }

    /**
     * Interpolates linearly between two Integer values and truncates toward zero through the int
     * cast. For example, start 10, end 21 and fraction 0.5 give 10 + 5.5 = 15.5, returned as 15.
     * Non-Integer values fail the casts.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Integer startInteger = (Integer) startValue;
        Integer endInteger = (Integer) endValue;
        int start = startInteger.intValue();
        return (int) (start + fraction * (endInteger.intValue() - start));
    }

    /**
     * A new fragment is built on every call, so the adapter holds no fragment instances. Positions
     * outside 0..4 return null.
     */
    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FocusFragment();
            case 2:
                return new SearchFragment();
            case 3:
                return new VipCorFragment();
            case 4:
                return new BooksFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    public void synchronizeOn(int value) {
        synchronized (this) {
            return;
        }
    }

    /**
     * Reads the stored client id from the ClientInfo preferences under ClientId and trims
     * surrounding whitespace. It falls back to an empty string when nothing is stored.
     */
    public static String getClientId() {
        return PreferenceUtil.getString(ReaderApplication.getAppContext(), "ClientInfo", "ClientId", "").trim();
    }

    /**
     * Builds the journal-type options once. The code argument can hold several comma-joined
     * database codes, and the first entry passes a null code. The fourth argument is 1 or 2 per
     * entry. The same entries also appear in getJournalTypeFilterItems and getJournalTypeListExt,
     * but as separate list objects, so editing one list leaves the others unchanged.
     */
    public static ArrayList getJournalTypeList() {
        if (journalTypeItems == null) {
            journalTypeItems = new ArrayList();
            StringUtil.addItem("全部", null, "全部", 1, journalTypeItems);
            StringUtil.addItem("全部期刊", "CJFDTOTAL", "全部期刊", 1, journalTypeItems);
            StringUtil.addItem("核心期刊", "CJFDTOTAL", "核心期刊", 2, journalTypeItems);
            StringUtil.addItem("SCI（科学引文索引）", "CJFDTOTAL", "SCI", 2, journalTypeItems);
            StringUtil.addItem("EI（工程索引）", "CJFDTOTAL", "EI", 2, journalTypeItems);
            StringUtil.addItem(
                    "CSSCI（中文社会科学引文索引）",
                    "CJFDTOTAL",
                    "CSSCI", 2, journalTypeItems);
            StringUtil.addItem("学位论文", "CDFDTOTAL,CMFDTOTAL", "学位论文", 1, journalTypeItems);
            StringUtil.addItem("博士论文", "CDFDTOTAL", "博士论文", 2, journalTypeItems);
            StringUtil.addItem("硕士论文", "CMFDTOTAL", "硕士论文", 2, journalTypeItems);
            StringUtil.addItem("会议论文", "CPFDTOTAL", "会议论文", 1, journalTypeItems);
            StringUtil.addItem("重要报纸", "CCNDTOTAL", "重要报纸", 1, journalTypeItems);
        }

        return journalTypeItems;
    }

    /**
     * Built once and shared with getSortItems, which returns this list for type 1 and for any type
     * other than 2 or 3.
     */
    public static ArrayList getRelevanceSortItems() {
        if (relevanceSortItems == null) {
            relevanceSortItems = new ArrayList();
            StringUtil.addItem("相关度", "relevant", "相关度", 1, relevanceSortItems);
            StringUtil.addItem("下载频次", "下载频次", "下载频次", 1, relevanceSortItems);
            StringUtil.addItem("被引频次", "被引频次", "被引频次", 1, relevanceSortItems);
            StringUtil.addItem("最近发表", "最新文献", "最近发表", 1, relevanceSortItems);
            StringUtil.addItem("历史发表", "历年文献", "历史发表", 1, relevanceSortItems);
        }

        return relevanceSortItems;
    }

    /**
     * Eight search fields whose last entry passes a different code than its label. getSearchFields
     * returns this list for type 1 and for every unlisted type.
     */
    public static ArrayList getSearchFieldItems() {
        if (searchFieldsWithSource == null) {
            searchFieldsWithSource = new ArrayList();
            StringUtil.addItem("主题", "主题", "主题", 1, searchFieldsWithSource);
            StringUtil.addItem("篇名", "篇名", "篇名", 1, searchFieldsWithSource);
            StringUtil.addItem("全文", "全文", "全文", 1, searchFieldsWithSource);
            StringUtil.addItem("作者", "作者", "作者", 1, searchFieldsWithSource);
            StringUtil.addItem("单位", "单位", "单位", 1, searchFieldsWithSource);
            StringUtil.addItem("关键词", "关键词", "关键词", 1, searchFieldsWithSource);
            StringUtil.addItem("摘要", "摘要", "摘要", 1, searchFieldsWithSource);
            StringUtil.addItem("来源", "文献来源", "来源", 1, searchFieldsWithSource);
        }

        return searchFieldsWithSource;
    }

    /**
     * Matches by substring, so a short code matches any field whose code contains it, and the
     * first match in list order wins. A null code makes contains throw NullPointerException.
     */
    public static SearchFilterBean findFilterByCode(int type, String code) {
        ArrayList fields = getSearchFields(type);

        for (int index = 0; index < fields.size(); ++index) {
            if (((SearchFilterBean) fields.get(index)).getCode().contains(code)) {
                return (SearchFilterBean) fields.get(index);
            }
        }

        // With no match, the first field of the list is the fallback, so a caller always receives
        // a filter for the built-in types.
        return (SearchFilterBean) fields.get(0);
    }

    /**
     * Maps type 1, 2 and 3 to the three journal-type lists. Any other nonzero type, negative ones
     * included, falls back to getJournalTypeList.
     */
    public static ArrayList getFilterItems(int type) {
        // 0 不是有效的类型
        if (type == 0) {
            // Throwing null raises a NullPointerException, so type 0 fails here instead of
            // reaching the switch.
            throw null;
        }
        // The switch works on type - 1, so case 0 is type 1 and the default covers every type
        // above 3 and below 0.
        switch (type - 1) {
            case 0:
                return getJournalTypeList();
            case 1:
                return getJournalTypeListExt();
            case 2:
                return getJournalTypeFilterItems();
            default:
                return getJournalTypeList();
        }
    }

    /**
     * The publish-time filters that the general search screen builds and caches in cachedItems.
     */
    public static ArrayList getCursorItems() {
        // Returns the shared field unchanged, so the result is null until some other code assigns
        // cachedItems.
        return cachedItems;
    }

    /**
     * A separate copy of the journal-type entries, built once and returned for filter type 3.
     */
    public static ArrayList getJournalTypeFilterItems() {
        if (journalTypeFilterItems == null) {
            journalTypeFilterItems = new ArrayList();
            StringUtil.addItem("全部", null, "全部", 1, journalTypeFilterItems);
            StringUtil.addItem("全部期刊", "CJFDTOTAL", "全部期刊", 1, journalTypeFilterItems);
            StringUtil.addItem("核心期刊", "CJFDTOTAL", "核心期刊", 2, journalTypeFilterItems);
            StringUtil.addItem("SCI（科学引文索引）", "CJFDTOTAL", "SCI", 2, journalTypeFilterItems);
            StringUtil.addItem("EI（工程索引）", "CJFDTOTAL", "EI", 2, journalTypeFilterItems);
            StringUtil.addItem(
                    "CSSCI（中文社会科学引文索引）",
                    "CJFDTOTAL",
                    "CSSCI",
                    2,
                    journalTypeFilterItems);
            StringUtil.addItem("学位论文", "CDFDTOTAL,CMFDTOTAL", "学位论文", 1, journalTypeFilterItems);
            StringUtil.addItem("博士论文", "CDFDTOTAL", "博士论文", 2, journalTypeFilterItems);
            StringUtil.addItem("硕士论文", "CMFDTOTAL", "硕士论文", 2, journalTypeFilterItems);
            StringUtil.addItem("会议论文", "CPFDTOTAL", "会议论文", 1, journalTypeFilterItems);
            StringUtil.addItem("重要报纸", "CCNDTOTAL", "重要报纸", 1, journalTypeFilterItems);
        }

        return journalTypeFilterItems;
    }

    /**
     * A null code yields an empty string. A null year or a null issue falls back to the same
     * code-only cover path.
     */
    public static final String buildCoverUrl(String code, String year, String issue) {
        if (code == null) {
            return "";
        } else if (year == null) {
            return ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg");
        } else if (issue == null) {
            return ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg");
        } else {
            // With code, year and issue all present, the builder receives the base path, the code,
            // a slash, the code again and the year. Then the issue and the .jpg suffix are
            // appended.
            StringBuilder builder = CommonUtils.buildCharString("http://covers.example/CJFD/big/", code, '/', code, year);
            return StringUtil.concat(builder, issue, ".jpg");
        }
    }

    /**
     * Returns "" when the prefix or journal is null. Otherwise it starts from the journal's period
     * type (or "" when that is null) and looks for an override in the semicolon-separated kq
     * entries.
     */
    public static String getPeriodType(String prefix, JBS0100 journal) {
        String periodType = "";
        if (prefix != null && journal != null) {
            if (journal.getPeriodtype() != null) {
                periodType = journal.getPeriodtype();
            }

            if (journal.getKq() != null) {
                // Only the first entry starting with the prefix counts; once such an entry is
                // found, no later entry is checked.
                for (String entry : journal.getKq().split(";")) {
                    if (entry.startsWith(prefix)) {
                        // The override is the text after the first colon. For example, kq
                        // "A:x;B:y" with prefix "B" returns "y". An entry with no colon, or with
                        // blank text after it, falls back to the period type.
                        if (entry.contains(":")) {
                            String value = entry.substring(entry.indexOf(":") + 1);
                            if (!AppUtils.isBlank(value)) {
                                return value;
                            }
                        }
                        return periodType;
                    }
                }
                return periodType;
            }
        }

        return periodType;
    }

    /**
     * Returns an immutable one-element list; the null check that follows can never fire, because
     * singletonList never returns null.
     */
    public static final List listOfSingle(Object element) {
        List list = Collections.singletonList(element);
        checkNotNullMessage(list, "singletonList(element)");
        return list;
    }

    /**
     * Keeps the non-null elements in their original order in a new mutable ArrayList. Passing a
     * null array itself throws NullPointerException in the loop.
     */
    public static final List listOfNotNull(Object... elements) {
        ArrayList list = new ArrayList<>();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * Finds the last value a progression from start reaches without passing end. For example,
     * start 0, end 10, step 3: (10 mod 3) - (0 mod 3) = 1, so end drops to 9, matching 0, 3, 6, 9.
     * With start 10, end 0, step -3, the gap 1 is added, giving 1, as in 10, 7, 4, 1. An empty
     * range returns end unchanged.
     */
    public static final int lastProgressionElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
            }
        } else {
            // Reached only when step is not positive, so this check fires only for a step of
            // exactly zero.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int negatedStep = -step;
                end += positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep);
            }
        }
        return end;
    }

    /**
     * Type 0 throws like getFilterItems. Types 2 and 3 each get their own cached list with the
     * same five entries as the relevance list. Type 1 and every other type share
     * getRelevanceSortItems.
     */
    public static ArrayList getSortItems(int type) {
        // 0 不是有效的类型
        if (type == 0) {
            throw null;
        }
        switch (type - 1) {
            case 0:
                return getRelevanceSortItems();
            case 1:
                if (sortItemsFirst == null) {
                    sortItemsFirst = new ArrayList();
                    StringUtil.addItem("相关度", "relevant", "相关度", 1, sortItemsFirst);
                    StringUtil.addItem("下载频次", "下载频次", "下载频次", 1, sortItemsFirst);
                    StringUtil.addItem("被引频次", "被引频次", "被引频次", 1, sortItemsFirst);
                    StringUtil.addItem("最近发表", "最新文献", "最近发表", 1, sortItemsFirst);
                    StringUtil.addItem("历史发表", "历年文献", "历史发表", 1, sortItemsFirst);
                }

                return sortItemsFirst;
            case 2:
                if (sortItemsSecond == null) {
                    sortItemsSecond = new ArrayList();
                    StringUtil.addItem("相关度", "relevant", "相关度", 1, sortItemsSecond);
                    StringUtil.addItem("下载频次", "下载频次", "下载频次", 1, sortItemsSecond);
                    StringUtil.addItem("被引频次", "被引频次", "被引频次", 1, sortItemsSecond);
                    StringUtil.addItem("最近发表", "最新文献", "最近发表", 1, sortItemsSecond);
                    StringUtil.addItem("历史发表", "历年文献", "历史发表", 1, sortItemsSecond);
                }
                return sortItemsSecond;
            default:
                return getRelevanceSortItems();
        }
    }

    /**
     * A third, independent copy of the journal-type entries, returned for filter type 2.
     */
    public static ArrayList getJournalTypeListExt() {
        if (journalTypeItemsExt == null) {
            journalTypeItemsExt = new ArrayList();
            StringUtil.addItem("全部", null, "全部", 1, journalTypeItemsExt);
            StringUtil.addItem("全部期刊", "CJFDTOTAL", "全部期刊", 1, journalTypeItemsExt);
            StringUtil.addItem("核心期刊", "CJFDTOTAL", "核心期刊", 2, journalTypeItemsExt);
            StringUtil.addItem("SCI（科学引文索引）", "CJFDTOTAL", "SCI", 2, journalTypeItemsExt);
            StringUtil.addItem("EI（工程索引）", "CJFDTOTAL", "EI", 2, journalTypeItemsExt);
            StringUtil.addItem(
                    "CSSCI（中文社会科学引文索引）",
                    "CJFDTOTAL",
                    "CSSCI",
                    2,
                    journalTypeItemsExt);
            StringUtil.addItem("学位论文", "CDFDTOTAL,CMFDTOTAL", "学位论文", 1, journalTypeItemsExt);
            StringUtil.addItem("博士论文", "CDFDTOTAL", "博士论文", 2, journalTypeItemsExt);
            StringUtil.addItem("硕士论文", "CMFDTOTAL", "硕士论文", 2, journalTypeItemsExt);
            StringUtil.addItem("会议论文", "CPFDTOTAL", "会议论文", 1, journalTypeItemsExt);
            StringUtil.addItem("重要报纸", "CCNDTOTAL", "重要报纸", 1, journalTypeItemsExt);
        }

        return journalTypeItemsExt;
    }

    /**
     * Types 1 and 2 return eight-field lists (type 1 through getSearchFieldItems). Type 3 returns
     * a seven-field list that leaves out the source field, so findFilterByCode with type 3 cannot
     * match that field's code and falls back to the first entry.
     */
    public static ArrayList getSearchFields(int type) {
        // 0 不是有效的类型
        if (type == 0) {
            throw null;
        }
        switch (type - 1) {
            case 0:
                return getSearchFieldItems();
            case 1:
                if (searchFieldsFull == null) {
                    searchFieldsFull = new ArrayList();
                    StringUtil.addItem("主题", "主题", "主题", 1, searchFieldsFull);
                    StringUtil.addItem("篇名", "篇名", "篇名", 1, searchFieldsFull);
                    StringUtil.addItem("全文", "全文", "全文", 1, searchFieldsFull);
                    StringUtil.addItem("作者", "作者", "作者", 1, searchFieldsFull);
                    StringUtil.addItem("单位", "单位", "单位", 1, searchFieldsFull);
                    StringUtil.addItem("关键词", "关键词", "关键词", 1, searchFieldsFull);
                    StringUtil.addItem("摘要", "摘要", "摘要", 1, searchFieldsFull);
                    StringUtil.addItem("来源", "文献来源", "来源", 1, searchFieldsFull);
                }
                return searchFieldsFull;
            case 2:
                if (subjectSearchFields == null) {
                    subjectSearchFields = new ArrayList();
                    StringUtil.addItem("主题", "主题", "主题", 1, subjectSearchFields);
                    StringUtil.addItem("篇名", "篇名", "篇名", 1, subjectSearchFields);
                    StringUtil.addItem("全文", "全文", "全文", 1, subjectSearchFields);
                    StringUtil.addItem("作者", "作者", "作者", 1, subjectSearchFields);
                    StringUtil.addItem("单位", "单位", "单位", 1, subjectSearchFields);
                    StringUtil.addItem("关键词", "关键词", "关键词", 1, subjectSearchFields);
                    StringUtil.addItem("摘要", "摘要", "摘要", 1, subjectSearchFields);
                }
                return subjectSearchFields;
            default:
                return getSearchFieldItems();
        }
    }

    /**
     * Replaces a 0- or 1-element list with an immutable empty or singleton list. Larger lists come
     * back as the same object, so only short results lose the ability to be changed. A null list
     * throws NullPointerException on size().
     */
    public static final List normalizeList(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return listOfSingle(list.get(0));
            default:
                return list;
        }
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by the
     * divisor. For example, -7 % 3 is -1, which becomes 2. A divisor of 0 throws
     * ArithmeticException.
     */
    public static final int positiveMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * Long version of positiveMod; for example, -7 and 3 give -1 and then 2.
     */
    public static final long positiveModLong(long value, long divisor) {
        long remainder = value % divisor;
        return remainder < 0L ? remainder + divisor : remainder;
    }

    /**
     * The MD5 hex of the lowercased login name. initCajPassword and initEpbPassword compute the
     * same value, so all three agree for one user. A null login name throws on toLowerCase.
     */
    public static String getDefaultPassword() {
        return AppUtils.md5Hex(UserPrefs.getLoginName().toLowerCase());
    }

    /**
     * Null, empty and whitespace-only text all count as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() <= 0;
    }

    /**
     * Also treats the literal four-letter string "null" as missing, which can arrive when a null
     * value was turned into text.
     */
    public static String orDefaultIfBlank(String text, String defaultText) {
        return isBlank(text) || "null".equals(text) ? defaultText : text;
    }

    /**
     * The account is wrapped in braces inside the template, and setBrackets gives the builder that
     * brace pair as the delimiters of the marked part.
     */
    public static CharSequence buildPasswordHint(String account) {
        String hint = ImageUtils.buildImageUrl("您正在申请找回  {", account, "}  的密码");
        HighlightTextBuilder builder = new HighlightTextBuilder(hint);
        builder.setBrackets("{}");
        // Colours are ARGB ints: -13421773 is 0xFF333333 and -8947849 is 0xFF777777.
        builder.normalColor = -13421773;
        builder.highlightColor = -8947849;
        return builder.build();
    }

    /**
     * The seconds count sits inside the braces, so the builder treats the countdown, for example
     * 60 followed by s, as the marked part.
     */
    public static CharSequence buildRetryHint(int seconds) {
        String hint = StringUtil.concat("{", seconds, "s} 后重新发送");
        HighlightTextBuilder builder = new HighlightTextBuilder(hint);
        builder.setBrackets("{}");
        // -1215708 is the ARGB value 0xFFED7324, and the highlight colour is 0xFF777777 as in
        // buildPasswordHint.
        builder.normalColor = -1215708;
        builder.highlightColor = -8947849;
        return builder.build();
    }

    /**
     * Same value as getDefaultPassword, computed on each call so it follows the current login
     * name.
     */
    @Override
    public String initCajPassword() {
        return AppUtils.md5Hex(UserPrefs.getLoginName().toLowerCase());
    }

    @Override
    public String initEpbPassword() {
        return AppUtils.md5Hex(UserPrefs.getLoginName().toLowerCase());
    }

    /**
     * Returns defaultValue untouched, without a range check, when the property is absent or
     * unreadable. A present value must be a base-10 long and must lie within minValue..maxValue
     * inclusive. Anything else throws IllegalStateException naming the property.
     */
    public static final long getSystemPropertyLong(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = getSystemProperty(propertyName);
        if (value != null) {
            AppUtils.checkRadix(10);
            int length = value.length();
            Long parsed;
            parsing:
            {
                invalid:
                {
                    // An empty string skips parsing and ends up null, which is reported as an
                    // unrecognized value.
                    if (length != 0) {
                        int index = 0;
                        char firstChar = value.charAt(0);
                        long limit = -9223372036854775807L;
                        boolean negative;
                        // A first character below '0' can only be a sign; a lone sign, or any
                        // other such character, is invalid.
                        if (compareInts(firstChar, 48) < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            // A leading minus allows the full negative range down to
                            // Long.MIN_VALUE. Without it the bound stays at -Long.MAX_VALUE, so
                            // the positive result fits after negating.
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                                index = 1;
                            } else {
                                if (firstChar != '+') {
                                    break invalid;
                                }
                                negative = false;
                                index = 1;
                            }
                        } else {
                            negative = false;
                        }
                        // 以负数累加以避免溢出，初始上限为 Long.MIN_VALUE / 36
                        long result = 0L;
                        // The digits build up as a negative number, because Long.MIN_VALUE has no
                        // positive counterpart.
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // The accumulated negative value is kept for a minus sign and
                                // negated otherwise. For example, "42" builds -4, then -40 - 2 =
                                // -42, and returns 42, while "-42" returns -42 directly.
                                parsed = negative ? result : -result;
                                break parsing;
                            }
                            // Any non-digit character, such as a space or a decimal point, breaks
                            // out of the loop and makes the whole value unrecognized.
                            int digit = Character.digit((int) value.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            // When result passes the first coarse bound, that bound is tightened
                            // once to limit / 10. If result is still below it, multiplying by 10
                            // would overflow, so parsing stops.
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            long digitValue = digit;
                            // Checks that subtracting the digit will stay at or above the limit.
                            // For "9223372036854775808" without a sign, the last step would pass
                            // -Long.MAX_VALUE, so it is rejected as unrecognized.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            result = multiplied - digitValue;
                            index++;
                        }
                    }
                }
                // Reached by every break out of the digit loop or the sign checks, marking the
                // value as unparseable.
                parsed = null;
            }

            if (parsed == null) {
                String message = "System property '" + propertyName + "' has unrecognized value '" + value + "'";
                throw new IllegalStateException(message);
            }
            // The parsed value replaces the default before the range check, so an out-of-range
            // property is reported with its parsed number.
            defaultValue = parsed;
            if (minValue > defaultValue || maxValue < defaultValue) {
                String message = "System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + defaultValue + "'";
                throw new IllegalStateException(message);
            }
        }
        return defaultValue;
    }

    /**
     * A SecurityException from the property lookup is swallowed and treated as an absent property,
     * so callers get their default instead of an exception.
     */
    public static final String getSystemProperty(String propertyName) {
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }
        return value;
    }

    /**
     * Bit 4 of mask raises the lower bound to 1 and bit 8 lifts the upper bound to
     * Integer.MAX_VALUE. For example, mask 12 gives the range 1..Integer.MAX_VALUE. The long
     * result is narrowed by a plain cast.
     */
    public static int getSystemPropertyInt(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return (int) getSystemPropertyLong(propertyName, defaultValue, (mask & 4) != 0 ? 1 : minValue, (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Long version of getSystemPropertyInt: bit 4 sets the minimum to 1 and bit 8 sets the maximum
     * to Long.MAX_VALUE.
     */
    public static long getSystemPropertyLongWithDefaults(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return getSystemPropertyLong(propertyName, defaultValue, (mask & 4) != 0 ? 1L : minValue, (mask & 8) != 0 ? Long.MAX_VALUE : maxValue);
    }

    /**
     * Does nothing when the context or item is null or when any of source, code and name is blank.
     * Otherwise it builds a fresh NDI0100 from code and name alone, where openArticle uses the
     * item's own toNDI0100 conversion.
     */
    public static void openArticleWithNdi(Context context, ArticleBean item) {
        if (context != null && item != null) {
            String source = item.getSource();
            String code = item.getCode();
            String name = item.getName();
            if (!AppUtils.anyBlank(source, code, name)) {
                // Source type ordinals 0, 1 and 6 open the journal node, 2 the new node, 3 the
                // conference node, and 4 and 5 the academic node. Any other ordinal opens nothing.
                switch (JournalType.parseType(source).ordinal()) {
                    case 0:
                    case 1:
                        ActivityLauncher.launchJouNode(context, new NDI0100(code, name));
                        break;
                    case 2:
                        ActivityLauncher.launchNewNode(context, new NDI0100(code, name));
                        break;
                    case 3:
                        ActivityLauncher.launchConNode(context, new NDI0100(code, name));
                        break;
                    case 4:
                        ActivityLauncher.launchAcaNode(context, new NDI0100(code, name));
                        break;
                    case 5:
                        ActivityLauncher.launchAcaNode(context, new NDI0100(code, name));
                        break;
                    case 6:
                        ActivityLauncher.launchJouNode(context, new NDI0100(code, name));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Same guard and same ordinal-to-screen mapping as openArticleWithNdi, but the item converts
     * itself, so any extra fields toNDI0100 carries reach the screen.
     */
    public static void openArticle(Context context, ArticleBean item) {
        if (context != null && item != null && !AppUtils.anyBlank(item.getSource(), item.getCode(), item.getName())) {
            switch (JournalType.parseType(item.getSource()).ordinal()) {
                case 0:
                case 1:
                    ActivityLauncher.launchJouNode(context, item.toNDI0100());
                    break;
                case 2:
                    ActivityLauncher.launchNewNode(context, item.toNDI0100());
                    break;
                case 3:
                    ActivityLauncher.launchConNode(context, item.toNDI0100());
                    break;
                case 4:
                    ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                    break;
                case 5:
                    ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                    break;
                case 6:
                    ActivityLauncher.launchJouNode(context, item.toNDI0100());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A status of "8" gives an empty body and no trailing ellipsis. Otherwise the summary is used,
     * or the full text when the summary is blank, and "..." is appended before the closing tags. A
     * null item throws on getStatus.
     */
    public static String buildArticleHtml(NDB0100 item) {
        String htmlContent = "";
        if ("8".equals(item.getStatus())) {
            htmlContent = "";
        } else if (isBlank(item.getSummary())) {
            htmlContent = item.getFullText();
        } else {
            htmlContent = item.getSummary();
        }
        // Builds the page header and body style: 15px top padding, 10px side padding, 22pt line
        // height, 13pt text in #404040, with breaking allowed anywhere in a word.
        StringBuilder sbHtml =
                StringUtil.newBuilder("<html>", "<head>",
                        "<meta http-equiv=\"Content-Type\" content=\"application/xhtml+xml; charset=UTF-8\" />",
                        "<title>",
                        "</title>");
        ImageLoader.appendAll(sbHtml, "</head>", "<body style=\"Letter-spacing:0.5px; text-align:justify; text-indent:2em;",
                "padding-top:", 15);
        sbHtml.append("px;");
        sbHtml.append("padding-left:");
        sbHtml.append(10);
        sbHtml.append("px;");
        sbHtml.append("padding-right:");
        sbHtml.append(10);
        sbHtml.append("px;");
        sbHtml.append("Line-height:");
        sbHtml.append(22);
        sbHtml.append("pt;");
        sbHtml.append("font-size:");
        sbHtml.append(13);
        CommonUtils.appendStrings(sbHtml, "pt;", "color:", "#404040", ";");
        sbHtml.append("word-wrap:break-word;word-break:break-all;");
        sbHtml.append("\">");

        // 正文中的 $$ 替换为段落标签
        sbHtml.append(AppUtils.isBlank(htmlContent) ? "" : htmlContent.replaceAll("\\$\\$", "<p/>"));

        // The status test repeats here so that only non-"8" content ends with the ellipsis.
        return StringUtil.concat(sbHtml, (!"8".equals(item.getStatus())) ? "..." : "",
                "</body>",
                "</html>");
    }

    /**
     * Accepts only 10-character strings and reads characters 4 to 7 as the year and 8 to 9 as the
     * issue. For example, "JOUR201903" gives year 2019 and issue 03 around the year and issue
     * labels. Any other length returns "".
     */
    public static String formatIssueDate(String dateString) {
        if (dateString != null && dateString.length() == 10) {
            return StringUtil.concat(dateString.substring(4, 8), "年",
                    dateString.substring(8, 10), "期");
        }
        return "";
    }

    /**
     * The search text is the prefix getPeriodType matches in kq. A null journalInfo passes
     * getPeriodType but throws here on getZtmc.
     */
    public static Spanned buildHighlightedTitle(String searchText, JBS0100 journalInfo) {
        String periodType = getPeriodType(searchText, journalInfo);
        String journalName = journalInfo.getZtmc();
        // Null and the literal text "null" both become empty, so neither is shown in the title.
        if (periodType == null || "null".equals(periodType)) {
            periodType = "";
        }

        if (journalName == null || "null".equals(journalName)) {
            journalName = "";
        }

        StringBuilder titleHtml = new StringBuilder();
        // Without a period type, the name alone is shown in #c9a451. With one, the period type
        // appears in #bdc0c2, followed by the name in #ffba00, and the separator is added only
        // when the name is not empty.
        if (periodType.length() == 0) {
            StringUtil.appendWrapped(titleHtml, "<font color='#c9a451'>", journalName, "</font>");
        } else {
            CommonUtils.appendStrings(titleHtml, "<font color='#bdc0c2'>", periodType,
                    "</font>",
                    journalName.length() != 0 ? " \u3021 " : "");
            StringUtil.appendWrapped(titleHtml, "<font color='#ffba00'>", journalName, "</font>");
        }
        return Html.fromHtml(titleHtml.toString());
    }

    /**
     * Returns false on the first permission reported as PERMISSION_DENIED. An empty permission
     * list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    // 收集每条链的成员并向求解器添加链约束
    public static void applyChainConstraints(WidgetContainer container, Solver solver, ArrayList widgets, int orientation) {
        // Horizontal chains (orientation 0) use anchor slots 0 and 1 as begin and end; vertical
        // chains use slots 2 and 3.
        int offset;
        int chainCount;
        Chain[] chains;
        if (orientation == 0) {
            chainCount = container.horizontalChainCount;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            chainCount = container.verticalChainCount;
            chains = container.verticalChains;
            offset = 2;
        }
        // Runs two passes per chain. The first walks the widgets once to collect counts, sizes,
        // margins and links into the Chain. The second turns the chain style into solver
        // constraints.
        for (int chainIndex = 0; chainIndex < chainCount; chainIndex++) {
            Chain chain = chains[chainIndex];
            // The collecting walk runs only for a chain not yet marked defined, so the totals it
            // adds to are built once. Its anchor slot comes from chain.orientation times 2.
            if (!chain.defined) {
                int anchorIndex = chain.orientation * 2;
                Widget current = chain.first;
                Widget previous = current;
                boolean reachedEnd = false;
                // Each loop step visits one widget, counting gone ones too. It clears the widget's
                // stale next-chain and next-match links in this orientation before relinking, so
                // links from an earlier layout cannot survive.
                while (!reachedEnd) {
                    chain.widgetCount++;
                    Widget[] nextChainWidgets = current.nextChainWidget;
                    int chainOrientation = chain.orientation;
                    nextChainWidgets[chainOrientation] = null;
                    current.nextMatchConstraintWidget[chainOrientation] = null;
                    // Widgets with visibility 8 are counted in widgetCount but add no size,
                    // margins, weight or visible-range entry.
                    if (current.visibility != 8) {
                        chain.visibleWidgets++;
                        // Widgets whose dimension behaviour is 3 add no fixed size, since the
                        // solver sizes them; their margins are still added below.
                        if (current.getDimensionBehaviour(chainOrientation) != 3) {
                            int sizeOrientation = chain.orientation;
                            chain.totalSize += sizeOrientation == 0 ? current.getWidth() : sizeOrientation == 1 ? current.getHeight() : 0;
                        }
                        int endIndex = anchorIndex + 1;
                        chain.totalSize += current.anchors[anchorIndex].getMargin();
                        chain.totalSize += current.anchors[endIndex].getMargin();
                        chain.totalMargins += current.anchors[anchorIndex].getMargin();
                        chain.totalMargins += current.anchors[endIndex].getMargin();
                        if (chain.firstVisible == null) {
                            chain.firstVisible = current;
                        }
                        chain.lastVisible = current;
                        int[] behaviours = current.dimensionBehaviours;
                        int currentOrientation = chain.orientation;
                        // Only behaviour-3 widgets with match type 0, 2 or 3 count as
                        // match-constraint widgets. Of those, only positive weights add to
                        // totalWeight.
                        if (behaviours[currentOrientation] == 3) {
                            int[] matchTypes = current.matchConstraintTypes;
                            if (matchTypes[currentOrientation] == 0 || matchTypes[currentOrientation] == 3 || matchTypes[currentOrientation] == 2) {
                                chain.matchConstraintsCount++;
                                float[] weights = current.weights;
                                float weight = weights[currentOrientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weights[currentOrientation];
                                }
                                // Types 0 and 3 go into weightedWidgets. A negative weight marks
                                // the chain as having unset weights, and any other weight marks it
                                // as having set weights.
                                if (current.visibility != 8 && behaviours[currentOrientation] == 3
                                        && (matchTypes[currentOrientation] == 0 || matchTypes[currentOrientation] == 3)) {
                                    if (weight < 0.0F) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedWidgets == null) {
                                        chain.weightedWidgets = new ArrayList<>();
                                    }
                                    chain.weightedWidgets.add(current);
                                }
                                // Links the match-constraint widgets in order through
                                // nextMatchConstraintWidget, so they can be walked without the
                                // fixed-size widgets between them.
                                if (chain.firstMatchConstraint == null) {
                                    chain.firstMatchConstraint = current;
                                }
                                Widget lastMatch = chain.lastMatchConstraint;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchConstraintWidget[chain.orientation] = current;
                                }
                                chain.lastMatchConstraint = current;
                            }
                        }
                    }
                    // The first visit has previous equal to current, so no widget links to itself.
                    if (previous != current) {
                        previous.nextChainWidget[chain.orientation] = current;
                    }
                    Anchor endTarget = current.anchors[anchorIndex + 1].target;
                    Widget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        Anchor[] nextAnchors = next.anchors;
                        // A neighbour counts as the next chain member only when its begin anchor
                        // points back at the current widget. A one-way connection ends the chain
                        // here.
                        if (nextAnchors[anchorIndex].target == null || nextAnchors[anchorIndex].target.owner != current) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = current;
                        reachedEnd = true;
                    }
                    previous = current;
                    current = next;
                }
                // Outer margins are removed so totalSize covers widget sizes plus inner margins
                // only. For example, three visible 50-wide widgets with 8 on each side give 150 +
                // 48 = 198, minus 16 = 182, while totalMargins stays 48.
                Widget chainFirstVisible = chain.firstVisible;
                if (chainFirstVisible != null) {
                    chain.totalSize -= chainFirstVisible.anchors[anchorIndex].getMargin();
                }
                Widget chainLastVisible = chain.lastVisible;
                if (chainLastVisible != null) {
                    chain.totalSize -= chainLastVisible.anchors[anchorIndex + 1].getMargin();
                }
                chain.last = current;
                // In a horizontal right-to-left chain, the last widget becomes the head, so styles
                // and bias are read from the end that comes first on screen.
                if (chain.orientation == 0 && chain.isRtl) {
                    chain.head = current;
                } else {
                    chain.head = chain.first;
                }
                // Set only when the chain mixes unset (negative) and set weights, which changes
                // how unset widgets are treated below.
                chain.hasComplexMatchWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.defined = true;
            // With a null widget list, every chain gets constraints; otherwise only chains whose
            // first widget is in the list.
            if (widgets == null || widgets.contains(chain.first)) {
                Widget first = chain.first;
                Widget last = chain.last;
                Widget firstVisible = chain.firstVisible;
                Widget lastVisible = chain.lastVisible;
                Widget head = chain.head;
                float totalWeights = chain.totalWeight;
                // Behaviour 2 on the container in this orientation is treated as wrap-content,
                // which adds the extra bounds below.
                boolean wrapContent = container.dimensionBehaviours[orientation] == 2;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                // Style 0 is spread, 1 is spread inside and 2 is packed, always read from the head
                // widget.
                if (orientation == 0) {
                    int style = head.horizontalChainStyle;
                    isChainSpread = style == 0;
                    isChainSpreadInside = style == 1;
                    isChainPacked = style == 2;
                } else {
                    int style = head.verticalChainStyle;
                    isChainSpread = style == 0;
                    isChainSpreadInside = style == 1;
                    isChainPacked = style == 2;
                }
                Widget widget = first;
                boolean done = false;
                while (!done) {
                    Anchor begin = widget.anchors[offset];
                    // Each widget's begin anchor is held at least margin past its target. The
                    // first visible widget uses strength 6 and the others 8. Equality uses
                    // strength 1 in a packed chain and 4 otherwise.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    boolean matchConstraint = widget.dimensionBehaviours[orientation] == 3 && widget.matchConstraintTypes[orientation] == 0;
                    Anchor beginTarget = begin.target;
                    // For widgets after the first, the margin of the anchor they point to is added
                    // to their own margin, so both sides' spacing is kept.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    // In a packed chain, every widget after the first and first visible gets
                    // equality strength 8, which keeps the packed widgets together.
                    if (isChainPacked && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    Anchor target = begin.target;
                    if (target != null) {
                        if (widget == firstVisible) {
                            solver.addGreaterThan(begin.mSolverVariable, target.mSolverVariable, margin, 6);
                        } else {
                            solver.addGreaterThan(begin.mSolverVariable, target.mSolverVariable, margin, 8);
                        }
                        // A type-0 match-constraint widget in a chain that is not packed uses
                        // equality strength 5.
                        int equalityStrength = matchConstraint && !isChainPacked ? 5 : strength;
                        solver.addEquality(begin.mSolverVariable, begin.target.mSolverVariable, margin, equalityStrength);
                    }
                    // When wrapping, each visible behaviour-3 widget must keep its end at or after
                    // its begin, and every widget must start at or after the container's begin.
                    if (wrapContent) {
                        if (widget.visibility != 8 && widget.dimensionBehaviours[orientation] == 3) {
                            Anchor[] anchors = widget.anchors;
                            solver.addGreaterThan(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 5);
                        }
                        solver.addGreaterThan(widget.anchors[offset].mSolverVariable, container.anchors[offset].mSolverVariable, 0, 8);
                    }
                    // Advances the same way as the collecting walk, stopping at the first widget
                    // whose next neighbour does not point back.
                    Anchor nextTarget = widget.anchors[offset + 1].target;
                    Widget next;
                    if (nextTarget != null) {
                        next = nextTarget.owner;
                        Anchor[] nextAnchors = next.anchors;
                        if (nextAnchors[offset].target == null || nextAnchors[offset].target.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // Applies only when the last widget has an end target. The last visible widget's
                // end is then kept at or before that target at strength 6.
                if (lastVisible != null) {
                    Anchor[] lastAnchors = last.anchors;
                    int endOffset = offset + 1;
                    if (lastAnchors[endOffset].target != null) {
                        Anchor end = lastVisible.anchors[endOffset];
                        // A type-0 match-constraint last widget bound to the container gets an
                        // equality at strength 5 in a chain that is not packed. A packed chain
                        // ending at the container gets one at strength 4.
                        if (lastVisible.dimensionBehaviours[orientation] == 3 && lastVisible.matchConstraintTypes[orientation] == 0
                                && !isChainPacked && end.target.owner == container) {
                            solver.addEquality(end.mSolverVariable, end.target.mSolverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            Anchor endTarget = end.target;
                            if (endTarget.owner == container) {
                                solver.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 4);
                            }
                        }
                        solver.addLowerThan(end.mSolverVariable, last.anchors[endOffset].target.mSolverVariable, -end.getMargin(), 6);
                    }
                }
                // When wrapping, the container's end must stay at or beyond the last widget's end
                // plus its margin.
                if (wrapContent) {
                    int endOffset = offset + 1;
                    Variable containerEnd = container.anchors[endOffset].mSolverVariable;
                    Anchor[] lastAnchors = last.anchors;
                    solver.addGreaterThan(containerEnd, lastAnchors[endOffset].mSolverVariable, lastAnchors[endOffset].getMargin(), 8);
                }
                // Ratio rows are added only when two or more widgets are weighted; a single
                // weighted widget gets none.
                ArrayList<Widget> weighted = chain.weightedWidgets;
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // When every weight is unset, totalWeights becomes the match-constraint
                        // count and each unset weight counts as 1. For three such widgets this
                        // gives equal sizes, since consecutive weights are equal.
                        if (chain.hasUndefinedWeights && !chain.hasComplexMatchWeights) {
                            totalWeights = chain.matchConstraintsCount;
                        }
                        Widget lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int index = 0; index < size; index++) {
                            Widget match = weighted.get(index);
                            float weight = match.weights[orientation];
                            // In a mixed chain, an unset-weight widget is pinned to zero size at
                            // strength 4 and left out of the ratio chain.
                            if (weight < 0.0F) {
                                if (chain.hasComplexMatchWeights) {
                                    Anchor[] anchors = match.anchors;
                                    solver.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            // A zero weight pins the widget to zero size at strength 8. Such
                            // widgets never become lastMatch, so they are skipped when linking
                            // ratios.
                            if (weight == 0.0F) {
                                Anchor[] anchors = match.anchors;
                                solver.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 8);
                            } else {
                                // Each weighted widget is tied to the previous weighted one, so n
                                // widgets give n - 1 ratio rows.
                                if (lastMatch != null) {
                                    Anchor[] lastAnchors = lastMatch.anchors;
                                    Variable lastBegin = lastAnchors[offset].mSolverVariable;
                                    int endOffset = offset + 1;
                                    Variable lastEnd = lastAnchors[endOffset].mSolverVariable;
                                    Anchor[] currentAnchors = match.anchors;
                                    Variable currentBegin = currentAnchors[offset].mSolverVariable;
                                    Variable currentEnd = currentAnchors[endOffset].mSolverVariable;
                                    Row row = solver.createRow();
                                    row.constantValue = 0.0F;
                                    // Different weights yield a row meaning previous size = ratio
                                    // times current size. Equal weights, or a zero total, force
                                    // equal sizes.
                                    if (totalWeights != 0.0F && lastWeight != weight) {
                                        if (lastWeight == 0.0F) {
                                            row.variables.put(lastBegin, 1.0F);
                                            row.variables.put(lastEnd, -1.0F);
                                        } else if (weight == 0.0F) {
                                            row.variables.put(currentBegin, 1.0F);
                                            row.variables.put(currentEnd, -1.0F);
                                        } else {
                                            // totalWeights cancels, leaving lastWeight / weight.
                                            // For weights 2 and 1 with total 3, the ratio is (2/3)
                                            // / (1/3) = 2, so the row lastBegin - lastEnd +
                                            // 2·currentEnd - 2·currentBegin = 0 makes the previous
                                            // widget twice as large.
                                            float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                            row.variables.put(lastBegin, 1.0F);
                                            row.variables.put(lastEnd, -1.0F);
                                            row.variables.put(currentEnd, ratio);
                                            row.variables.put(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(lastBegin, 1.0F);
                                        row.variables.put(lastEnd, -1.0F);
                                        row.variables.put(currentEnd, 1.0F);
                                        row.variables.put(currentBegin, -1.0F);
                                    }
                                    solver.addConstraint(row);
                                }
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }
                // A packed chain, or one with a single visible widget, centres the whole visible
                // span between the first widget's begin target and the last widget's end target
                // using the head's bias. Nothing is added if either target is missing.
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    Anchor begin = first.anchors[offset];
                    int endOffset = offset + 1;
                    Anchor end = last.anchors[endOffset];
                    Anchor beginTarget = begin.target;
                    Variable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.mSolverVariable;
                    } else {
                        beginTargetVariable = null;
                    }
                    Anchor endTarget = end.target;
                    Variable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.mSolverVariable;
                    } else {
                        endTargetVariable = null;
                    }
                    Anchor firstBegin = firstVisible.anchors[offset];
                    Anchor lastEnd = lastVisible.anchors[endOffset];
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = lastEnd.getMargin();
                        solver.addCentering(firstBegin.mSolverVariable, beginTargetVariable, beginMargin, bias, endTargetVariable, lastEnd.mSolverVariable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    // Every widget gets strength 8 only when the match-constraint count equals
                    // widgetCount. That needs every widget to be visible and counted as
                    // match-constraint, since gone widgets still add to widgetCount.
                    int matchCount = chain.matchConstraintsCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.widgetCount == matchCount;
                    Widget previousVisible = firstVisible;
                    Widget nextVisible;
                    for (Widget current = previousVisible; current != null; current = nextVisible) {
                        // Skips gone widgets to find the next visible one, so spacing is shared
                        // only among visible widgets.
                        for (nextVisible = current.nextChainWidget[orientation]; nextVisible != null && nextVisible.visibility == 8; nextVisible = nextVisible.nextChainWidget[orientation]) {
                        }
                        // Each visible widget is centred at bias 0.5 between the previous visible
                        // widget's end, or the first widget's begin target, and the next visible
                        // widget's begin, or the last widget's end target.
                        if (nextVisible != null || current == lastVisible) {
                            Anchor beginAnchor = current.anchors[offset];
                            Variable begin = beginAnchor.mSolverVariable;
                            Anchor beginTarget = beginAnchor.target;
                            Variable beginTargetVariable;
                            if (beginTarget != null) {
                                beginTargetVariable = beginTarget.mSolverVariable;
                            } else {
                                beginTargetVariable = null;
                            }
                            if (previousVisible != current) {
                                beginTargetVariable = previousVisible.anchors[offset + 1].mSolverVariable;
                            } else if (current == firstVisible && previousVisible == current) {
                                Anchor[] firstAnchors = first.anchors;
                                if (firstAnchors[offset].target != null) {
                                    beginTargetVariable = firstAnchors[offset].target.mSolverVariable;
                                } else {
                                    beginTargetVariable = null;
                                }
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endOffset = offset + 1;
                            int endMargin = current.anchors[endOffset].getMargin();
                            Anchor nextAnchor;
                            Variable nextVariable;
                            Variable end;
                            if (nextVisible != null) {
                                nextAnchor = nextVisible.anchors[offset];
                                nextVariable = nextAnchor.mSolverVariable;
                                end = current.anchors[endOffset].mSolverVariable;
                            } else {
                                nextAnchor = last.anchors[endOffset].target;
                                if (nextAnchor != null) {
                                    nextVariable = nextAnchor.mSolverVariable;
                                } else {
                                    nextVariable = null;
                                }
                                end = current.anchors[endOffset].mSolverVariable;
                            }
                            if (nextAnchor != null) {
                                endMargin += nextAnchor.getMargin();
                            }
                            if (previousVisible != null) {
                                beginMargin += previousVisible.anchors[endOffset].getMargin();
                            }
                            if (begin != null && beginTargetVariable != null && nextVariable != null && end != null) {
                                // The first visible widget uses only its own begin margin, since
                                // adding the previous visible widget's end margin would count its
                                // own end margin.
                                if (current == firstVisible) {
                                    beginMargin = firstVisible.anchors[offset].getMargin();
                                }
                                solver.addCentering(begin, beginTargetVariable, beginMargin, 0.5F, nextVariable, end,
                                        current == lastVisible ? lastVisible.anchors[endOffset].getMargin() : endMargin,
                                        applyFixedEquality ? 8 : 5);
                            }
                        }
                        // Gone widgets never become previousVisible, so the next visible widget
                        // measures from the last shown one.
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    int matchCount = chain.matchConstraintsCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.widgetCount == matchCount;
                    Widget current = firstVisible;
                    Widget previousVisible = current;
                    Widget nextVisible;
                    for (; current != null; current = nextVisible) {
                        for (nextVisible = current.nextChainWidget[orientation]; nextVisible != null && nextVisible.visibility == 8; nextVisible = nextVisible.nextChainWidget[orientation]) {
                        }
                        // Spread inside centres only the widgets strictly between the first and
                        // last visible ones; the two ends are pinned separately below.
                        if (current != firstVisible && current != lastVisible && nextVisible != null) {
                            // When the next visible widget is the last one, it is treated as
                            // having no next, so the end side uses the last visible widget's begin
                            // anchor.
                            if (nextVisible == lastVisible) {
                                nextVisible = null;
                            }
                            Anchor beginAnchor = current.anchors[offset];
                            Variable begin = beginAnchor.mSolverVariable;
                            int endOffset = offset + 1;
                            Variable beginTargetVariable = previousVisible.anchors[endOffset].mSolverVariable;
                            int beginMargin = beginAnchor.getMargin();
                            int endMargin = current.anchors[endOffset].getMargin();
                            Anchor nextAnchor;
                            Variable nextVariable;
                            Variable end;
                            if (nextVisible != null) {
                                nextAnchor = nextVisible.anchors[offset];
                                nextVariable = nextAnchor.mSolverVariable;
                                Anchor nextTarget = nextAnchor.target;
                                if (nextTarget != null) {
                                    end = nextTarget.mSolverVariable;
                                } else {
                                    end = null;
                                }
                            } else {
                                nextAnchor = lastVisible.anchors[offset];
                                if (nextAnchor != null) {
                                    nextVariable = nextAnchor.mSolverVariable;
                                } else {
                                    nextVariable = null;
                                }
                                end = current.anchors[endOffset].mSolverVariable;
                            }
                            int totalEndMargin = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.anchors[endOffset].getMargin() + beginMargin;
                            int strength = applyFixedEquality ? 8 : 4;
                            if (begin != null && beginTargetVariable != null && nextVariable != null && end != null) {
                                solver.addCentering(begin, beginTargetVariable, totalBeginMargin, 0.5F, nextVariable, end, totalEndMargin, strength);
                            }
                        }
                        if (current.visibility != 8) {
                            previousVisible = current;
                        }
                    }
                    // The first and last visible widgets are pinned to the chain's outer targets
                    // at strength 5. A single visible widget is centred between both targets
                    // instead.
                    Anchor begin = firstVisible.anchors[offset];
                    Anchor firstTarget = first.anchors[offset].target;
                    int endOffset = offset + 1;
                    Anchor end = lastVisible.anchors[endOffset];
                    Anchor lastTarget = last.anchors[endOffset].target;
                    if (firstTarget != null) {
                        if (firstVisible != lastVisible) {
                            solver.addEquality(begin.mSolverVariable, firstTarget.mSolverVariable, begin.getMargin(), 5);
                        } else if (lastTarget != null) {
                            solver.addCentering(begin.mSolverVariable, firstTarget.mSolverVariable, begin.getMargin(), 0.5F, end.mSolverVariable, lastTarget.mSolverVariable, end.getMargin(), 5);
                        }
                    }
                    if (lastTarget != null && firstVisible != lastVisible) {
                        solver.addEquality(end.mSolverVariable, lastTarget.mSolverVariable, -end.getMargin(), 5);
                    }
                }
                // For spread and spread-inside chains with two or more visible widgets, the whole
                // visible span is also centred at 0.5 between the outer targets at strength 5.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    Anchor[] firstAnchors = firstVisible.anchors;
                    Anchor begin = firstAnchors[offset];
                    int endOffset = offset + 1;
                    Anchor end = lastVisible.anchors[endOffset];
                    Anchor beginTarget = begin.target;
                    Variable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.mSolverVariable;
                    } else {
                        beginTargetVariable = null;
                    }
                    Anchor endTarget = end.target;
                    Variable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.mSolverVariable;
                    } else {
                        endTargetVariable = null;
                    }
                    // When the last widget is gone, its end target takes the place of the last
                    // visible widget's own target.
                    if (last != lastVisible) {
                        Anchor lastTarget = last.anchors[endOffset].target;
                        if (lastTarget != null) {
                            endTargetVariable = lastTarget.mSolverVariable;
                        } else {
                            endTargetVariable = null;
                        }
                    }
                    if (firstVisible == lastVisible) {
                        begin = firstAnchors[offset];
                        end = firstAnchors[endOffset];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisible.anchors[endOffset].getMargin();
                        solver.addCentering(begin.mSolverVariable, beginTargetVariable, beginMargin, 0.5F, endTargetVariable, end.mSolverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Rethrows virtual-machine errors, ThreadDeath and LinkageError. Every other throwable returns
     * normally, so the caller can go on to handle it.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Null equals only null; otherwise the first object's equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Signals that an index counter has passed its range, as an ArithmeticException.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Searches the first size elements, which must be sorted ascending. It returns a matching
     * index, which for duplicate keys may be any one of them, or ~insertionPoint when the key is
     * absent. For example, [1, 3, 5] and key 4 end with low 2 and return ~2 = -3.
     */
    public static int binarySearchInt(int[] array, int size, int key) {
        int high = size - 1;
        int low = 0;

        while (low <= high) {
            // The + runs before >>>, and the unsigned shift keeps the midpoint correct even if low
            // + high overflows past Integer.MAX_VALUE.
            int middle = low + high >>> 1;
            int value = array[middle];
            if (value < key) {
                low = middle + 1;
            } else {
                if (value <= key) {
                    return middle;
                }

                high = middle - 1;
            }
        }

        // The complement is always negative, so callers can tell a miss from a hit and recover the
        // insertion point as ~result.
        return ~low;
    }

    /**
     * Strips frames up to this class's last frame before throwing, so the trace starts at the code
     * that read the property.
     */
    public static void throwUninitialized(String propertyName) {
        String message = ImageUtils.buildImageUrl("lateinit property ", propertyName, " has not been initialized");
        AppRuntimeException exception = new AppRuntimeException(message);
        sanitizeStackTrace(exception, ReaderHelper.class.getName());
        throw exception;
    }

    /**
     * Long version of binarySearchInt, with the same ascending-order precondition and the same
     * ~insertionPoint result for a missing key.
     */
    public static int binarySearchLong(long[] array, int size, long key) {
        int high = size - 1;
        int low = 0;

        while (low <= high) {
            int middle = low + high >>> 1;
            long value = array[middle];
            if (value < key) {
                low = middle + 1;
            } else {
                if (value <= key) {
                    return middle;
                }

                high = middle - 1;
            }
        }

        return ~low;
    }

    /**
     * Throws IllegalStateException whose message is the name followed by "must not be null".
     */
    public static void requireNonNullState(Object value, String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(StringUtil.concat(name, " must not be null"));
            sanitizeStackTrace(exception, ReaderHelper.class.getName());
            throw exception;
        }
    }

    /**
     * Both resolutions start at -1, and an axis is fixed only when the layout does not wrap in it
     * and the widget's behaviour there is 4. For example, a width of 400 with margins 16 and 24
     * fixes left at 16, right at 376 and width at 360.
     */
    public static void applyDimensionsToWidget(WidgetContainer layout, Solver solver, Widget widget) {
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        if (layout.dimensionBehaviours[0] != 2 && widget.dimensionBehaviours[0] == 4) {
            int left = widget.left.mMargin;
            int right = layout.getWidth() - widget.right.mMargin;
            Anchor leftAnchor = widget.left;
            leftAnchor.mSolverVariable = solver.createVariable(leftAnchor);
            Anchor rightAnchor = widget.right;
            rightAnchor.mSolverVariable = solver.createVariable(rightAnchor);
            solver.setConstant(widget.left.mSolverVariable, left);
            solver.setConstant(widget.right.mSolverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            widget.width = right - left;
            // The solver constants keep the computed edges even when the width is then raised to
            // minWidth.
            if (widget.width < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }

        if (layout.dimensionBehaviours[1] != 2 && widget.dimensionBehaviours[1] == 4) {
            int top = widget.top.mMargin;
            int bottom = layout.getHeight() - widget.bottom.mMargin;
            Anchor topAnchor = widget.top;
            topAnchor.mSolverVariable = solver.createVariable(topAnchor);
            Anchor bottomAnchor = widget.bottom;
            bottomAnchor.mSolverVariable = solver.createVariable(bottomAnchor);
            solver.setConstant(widget.top.mSolverVariable, top);
            solver.setConstant(widget.bottom.mSolverVariable, bottom);
            // A baseline constant at top plus baseline distance is added only when that distance
            // is positive or the widget has visibility 8.
            if (widget.mBaselineDistance > 0 || widget.visibility == 8) {
                Anchor baselineAnchor = widget.baseline;
                baselineAnchor.mSolverVariable = solver.createVariable(baselineAnchor);
                solver.setConstant(widget.baseline.mSolverVariable, widget.mBaselineDistance + top);
            }

            widget.verticalResolution = 2;
            widget.y = top;
            widget.height = bottom - top;
            if (widget.height < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }

    }

    /**
     * Throws a NullPointerException with no message.
     */
    public static void throwNullPointer(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception, ReaderHelper.class.getName());
            throw exception;
        }
    }

    /**
     * The message names the expression that produced the null.
     */
    public static void checkNotNullMessage(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(StringUtil.concat(expression, " must not be null"));
            sanitizeStackTrace(exception, ReaderHelper.class.getName());
            throw exception;
        }
    }

    /**
     * Throws NullPointerException, where checkArgumentNotNull throws IllegalArgumentException with
     * the same message.
     */
    public static void checkParameterNotNull(Object value, String parameterName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(buildParameterMessage(parameterName));
            sanitizeStackTrace(exception, ReaderHelper.class.getName());
            throw exception;
        }
    }

    public static void checkArgumentNotNull(Object value, String parameterName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(buildParameterMessage(parameterName));
            sanitizeStackTrace(exception, ReaderHelper.class.getName());
            throw exception;
        }
    }

    /**
     * Checks only the upper bound: an index equal to size passes, and negative indexes are not
     * rejected.
     */
    public static final void checkToIndex(int index, int size) {
        if (index > size) {
            throw new IndexOutOfBoundsException("toIndex (" + index + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Builds a message naming the class and method that received the null parameter.
     */
    public static String buildParameterMessage(String parameterName) {
        // Index 4 counts down from the top of the current thread's trace, so it names the intended
        // frame only when this method is reached directly through one of the check methods; any
        // other call path names a different frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return StringUtil.newBuilder("Parameter specified as non-null is null: method ", element.getClassName(), ".",
                element.getMethodName(), ", parameter ").append(parameterName).toString();
    }

    /**
     * Checks identity first, so two references to one object match without calling equals;
     * otherwise it behaves like areEqual.
     */
    public static boolean equalsOrSame(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /**
     * Finds the last frame belonging to className and drops it together with every frame above it.
     * For example, frames [Helper.check, Helper.build, Caller.run, Main.main] become [Caller.run,
     * Main.main]. With no matching frame, lastIndex goes from -1 to 0 and the whole trace is kept.
     */
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    /**
     * The attach and view callbacks below do nothing for this helper.
     */
    @Override
    public void onAttach(LifecycleHost host) {

    }

    @Override
    public void onViewReady(View view) {

    }

    @Override
    public void onViewDetach(View view) {

    }

    /**
     * Forwards the start event straight to the host's own onStart.
     */
    @Override
    public void dispatchStart(LifecycleHost host) {
        host.onStart();
    }
}
