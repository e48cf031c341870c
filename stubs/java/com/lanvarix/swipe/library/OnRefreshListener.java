// Stand-in for Aspsine SwipeToLoadLayout's OnRefreshListener (the app names the library
// com.lanvarix.swipe.library): told when a pull-down (or setRefreshing(true)) starts a refresh.
package com.lanvarix.swipe.library;

public interface OnRefreshListener {

    void onRefresh();
}
