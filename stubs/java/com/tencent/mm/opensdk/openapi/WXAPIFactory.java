// Stand-in for the WeChat OpenSDK's WXAPIFactory (a share service, not rebuilt here): its API talks to the WeChat app, so
// without WeChat on the phone it registers and sends nothing, as the SDK does on a phone without WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return wechatInstalled(context);
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                // Only the WeChat app can take the message; this host has none to hand it to.
                return false;
            }
        };
    }

    static boolean wechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
