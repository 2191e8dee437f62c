// Stand-in for iFlytek MSC (com.iflytek.cloud) InitListener, which no registry serves: told the recognizer's
// start-up code (0 for success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
