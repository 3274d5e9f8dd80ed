/*
 * Four page states, default, empty, error and loading, with no extra data.
 */
package app.ui.pagestate;

import android.annotation.SuppressLint;

/**
 * description : 页面状态
 */
@SuppressLint("Recycle")
public enum  PageState {
    DEFAULT, EMPTY, ERROR, LOADING
}
