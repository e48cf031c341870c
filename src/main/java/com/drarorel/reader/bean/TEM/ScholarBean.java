/*
 * Holds one scholar record read with fastjson, where each @JSONField binds a short JSON key to a
 * field. Lombok supplies getters, setters and toString.
 */
package com.drarorel.reader.bean.TEM;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ScholarBean {

    @JSONField(name = "xz")
    private String scholarName;

    @JSONField(name = "xzdm")
    private String scholarCode;

    @JSONField(name = "xzdw")
    private String orgName;

    @JSONField(name = "xzjgdm")
    private String orgCode;

    @JSONField(name = "xzzc")
    private String title;

    @JSONField(name = "yjly")
    private String researchArea;

    @JSONField(name = "fwl")
    private String papers;

    private String isTop;
}
