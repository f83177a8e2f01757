// Stand-in for lzyzsd JsBridge's CallBackFunction: carries a reply to the other side of the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
