/*
 * Result screen that inherits all behaviour from DsrBaseActivity without adding any.
 */
package com.drarorel.reader.core.dictionary.turn.search.main;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

public class DictionaryResultActivity extends DsrBaseActivity {

}
