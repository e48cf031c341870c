/*
 * ADA0201 is the cooperator list item holding seven string fields. Lombok generates accessors,
 * equality and toString for them. toCooperatorBean copies each field one to one into a new
 * CooperatorBean.
 */
package com.drarorel.reader.bean.ADA;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.CooperatorBean;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 合作者
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@ToString
@ItemLayout(R.layout.item_ada_0201)
public class ADA0201 extends ADA0001 {
    private String  scholarCode;
    private String  scholarName;
    private String  achievementsNum;
    private String  title;
    private String  orgCode;
    private String  orgName;
    private String  researchArea;

    public ADA0201() { }

    /**
     * The generated equals calls this, so only ADA0201 instances can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof ADA0201;
    }

    public CooperatorBean toCooperatorBean() {
        CooperatorBean bean = new CooperatorBean();
        bean.setScholarCode(scholarCode);
        bean.setScholarName(scholarName);
        bean.setAchievementsNum(achievementsNum);
        bean.setTitle(title);
        bean.setOrgCode(orgCode);
        bean.setOrgName(orgName);
        bean.setResearchArea(researchArea);
        return bean;
    }
}
