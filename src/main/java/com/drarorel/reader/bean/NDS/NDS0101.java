/*
 * Describes one entry by type, code, title, name, period, subject and pubTime; it converts to an
 * NDI0100 built from code and title, and sorts by pubTime.
 */
package com.drarorel.reader.bean.NDS;

import com.drarorel.reader.bean.NDI.NDI0100;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class NDS0101 implements Comparable<NDS0101> {

    private String type;
    private String code;
    private String title;
    private String name;
    private String period;
    private String subject;
    private String pubTime;

    public NDI0100 toNDI0100() {
        return new NDI0100(code, title);
    }

    // Orders by pubTime, newest first.
    @Override
    public int compareTo(NDS0101 entry) {
        // Arguments are reversed, so larger pubTime strings sort first; a null pubTime on either
        // side throws NullPointerException.
        return entry.pubTime.compareTo(this.pubTime);
    }
}
