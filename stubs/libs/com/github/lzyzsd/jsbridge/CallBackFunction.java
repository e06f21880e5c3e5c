/* Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: sends a handler's
 * answer back to the calling page. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
