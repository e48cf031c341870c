package com.lanvarix.reader.fonts;

import androidx.annotation.Keep;

import java.io.File;

/**
 * A reading font offered to the user: its list id, display name, the family code the reader's
 * font option takes, and its font file.
 */
@Keep
public class ReaderFontEntity implements Comparable<ReaderFontEntity> {

    private final int id;
    private final String name;
    private final String code;
    private final File file;

    public ReaderFontEntity(int id, String name, String code, File file) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public File getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    /**
     * Fonts are listed in the order of their ids.
     */
    @Override
    public int compareTo(ReaderFontEntity other) {
        return Integer.compare(id, other.id);
    }

}
