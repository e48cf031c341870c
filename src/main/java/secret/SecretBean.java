/*
 * Serializable holder for a name and content; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package secret;

import java.io.Serializable;

import lombok.Data;

@Data
public class SecretBean implements Serializable {

    private String name;
    private String content;

    public SecretBean() {
    }

    public SecretBean(String name) {
        this.name = name;
    }

}
