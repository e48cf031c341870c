/*
 * Title and file-name pair whose getters carry fastjson names, so the fields tm and wjm map to the
 * JSON keys Title and FileName.
 */
package com.drarorel.reader.bean.HMI;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
public class HMI0501 {
    @Getter
    @Setter
    private String tm;
    @Getter
    @Setter
    private String wjm;

    /**
     * Lombok skips getTm because it is written here, which lets the annotation rename the
     * property.
     */
    @JSONField(name = "Title")
    public String getTm() { return tm; }
    @JSONField(name = "FileName")
    public String getWjm() { return wjm; }
}
