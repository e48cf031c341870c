/*
 * Static helpers that turn an NDB0100 entry's organisation and author strings into NDI0200 link
 * runs on a LinkTextView. Names and codes are split on semicolons and on ASCII or full-width
 * commas, and the name at index i is paired with the code at the same index, or with an empty code
 * when there is none. getOrganNames and getOrganCodes read either the degree-unit fields or the
 * organisation fields, depending on the entry's source type, and both fill methods rely on them.
 * The view is hidden whenever no link is produced.
 */
package app.link;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NDI.NDI0200;
import com.lanvarix.text.library.LinkTextView;

import java.util.ArrayList;

import util.StringUtil;
import app.util.AppUtils;
import journal.JournalType;

// TIP 工具类
public class AuthorOrganLinks {

    /**
     * Emits at most one organisation link, then a separator when both parts exist, then up to
     * three author links. A null view does nothing, but entry has to be non-null because it is
     * read first.
     */
    public static void fillAuthorOrganLinks(LinkTextView<NDI0200> linkTextView,
                                            NDB0100 entry, Context context,
                                            LinkTextView.LinkClickListener<NDI0200> linkClickListener) {
        if (linkTextView != null) {
            ArrayList<NDI0200> links = new ArrayList<>();
            String[] organNames = getOrganNames(entry);
            String[] organCodes = getOrganCodes(entry);
            String[] authorNames = null;
            String[] authorCodes = null;
            if (!TextUtils.isEmpty(entry.getAuthorName())) {
                // Line breaks are removed from author names before splitting, so "A;B，C" gives
                // three names.
                authorNames = entry.getAuthorName().replaceAll("[\\n]", "").split("[;,，]");
            }
            if (!TextUtils.isEmpty(entry.getAuthorCode())) {
                // Codes are split the same way but keep any line breaks.
                authorCodes = entry.getAuthorCode().split("[;,，]");
            }
            if (organNames != null && organNames.length > 0) {
                String organ = organNames[0];
                // Names longer than 18 characters are cut to their first 17 plus "...", so a
                // 20-character name shows 17 characters and the dots.
                if (organ != null && organ.length() > 18) {
                    organ = AppUtils.formatLocale("%s...", organ.substring(0, 17));
                }
                // Only the first organisation is shown, paired with the first code or with an
                // empty code.
                NDI0200 organLink = new NDI0200("Organ", organ,
                        (organCodes != null && organCodes.length > 0 ? organCodes[0] : ""), "#1A75C9", true);
                links.add(organLink);
            }

            // TIP 机构 和 作者之间的分隔符
            if (organNames != null && organNames.length > 0
                    && authorNames != null && authorNames.length > 0) {
                // The separator uses the "Break" tag, grey #CCCCCC, an empty code and false for
                // the last flag, where the name links pass true.
                NDI0200 breakLink = new NDI0200("Break", " | ", "", "#CCCCCC", false);
                links.add(breakLink);
            }

            if (authorNames != null && authorNames.length > 0) {
                int len = 0;
                if (authorNames.length > 0) {
                    // Only the first three authors become links, so five names give three links.
                    len = Math.min(authorNames.length, 3);

                }
                for (int i = 0; i < len; i++) {
                    // Each name gets two trailing spaces. A missing code at that index becomes
                    // empty, so a list with fewer codes than names still works.
                    NDI0200 authorLink = new NDI0200("Author", StringUtil.concat(new StringBuilder(), authorNames[i], "  "),
                            (authorCodes == null || i >= authorCodes.length ? "" : authorCodes[i]), "#1A75C9", true);
                    links.add(authorLink);
                }
            }

            linkTextView.setLinkText(links);
            linkTextView.setLinkClickListener(linkClickListener);
            // Empty entries end up with no links and the view is removed from layout with GONE.
            linkTextView.setVisibility((links.size() > 0 ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Lists up to six organisations, each followed by a semicolon, with codes paired by index the
     * same way as for authors. No separator or author links are added.
     */
    public static void fillOrganLinks(LinkTextView<NDI0200> linkTextView, NDB0100 entry, Context context, LinkTextView.LinkClickListener<NDI0200> linkClickListener) {
        if (linkTextView != null) {
            ArrayList<NDI0200> links = new ArrayList<>();
            String[] organNames = getOrganNames(entry);
            String[] organCodes = getOrganCodes(entry);

            if (organNames != null && organNames.length > 0) {
                int len = 0;
                if (organNames.length > 0) {
                    // Seven organisations give six links, and the rest are not shown.
                    len = Math.min(organNames.length, 6);
                }
                for (int i = 0; i < len; i++) {
                    NDI0200 authorLink = new NDI0200("Organ", StringUtil.concat(new StringBuilder(), organNames[i], ";"),
                            (organCodes == null || i >= organCodes.length ? "" : organCodes[i]), "#1A75C9", true);
                    links.add(authorLink);
                }
            }

            linkTextView.setLinkText(links);
            linkTextView.setLinkClickListener(linkClickListener);
            linkTextView.setVisibility((links.size() > 0 ? View.VISIBLE : View.GONE));
        }
    }

    public static String[] getOrganNames(NDB0100 entry) {
        JournalType type = JournalType.parseType(entry.getSource());
        // source types with ordinal 3, 4 and 5 take the degree unit
        switch (type.ordinal()) {
            case 3:
            case 4:
            case 5:
                // An empty degree unit returns null and does not fall back to the organisation
                // name.
                if (!TextUtils.isEmpty(entry.getDegreeUnit())) {
                    return entry.getDegreeUnit().split("[;,，]");
                }
                break;
            default:
                if (!TextUtils.isEmpty(entry.getOrganizationName())) {
                    return entry.getOrganizationName().split("[;,，]");
                }
                break;
        }
        // Null means no names, and both fill methods check for null before reading the array.
        return null;
    }

    /**
     * Uses the same source-type switch as getOrganNames, but on the code fields, so names and
     * codes for an entry always come from matching fields.
     */
    public static String[] getOrganCodes(NDB0100 entry) {
        // source types with ordinal 3, 4 and 5 take the degree unit code
        switch (JournalType.parseType(entry.getSource()).ordinal()) {
            case 3:
            case 4:
            case 5:
                if (!TextUtils.isEmpty(entry.getDegreeUnitCode())) {
                    return entry.getDegreeUnitCode().split("[;,，]");
                }
                break;
            default:
                if (!TextUtils.isEmpty(entry.getOrganizationCode())) {
                    return entry.getOrganizationCode().split("[;,，]");
                }
                break;
        }
        // Null when the chosen field is empty, and the fill methods then give every link an empty
        // code.
        return null;
    }
}
