// Part of the stand-in for FBReaderJ's native formats: turns (X)HTML or FictionBook markup into
// paragraphs, and headings (h1-h3, or FictionBook section titles) into table-of-contents entries.
package org.geometerplus.fbreader.formats;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TocNode;

final class MarkupTextReader {
    private static final Pattern SKIPPED = Pattern.compile(
            "(?is)<!--.*?-->|<\\?.*?\\?>|<!DOCTYPE[^>]*>|<head[\\s>].*?</head>|<script[\\s>].*?</script>|<style[\\s>].*?</style>"
                    + "|<binary[\\s>].*?</binary>|<description[\\s>].*?</description>");
    private static final Pattern TAG = Pattern.compile("<(/?)([a-zA-Z][a-zA-Z0-9:-]*)[^>]*>");
    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);");
    private static final Set<String> BLOCKS = new HashSet<>(Arrays.asList(
            "p", "div", "br", "li", "tr", "td", "dd", "dt", "pre", "blockquote", "table",
            "h1", "h2", "h3", "h4", "h5", "h6", "title", "subtitle", "v", "section", "body", "epigraph"));

    private final BookModel myModel;
    private final TocNode[] myTocParents = new TocNode[4];
    private final StringBuilder myBuffer = new StringBuilder();
    private int myHeadingLevel;
    private int mySectionDepth;
    private int myHeadingCount;

    MarkupTextReader(BookModel model) {
        myModel = model;
        myTocParents[0] = model.TOCTree;
    }

    int headingCount() {
        return myHeadingCount;
    }

    void read(String markup) {
        markup = SKIPPED.matcher(markup).replaceAll(" ");
        Matcher matcher = TAG.matcher(markup);
        int position = 0;
        while (matcher.find()) {
            appendText(markup.substring(position, matcher.start()));
            position = matcher.end();
            boolean closing = !matcher.group(1).isEmpty();
            String name = matcher.group(2).toLowerCase();
            int colon = name.indexOf(':');
            if (colon >= 0) {
                name = name.substring(colon + 1);
            }
            if (!BLOCKS.contains(name)) {
                continue;
            }
            if ("section".equals(name)) {
                mySectionDepth += closing ? -1 : 1;
            }
            int level = headingLevel(name);
            if (level > 0 && !closing) {
                flush();
                myHeadingLevel = level;
            } else if (level > 0) {
                String text = flush();
                if (text != null && myHeadingLevel > 0) {
                    addTocEntry(myHeadingLevel, text, myModel.Paragraphs.size() - 1);
                }
                myHeadingLevel = 0;
            } else if (myHeadingLevel == 0 || !"p".equals(name)) {
                // Paragraphs inside a FictionBook title stay one heading.
                flush();
            }
        }
        appendText(markup.substring(position));
        flush();
    }

    void addTocEntry(int level, String text, int paragraphIndex) {
        level = Math.max(1, Math.min(level, myTocParents.length - 1));
        TocNode parent = null;
        for (int i = level - 1; i >= 0 && parent == null; i--) {
            parent = myTocParents[i];
        }
        myTocParents[level] = new TocNode(parent, text, paragraphIndex);
        for (int i = level + 1; i < myTocParents.length; i++) {
            myTocParents[i] = null;
        }
        myHeadingCount++;
    }

    private int headingLevel(String name) {
        if (name.length() == 2 && name.charAt(0) == 'h' && name.charAt(1) >= '1' && name.charAt(1) <= '3') {
            return name.charAt(1) - '0';
        }
        if ("title".equals(name) && mySectionDepth > 0) {
            return mySectionDepth;
        }
        return 0;
    }

    private void appendText(String raw) {
        if (raw.isEmpty()) {
            return;
        }
        String text = decode(raw).replaceAll("[\\s\\u00A0]+", " ");
        if (myBuffer.length() == 0) {
            text = text.replaceAll("^ +", "");
        }
        myBuffer.append(text);
    }

    /** Adds the collected text as a paragraph and returns it, or returns null when it is blank. */
    private String flush() {
        String text = myBuffer.toString().trim();
        myBuffer.setLength(0);
        if (text.isEmpty()) {
            return null;
        }
        myModel.addParagraph(text);
        return text;
    }

    static String decode(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String value;
            if (entity.startsWith("#")) {
                try {
                    int code = entity.startsWith("#x")
                            ? Integer.parseInt(entity.substring(2), 16) : Integer.parseInt(entity.substring(1));
                    value = new String(Character.toChars(code));
                } catch (IllegalArgumentException e) {
                    value = " ";
                }
            } else if ("amp".equals(entity)) {
                value = "&";
            } else if ("lt".equals(entity)) {
                value = "<";
            } else if ("gt".equals(entity)) {
                value = ">";
            } else if ("quot".equals(entity)) {
                value = "\"";
            } else if ("apos".equals(entity)) {
                value = "'";
            } else if ("nbsp".equals(entity)) {
                value = " ";
            } else {
                value = matcher.group();
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
