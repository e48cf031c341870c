package app.callback3;

import typing.ViewTypeContext;

/**
 * Supplies an empty ViewTypeContext for places that require a callback but need no reaction.
 */
public class NoOpCallback implements ViewTypeContext {

    public NoOpCallback() {
    }
}
