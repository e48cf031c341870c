/*
 * A Lombok data holder that pairs a token string with a long time value.
 */
package com.drarorel.reader.bean.PUS;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PUS0100 {

    private String token;
    private long time;


}
