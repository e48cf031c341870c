/*
 * Data row for one literature entry, which can be turned into an NDI0100 that keeps only its code
 * and title.
 */
package com.drarorel.reader.bean.NOD;

import com.drarorel.reader.bean.NDI.NDI0100;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 列表单元数据
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NOD0101 {
    // 文献类型
    private String type;
    // 文献编码
    private String code;
    // 文献标题
    private String title;
    // 名称
    private String name;
    // 期次
    private String period;
    // 学科
    private String subject;
    // 发表时间
    private String pubTime;

    /**
     * Lombok's generated equals calls this on the other object, so any NOD0101, subclasses
     * included, can compare equal, while null cannot.
     */
    public boolean canEqual(Object o) {
        return o instanceof NOD0101;
    }

    /**
     * 将{@link NOD0101}转换为{@link NDI0100}
     *
     * @return {@link NDI0100}
     */
    public NDI0100 toNDI0100() {
        // Passes code, then title, to the two-argument constructor and drops every other field.
        return new NDI0100(code, title);
    }
}
