/*
 * Lombok data class of six public strings, readable both directly and through generated getters.
 */
package com.drarorel.reader.bean.ORG;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrgSubjectBean {
    public String DeptCode;
    public String DeptName;
    public String Subject;
    public String SubjectCode;
    /**
     * Counts are kept as text, so arithmetic needs parsing.
     */
    public String ArticleCount;
    public String AuthorCount;

}
