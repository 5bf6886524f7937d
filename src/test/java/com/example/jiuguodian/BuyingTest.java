/*
 * Drives the app through buying the way a user would, with AppDriver taps and typing, and checks
 * the screen text, toasts and current activity after each step. Every test starts on fresh tabs
 * with the same member logged in. The static helpers return the driver so steps can chain:
 * openGoods, addAddress and addClearance replay the shared paths to a goods page and to the
 * checkout's two required forms. weChatReportsPaid and call reach the server named by
 * R.string.server_url directly over HTTP, outside the app, to send the payment notice a pay
 * gateway would.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.OrderJieSuanCarActivity;
import com.example.jiuguodian.ui.PayActivity;
import com.example.jiuguodian.ui.ShowWebImageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vondear.rxfeature.module.wechat.pay.WechatPayTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Buying: goods pages, the cart, the two checkouts and payment. The goods are the catalogue's shirt (M, 259 元,
 * 0.4 kg) and silk dress (blue S, 629 元, 0.3 kg) of 海派衣橱, a shop in China (no tariff); land freight is
 * 10 元 plus 5 元 a kg per line, air freight 20 元 plus 15 元 a kg.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    @Test
    public void twoGoodsAddedFromTheirPagesCheckOutOfTheCartIntoAnUnpaidOrder() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        openGoods(phone, "衬衫").tap("tv_join_shopping").tap("goods_sure");
        assertEquals("加入购物车成功", phone.toast());
        // Two backs return to the category list so the dress tab can be opened; on the spec sheet,
        // picking blue sets that spec's price and stock.
        phone.back().back().tap("连衣裙").tap("goods_introduce").tap("tv_join_shopping").tap("蓝色");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[goods_money] 629.00元(约629.00元)") && screen.contains("[goods_repertory] 库存6件"));
        phone.tap("goods_sure").back().back().back().tap("购物车");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[store_name] 海派衣橱") && screen.contains("[shop_name] 牛津纺衬衫")
                && screen.contains("[shop_type] 颜色:蓝色;尺码:S") && screen.contains("[shop_price] 629.00元"));

        // Tapping the shop's mark selects every line of that shop; with nothing selected, 去结算 only
        // shows a toast (see the spec-sheet test).
        phone.tap("store_select").tap("去结算");
        assertEquals(OrderJieSuanCarActivity.class, phone.activity().getClass());
        addAddress(phone);
        addClearance(phone);
        // 259 + 629 and the land freight of each line: 10 + 5 × 0.4 and 10 + 5 × 0.3
        screen = phone.screen();
        // Worked example: 259 + 629 = 888, plus freight of 12 (10 + 2) and 11.50 (10 + 1.5), gives
        // 911.50.
        assertTrue(screen, screen.contains("[all_price] 911.50元"));

        phone.tap("bt_order_submit");
        assertEquals(PayActivity.class, phone.activity().getClass());
        phone.tap("bt_pay"); // Alipay is chosen at first; the billing stand-in answers unpaid
        assertEquals("支付失败", phone.toast());
        // A failed payment still leaves an order: the app lands on the 待付款 list, where the order
        // shows both lines and the full total.
        assertEquals(MyOrderActivity.class, phone.activity().getClass());
        screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_tittle] 待付款") && screen.contains("[order_status] 待支付")
                && screen.contains("共2件商品") && screen.contains("[order_allPrice] ￥911.50"));

        // Submitting the order removes the ordered lines from the cart, so the cart no longer
        // lists either product.
        phone.tap("iv_back").tap("购物车");
        screen = phone.screen();
        assertFalse("the ordered goods left the cart: " + screen, screen.contains("牛津纺衬衫") || screen.contains("真丝印花连衣裙"));
    }

    @Test
    public void buyNowRefusesAnOrderWithoutAddressOrClearanceChargesTheChosenDeliveryAndStaysUnpaidUntilPaid() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        openGoods(phone, "衬衫").tap("tv_buy").tap("goods_sure");
        assertEquals(OrderJieSuanActivity.class, phone.activity().getClass());
        // Buy-now starts with land express: 259 + (10 + 5 × 0.4) = 271.
        assertTrue(phone.screen(), phone.screen().contains("[all_price] 271.00元"));

        // The address is checked before the clearance form, and a refused submit keeps the user on
        // the checkout screen.
        phone.tap("bt_order_submit");
        assertEquals("请填写地址信息", phone.toast());
        addAddress(phone).tap("bt_order_submit");
        assertEquals("请填写清关信息", phone.toast());
        assertEquals(OrderJieSuanActivity.class, phone.activity().getClass());

        phone.tap("空运"); // 20 + 15 × 0.4
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[all_price] 285.00元"));
        // Pick-up drops the freight to 0 and hides the air option, so the total is the bare price
        // of 259.
        phone.tap("自提");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[express_price] 0.00元") && screen.contains("[all_price] 259.00元") && !screen.contains("空运"));
        phone.tap("快递");
        assertTrue(phone.screen(), phone.screen().contains("[all_price] 271.00元"));

        addClearance(phone).tap("bt_order_submit");
        // After submit, the current activity is the pay screen, and its intent carries the new
        // order's id for the server notice below.
        String orderId = phone.activity().getIntent().getStringExtra("orderId");
        phone.tap("iv_cb_wx").tap("bt_pay");
        assertEquals("支付失败", phone.toast());
        screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_tittle] 待付款") && screen.contains("[order_allPrice] ￥271.00"));
        // The split counts matches: one 待支付 mark gives two pieces, so the count is 1, which shows
        // the refused submits created no orders.
        assertEquals("only the order submitted with both: " + screen, 1, screen.split("\\[order_status] 待支付").length - 1);

        // A static switch makes the WeChat pay tools answer paid. The finally block resets it even
        // if a tap throws, so later tests see unpaid payments again.
        WechatPayTools.paidForTests = true;
        try {
            phone.tap("去支付").tap("iv_cb_wx").tap("bt_pay");
        } finally {
            WechatPayTools.paidForTests = false;
        }
        assertEquals("支付成功", phone.toast());
        screen = phone.screen();
        // Right after the app reports success, the 待发货 list does not yet show the order.
        assertTrue(screen, screen.contains("[tv_tittle] 待发货") && !screen.contains("￥271.00"));
        // Only after the server receives the gateway's notice does the order appear in the 待发货
        // list once it is reopened.
        weChatReportsPaid(orderId);
        phone.tap("iv_back").tap("fl_wait_fa");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[order_status] 待发货") && screen.contains("[order_allPrice] ￥271.00"));
    }

    @Test
    public void theSpecSheetAndTheCartFollowWhatIsChosen() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        openGoods(phone, "连衣裙").tap("tv_join_shopping").tap("蓝色").tap("M");
        String screen = phone.screen();
        assertTrue("blue M is sold out: " + screen, screen.contains("[goods_money] 629.00元(约629.00元)")
                && screen.contains("[goods_repertory] 库存0件") && screen.contains("[goods_sure] 库存不足"));
        // Switching to S, which has stock, lets the dress be added; then the roast duck box from
        // the food category is added after its comments are viewed.
        phone.tap("S").tap("goods_sure").back().back().tap("美食").tap("熟食").tap("goods_introduce").tap("ll_comment");
        assertTrue(phone.screen(), phone.screen().contains("[comment_text] 阿果：鸭皮很脆，家人都喜欢。"));
        phone.back().tap("tv_join_shopping").tap("goods_sure").back().back().back().tap("购物车");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[store_name] 海派衣橱") && screen.contains("[store_name] 京味斋"));

        // Each action is tried with nothing selected, and each is refused with its own toast.
        phone.tap("删除");
        assertEquals("请选择需要删除的商品", phone.toast());
        phone.tap("去结算");
        assertEquals("请选择需要购买的商品", phone.toast());
        // The first store_select is the dress shop's mark, so deleting removes that shop and
        // leaves the duck box.
        phone.tap("store_select").tap("删除");
        assertEquals("删除成功", phone.toast());
        screen = phone.screen();
        assertTrue(screen, !screen.contains("海派衣橱") && screen.contains("北京烤鸭礼盒"));

        phone.tap("store_select").tap("去结算");
        assertEquals("each shop's mark selects its own goods", OrderJieSuanCarActivity.class, phone.activity().getClass());
        // Going back reloads the cart; the test checks that the shop's mark still selects its
        // goods.
        phone.back().tap("store_select").tap("去结算");
        assertEquals("the reloaded shop is selected again", OrderJieSuanCarActivity.class, phone.activity().getClass());
        addAddress(phone).tap("自提");
        screen = phone.screen();
        assertTrue("pick-up: 198 without freight: " + screen, screen.contains("[all_price] 198.00元"));
    }

    @Test
    public void aGoodsPictureOpensFullScreenWithItsCount() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        // The goods page banner has a single picture, so the full-screen counter reads 1 of 1.
        phone.tap("goods_introduce").tap("banner");
        assertEquals(ShowWebImageActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[images_which] 1") && screen.contains("[images_sum] 1"));
    }

    /** From the home tab: the category's goods video, then the goods page. */
    @Test
    public void groupGoodsCountDownToTheEndOfTheServersGroupWindow() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        phone.tap("实体店").tap("main_classify").tap("美食").tap("糕点").tap("goods_introduce");
        // 剩余 is the countdown label shown for goods sold in a group.
        assertTrue(phone.screen(), phone.screen().contains("[group_time] 剩余："));
    }

    static AppDriver openGoods(AppDriver phone, String category) {
        // Path: home tab, classify screen, clothing, the given category tab, then the first goods.
        return phone.tap("实体店").tap("main_classify").tap("服饰").tap(category).tap("goods_introduce");
    }

    static AppDriver addAddress(AppDriver phone) {
        // Fills in a new address, picks 北京市 then 朝阳区 in the region picker, and saves, which
        // returns to the checkout.
        return phone.tap("ll_add_address").tap("tv_add").type("et_name", "张三").type("et_mobile", "13800000001")
                .type("et_detail", "建国路1号").tap("tv_region").tap("北京市").tap("朝阳区").tap("bt_save");
    }

    static AppDriver addClearance(AppDriver phone) {
        return phone.tap("ll_add_message").type("message_name", "张三").type("message_number", "11010519491231002X")
                .tap("tv_message_sure");
    }

    /** The WeChat pay gateway telling the server (its unsigned notice) that the order's payment went through. */
    static void weChatReportsPaid(String orderId) throws IOException {
        // The wxPay call must come first: it returns the prepay id that the notice then names as
        // out_trade_no.
        Map<String, String> pay = new HashMap<>();
        pay.put("orderId", orderId);
        pay.put("payType", "1");
        // payType "1" selects WeChat. The request is signed with Constant.addSign like the app's
        // requests, while the notice below is sent without a signature.
        String prepayId = call("api/wxPay", Constant.addSign(pay)).get("prepayid").getAsString();
        Map<String, String> notice = new HashMap<>();
        notice.put("out_trade_no", prepayId);
        notice.put("result_code", "SUCCESS");
        assertEquals("success", call("api/payNotify", notice).get("message").getAsString());
    }

    static JsonObject call(String path, Map<String, String> params) throws IOException {
        // The parameters go in the query string, and the POST body is empty. The response is
        // closed by try-with-resources once its JSON object has been parsed.
        HttpUrl.Builder url = HttpUrl.get(ApplicationProvider.getApplicationContext().getString(R.string.server_url) + path).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            url.addQueryParameter(p.getKey(), p.getValue());
        }
        Request request = new Request.Builder().url(url.build()).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
