// Stand-in for the WeChat OpenSDK's WXWebpageObject: the web page a message shares.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }
}
