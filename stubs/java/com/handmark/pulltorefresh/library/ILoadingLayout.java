/*
 * Stand-in for the interface of the same name in the Android-PullToRefresh library
 * (com.handmark.pulltorefresh.library), which no registry serves; only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

/**
 * The texts of a loading row: while pulling, once far enough to release, and while refreshing.
 */
public interface ILoadingLayout {

	void setPullLabel(CharSequence pullLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);

	void setReleaseLabel(CharSequence releaseLabel);
}
