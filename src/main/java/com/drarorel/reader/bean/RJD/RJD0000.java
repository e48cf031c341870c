/*
 * Empty shared base that gives the RJD item beans a common ListItem type.
 */
package com.drarorel.reader.bean.RJD;

import model.ListItem;

public class RJD0000 extends ListItem {}
