/*
 * A plain record of ID, type, title and target URL. Lombok @Data generates its accessors, equals
 * and hashCode, and toHMI0101 copies it field for field into an HMI0101.
 */
package com.drarorel.reader.bean.JMI;

import com.drarorel.reader.bean.HMI.HMI0101;

import lombok.Data;

@Data
public class JMI0101 {
    private int ID;
    private int Type;
    private String Title;
    private String TargetUrl;

    public JMI0101() {
    }

    public JMI0101(int id, int type, String title, String targetUrl) {
        this.ID = id;
        this.Type = type;
        this.Title = title;
        this.TargetUrl = targetUrl;
    }

    /**
     * Lombok's generated equals calls canEqual on the other object, so only JMI0101 instances and
     * subclasses can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof JMI0101;
    }

    public HMI0101 toHMI0101() {
        // Passes the fields in the order ID, Type, Title, TargetUrl, matching the HMI0101
        // constructor's parameter order.
        return new HMI0101(this.ID, this.Type, this.Title, this.TargetUrl);
    }
}
