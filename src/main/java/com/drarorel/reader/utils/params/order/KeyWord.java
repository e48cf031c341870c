package com.drarorel.reader.utils.params.order;

import lombok.Data;

/**
 * One filter of an order search: the column (key), the value it is compared with and how
 * ("like", ...).
 */
@Data
public class KeyWord {

    private String key;
    private String kValue;
    private String operation;
}
