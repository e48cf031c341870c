package com.drarorel.reader.utils.params.order;

import java.util.List;

import lombok.Data;

/**
 * The parameter of an order search: the user, the product type, one page of rows, and optional
 * keyword filters and orderings. fastjson names the keys after the accessors.
 */
@Data
public class Parameter {

    private String username;
    private String type;
    private String platform;
    private int page;
    private int rows;
    private List<KeyWord> keyword;
    private List<Order> orderBy;
}
