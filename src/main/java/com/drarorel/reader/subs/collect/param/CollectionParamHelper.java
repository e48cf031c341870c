/*
 * Builds JSON request strings for collection calls. Each method fills an envelope with a fixed
 * command and its parameter object, then serializes it with fastjson.
 */
package com.drarorel.reader.subs.collect.param;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import java.util.ArrayList;

public class CollectionParamHelper {

    /**
     * The list goes into the envelope as given. An empty list yields an empty CollectionList, and
     * a null list drops the key because fastjson skips null fields by default.
     */
    public static String getCollectionParams(ArrayList<CollectionModel> models){
        CollectOrCancelParams params = new CollectOrCancelParams();
        params.setCommand("UC_Submit");

        CollectOrCancelParams.Parameter parameter = new CollectOrCancelParams.Parameter();
        parameter.setCollectionList(models);
        params.setParameter(parameter);

        return JSON.toJSONString(params);
    }

    public static String getSearchCollectionParams(String username,int type,int page,int rows){
        SearchCollectionParams params = new SearchCollectionParams();
        params.setCommand("SearchCollection");

        SearchCollectionParams.Parameter parameter = new SearchCollectionParams.Parameter();
        parameter.setUserName(username);
        parameter.setType(type);
        parameter.setPage(page);
        parameter.setRows(rows);
        // Results come in descending order with no sort field and an empty keyword. Empty strings
        // are still written, unlike nulls, and SubType is sent as 0 because it is never set.
        parameter.setOrder("DESC");
        parameter.setKeyWord("");
        parameter.setOrderfield("");
        params.setParameter(parameter);

        return JSON.toJSONString(params);
    }

    /**
     * Same as the four-argument overload except the keyword is passed through. For example,
     * keyword "x", page 2 and rows 10 give KeyWord "x", page 2, rows 10 and order "DESC".
     */
    public static String getSearchCollectionParams(String username,String keyword,int type,int page,int rows){
        SearchCollectionParams params = new SearchCollectionParams();
        params.setCommand("SearchCollection");

        SearchCollectionParams.Parameter parameter = new SearchCollectionParams.Parameter();
        parameter.setUserName(username);
        parameter.setType(type);
        parameter.setPage(page);
        parameter.setRows(rows);
        parameter.setOrder("DESC");
        parameter.setKeyWord(keyword);
        parameter.setOrderfield("");
        params.setParameter(parameter);

        return JSON.toJSONString(params);
    }
}
