/*
 * One link entry, such as an author or an organization, shown through the LinkItem contract, where
 * value, color and click return the name, color and click fields. Author, Organ and Break are the
 * values documented for sort.
 */
package com.drarorel.reader.bean.NDI;

import com.drarorel.reader.bean.ORG.OrganizationBean;

import link.LinkItem;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@SuppressWarnings("unused")
public class NDI0200 extends LinkItem {
    /**
     * 作者
     **/
    public static final String Author = "Author";
    /**
     * 机构
     **/
    public static final String Organ = "Organ";
    public static final String Break = "Break";

    /**
     * Author; Organ; Break
     */
    private String sort;
    private String name, code, color;
    private boolean click;

    @Override
    public String value() {
        return name;
    }

    @Override
    public String color() {
        return color;
    }

    @Override
    public boolean click() {
        return click;
    }

    public boolean isClick() {
        return click;
    }

    /**
     * Only code and name go into the OrganizationBean; sort, color and click are dropped.
     */
    public OrganizationBean toOrganizationBean() {
        return new OrganizationBean(code, name);
    }
}
