/*
 * Holds author data with Lombok-generated accessors, equality and toString, and maps a subset into
 * a new ScholarBean.
 */
package com.drarorel.reader.bean.TEM;

import lombok.Data;

@Data
public class AuthorBean {
    private String Name;
    private String Code;
    private String workUnit;
    private String Professional;
    private String workUnitCode;//单位代码
    private String achievement;//成就
    private String GIndex;
    private String HIndex;
    private String ResearchArea;
    private String DownloadCount;
    private String Awarded;//获奖
    private String Citations;
    private String FocusArea;//研究领域


    // 转换为学者Bean
    public ScholarBean toScholarBean(){
        // Only code, name, unit name and code, title and research area are copied; indexes,
        // counts, awards and FocusArea are not.
        ScholarBean bean = new ScholarBean();
        bean.setScholarCode(Code);
        bean.setScholarName(Name);
        bean.setOrgName(workUnit);
        bean.setOrgCode(workUnitCode);
        bean.setTitle(Professional);
        bean.setResearchArea(ResearchArea);
        return bean;
    }
}
