/*
 * Adds a callback that hands over a list of cookie strings to the success and failure callbacks.
 */
package com.calronia.network.okhttp.listener;

import java.util.ArrayList;

/**
 * des:专门用来处理用户cookie的监听回调
 */
public interface DisposeHandleCookieListener extends DisposeDataListener {

    public void onCookie(ArrayList<String> cookie);
}
