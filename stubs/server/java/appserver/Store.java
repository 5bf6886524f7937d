// Stand-in for the app's server (not served here): the catalogue from catalogue.json and the state the calls change, kept in memory per start.
package appserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds an in-memory shop backend. The constructor reads /appserver/catalogue.json from the class
 * path with AppServer.GSON and links every SKU back to its SPU. It gives account items, orders,
 * held coupons and SKU comments ids from one increasing counter, then copies members, orders, held
 * coupons, shares and comments into the mutable maps that later calls change, so all state lasts
 * only as long as the object. Helpers build media addresses from base and serve catalogue files or
 * uploads, writing a one-segment HLS playlist for each video. They also check request signatures
 * (the secret plus sorted key=value pairs, MD5, first eight upper-case hex characters), map login
 * tokens to member ids, and cut lists into 1-based pages of the configured size.
 */
class Store {
    // ---- catalogue (catalogue.json) ----
    static class Catalogue {
        Settings settings;
        Version version;
        List<Ad> ads;
        String orderConfig;
        List<Dict> deliveryList;
        List<ExpressType> expressTypes;
        List<Country> countries;
        List<String> recommendCities;
        List<Division> divisions;
        List<ShopType> shopTypes;
        List<Category> categories;
        List<Shop> shops;
        List<Spu> goods;
        List<Dict> probeShopTypes;
        List<ProbeShop> probeShops;
        List<Coupon> coupons;
        /** vouchers the members hold (bought before) */
        List<HeldCoupon> heldCoupons;
        List<Member> members;
        /** past orders of the members (the goods they bought) */
        List<Order> orders;
        List<GoodShare> goodShares;
        List<Comment> skuComments;
    }

    static class Settings {
        String secretKey, alipayAppId, alipayPrivateKey, wxAppId, wxPartnerId, wxPayKey, imSecret;
        int smsValidMinutes, pageSize;
    }

    static class Version {
        String android_version, apk, android_log;
        boolean android_constraint;
    }

    static class Ad {
        String image;
        int displayTime;
    }

    static class Dict {
        String dictValue, dictLabel;
    }

    static class ExpressType {
        String value, name;
        double base, perKg;
    }

    static class Country {
        String id, name, currency;
        double rate;
        List<City> cities;
    }

    static class City {
        String id, name;
    }

    static class Division {
        String code, province, city, area;
    }

    static class ShopType {
        String id, typeName;
    }

    static class Category {
        String id, name, image;
        List<Category> children = new ArrayList<>();
    }

    static class Live {
        String roomNo, stream, cover, title;
    }

    static class Shop {
        String id, storeName, typeId, logo, cover, video, countryId, city, chineseAddress, nativeAddress, mobile, intro;
        String openTime, closeTime, businessHours;
        double latitude, longitude;
        boolean takesChat;
        int fans;
        Live live;
    }

    static class Spec {
        String id, name;
        List<SpecValue> values;
    }

    static class SpecValue {
        String id, value;
    }

    static class Sku {
        String id, skuNo;
        List<String> values;
        double price, groupPrice;
        int stock;
        transient Spu spu;
    }

    static class Spu {
        String id, shopId, categoryId, spuName, spuNo, spuType, sex, locality, point, metering, explain, video;
        double weight, taxRate;
        int groupSize;
        String groupStartTime = "", groupEndTime = "";
        List<String> express, images;
        List<Spec> specs;
        List<Sku> skus;
    }

    static class ProbeShop {
        String id, type, probeName, storeName, logo, cover, video, countryId, city, chineseAddress, nativeAddress, mobile;
        String openTime, closeTime, businessHours, consume, isCoupon;
        double latitude, longitude;
        int fans;
        List<String> images;
    }

    static class Coupon {
        String id, countryId, couponPrice, paymentPrice;
        int validDays;
    }

    // ---- state ----
    static class Member {
        String id, phone, nickName, avatar, withdrawPwd;
        int balance;
        List<AccountItem> account = new ArrayList<>();
    }

    static class AccountItem {
        String id, title, createTime;
        int amount;
    }

    static class GoodShare {
        String id, memberId, title, content, address, video, cover, createTime, fileId, fileSize, mediaName, requestId;
        String status = "1";
        List<String> images = new ArrayList<>();
        List<String> spuIds = new ArrayList<>();
    }

    static class Comment {
        String id, kind, targetId, spuId, memberId, text, star, resourcesUrl, createTime;
        Set<String> likes = new HashSet<>();
    }

    static class Address {
        String id, memberId, name, mobile, province, city, area, detailAdd, divisionCode;
        boolean isDefault;
    }

    static class CartItem {
        String id, memberId, skuId;
        int qty;
    }

    static class OrderItem {
        String skuId;
        int qty;
        double unitPrice;
        String expressType;
    }

    static class Order {
        String id, orderNo, memberId, shopId, deliveryMethod, expressType, mark, idName, idCard, createTime, payTime = "", pickCode;
        String addressName = "", addressMobile = "", addressProvince = "", addressCity = "", addressArea = "", addressDetail = "";
        List<OrderItem> items = new ArrayList<>();
        double tariffs, cnyTariffs, expressAmount, orderAmount, orderCnyAmount;
        String currency;
        int payment = 1, deliver = 0;
    }

    static class CouponOrder {
        String id, memberId, createTime;
        Map<String, Integer> qty = new LinkedHashMap<>();
        double amount;
        boolean paid;
    }

    static class HeldCoupon {
        String id, couponId, memberId, couponCode, startTime, endTime, usedTime = "";
    }

    static class Upload {
        String key, name, fileId, requestId;
        long size;
    }

    final int port;
    final String base;
    final Catalogue cat;
    final Path uploadDir;
    final SecureRandom random = new SecureRandom();
    private long sequence = 1000;

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsExpiry = new HashMap<>();
    final Map<String, String> wechatMembers = new HashMap<>();
    final Set<String> follows = new HashSet<>();
    final Map<String, GoodShare> goodShares = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, CartItem> cart = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, CouponOrder> couponOrders = new LinkedHashMap<>();
    final Map<String, HeldCoupon> heldCoupons = new LinkedHashMap<>();
    /** settlement id / prepay id handed to a payment SDK → the order or coupon order it pays */
    final Map<String, String> payments = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();

    Store(int port) throws IOException {
        this.port = port;
        this.base = "http://127.0.0.1:" + port + "/";
        try (InputStream in = Store.class.getResourceAsStream("/appserver/catalogue.json")) {
            if (in == null) {
                throw new IOException("appserver/catalogue.json is not on the class path");
            }
            cat = AppServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        uploadDir = Files.createTempDirectory("appserver-uploads");
        uploadDir.toFile().deleteOnExit();
        for (Spu spu : cat.goods) {
            for (Sku sku : spu.skus) {
                sku.spu = spu;
            }
        }
        for (Member m : cat.members) {
            for (AccountItem item : m.account) {
                item.id = nextId();
            }
            members.put(m.id, m);
        }
        for (Order o : cat.orders) {
            o.id = nextId();
            orders.put(o.id, o);
        }
        for (HeldCoupon h : cat.heldCoupons) {
            h.id = nextId();
            heldCoupons.put(h.id, h);
        }
        for (GoodShare g : cat.goodShares) {
            goodShares.put(g.id, g);
        }
        for (Comment c : cat.skuComments) {
            c.id = nextId();
            c.kind = "review";
            c.targetId = c.spuId;
            comments.add(c);
        }
    }

    // ---- helpers ----
    String nextId() {
        return String.valueOf(++sequence);
    }

    /** A random string of digits, e.g. SMS codes and pick-up codes. */
    String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xFF));
        }
        return sb.toString();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address of a catalogue file name ("x.png" → media/x.png), an upload key ("upload/…") or a full URL. */
    String url(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key == null ? "" : key;
        }
        return base + (key.contains("/") ? key : "media/" + key);
    }

    /** A video as an HLS playlist address (the app's resource lists tell videos from images by ".m3u8"). */
    String playlist(String key) {
        return url(key).replaceFirst("\\.mp4$", ".m3u8");
    }

    /** The bytes served at media/… (the catalogue's files, with a playlist for each video) or upload/…. */
    byte[] file(String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (name.contains("/") || name.contains("..")) {
            return null;
        }
        if (name.endsWith(".m3u8")) {
            String video = name.replaceFirst("\\.m3u8$", ".mp4");
            boolean exists = path.startsWith("upload/") ? Files.exists(uploadDir.resolve(video))
                    : Store.class.getResource("/appserver/media/" + video) != null;
            if (!exists) {
                return null;
            }
            return ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n" + video + "\n#EXT-X-ENDLIST\n")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith("upload/")) {
            return AppServer.readFile(uploadDir.resolve(name));
        }
        try (InputStream in = Store.class.getResourceAsStream("/appserver/media/" + name)) {
            return in == null ? null : AppServer.readAll(in);
        }
    }

    /**
     * Constant.addSign: the secret, then key=value of every parameter but sign sorted by key, MD5, upper case, first
     * 8 characters. PickCodeActivity signs before it appends orderId, so that one path may leave orderId unsigned.
     */
    boolean signOk(Map<String, String> params, String path) {
        String sign = params.get("sign");
        if (sign == null) {
            return false;
        }
        if (sign.equals(sign(params, null))) {
            return true;
        }
        return path.equals("api/getOrderQRCode") && sign.equals(sign(params, "orderId"));
    }

    String sign(Map<String, String> params, String alsoLeaveOut) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder(cat.settings.secretKey);
        for (String k : keys) {
            if (!k.equals("sign") && !k.equals(alsoLeaveOut)) {
                sb.append(k).append('=').append(params.get(k));
            }
        }
        return md5(sb.toString()).substring(0, 8);
    }

    Member byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    String login(Member m) {
        String token = hex(16);
        tokens.put(token, m.id);
        return token;
    }

    // ---- catalogue lookups ----
    Shop shop(String id) {
        for (Shop s : cat.shops) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    Spu spu(String id) {
        for (Spu s : cat.goods) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    Sku sku(String id) {
        for (Spu spu : cat.goods) {
            for (Sku s : spu.skus) {
                if (s.id.equals(id)) return s;
            }
        }
        return null;
    }

    ProbeShop probeShop(String id) {
        for (ProbeShop p : cat.probeShops) {
            if (p.id.equals(id)) return p;
        }
        return null;
    }

    Country country(String id) {
        for (Country c : cat.countries) {
            if (c.id.equals(id)) return c;
        }
        return cat.countries.get(0);
    }

    Country countryOfShop(String shopId) {
        Shop s = shop(shopId);
        return country(s == null ? "" : s.countryId);
    }

    Coupon coupon(String id) {
        for (Coupon c : cat.coupons) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    ExpressType expressType(String value) {
        for (ExpressType e : cat.expressTypes) {
            if (e.value.equals(value)) return e;
        }
        return null;
    }

    /** "颜色:红色;尺码:S" for a SKU's spec values. */
    static String attribute(Sku sku) {
        StringBuilder sb = new StringBuilder();
        for (Spec spec : sku.spu.specs) {
            for (SpecValue v : spec.values) {
                if (sku.values.contains(v.id)) {
                    sb.append(sb.length() == 0 ? "" : ";").append(spec.name).append(':').append(v.value);
                }
            }
        }
        return sb.toString();
    }

    int stock(Spu spu) {
        int n = 0;
        for (Sku s : spu.skus) {
            n += s.stock;
        }
        return n;
    }

    // ---- follows, fans, paging ----
    boolean follows(Member m, String kind, String targetId) {
        return m != null && follows.contains(kind + ":" + m.id + ":" + targetId);
    }

    /** isCollect as the app sends it is the state before the tap: 0 follows, 1 unfollows. */
    void setFollow(Member m, String kind, String targetId, boolean follow) {
        String key = kind + ":" + m.id + ":" + targetId;
        if (follow) {
            follows.add(key);
        } else {
            follows.remove(key);
        }
    }

    int followers(String kind, String targetId) {
        int n = 0;
        for (String f : follows) {
            if (f.startsWith(kind + ":") && f.endsWith(":" + targetId)) n++;
        }
        return n;
    }

    /** The 1-based page of a list (the page size comes from the settings). */
    <T> List<T> page(List<T> all, int page) {
        int size = cat.settings.pageSize;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    void message(Member m, String title, String content) {
        messages.add(AppServer.map("id", nextId(), "memberId", m.id, "title", title, "content", content, "createTime", now()));
    }
}
