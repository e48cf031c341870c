/*
 * Filter tag with a code, a name and a count; the Lombok-generated equals compares all three
 * fields after checking canEqual.
 */
package com.drarorel.reader.bean.TEM;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

//过滤器标签实体类
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FilterBean {

    private String code;
    private String name;
    private int count;

    public boolean canEqual(Object o) {
        return o instanceof FilterBean;
    }

}
