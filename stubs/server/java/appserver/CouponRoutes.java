// Stand-in for the app's server (not served here): vouchers on sale, voucher orders and their payment, the member's vouchers with QR and EAN-13 images.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;
import static appserver.Store.money;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CouponRoutes {
    /** couponIdList: {"list":[{"couponId":…,"qty":"2"}]}. */
    static class CouponList {
        List<Entry> list;

        static class Entry {
            String couponId, qty;
        }
    }

    static void register() {
        // country: a country's division id (the probe shop's foreignDivisionId); the shops listed are the store-visit shops there that take vouchers
        route("api/getNearbyCoupon", r -> {
            String country = r.s("country");
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Store.Coupon c : store.cat.coupons) {
                Store.Country where = store.country(c.countryId);
                if (country.isEmpty() || country.equals(where.id)) {
                    coupons.add(map("id", c.id, "couponPrice", c.couponPrice, "paymentPrice", c.paymentPrice,
                            "currency", where.currency, "validDays", c.validDays, "qty", 1, "isBuy", false));
                }
            }
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Store.ProbeShop p : store.cat.probeShops) {
                if ("1".equals(p.isCoupon) && (country.isEmpty() || country.equals(p.countryId))) {
                    shops.add(map("probeShopId", p.id, "probeName", p.probeName, "storeName", p.storeName,
                            "logo", store.url(p.logo), "coverUrl", store.url(p.cover), "consume", p.consume));
                }
            }
            return ok("couponList", coupons, "probeShopList", shops);
        });
        route("api/createCouponOrder", r -> {
            Store.Member m = r.member();
            CouponList list = r.json("couponIdList", CouponList.class);
            Store.CouponOrder o = new Store.CouponOrder();
            for (CouponList.Entry e : list == null || list.list == null ? new ArrayList<CouponList.Entry>() : list.list) {
                Store.Coupon c = store.coupon(e.couponId);
                int qty;
                try {
                    qty = Integer.parseInt(e.qty);
                } catch (NumberFormatException bad) {
                    qty = 0;
                }
                if (c == null || qty < 1) throw new AppServer.ApiError("代金券或数量有误");
                o.qty.merge(c.id, qty, Integer::sum);
                o.amount += Double.parseDouble(c.paymentPrice) * qty * store.country(c.countryId).rate;
            }
            if (o.qty.isEmpty()) throw new AppServer.ApiError("请选择代金券");
            o.amount = Store.round2(o.amount);
            o.id = store.nextId();
            o.memberId = m.id;
            o.createTime = Store.now();
            store.couponOrders.put(o.id, o);
            return ok("message", "下单成功", "ocCouponId", o.id, "amount", money(o.amount));
        });
        route("api/couponPay", r -> {
            Store.CouponOrder o = payable(r.need("ocCouponId", "缺少订单"));
            return OrderRoutes.alipay(o.id, o.amount, "代金券订单" + o.id);
        });
        // status: 0 unused, 1 used, 2 expired (the tab index of MyVoucherActivity)
        route("api/getMyCoupon", r -> {
            Store.Member m = r.member();
            String status = r.s("status", "couponStatus", "type", "pageIndex");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.HeldCoupon h : store.heldCoupons.values()) {
                if (h.memberId.equals(m.id) && (status.isEmpty() || status.equals(status(h)))) list.add(held(h));
            }
            return ok("couponList", list);
        });
        route("api/getMbCoupon", r -> {
            Store.HeldCoupon h = store.heldCoupons.get(r.s("id", "mbCouponId", "couponId", "voucherId"));
            Store.Member viewer = r.viewer();
            if (h == null || viewer != null && !viewer.id.equals(h.memberId)) throw new AppServer.ApiError("代金券不存在");
            Base64.Encoder b64 = Base64.getEncoder();
            return ok("qrCode", b64.encodeToString(Codes.blocks(h.couponCode)),
                    "ean13", b64.encodeToString(Codes.ean13(h.couponCode)), "mbCoupon", held(h));
        });
    }

    static Store.CouponOrder payable(String id) {
        Store.CouponOrder o = store.couponOrders.get(id);
        if (o == null) throw new AppServer.ApiError("订单不存在");
        if (o.paid) throw new AppServer.ApiError("订单已支付");
        return o;
    }

    /** A paid voucher order: one voucher per bought piece, valid from today for the voucher's days. */
    static void paid(Store.CouponOrder o) {
        o.paid = true;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Integer> e : o.qty.entrySet()) {
            Store.Coupon c = store.coupon(e.getKey());
            for (int i = 0; i < e.getValue(); i++) {
                Store.HeldCoupon h = new Store.HeldCoupon();
                h.id = store.nextId();
                h.couponId = c.id;
                h.memberId = o.memberId;
                h.couponCode = Codes.ean13Digits("69" + store.digits(10));
                h.startTime = Store.time(now);
                h.endTime = Store.time(now + c.validDays * 86400000L);
                store.heldCoupons.put(h.id, h);
            }
        }
        store.message(store.members.get(o.memberId), "代金券已到账", "代金券订单" + o.id + "支付成功");
    }

    private static String status(Store.HeldCoupon h) {
        if (!h.usedTime.isEmpty()) return "1";
        return Store.now().compareTo(h.endTime) > 0 ? "2" : "0";
    }

    /** A held voucher; useTime is the day it expires (VoucherDetailsActivity shows "可用 | useTime到期"). */
    private static Map<String, Object> held(Store.HeldCoupon h) {
        Store.Coupon c = store.coupon(h.couponId);
        String expires;
        try {
            expires = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(h.endTime));
        } catch (java.text.ParseException e) {
            expires = h.endTime;
        }
        return map("id", h.id, "couponId", c.id, "couponCode", h.couponCode, "couponPrice", c.couponPrice,
                "paymentPrice", c.paymentPrice, "currency", store.country(c.countryId).currency, "startTime", h.startTime,
                "endTime", h.endTime, "useTime", expires, "usedTime", h.usedTime, "status", status(h));
    }
}
