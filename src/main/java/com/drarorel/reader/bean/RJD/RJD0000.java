package com.drarorel.reader.bean.RJD;

import adapter.ListItem;

public class RJD0000 extends ListItem {}
