/*
 * Holds the most recently constructed subclass as a global instance; getInstance returns null
 * until one exists. Every hook has an empty or null default for subclasses to override.
 */
package com.drarorel.android.component;

import android.view.View;

public abstract class Manager {

	public static Manager INSTANCE;

	public static Manager getInstance() {
		return INSTANCE;
	}

	public Manager() {
		INSTANCE = this;
	}

	public void setStatus(View v) {
	}

	public int[] getMoreMenuResid(boolean isHome) {
		return null;
	}

	public int[] getBottomToolbarResid(boolean isHome) {
		return null;
	}

	public int[] getTopToolbarResid(boolean isHome) {
		return null;
	}

	public int[] getBottomToolbarResid1(boolean isHome) {
		return null;
	}

	public int[] getBottomToolbarResid2(boolean isHome) {
		return null;
	}
}
