/*
 * Empty ListItem subtype that every HMI item class here extends.
 */
package com.drarorel.reader.bean.HMI;

import model.ListItem;

import lombok.ToString;

@ToString
public class HMI0000 extends ListItem { }
