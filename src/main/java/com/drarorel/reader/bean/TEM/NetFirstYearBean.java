/*
 * Serializable wrapper for a list of TermBean terms; Java serialization succeeds only if the list
 * and every TermBean in it are serializable.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.core.catalog.bean.TermBean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class NetFirstYearBean implements Serializable {

    private List<TermBean> terms;

    public boolean canEqual(Object o) {
        return o instanceof NetFirstYearBean;
    }

}
