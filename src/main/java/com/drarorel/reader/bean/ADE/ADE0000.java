/*
 * Empty ListItem subclass that ADE0100, ADE0200 and ADE0300 share as their base.
 */
package com.drarorel.reader.bean.ADE;

import model.ListItem;

public class ADE0000 extends ListItem {
}
