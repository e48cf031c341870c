/*
 * Holds the same eight string fields as DDE0100 plus a list of strings, images, for a row tied to
 * the item_dde_0200 layout. equals, hashCode and toString treat the fields in one order that ends
 * with images, and the nine-argument constructor takes them in that order too. toDDB0001 passes on
 * only ENTRY_ID and ENTRY_11 together with a fixed string. Both the setter and the constructor
 * store the list by reference, so changes made to it elsewhere also change this object's equality
 * and hash.
 */
package com.drarorel.reader.bean.DDE;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

import java.util.List;

/**
 * The layout resource belongs to the class, not to an instance, so every DDE0200 names
 * item_dde_0200.
 */
@ItemLayout(R.layout.item_dde_0200)
public class DDE0200 extends DDE0000 {
    private String BOOK_ID;
    private String ENTRY_11;
    private String ENTRY_13;
    private String ENTRY_61;
    private String ENTRY_ID;
    /**
     * This keeps whatever list the setter or constructor received, not a copy; a caller that keeps
     * and mutates that list changes this object's equals and hashCode, for example after the
     * object is in a HashSet.
     */
    private List<String> images;
    private String NUM_CHAR;
    private String NUM_PIC;
    private String SNAPSHOT;

    public DDE0200() {
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * in both directions and keep equals symmetric.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof DDE0200;
    }

    /**
     * Two objects are equal only when the other is a DDE0200 that accepts this one through
     * canEqual, the inherited equals agrees, and all eight strings plus images match; the method
     * stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DDE0200)) {
            return false;
        }
        DDE0200 dde0200 = (DDE0200) obj;
        // canEqual guards symmetry with subclasses, and super.equals lets the inherited comparison
        // veto the match.
        if (!dde0200.canEqual(this) || !super.equals(obj)) {
            return false;
        }
        String entry_id = getENTRY_ID();
        String entry_id2 = dde0200.getENTRY_ID();
        // This null-safe pattern repeats per field: two nulls match, null against non-null never
        // matches, and otherwise String.equals decides.
        if (entry_id != null) {
            if (!entry_id.equals(entry_id2)) {
                return false;
            }
        } else if (entry_id2 != null) {
            return false;
        }
        String book_id = getBOOK_ID();
        String book_id2 = dde0200.getBOOK_ID();
        if (book_id != null) {
            if (!book_id.equals(book_id2)) {
                return false;
            }
        } else if (book_id2 != null) {
            return false;
        }
        String entry_11 = getENTRY_11();
        String entry_112 = dde0200.getENTRY_11();
        if (entry_11 != null) {
            if (!entry_11.equals(entry_112)) {
                return false;
            }
        } else if (entry_112 != null) {
            return false;
        }
        String entry_13 = getENTRY_13();
        String entry_132 = dde0200.getENTRY_13();
        if (entry_13 != null) {
            if (!entry_13.equals(entry_132)) {
                return false;
            }
        } else if (entry_132 != null) {
            return false;
        }
        String entry_61 = getENTRY_61();
        String entry_612 = dde0200.getENTRY_61();
        if (entry_61 != null) {
            if (!entry_61.equals(entry_612)) {
                return false;
            }
        } else if (entry_612 != null) {
            return false;
        }
        String snapshot = getSNAPSHOT();
        String snapshot2 = dde0200.getSNAPSHOT();
        if (snapshot != null) {
            if (!snapshot.equals(snapshot2)) {
                return false;
            }
        } else if (snapshot2 != null) {
            return false;
        }
        String num_char = getNUM_CHAR();
        String num_char2 = dde0200.getNUM_CHAR();
        if (num_char != null) {
            if (!num_char.equals(num_char2)) {
                return false;
            }
        } else if (num_char2 != null) {
            return false;
        }
        String num_pic = getNUM_PIC();
        String num_pic2 = dde0200.getNUM_PIC();
        if (num_pic != null) {
            if (!num_pic.equals(num_pic2)) {
                return false;
            }
        } else if (num_pic2 != null) {
            return false;
        }
        // List.equals compares element by element and in order, so the same images in a different
        // order do not match, and an empty list is not equal to null.
        List<String> images2 = getImages();
        List<String> images3 = dde0200.getImages();
        if (images2 != null) {
            if (!images2.equals(images3)) {
                return false;
            }
        } else if (images3 != null) {
            return false;
        }
        return true;
    }

    public String getBOOK_ID() {
        return this.BOOK_ID;
    }

    public String getENTRY_11() {
        return this.ENTRY_11;
    }

    public String getENTRY_13() {
        return this.ENTRY_13;
    }

    public String getENTRY_61() {
        return this.ENTRY_61;
    }

    public String getENTRY_ID() {
        return this.ENTRY_ID;
    }

    public List<String> getImages() {
        return this.images;
    }

    public String getNUM_CHAR() {
        return this.NUM_CHAR;
    }

    public String getNUM_PIC() {
        return this.NUM_PIC;
    }

    public String getSNAPSHOT() {
        return this.SNAPSHOT;
    }

    /**
     * Starts from super.hashCode(), then for each field in the equals order multiplies by 59 and
     * adds the field's hash, or 43 for null, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        String entry_id = getENTRY_ID();
        // 43 is the null value for every field and stays the default for images. With every field
        // null and an inherited hash of 1, the first two steps give 1*59+43 = 102, then 102*59+43
        // = 6061.
        int i = 43;
        int hashCode2 = (hashCode * 59) + (entry_id == null ? 43 : entry_id.hashCode());
        String book_id = getBOOK_ID();
        int hashCode3 = (hashCode2 * 59) + (book_id == null ? 43 : book_id.hashCode());
        String entry_11 = getENTRY_11();
        int hashCode4 = (hashCode3 * 59) + (entry_11 == null ? 43 : entry_11.hashCode());
        String entry_13 = getENTRY_13();
        int hashCode5 = (hashCode4 * 59) + (entry_13 == null ? 43 : entry_13.hashCode());
        String entry_61 = getENTRY_61();
        int hashCode6 = (hashCode5 * 59) + (entry_61 == null ? 43 : entry_61.hashCode());
        String snapshot = getSNAPSHOT();
        int hashCode7 = (hashCode6 * 59) + (snapshot == null ? 43 : snapshot.hashCode());
        String num_char = getNUM_CHAR();
        int hashCode8 = (hashCode7 * 59) + (num_char == null ? 43 : num_char.hashCode());
        String num_pic = getNUM_PIC();
        int hashCode9 = (hashCode8 * 59) + (num_pic == null ? 43 : num_pic.hashCode());
        List<String> images2 = getImages();
        // The images step uses List.hashCode, which depends on element order. An empty list hashes
        // to 1 while a null list adds 43, which keeps the two cases apart here as they are in
        // equals.
        int i2 = hashCode9 * 59;
        if (images2 != null) {
            i = images2.hashCode();
        }
        return i2 + i;
    }

    public void setBOOK_ID(String book_id) {
        this.BOOK_ID = book_id;
    }

    public void setENTRY_11(String entry_11) {
        this.ENTRY_11 = entry_11;
    }

    public void setENTRY_13(String entry_13) {
        this.ENTRY_13 = entry_13;
    }

    public void setENTRY_61(String entry_61) {
        this.ENTRY_61 = entry_61;
    }

    public void setENTRY_ID(String entry_id) {
        this.ENTRY_ID = entry_id;
    }

    /**
     * This stores the given list itself, so later changes to it show through getImages, equals and
     * hashCode.
     */
    public void setImages(List<String> list) {
        this.images = list;
    }

    public void setNUM_CHAR(String num_char) {
        this.NUM_CHAR = num_char;
    }

    public void setNUM_PIC(String num_pic) {
        this.NUM_PIC = num_pic;
    }

    public void setSNAPSHOT(String snapshot) {
        this.SNAPSHOT = snapshot;
    }

    /**
     * Passes ENTRY_ID, ENTRY_11 and the fixed string "Entry" to the DDB0001 constructor; images
     * and the remaining strings do not carry over.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(this.ENTRY_ID, this.ENTRY_11, "Entry");
    }

    @Override
    public String toString() {
        // Nulls print as null; images prints through the list's own toString, so every element
        // appears in the output.
        StringBuilder q = StringUtil.newBuilder("DDE0200(ENTRY_ID=");
        q.append(getENTRY_ID());
        q.append(", BOOK_ID=");
        q.append(getBOOK_ID());
        q.append(", ENTRY_11=");
        q.append(getENTRY_11());
        q.append(", ENTRY_13=");
        q.append(getENTRY_13());
        q.append(", ENTRY_61=");
        q.append(getENTRY_61());
        q.append(", SNAPSHOT=");
        q.append(getSNAPSHOT());
        q.append(", NUM_CHAR=");
        q.append(getNUM_CHAR());
        q.append(", NUM_PIC=");
        q.append(getNUM_PIC());
        q.append(", images=");
        q.append(getImages());
        q.append(")");
        return q.toString();
    }

    /**
     * The nine arguments are positional: ENTRY_ID comes first, BOOK_ID second and the list last,
     * an order that differs from the field declarations.
     */
    public DDE0200(String entry_id, String book_id, String entry_11, String entry_13, String entry_61, String snapshot, String num_char, String num_pic, List<String> images2) {
        this.ENTRY_ID = entry_id;
        this.BOOK_ID = book_id;
        this.ENTRY_11 = entry_11;
        this.ENTRY_13 = entry_13;
        this.ENTRY_61 = entry_61;
        this.SNAPSHOT = snapshot;
        this.NUM_CHAR = num_char;
        this.NUM_PIC = num_pic;
        this.images = images2;
    }
}
