// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback: the answer to PushAgent.register.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
