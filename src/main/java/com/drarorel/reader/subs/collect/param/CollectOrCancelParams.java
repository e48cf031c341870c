/*
 * Request envelope for submitting collection entries: a Command string plus a Parameter that wraps
 * the list of CollectionModel entries, with JSON keys fixed by @JSONField.
 */
package com.drarorel.reader.subs.collect.param;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import java.util.ArrayList;

import lombok.Data;

@Data
public class CollectOrCancelParams {
    @JSONField(name = "Command")
    private String Command;
    @JSONField(name = "Parameter")
    private Parameter Parameter;

    @Data
    public static class Parameter {
        @JSONField(name = "CollectionList")
        private ArrayList<CollectionModel> CollectionList;
    }
}
