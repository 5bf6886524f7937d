/*
 * Holds app-wide key strings, mutable shared state in static fields, and a helper that signs
 * request parameter maps. Other classes read and write the mutable flags and location values
 * directly; for example, MainActivity fills the location fields after each successful fix. addSign
 * adds a timestamp and a random nonce to a map. It then joins the secret with every key=value pair
 * in sorted key order, hashes that string with MD5, and stores the first eight upper-case
 * characters as the sign entry.
 */
package com.example.jiuguodian;

import com.vondear.rxtool.RxEncryptTool;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constant {
    public static final String ACCOUNT = "account";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String PWD = "password";
    public static final String ROLE_TYPE = "role_type";
    public static final String USERINFO = "userInfo";
    public static final String ICON_URL = "icon_url";
    public static final String USER_ID = "user_id";
    public static final String LOGOUT = "logout";
    public static final String DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    public static final  String DATE_FORMAT_3 = "yyyy";
    /**
     * These mutable statics act as global state, so whichever class writes last decides what every
     * reader sees.
     */
    public static boolean  isShop;
    public static HashMap<Integer, Integer>  saveMap = new HashMap<>();

    public static boolean VideoSex;
    public static boolean  isShop1 = true;
    public static boolean  isShop2 = false;
    public static boolean  Visibility = false;
    public static boolean  isPause = false;
    public static int TanDianeVideo = 0;
    public static boolean  isResume = true;
    public static boolean  isResume2 = false;
    public static boolean  isLogin = false;
    public static int   LOGIN_CURRENT = 0;
    public static boolean  isVideo = false;

    public static final String secretKey = "YOUR_SIGN_SECRET";
    private static final String SECRETKEY = "YOUR_SECRET_KEY";
    public static int count;
    public static int  isCollectq;
    public static int  isFirst;
    public static String   genTestUserSig = "YOUR_USER_SIG";
    public static final String  CHAT_INFO = "chatInfo";
    public static final String  ROOM_ID = "room_id";
    public static final String  ROOM = "room";

    public static String  WEIXIN_MEMBEREXTID ;
    public static double   LOCATION_LATITUDE;
    public static double   LOCATION_LONGITUDE;
    /**
     * These defaults hold until a location fix arrives. On success, MainActivity's listener
     * overwrites nation, city, address and coordinates.
     */
    public static String   LOCATION_NATION = "中国";
    public static String   LOCATION_CITY = "北京市";
    public static Boolean CITY = false;
    public static String  LOCATION_CITY_NATION =  "中国";
    public static String  SEARCH_TEXT = "";
    public static String  SHOP_CLASSIFY_THREE_ID = "";
    public static Boolean  SHOPtoMAin = false;

    public static String    LOCATION_ADDRESS = "";

    public static  boolean shoppingCart = true;
    public static  String Shop_Id = "";
    public static  int ProbeShop_Type = 0;
    public static  String Search_Name = "";



    public static  final String  PAY_WX = "wx";



    public static  final String  PAY_ZFB = "zfb";


    /* 视频分辨率*/
    public static final int RTC_VIDEO_BITRATE = 550;
    public static final int LIVE_720_1280_VIDEO_BITRATE = 1500;
    public static final int LIVE_540_960_VIDEO_BITRATE = 1200;
    public static final int LIVE_360_640_VIDEO_BITRATE = 900;
    public static final int LIVE_270_480_VIDEO_BITRATE = 400;
    public static final int VIDEO_FPS = 15;

    /* 美颜类型*/
    public static final int BEAUTY_STYLE_SMOOTH = 0;
    public static final int BEAUTY_STYLE_NATURE = 1;

    /**
     * A single shared SecureRandom supplies every nonce character.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Builds a string of length characters, each picked uniformly from chars. chars must be
     * non-empty, because nextInt(0) throws IllegalArgumentException. Example: 36 symbols and
     * length 8 give eight draws of nextInt(36).
     */
    private static String randomNonce(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(NONCE_RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * The map is changed in place and also returned. Timestamp and nonce are added before the keys
     * are collected, so they are included in the signature. Any sign entry already in the map is
     * hashed too. A null map throws NullPointerException at the first put.
     */
    public static Map<String, String> addSign(Map<String, String> map) {
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("nonce", randomNonce("abcdefghijklmnopqrstuvwxyz0123456789", 8));
        StringBuffer stringBuffer = new StringBuffer(secretKey);
        List<String> mapKeyList = new ArrayList<>(map.keySet());
        // Sorting fixes the concatenation order, so the same parameters give the same string
        // whatever the map's iteration order. Example: keys b=2 and a=1 produce the secret
        // followed by "a=1b=2".
        Collections.sort(mapKeyList);
        for (int i = 0; i < mapKeyList.size(); i++) {
            String key = mapKeyList.get(i);
            String param = key + "=" + map.get(key);
            stringBuffer.append(param);
        }
        String signStr = RxEncryptTool.encryptMD5ToString(stringBuffer.toString()).toUpperCase();
        // An MD5 hex digest has 32 characters, so in practice only its first eight are kept.
        if (signStr.length() > 8) {
            signStr = signStr.substring(0, 8);
        }
        map.put("sign", signStr);
        return map;
    }
}
