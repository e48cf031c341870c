/*
 * Builds the JSON request for an order search: a Command named Search wraps a Parameter holding
 * paging, type and username. It can also add a title filter with a fixed sort. The string is
 * logged and then returned.
 */
package com.drarorel.reader.utils.params;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.utils.params.order.Command;
import com.drarorel.reader.utils.params.order.Order;
import com.drarorel.reader.utils.params.order.Parameter;

import java.util.ArrayList;

import log.Logger2;

public class OrderSelectParamsHelper {

    /**
     * Plain listing without a keyword; it passes queryByKey false, so the null keyWord is never
     * read.
     */
    public static String getOrderSelectParams(String username, int page, int rows, String type) {
        return getOrderSelectParams(username, page, rows, type, false, null);
    }

    public static String getOrderSelectParams(String username, int page, int rows, String type, boolean queryByKey, String keyWord) {
        Command command = new Command();
        command.setCommand("Search");

        Parameter parameter = new Parameter();
        parameter.setPage(page);
        parameter.setPlatform("");
        parameter.setRows(rows);
        parameter.setType(type);
        parameter.setUsername(username);

        // Only when queryByKey is true are a like filter on ProductTitle and an ascending OrderID
        // sort added; otherwise neither setKeyword nor setOrderBy is called.
        if (queryByKey) {
            // Fully qualified because this package has its own KeyWord class with the same simple
            // name.
            ArrayList<com.drarorel.reader.utils.params.order.KeyWord> keyWords = new ArrayList<>();
            com.drarorel.reader.utils.params.order.KeyWord titleKeyWord = new com.drarorel.reader.utils.params.order.KeyWord();
            titleKeyWord.setKey("ProductTitle");
            titleKeyWord.setKValue(keyWord);
            titleKeyWord.setOperation("like");
            keyWords.add(titleKeyWord);
            parameter.setKeyword(keyWords);

            ArrayList<Order> orderBy = new ArrayList<>();
            Order idOrder = new Order();
            idOrder.setOrder("ASC");
            idOrder.setColmunName("OrderID");
            orderBy.add(idOrder);
            parameter.setOrderBy(orderBy);
        }

        command.setParameter(parameter);
        Logger2.log(JSON.toJSONString(command));
        return JSON.toJSONString(command);
    }
}
