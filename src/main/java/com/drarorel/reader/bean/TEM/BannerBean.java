/*
 * Holds a banner entry and builds an ADV0100 from its type and target URL.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.bean.ADV.ADV0100;

import lombok.Data;

@Data
public class BannerBean {
    private String ID;
    private String Type;
    private String Title;
    private String TargetUrl;

    // BannerBean to ADV0100
    public ADV0100 toADV0100(){
        ADV0100 adv = new ADV0100();
        // A null Type becomes the text "null" here.
        adv.setSort(String.valueOf(Type));
        adv.setValue(TargetUrl);

        return adv;
    }
}
