package com.lanvarix.reader.library;

import androidx.annotation.Keep;

/**
 * Gives the keys protected documents are opened with: one for CAJ/PDF files, one for EPUB files.
 */
@Keep
public interface IPassword {

    String initCajPassword();

    String initEpbPassword();

}
