package com.lanvarix.reader.library;

import androidx.annotation.Keep;

/**
 * The reader theme as handed to the CAJ library when it is set up. The library of this build
 * takes no theme, so making one has no further effect.
 */
@Keep
public class ThemeProxy {
}
