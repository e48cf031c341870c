/*
 * Empty list item with a no-argument constructor, used as the base type for the ACS beans.
 */
package com.drarorel.reader.bean.ACS;

import model.ListItem;

@lombok.NoArgsConstructor
public class ACS0000 extends ListItem {
}
