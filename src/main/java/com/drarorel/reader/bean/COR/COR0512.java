/*
 * Holds five author Strings (author, authorId, workunit, authorIcon, authorDetail) for the
 * item_cor_0512 layout. Lombok @Data supplies the accessors and toString, plus equality that also
 * calls the superclass equals.
 */
package com.drarorel.reader.bean.COR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cor_0512)
public class COR0512 extends COR0012 {

    private String author;

    private String authorId;

    private String workunit;

    private String authorIcon;

    private String authorDetail;
}
