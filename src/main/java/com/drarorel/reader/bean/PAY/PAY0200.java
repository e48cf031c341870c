package com.drarorel.reader.bean.PAY;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Pay-from-balance row: the amount of the order that the balance can pay.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_pay_0200)
public class PAY0200 extends PAY0000 {
    private Double balance;
}
