/*
 * Abstract record bean with Lombok-generated accessors, toString and constructors; each concrete
 * subclass must turn itself into another ACS0000 through toSubClass.
 */
package com.drarorel.reader.bean.ACS;

@lombok.Getter
@lombok.Setter
@lombok.ToString
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
public abstract class ACS0100 extends ACS0000 {
    private String Id;
    private String Code;
    private String Title;
    private String UserName;
    private int Type;
    private int SubType;
    private String AddTime;     //添加时间
    private String ExtendField; //扩展，预留字段
    private String Device;

    public abstract ACS0000 toSubClass();
}
