package com.drarorel.reader.bean.TEM;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/*
分页列表应答：error 为 1 表示成功，total 为总条数，data 为当页数据
 */
@Getter
@Setter
@NoArgsConstructor
public class ResponseListBase {

    private int error;
    private int total;
    private JSONArray data;

    /**
     * The page's rows as beans of the given class; no rows give an empty list.
     */
    public <T> List<T> getData(Class<T> clazz) {
        return data == null ? new ArrayList<>() : JSON.parseArray(data.toJSONString(), clazz);
    }
}
