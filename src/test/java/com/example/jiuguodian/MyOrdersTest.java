/*
 * Robolectric tests place orders through BuyingTest's helpers, pay some and leave others unpaid,
 * then follow them through the 我的 tab's order lists, whose badges ([tv_pay], [tv_shou],
 * [tv_comment], [tv_fa]) must track each status change. A payment succeeds in the app only while
 * WechatPayTools.paidForTests is set, and BuyingTest.weChatReportsPaid and a direct api/shipOrder
 * call move an order on the server side. Pick-up orders are checked through their code list and
 * details, and codeCorner tells the server's code image from any other by one pixel.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.example.jiuguodian.ui.AppraiseActivity;
import com.example.jiuguodian.ui.CommentListActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.ui.MyOrderDetailsActivity;
import com.example.jiuguodian.ui.PickCodeActivity;
import com.vondear.rxfeature.module.wechat.pay.WechatPayTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * My orders, from the 我的 tab: the lists by status and their badges, cancel, receipt, review, the pick-up orders and
 * their codes. Orders are made as in {@link BuyingTest}: the catalogue's shirt (259 元, land freight 12 元) bought now.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void anOrderIsCancelledAnotherIsReceivedAndReviewedAndEachListAndBadgeFollows() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        // The first order gets an address and clearance added before submitting; the second chain
        // below submits without adding them again.
        BuyingTest.openGoods(phone, "衬衫").tap("tv_buy").tap("goods_sure");
        BuyingTest.addClearance(BuyingTest.addAddress(phone)).tap("bt_order_submit");
        // The first order's id is read from the order screen's intent, so it can later be paid and
        // shipped by id.
        String kept = phone.activity().getIntent().getStringExtra("orderId");
        phone.tap("bt_pay").tap("iv_back"); // the billing stand-in answers unpaid
        BuyingTest.openGoods(phone, "衬衫").tap("tv_buy").tap("goods_sure").tap("bt_order_submit").tap("bt_pay").tap("iv_back");

        phone.tap("fl_wait_pay");
        // Both unpaid orders show as 待支付, and the tab's badge counts 2.
        assertEquals(phone.screen(), 2, count(phone.screen(), "[order_status] 待支付"));
        phone.tap("iv_back");
        assertTrue(phone.screen(), phone.screen().contains("[tv_pay] 2"));

        phone.tap("fl_wait_pay").tap("btn_cancel"); // the newest first
        assertEquals("订单已取消", phone.toast());
        // The list is reloaded after the cancel and one unpaid order remains; the badge drops from
        // 2 to 1.
        assertEquals("the list as the server now has it: " + phone.screen(), 1, count(phone.screen(), "[order_status] 待支付"));
        phone.tap("iv_back");
        assertTrue(phone.screen(), phone.screen().contains("[tv_pay] 1"));
        phone.tap("fl_all");
        String screen = phone.screen();
        // The all-orders list keeps the cancelled order next to the unpaid one.
        assertTrue(screen, screen.contains("[order_status] 已取消") && screen.contains("[order_status] 待支付"));

        // The flag is static, so finally resets it even if a tap throws, and later tests do not
        // inherit successful payments.
        WechatPayTools.paidForTests = true;
        try {
            // With the newest order cancelled, the only 去支付 left belongs to the kept order.
            phone.tap("去支付").tap("iv_cb_wx").tap("bt_pay");
        } finally {
            WechatPayTools.paidForTests = false;
        }
        assertEquals("支付成功", phone.toast());
        // The server records the kept order as paid before api/shipOrder is called on it, and that
        // call must answer 已发货.
        BuyingTest.weChatReportsPaid(kept);
        assertEquals("已发货", BuyingTest.call("api/shipOrder", Collections.singletonMap("orderId", kept)).get("message").getAsString());
        phone.tap("iv_back");
        screen = phone.screen();
        // Paid and shipped, the order leaves the unpaid badge and is counted under [tv_shou].
        assertTrue(screen, !screen.contains("[tv_pay]") && screen.contains("[tv_shou] 1"));

        phone.tap("fl_wait_shou").tap("确认收货");
        assertEquals("确认收货成功", phone.toast());
        // Confirming receipt empties the awaiting-receipt list, which then shows 暂无数据.
        assertTrue(phone.screen(), phone.screen().contains("暂无数据"));
        phone.tap("iv_back");
        screen = phone.screen();
        assertTrue(screen, !screen.contains("[tv_shou]") && screen.contains("[tv_comment] 1"));

        phone.tap("fl_wait_comment").tap("去评价");
        // 去评价 opens AppraiseActivity for that order's item; submitting the review returns to
        // MyOrderActivity.
        assertEquals(AppraiseActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), phone.screen().contains("[shop_name] 牛津纺衬衫"));
        phone.type("appraise_text", "面料厚实，尺码正好").tap("bt_comment");
        assertEquals("评价成功", phone.toast());
        assertEquals(MyOrderActivity.class, phone.activity().getClass());
        phone.tap("iv_back");
        assertFalse(phone.screen(), phone.screen().contains("[tv_comment]"));
        phone.tap("fl_all");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[order_status] 已完成") && screen.contains("[order_status] 已取消"));

        phone.tap("iv_back");
        BuyingTest.openGoods(phone, "衬衫").tap("ll_comment");
        assertEquals(CommentListActivity.class, phone.activity().getClass());
        // The review appears on the goods' comment list, prefixed with the account's nickname.
        assertTrue(phone.screen(), phone.screen().contains("[comment_text] 小九：面料厚实，尺码正好"));
    }

    @Test
    public void pickUpOrdersNeedLoginCancelFromTheirDetailsAndOnlyAPaidOneGetsTheServersCode() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        // Both the pick-up code list and the order lists send a guest to LoginActivity.
        phone.tap("我的").tap("ll_my_code");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        phone.back().tap("fl_all");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        phone.back().login("13800000001");

        BuyingTest.openGoods(phone, "衬衫").tap("tv_buy").tap("goods_sure");
        // Choosing 自提 at the address step makes this a pick-up order, and it is left unpaid.
        BuyingTest.addClearance(BuyingTest.addAddress(phone).tap("自提")).tap("bt_order_submit").tap("bt_pay").tap("iv_back");
        phone.tap("ll_my_code");
        String screen = phone.screen();
        // The total is the shirt's 259.00 alone, with no land freight added for a pick-up order.
        assertTrue(screen, screen.contains("[tv_tittle] 我的提货码") && screen.contains("[order_status] 待支付")
                && screen.contains("[order_allPrice] ￥259.00"));
        phone.tap("store_name");
        assertEquals(MyOrderDetailsActivity.class, phone.activity().getClass());
        phone.tap("btn_cancel");
        assertEquals("订单已取消", phone.toast());
        screen = phone.screen();
        // After cancelling from the details, the take type stays 到店自提 while both the cancel and
        // status buttons are gone.
        assertTrue(screen, screen.contains("[order_takeType] 到店自提") && !screen.contains("[btn_cancel]")
                && !screen.contains("[bt_order_status]"));

        phone.tap("iv_back").tap("iv_back").tap("ll_my_code").tap("提货码"); // the list offers a cancelled order's code too
        assertEquals(PickCodeActivity.class, phone.activity().getClass());
        // Color.BLACK is 0xFF000000 and codeCorner returns 0 when no bitmap is shown, so either
        // way a non-server image fails to match black.
        assertNotEquals("the server makes no code for an unpaid order", Color.BLACK, codeCorner(phone));
        phone.tap("iv_back").tap("iv_back");

        BuyingTest.openGoods(phone, "衬衫").tap("tv_buy").tap("goods_sure").tap("自提").tap("bt_order_submit");
        // The paid pick-up order's id is read before payment, for the server-side paid report
        // below.
        String paid = phone.activity().getIntent().getStringExtra("orderId");
        WechatPayTools.paidForTests = true;
        try {
            phone.tap("iv_cb_wx").tap("bt_pay");
        } finally {
            WechatPayTools.paidForTests = false;
        }
        BuyingTest.weChatReportsPaid(paid);
        phone.tap("iv_back").tap("fl_wait_fa");
        // After the paid report, the awaiting-shipment list is empty for this pick-up order.
        assertTrue("a paid pick-up order waits at the shop, not for shipping: " + phone.screen(), phone.screen().contains("暂无数据"));
        phone.tap("iv_back");
        // With nothing waiting for shipment, the [tv_fa] badge is absent.
        assertFalse(phone.screen(), phone.screen().contains("[tv_fa]"));
        phone.tap("ll_my_code");
        screen = phone.screen();
        // In the code list the paid order shows 自提 with a 提货码 button, and no order is still 待支付.
        assertTrue(screen, screen.contains("[order_status] 自提") && screen.contains("[bt_erCode] 提货码") && !screen.contains("待支付"));
        phone.tap("提货码"); // the newest first
        assertEquals("the code image the server made (its dark frame), signed, from this machine", Color.BLACK, codeCorner(phone));
    }

    private static int count(String screen, String text) {
        // Counts occurrences the same way: literal split with limit -1 keeps trailing pieces, and
        // one less than the piece count is the answer.
        return screen.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    /** The colour near the top-left corner of the pick-up code shown (the server's codes have a dark frame), or 0. */
    private static int codeCorner(AppDriver phone) {
        Drawable code = ((ImageView) phone.activity().findViewById(R.id.code_img)).getDrawable();
        // A null or non-bitmap drawable fails the instanceof test and yields 0; otherwise pixel
        // (2, 2), just inside the image's top-left edge, is read.
        return code instanceof BitmapDrawable ? ((BitmapDrawable) code).getBitmap().getPixel(2, 2) : 0;
    }
}
