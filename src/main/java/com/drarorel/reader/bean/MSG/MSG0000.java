/*
 * Plain message record; Lombok generates accessors, equality and constructors, and the all-args
 * constructor takes the fields in declaration order.
 */
package com.drarorel.reader.bean.MSG;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 消息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@SuppressWarnings("unused")
public class MSG0000 {
    private String id;
    private String userName;
    private String type;
    private String content;
    private String isRead;
    private long modifyTime;
}
