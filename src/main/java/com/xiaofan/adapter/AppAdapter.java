package com.xiaofan.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;

/**
 * The app's list adapter: each item class is shown by the item binder that the screen adds for it.
 */
public class AppAdapter extends BaseBinderAdapter {
}
