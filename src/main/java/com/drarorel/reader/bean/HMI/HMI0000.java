package com.drarorel.reader.bean.HMI;

import adapter.ListItem;

import lombok.ToString;

@ToString
public class HMI0000 extends ListItem { }
