/*
 * Factor name and code pair; Lombok generates accessors plus equals and hashCode over both fields,
 * gated by canEqual.
 */
package com.drarorel.reader.bean.TEM;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/*
因子实体类
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FactorBean {

    private String name;
    private String code;

    public boolean canEqual(Object o) {
        return o instanceof FactorBean;
    }

}
