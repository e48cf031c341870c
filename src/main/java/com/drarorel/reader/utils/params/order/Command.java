package com.drarorel.reader.utils.params.order;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * A command for the shell command endpoint: its name and its parameter, under the JSON keys
 * "Command" and "Parameter".
 */
@Data
public class Command {

    @JSONField(name = "Command")
    private String command;

    @JSONField(name = "Parameter")
    private Parameter parameter;
}
