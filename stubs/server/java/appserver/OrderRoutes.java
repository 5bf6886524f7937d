// Stand-in for the app's server (not served here): the cart and its amounts, checkout, orders and their statuses, payment order strings, pick-up codes, reviews.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;
import static appserver.Store.money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Order statuses as the app reads them: payment 1 unpaid / 2 paid / 9 cancelled; deliveryMethod 1 express / 2 pick-up;
 * deliver 0 not shipped (pick-up: waiting at the shop) / 1 shipped / 2 received, to review / 3 reviewed.
 */
class OrderRoutes {
    /** cartCommodityId: {"list":[{"id":cart item id,"expressType":"0"|"1"|"2"|""}]}; also the review list. */
    static class CartList {
        List<Entry> list;

        static class Entry {
            String id, expressType, spuId, text, star, resourcesUrl;
        }
    }

    /** Money of some order lines: goods and tariffs in the shop's currency (in yuan when the lines mix currencies). */
    static class Amount {
        double goods, tariffs, cnyGoods, cnyTariffs, express;
        String currency;
    }

    static void register() {
        route("api/getOrderConfig", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Dict d : store.cat.deliveryList) {
                list.add(map("dictValue", d.dictValue, "dictLabel", d.dictLabel, "isCheck", false));
            }
            return ok("orderConfig", store.cat.orderConfig, "deliveryList", list);
        });
        // mark: "1" regular price, "2" group price; expressDelivery: 0 land / 1 air / 2 sea; deliveryType: 1 express / 2 pick-up
        route("api/getCreateOrderAmount", r -> {
            Store.OrderItem line = line(r.need("skuId", "缺少商品"), r.i("qty", 1), r.s("mark"), r.s("expressDelivery", "expressType"));
            Amount a = amount(Collections.singletonList(line), r.s("deliveryType"));
            Store.Sku sku = store.sku(line.skuId);
            Store.Country c = store.countryOfShop(sku.spu.shopId);
            Map<String, Object> skuMap = map("id", sku.id, "skuNo", sku.skuNo, "spuId", sku.spu.id,
                    "skuName", sku.spu.spuName, "spuName", sku.spu.spuName, "attribute", Store.attribute(sku),
                    "skuPrice", sku.price, "cnyPrice", Store.round2(sku.price * c.rate), "skuGroupPrice", sku.groupPrice,
                    "cnyGroupPrice", Store.round2(sku.groupPrice * c.rate), "tariffs", Store.round2(line.unitPrice * sku.spu.taxRate),
                    "cnyTariffs", Store.round2(line.unitPrice * sku.spu.taxRate * c.rate), "taxRate", sku.spu.taxRate,
                    "skuStock", sku.stock, "spuStock", store.stock(sku.spu), "masterResourcesUrl", store.url(sku.spu.images.get(0)),
                    "shopId", sku.spu.shopId, "storeName", store.shop(sku.spu.shopId).storeName, "currency", c.currency,
                    "spuMetering", sku.spu.metering, "spuWeight", sku.spu.weight, "spuType", Integer.parseInt(sku.spu.spuType),
                    "groupSize", sku.spu.groupSize, "expressDeliveryList", expressList(sku.spu, line.expressType));
            return ok("sku", skuMap, "skuList", new ArrayList<>(), "orderAmount", money(a.goods + a.tariffs),
                    "orderCnyAmount", money(a.cnyGoods + a.cnyTariffs + a.express), "expressAmount", money(a.express),
                    "tariffs", money(a.tariffs), "cnyTariffs", money(a.cnyTariffs));
        });
        route("api/createOrder", r -> {
            Store.Member m = r.member();
            Store.OrderItem line = line(r.need("skuId", "缺少商品"), r.i("qty", 1), r.s("mark"), r.s("expressType", "expressDelivery"));
            Store.Order o = create(r, m, Collections.singletonList(line), r.s("mark"));
            return ok("message", "订单提交成功", "orderId", o.id);
        });
        route("api/createShoppingCartOrder", r -> {
            Store.Member m = r.member();
            List<Store.OrderItem> lines = new ArrayList<>();
            List<String> cartIds = new ArrayList<>();
            for (CartList.Entry e : cartEntries(r)) {
                Store.CartItem item = store.cart.get(e.id);
                if (item == null || !item.memberId.equals(m.id)) throw new AppServer.ApiError("购物车商品不存在");
                lines.add(line(item.skuId, item.qty, "1", e.expressType));
                cartIds.add(item.id);
            }
            if (lines.isEmpty()) throw new AppServer.ApiError("请选择商品");
            Store.Order o = create(r, m, lines, "1");
            store.cart.keySet().removeAll(cartIds);
            return ok("message", "订单提交成功", "orderId", o.id);
        });

        route("api/addShoppingCart", r -> {
            Store.Member m = r.member();
            Store.Sku sku = store.sku(r.need("skuId", "缺少商品"));
            if (sku == null) throw new AppServer.ApiError("商品不存在");
            int qty = Math.max(1, r.i("qty", 1));
            Store.CartItem item = null;
            for (Store.CartItem c : store.cart.values()) {
                if (c.memberId.equals(m.id) && c.skuId.equals(sku.id)) item = c;
            }
            if ((item == null ? 0 : item.qty) + qty > sku.stock) throw new AppServer.ApiError("库存不足");
            if (item == null) {
                item = new Store.CartItem();
                item.id = store.nextId();
                item.memberId = m.id;
                item.skuId = sku.id;
                store.cart.put(item.id, item);
            }
            item.qty += qty;
            return ok("message", "加入购物车成功", "cartCommodityId", item.id);
        });
        route("api/getShoppingCartList", r -> {
            Store.Member m = r.member();
            Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
            for (Store.CartItem c : store.cart.values()) {
                if (!c.memberId.equals(m.id)) continue;
                Store.Sku sku = store.sku(c.skuId);
                Store.Shop s = store.shop(sku.spu.shopId);
                Map<String, Object> group = byShop.computeIfAbsent(s.id, k -> map("shopId", s.id, "storeName", s.storeName,
                        "logo", store.url(s.logo), "isSelect", false, "skuList", new ArrayList<Map<String, Object>>()));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> skus = (List<Map<String, Object>>) group.get("skuList");
                Map<String, Object> row = cartRow(c);
                row.put("isCheck", false);
                skus.add(row);
            }
            return ok("commodityList", new ArrayList<>(byShop.values()));
        });
        route("api/dropShoppingCartCommodity", r -> {
            for (CartList.Entry e : cartEntries(r)) {
                store.cart.remove(e.id);
            }
            return ok("message", "删除成功");
        });
        route("api/getShoppingSkuList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (CartList.Entry e : cartEntries(r)) {
                Store.CartItem c = store.cart.get(e.id);
                if (c == null) throw new AppServer.ApiError("购物车商品不存在");
                Map<String, Object> row = cartRow(c);
                row.put("expressDeliveryList", expressList(store.sku(c.skuId).spu, e.expressType));
                row.put("isHide", false);
                list.add(row);
            }
            return ok("cartCommodityList", list);
        });
        route("api/getShoppingSkuAmount", r -> {
            List<Store.OrderItem> lines = new ArrayList<>();
            for (CartList.Entry e : cartEntries(r)) {
                Store.CartItem c = store.cart.get(e.id);
                if (c == null) throw new AppServer.ApiError("购物车商品不存在");
                lines.add(line(c.skuId, c.qty, "1", e.expressType));
            }
            Amount a = amount(lines, r.s("deliveryType"));
            return ok("expressAmount", money(a.express), "orderAmount", money(a.goods + a.tariffs),
                    "orderCnyAmount", money(a.cnyGoods + a.cnyTariffs + a.express), "tariffs", money(a.tariffs),
                    "cnyTariffs", money(a.cnyTariffs), "currency", a.currency);
        });

        route("api/getOrderList", r -> {
            Store.Member m = r.member();
            String payment = r.s("paymentStatus");
            String deliver = r.s("deliverStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Order o : mine(m)) {
                boolean waitingForPickUp = "2".equals(o.deliveryMethod) && o.payment == 2 && o.deliver == 0;
                if ((payment.isEmpty() || payment.equals(String.valueOf(o.payment)))
                        && (deliver.isEmpty() || deliver.equals(String.valueOf(o.deliver)) && !waitingForPickUp)) {
                    list.add(listRow(o));
                }
            }
            return ok("orderList", list);
        });
        route("api/getSelfDeliveryOrderList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Order o : mine(r.member())) {
                if ("2".equals(o.deliveryMethod)) list.add(listRow(o));
            }
            return ok("orderList", list);
        });
        route("api/getOrderInfo", r -> {
            Store.Order o = order(r);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Store.OrderItem i : o.items) {
                Store.Sku sku = store.sku(i.skuId);
                Store.Country c = store.countryOfShop(sku.spu.shopId);
                goods.add(map("spuId", sku.spu.id, "skuId", sku.id, "skuName", sku.spu.spuName, "skuNo", sku.skuNo,
                        "skuAttribute", Store.attribute(sku), "skuPrice", money(i.unitPrice), "cnyPrice", money(i.unitPrice * c.rate),
                        "currency", c.currency, "buyNumber", String.valueOf(i.qty), "spuWeight", String.valueOf(sku.spu.weight),
                        "spuMetering", sku.spu.metering, "masterResourcesUrl", store.url(sku.spu.images.get(0))));
            }
            Store.ExpressType e = store.expressType(o.expressType);
            Map<String, Object> order = map("id", o.id, "orderNo", o.orderNo, "createTime", o.createTime, "payTime", o.payTime,
                    "orderPayment", String.valueOf(o.payment), "orderDeliver", String.valueOf(o.deliver),
                    "deliveryMethod", label(o.deliveryMethod), "expressDelivery", "2".equals(o.deliveryMethod) || e == null ? "" : e.name,
                    "orderTariffs", money(o.tariffs), "orderCnyTariffs", money(o.cnyTariffs), "currency", o.currency,
                    "orderExpressAmount", money(o.expressAmount), "orderAmount", money(o.orderAmount),
                    "orderCnyAmount", money(o.orderCnyAmount), "storeName", store.shop(o.shopId).storeName,
                    "addressName", o.addressName, "addressMobile", o.addressMobile, "addressProvince", o.addressProvince,
                    "addressCity", o.addressCity, "addressArea", o.addressArea, "addressDetail", o.addressDetail,
                    "idName", o.idName, "idCard", o.idCard, "orderCommodityVO", goods);
            return ok("order", order);
        });
        route("api/activeCancelOrder", r -> {
            Store.Order o = order(r);
            if (o.payment != 1) throw new AppServer.ApiError("订单当前状态不能取消");
            o.payment = 9;
            for (Store.OrderItem i : o.items) {
                store.sku(i.skuId).stock += i.qty;
            }
            return ok("message", "订单已取消");
        });
        route("api/confirmDeliver", r -> {
            Store.Order o = order(r);
            if (o.payment != 2 || !(o.deliver == 1 || o.deliver == 0 && "2".equals(o.deliveryMethod))) {
                throw new AppServer.ApiError("订单当前状态不能确认收货");
            }
            o.deliver = 2;
            return ok("message", "确认收货成功");
        });
        // the shop's backend (not the app's): ships a paid express order
        AppServer.unsignedRoute("api/shipOrder", r -> {
            Store.Order o = store.orders.get(r.need("orderId", "缺少订单"));
            if (o == null || o.payment != 2 || o.deliver != 0 || !"1".equals(o.deliveryMethod)) {
                throw new AppServer.ApiError("订单当前状态不能发货");
            }
            o.deliver = 1;
            return ok("message", "已发货");
        });
        route("api/getOrderStatusCount", r -> {
            int all = 0, pending = 0, toShip = 0, toReceive = 0, toReview = 0;
            for (Store.Order o : mine(r.member())) {
                all++;
                if (o.payment == 1) pending++;
                if (o.payment == 2 && o.deliver == 0 && "1".equals(o.deliveryMethod)) toShip++;
                if (o.payment == 2 && o.deliver == 1) toReceive++;
                if (o.payment == 2 && o.deliver == 2) toReview++;
            }
            return ok("orderCount", all, "pendingCount", pending, "deliveredCount", toShip, "receivedCount", toReceive,
                    "commentCount", toReview);
        });

        route("api/mobilePay", r -> {
            Store.Order o = payable(r.need("orderId", "缺少订单"));
            return alipay(o.id, o.orderCnyAmount, store.shop(o.shopId).storeName + "订单" + o.orderNo);
        });
        // payType "1"; PayActivity sends a coupon order's id here too
        route("api/wxPay", r -> {
            String id = r.need("orderId", "缺少订单");
            double amount = store.orders.containsKey(id) ? payable(id).orderCnyAmount : CouponRoutes.payable(id).amount;
            // The prepay id is made up here from random hex; a WeChat Pay prepay id comes back
            // from WeChat's unified-order request.
            String prepayId = "wx" + store.hex(14);
            store.payments.put(prepayId, id);
            Store.Settings s = store.cat.settings;
            String nonce = store.hex(16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = Store.md5("appid=" + s.wxAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s.wxPartnerId
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + s.wxPayKey);
            return ok("appid", s.wxAppId, "partnerid", s.wxPartnerId, "prepayid", prepayId, "noncestr", nonce,
                    "package", "Sign=WXPay", "timestamp", timestamp, "sign", sign, "amount", money(amount));
        });
        // the payment gateway's notice (not the app's): marks the order or coupon order behind a settlement/prepay id paid
        AppServer.unsignedRoute("api/payNotify", r -> {
            String id = store.payments.get(r.need("out_trade_no", "缺少交易号"));
            if (id == null) throw new AppServer.ApiError("交易不存在");
            String status = r.s("trade_status", "result_code");
            if (!status.equals("TRADE_SUCCESS") && !status.equals("SUCCESS")) {
                return ok("message", "未支付");
            }
            if (store.orders.containsKey(id)) {
                Store.Order o = payable(id);
                o.payment = 2;
                o.payTime = Store.now();
                store.message(store.members.get(o.memberId), "订单已支付", "订单" + o.orderNo + "支付成功");
            } else {
                CouponRoutes.paid(CouponRoutes.payable(id));
            }
            return ok("message", "success");
        });

        route("api/getOrderQRCode", r -> {
            Store.Order o = store.orders.get(r.need("orderId", "缺少订单"));
            if (o == null || !"2".equals(o.deliveryMethod)) throw new AppServer.ApiError("不是自提订单");
            if (o.payment != 2) throw new AppServer.ApiError("订单未支付");
            return new AppServer.Image(Codes.blocks(o.pickCode));
        });
        route("api/getOrderNoCommentInfo", r -> {
            Store.Order o = order(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.OrderItem i : o.items) {
                Store.Sku sku = store.sku(i.skuId);
                list.add(map("spuId", sku.spu.id, "skuId", sku.id, "spuName", sku.spu.spuName, "skuAttribute", Store.attribute(sku),
                        "masterResourcesUrl", store.url(sku.spu.images.get(0)), "buyNumber", String.valueOf(i.qty),
                        "appraiseText", "", "appraiseBarNumber", "5", "appraiseImgNumber", ""));
            }
            return ok("orderSkuList", list);
        });
        route("api/saveSkuComment", r -> {
            Store.Member m = r.member();
            Store.Order o = order(r);
            if (!o.memberId.equals(m.id)) throw new AppServer.ApiError("订单不存在");
            if (o.payment != 2 || o.deliver != 2) throw new AppServer.ApiError("订单当前状态不能评价");
            CartList comment = r.json("comment", CartList.class);
            if (comment == null || comment.list == null || comment.list.isEmpty()) throw new AppServer.ApiError("请填写评价");
            for (CartList.Entry e : comment.list) {
                if (store.spu(e.spuId) == null) throw new AppServer.ApiError("商品不存在");
                Store.Comment c = ShopRoutes.addComment(m, "review", e.spuId, e.spuId, e.text == null ? "" : e.text);
                c.star = e.star;
                c.resourcesUrl = e.resourcesUrl;
            }
            o.deliver = 3;
            return ok("message", "评价成功");
        });
        // the goods a member bought (paid orders), to link in a post
        route("api/getOrderSku", r -> {
            Map<String, Map<String, Object>> bySpu = new LinkedHashMap<>();
            for (Store.Order o : mine(r.member())) {
                if (o.payment != 2) continue;
                for (Store.OrderItem i : o.items) {
                    Store.Spu spu = store.sku(i.skuId).spu;
                    Map<String, Object> prices = ShopRoutes.prices(spu);
                    bySpu.put(spu.id, map("spuId", spu.id, "skuName", spu.spuName, "skuPrice", prices.get("spuPrice"),
                            "cnyPrice", prices.get("spuCnyPrice"), "currency", prices.get("currency"),
                            "masterResourcesUrl", store.url(spu.images.get(0)), "fileKey", spu.images.get(0)));
                }
            }
            return ok("skuList", new ArrayList<>(bySpu.values()));
        });
    }

    /** An order line for a SKU at the regular or (mark "2", group goods only) group price. */
    private static Store.OrderItem line(String skuId, int qty, String mark, String expressType) {
        Store.Sku sku = store.sku(skuId);
        if (sku == null) throw new AppServer.ApiError("商品不存在");
        if (qty < 1) throw new AppServer.ApiError("购买数量有误");
        if ("2".equals(mark) && !"2".equals(sku.spu.spuType)) throw new AppServer.ApiError("该商品不支持拼团");
        Store.OrderItem line = new Store.OrderItem();
        line.skuId = skuId;
        line.qty = qty;
        line.unitPrice = "2".equals(mark) ? sku.groupPrice : sku.price;
        line.expressType = express(sku.spu, expressType).value;
        return line;
    }

    /** The chosen express type when the goods ship that way, else the goods' first one. */
    private static Store.ExpressType express(Store.Spu spu, String value) {
        return store.expressType(spu.express.contains(value) ? value : spu.express.get(0));
    }

    private static List<Map<String, Object>> expressList(Store.Spu spu, String chosen) {
        String checked = express(spu, chosen).value;
        List<Map<String, Object>> list = new ArrayList<>();
        for (String e : spu.express) {
            list.add(map("expressDelivery", e, "expressName", store.expressType(e).name, "isCheck", e.equals(checked)));
        }
        return list;
    }

    /** Goods, tariffs and express (base + per kg, in yuan; none for pick-up) of some lines. */
    static Amount amount(List<Store.OrderItem> lines, String deliveryType) {
        Amount a = new Amount();
        boolean mixed = false;
        for (Store.OrderItem i : lines) {
            Store.Sku sku = store.sku(i.skuId);
            Store.Country c = store.countryOfShop(sku.spu.shopId);
            double goods = i.unitPrice * i.qty;
            a.goods += goods;
            a.tariffs += goods * sku.spu.taxRate;
            a.cnyGoods += goods * c.rate;
            a.cnyTariffs += goods * sku.spu.taxRate * c.rate;
            if (!"2".equals(deliveryType)) {
                Store.ExpressType e = express(sku.spu, i.expressType);
                a.express += e.base + e.perKg * sku.spu.weight * i.qty;
            }
            mixed |= a.currency != null && !a.currency.equals(c.currency);
            a.currency = c.currency;
        }
        if (mixed) {
            a.goods = a.cnyGoods;
            a.tariffs = a.cnyTariffs;
            a.currency = store.cat.countries.get(0).currency;
        }
        a.goods = Store.round2(a.goods);
        a.tariffs = Store.round2(a.tariffs);
        a.cnyGoods = Store.round2(a.cnyGoods);
        a.cnyTariffs = Store.round2(a.cnyTariffs);
        a.express = Store.round2(a.express);
        return a;
    }

    /** Checks stock, address and clearance data, takes the stock and records an unpaid order. */
    private static Store.Order create(AppServer.Req r, Store.Member m, List<Store.OrderItem> lines, String mark) {
        String deliveryType = "2".equals(r.s("deliveryType")) ? "2" : "1";
        Store.Order o = new Store.Order();
        boolean abroad = false;
        for (Store.OrderItem i : lines) {
            Store.Sku sku = store.sku(i.skuId);
            int wanted = 0;
            for (Store.OrderItem j : lines) {
                if (j.skuId.equals(i.skuId)) wanted += j.qty;
            }
            if (wanted > sku.stock) throw new AppServer.ApiError(sku.spu.spuName + " 库存不足");
            abroad |= !store.countryOfShop(sku.spu.shopId).id.equals(store.cat.countries.get(0).id);
        }
        if ("1".equals(deliveryType)) {
            Store.Address a = store.addresses.get(r.s("addressId"));
            if (a == null || !a.memberId.equals(m.id)) throw new AppServer.ApiError("请选择收货地址");
            o.addressName = a.name;
            o.addressMobile = a.mobile;
            o.addressProvince = a.province;
            o.addressCity = a.city;
            o.addressArea = a.area;
            o.addressDetail = a.detailAdd;
        }
        o.idName = r.s("idName");
        o.idCard = r.s("idCard");
        if (abroad && (o.idName.isEmpty() || o.idCard.isEmpty())) throw new AppServer.ApiError("跨境商品请填写清关信息");
        Amount a = amount(lines, deliveryType);
        for (Store.OrderItem i : lines) {
            store.sku(i.skuId).stock -= i.qty;
        }
        o.id = store.nextId();
        o.orderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.id;
        o.memberId = m.id;
        o.shopId = store.sku(lines.get(0).skuId).spu.shopId;
        o.items = new ArrayList<>(lines);
        o.deliveryMethod = deliveryType;
        o.expressType = "2".equals(deliveryType) ? "" : lines.get(0).expressType;
        o.mark = mark;
        o.currency = a.currency;
        o.tariffs = a.tariffs;
        o.cnyTariffs = a.cnyTariffs;
        o.expressAmount = a.express;
        o.orderAmount = Store.round2(a.goods + a.tariffs);
        o.orderCnyAmount = Store.round2(a.cnyGoods + a.cnyTariffs + a.express);
        o.createTime = Store.now();
        o.pickCode = "2".equals(deliveryType) ? store.digits(8) : "";
        store.orders.put(o.id, o);
        store.message(m, "订单已提交", "订单" + o.orderNo + "待支付，金额" + money(o.orderCnyAmount) + "元");
        return o;
    }

    private static List<CartList.Entry> cartEntries(AppServer.Req r) {
        CartList list = r.json("cartCommodityId", CartList.class);
        if (list == null || list.list == null) return new ArrayList<>();
        for (CartList.Entry e : list.list) {
            if (e.expressType == null) e.expressType = "";
        }
        return list.list;
    }

    private static Map<String, Object> cartRow(Store.CartItem c) {
        Store.Sku sku = store.sku(c.skuId);
        Store.Country country = store.countryOfShop(sku.spu.shopId);
        return map("id", c.id, "skuId", sku.id, "spuId", sku.spu.id, "spuName", sku.spu.spuName, "skuNo", sku.skuNo,
                "attribute", Store.attribute(sku), "skuPrice", money(sku.price), "cnyPrice", money(sku.price * country.rate),
                "currency", country.currency, "buyNumber", String.valueOf(c.qty), "skuStock", sku.stock, "spuWeight", String.valueOf(sku.spu.weight),
                "spuMetering", sku.spu.metering, "masterResourcesUrl", store.url(sku.spu.images.get(0)),
                "storeName", store.shop(sku.spu.shopId).storeName);
    }

    /** The member's orders, newest first. */
    private static List<Store.Order> mine(Store.Member m) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.memberId.equals(m.id)) list.add(o);
        }
        Collections.reverse(list);
        return list;
    }

    /** The order named by orderId; with a token, only the caller's own. */
    private static Store.Order order(AppServer.Req r) {
        Store.Order o = store.orders.get(r.need("orderId", "缺少订单"));
        Store.Member viewer = r.viewer();
        if (o == null || viewer != null && !o.memberId.equals(viewer.id)) throw new AppServer.ApiError("订单不存在");
        return o;
    }

    private static Store.Order payable(String orderId) {
        Store.Order o = store.orders.get(orderId);
        if (o == null) throw new AppServer.ApiError("订单不存在");
        if (o.payment != 1) throw new AppServer.ApiError("订单当前状态不能支付");
        return o;
    }

    private static Map<String, Object> listRow(Store.Order o) {
        Store.Shop s = store.shop(o.shopId);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Store.OrderItem i : o.items) {
            Store.Sku sku = store.sku(i.skuId);
            goods.add(map("spuId", sku.spu.id, "skuName", sku.spu.spuName, "masterResourcesUrl", store.url(sku.spu.images.get(0)),
                    "skuAttribute", Store.attribute(sku), "skuPrice", money(i.unitPrice),
                    "currency", store.countryOfShop(sku.spu.shopId).currency, "buyNumber", String.valueOf(i.qty)));
        }
        return map("id", o.id, "orderNo", o.orderNo, "storeName", s.storeName, "logo", store.url(s.logo),
                "deliveryMethod", o.deliveryMethod, "orderPayment", o.payment, "orderDeliver", o.deliver,
                "orderAmount", money(o.orderCnyAmount), "orderExpressAmount", money(o.expressAmount),
                "createTime", o.createTime, "orderCommodityVO", goods);
    }

    private static String label(String deliveryMethod) {
        for (Store.Dict d : store.cat.deliveryList) {
            if (d.dictValue.equals(deliveryMethod)) return d.dictLabel;
        }
        return deliveryMethod;
    }

    /** PayZFBOrderBean for an order or coupon order: the order string and keys the app hands to the Alipay SDK. */
    static Map<String, Object> alipay(String id, double amount, String subject) {
        Store.Settings s = store.cat.settings;
        String settlementId = "S" + System.currentTimeMillis() + store.digits(4);
        store.payments.put(settlementId, id);
        String notifyUrl = store.base + "api/payNotify";
        String biz = AppServer.GSON.toJson(map("out_trade_no", settlementId, "total_amount", money(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String orderString = "app_id=" + enc(s.alipayAppId) + "&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(notifyUrl) + "&sign_type=RSA2&timestamp="
                + enc(Store.now()) + "&version=1.0";
        return ok("app_id", s.alipayAppId, "notify_url", notifyUrl, "privateKey", s.alipayPrivateKey,
                "settlementId", settlementId, "amount", money(amount), "aliPayString", orderString);
    }

    private static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Paid group-buy orders of a goods (ShopDetailsBean.groupOrderCount). */
    static int groupOrders(String spuId) {
        int n = 0;
        for (Store.Order o : store.orders.values()) {
            if (o.payment == 2 && "2".equals(o.mark) && store.sku(o.items.get(0).skuId).spu.id.equals(spuId)) n++;
        }
        return n;
    }
}
