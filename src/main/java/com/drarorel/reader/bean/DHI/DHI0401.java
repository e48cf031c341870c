/*
 * Entry parsed from JSON with fastjson. Each setter carries a JSONField name, so keys such as
 * entryid, entryname, publishtime, imageurl, wapurl and entrytheme fill id, name, time, image, url
 * and theme. Lombok adds getters, toString and both constructors. The all-args constructor takes
 * the six fields in declaration order.
 */
package com.drarorel.reader.bean.DHI;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
public class DHI0401 {
    private String id;
    private String name;
    private long time;
    private String image;
    private String url;
    private String theme;

    @JSONField(name = "entryid")
    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "entryname")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stored as a long, with no conversion in this class.
     */
    @JSONField(name = "publishtime")
    public void setTime(long time) {
        this.time = time;
    }

    @JSONField(name = "imageurl")
    public void setImage(String image) {
        this.image = image;
    }

    @JSONField(name = "wapurl")
    public void setUrl(String url) {
        this.url = url;
    }

    @JSONField(name = "entrytheme")
    public void setTheme(String theme) {
        this.theme = theme;
    }
}
