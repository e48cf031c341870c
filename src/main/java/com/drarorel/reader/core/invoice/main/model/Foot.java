/*
 * Marks the invoice list's footer row: `type` rejects a null context and returns the invoice-foot
 * layout id as the row's view type.
 */
package com.drarorel.reader.core.invoice.main.model;

import com.drarorel.reader.R;

import java.util.Objects;

import typing.ViewTypeContext;
import typing.ViewTypeProvider;

public class Foot implements ViewTypeProvider {
    @Override
    public int type(ViewTypeContext context) {
        Objects.requireNonNull(context);
        return R.layout.item_invoice_foot;
    }
}
