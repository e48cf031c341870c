package com.drarorel.reader.bean.PAY;

import androidx.annotation.Keep;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.UserCard;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/*
【支付接口文档】点卡类型
id: 点卡类型
name: 名称
count: 点卡数量
total: 点卡总数
expire: 时长
scope: 适用范围
tip: 简介
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_pay_0100)
@Keep
public class PAY0100 extends PAY0000 {

    private String id, name;

    private int    count, total;

    private String expire, scope, tip;

    /**
     * {@link PAY0100} 转换 {@link UserCard}
     */
    public UserCard toUserCard() {
        // Each of the seven fields is copied across one by one. A field added to this class is not
        // carried into UserCard unless it is also set here.
        UserCard card = new UserCard();
        card.setId(id);
        card.setName(name);
        card.setCount(count);
        card.setTotal(total);
        card.setExpire(expire);
        card.setScope(scope);
        card.setTip(tip);
        return card;
    }
}
