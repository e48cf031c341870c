/*
 * Holds one title and value pair as strings; Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.drarorel.reader.core.zalsanix.detail.bean;

import lombok.Data;

@Data
public class PublisherOrderBean {
    private String title;
    private String value;

    public PublisherOrderBean() {
    }

    public PublisherOrderBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

}
