// Stand-in for the WeChat OpenSDK (its served classes fail the JVM's bytecode verifier, so they can't run on this host): the share API.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
