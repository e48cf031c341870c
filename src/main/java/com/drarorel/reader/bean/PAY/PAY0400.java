package com.drarorel.reader.bean.PAY;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Pay-from-balance row with a check mark (code 105): the amount that the balance can pay.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_pay_0400)
public class PAY0400 extends PAY0000 {
    private Double balance;
}
