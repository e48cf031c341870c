package com.drarorel.reader.utils.params.order;

import lombok.Data;

/**
 * One ordering of an order search: the column and "ASC" or "DESC".
 */
@Data
public class Order {

    private String colmunName;
    private String order;
}
