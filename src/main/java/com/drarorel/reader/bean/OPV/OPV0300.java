/*
 * Carries the image link and click target of a banner row on the VIP purchase screen. It is tagged
 * with layout item_opv_0300 and has plain accessors.
 */
package com.drarorel.reader.bean.OPV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_opv_0300)
public class OPV0300 extends OPV0000 {

    // banner区域图片链接
    private String bannerImg;
    // banner区域点击后跳转路径
    private String bannerUrl;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    @Override
    public String toString() {
        // Null fields appear as "null" in the output.
        return "OPV0300(bannerImg=" + this.getBannerImg() + ", bannerUrl=" + this.getBannerUrl() + ")";
    }
}
