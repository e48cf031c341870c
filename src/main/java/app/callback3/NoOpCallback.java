package app.callback3;

import typing.TypingCallback;

/**
 * Supplies an empty TypingCallback for places that require a callback but need no reaction.
 */
public class NoOpCallback implements TypingCallback {

    public NoOpCallback() {
    }
}
