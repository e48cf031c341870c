package com.drarorel.reader.utils.params;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.utils.params.order.Command;
import com.drarorel.reader.utils.params.order.Order;
import com.drarorel.reader.utils.params.order.Parameter;

import java.util.ArrayList;

import log.Logger2;

public class OrderSelectParamsHelper {

    /**
     * Plain listing with no keyword filter and no explicit ordering.
     */
    public static String getOrderSelectParams(String username, int page, int rows, String type) {
        return getOrderSelectParams(username, page, rows, type, false, null);
    }

    /**
     * Builds a "Search" command. The keyword filter and the ascending OrderID sort are added only
     * when queryByKey is true; otherwise keyWord is ignored. Platform is always sent as an empty
     * string.
     */
    public static String getOrderSelectParams(String username, int page, int rows, String type, boolean queryByKey, String keyWord) {
        Command order = new Command();
        order.setCommand("Search");

        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPlatform("");
        parameter.setRows(rows);
        parameter.setType(type);
        parameter.setUsername(username);

        if (queryByKey) {
            ArrayList<com.drarorel.reader.utils.params.order.KeyWord> keyWords = new ArrayList<>();
            com.drarorel.reader.utils.params.order.KeyWord keyWord1 = new com.drarorel.reader.utils.params.order.KeyWord();
            // The term is matched with "like" against ProductTitle.
            keyWord1.setKey("ProductTitle");
            keyWord1.setKValue(keyWord);
            keyWord1.setOperation("like");
            keyWords.add(keyWord1);
            parameter.setKeyword(keyWords);

            ArrayList<Order> orderBy = new ArrayList<>();
            Order order1 = new Order();
            order1.setOrder("ASC");
            order1.setColmunName("OrderID");
            orderBy.add(order1);
            parameter.setOrderBy(orderBy);
        }

        order.setParameter(parameter);
        // The command is serialized twice, once for the log and once for the return value.
        Logger2.log(JSON.toJSONString(order));
        return JSON.toJSONString(order);
    }
}
