/*
 * List item describing one entry, with its title, author, file name, publish date and status. It
 * can convert itself to an NDI0100 built from its file name and title.
 */
package com.drarorel.reader.bean.JDH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_jdh_0300)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0300 extends JDH0000 {
    /**
     * Lombok derives accessor names from these capitalised fields, so Title gives getTitle and
     * setTitle.
     */
    private String Title;
    private String Author;
    private String FileName;
    private String PublishDate;
    private String Status;

    public boolean canEqual(Object o) {
        return o instanceof JDH0300;
    }

    /**
     * The arguments are positional, file name first and title second, so they must follow the
     * order of NDI0100's constructor.
     */
    public NDI0100 toNDI0100() {
        return new NDI0100(FileName, Title);
    }
}
