/*
 * Serializable holder for one cooperating scholar's details, with Lombok generating accessors,
 * equals, hashCode, toString and both constructors.
 */
package com.drarorel.reader.bean.TEM;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class CooperatorBean implements Serializable {
    /**
     * ScholarCode :
     * ScholarName :
     * AchievementsNum :
     * Title :
     * OrgCode :
     * OrgName :
     * ResearchArea :
     */
    private String scholarCode;
    private String scholarName;
    /**
     * achievementsNum is held as a String rather than a number, so it is kept as given without
     * parsing.
     */
    private String achievementsNum;
    private String title;
    private String orgCode;
    private String orgName;
    private String researchArea;
}
