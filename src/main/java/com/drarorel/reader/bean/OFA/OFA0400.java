/*
 * Carries one scholar list entry, shown with the item_ofa_0400 layout, whose fields fastjson maps
 * to and from the short JSON keys given in each JSONField annotation.
 */
package com.drarorel.reader.bean.OFA;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * OFA0400 为学者列表类型定义
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = false)
@ItemLayout(R.layout.item_ofa_0400)
public class OFA0400 extends OFA0000 {
    /**
     * The JSON key comes from the annotation, not the field name, so renaming a field keeps the
     * mapping while changing a key breaks it.
     */
    @JSONField(name = "xz")
    private String scholarName;         // 作者名称
    @JSONField(name = "xzdm")
    private String scholarCode;         // 作者代码
    @JSONField(name = "xzdw")
    private String orgName;             // 机构名称
    @JSONField(name = "xzjgdm")
    private String orgCode;             // 机构代码
    @JSONField(name = "xzzc")
    private String title;
    @JSONField(name = "yjly")
    private String researchArea;        // 研究领域
    @JSONField(name = "fwl")
    private String papers;              // 发文量

    public boolean canEqual(Object o) {
        return o instanceof OFA0400;
    }
}
