/*
 * Serializable Lombok data class pairing two strings; generated equals and hashCode compare both.
 */
package com.drarorel.reader.bean.ORG;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrganizationBean implements Serializable {
    private String Code;
    private String Name;
}
