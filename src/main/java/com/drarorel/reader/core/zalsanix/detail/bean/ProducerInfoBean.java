/*
 * Holds a producer's id, nick, name, memo and book count; Lombok generates accessors and
 * constructors, and the no-arg constructor leaves bookCount at 0.
 */
package com.drarorel.reader.core.zalsanix.detail.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ProducerInfoBean {
    private String orgId;
    private String orgNick;
    private String orgName;
    private String orgMemo;
    private int bookCount;
}
