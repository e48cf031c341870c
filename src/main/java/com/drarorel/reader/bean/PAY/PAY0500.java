/*
 * Holds one payment list item, drawn with the item_pay_0500 layout; Lombok generates its accessors
 * and both constructors.
 */
package com.drarorel.reader.bean.PAY;

import androidx.annotation.Keep;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/*
【支付接口文档】基础项目信息
type: 类型
name: 名称
tips: 温馨提醒
notice: 通知
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_pay_0500)
@Keep
public class PAY0500 extends PAY0000 {

    private int    type;

    /**
     * The all-args constructor takes type, name, tips and notice in this declared order, so
     * reordering fields changes its signature.
     */
    private String name, tips, notice;
}
