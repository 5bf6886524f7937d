/*
 * These tests drive the voucher flow on screen and check the server's records through reflection.
 * store() reads a named field from AppServer's static store, such as couponOrders (order id to
 * order) and heldCoupons. Paying succeeds only while PayTask.paidForTests is true, and it is set
 * around a single tap. Vouchers are issued once alipayReportsPaid posts the gateway's notice to
 * the server. The assertions depend on the seeded catalogue described in the class comment.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.alipay.sdk.app.PayTask;
import com.example.jiuguodian.ui.BuyVoucherActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.MyVoucherActivity;
import com.example.jiuguodian.ui.PayActivity;
import com.example.jiuguodian.ui.VoucherDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import appserver.AppServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Vouchers: buying a shop's vouchers (the 中国 ones: 50 元 for 40, 100 元 for 85) and paying them; 我的's vouchers
 * by state. Member 13800000001 holds three in the catalogue: 100 元 unused, 50 元 used, 1000 (日元) expired.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Test
    public void boughtVouchersMakeAnUnpaidCouponOrderAndOncePaidShowAsUnused() throws Exception {
        AppDriver phone = toVouchers(new AppDriver().toTabs().login("13800000001"));
        phone.tap("voucher_select").tap("voucher_add"); // two of the first, 50 元 for 40 each
        String screen = phone.screen();
        // all_number counts chosen voucher kinds, not units: one kind at quantity 2 gives 1.
        // all_money is 2 × 40 = 80.0, and all_last_money is the face value, 2 × 50 = 100.0.
        assertTrue(screen, screen.contains("[all_number] 1") && screen.contains("[all_money] 80.0") && screen.contains("[all_last_money] ￥100.0"));

        phone.tap("bt_buy_voucher");
        assertEquals(PayActivity.class, phone.activity().getClass());
        // PayActivity receives the order id as the "orderId" extra, and that id is the key of the
        // order in couponOrders.
        String orderId = phone.activity().getIntent().getStringExtra("orderId");
        Object order = ((Map<?, ?>) store("couponOrders")).get(orderId);
        assertEquals(80.0, (double) ReflectionHelpers.getField(order, "amount"), 0.001);
        // qty maps voucher id to count, so the first voucher (id 1) taken twice prints as "{1=2}".
        assertEquals("{1=2}", ReflectionHelpers.getField(order, "qty").toString());
        phone.tap("bt_pay"); // Alipay; the billing stand-in answers unpaid
        assertEquals("支付失败", phone.toast());
        // A failed payment leaves the order unpaid.
        assertFalse(ReflectionHelpers.<Boolean>getField(order, "paid"));
        // heldCoupons still has exactly the three seeded entries, so nothing was issued.
        assertEquals(3, ((Map<?, ?>) store("heldCoupons")).size());

        // The PayActivity is kept before paying, because a successful tap moves on to MainActivity
        // and payOrderNo must still be read from this one.
        PayActivity pay = (PayActivity) phone.activity();
        PayTask.paidForTests = true;
        try {
            phone.tap("bt_pay");
        } finally {
            PayTask.paidForTests = false;
        }
        assertEquals("您的订单已支付成功", phone.toast());
        assertEquals(MainActivity.class, phone.activity().getClass());
        // the gateway's notice of the settlement the app paid issues the vouchers
        assertEquals("success", alipayReportsPaid(ReflectionHelpers.getField(pay, "payOrderNo")));

        phone.tap("我的").tap("ll_my_voucher");
        screen = phone.screen();
        // The expiry date is today plus 30 days. The long literal is needed because 30 ×
        // 86,400,000 = 2,592,000,000 overflows int (max 2,147,483,647).
        String expires = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        // Splitting on the row pattern yields one more part than it has matches, so minus one
        // counts the rows: one 50 元 voucher per unit bought, 2 in all.
        assertEquals(screen, 2, screen.split("\\[voucher_price] 50元\n  代金券\n  \\[voucher_time] " + expires + "到期").length - 1);
        assertTrue(screen, screen.contains("[voucher_price] 100元"));
    }

    @Test
    public void theHeldVouchersShowUnderTheTabOfTheirStateAndAnUnusedOneShowsItsCodes() throws Exception {
        AppDriver phone = new AppDriver().toTabs().tap("我的").tap("ll_my_voucher");
        // With nobody logged in, ll_my_voucher opens the login screen.
        assertEquals("nobody logged in", LoginActivity.class, phone.activity().getClass());
        phone.back().login("13800000001").tap("我的").tap("ll_my_voucher");
        assertEquals(MyVoucherActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        // The first tab shows only the unused voucher, 100 元, marked 可用.
        assertTrue(screen, screen.contains("[voucher_price] 100元") && screen.contains("可用") && !screen.contains("[voucher_price] 50元"));
        phone.tap("已使用");
        screen = phone.screen();
        // In the dump the state line follows the expiry line, so "到期\n  已使用" ties the state to
        // this row.
        assertTrue(screen, screen.contains("[voucher_price] 50元") && screen.contains("到期\n  已使用")
                && !screen.contains("100元") && !screen.contains("可用"));
        phone.tap("voucher_price");
        // Tapping a used voucher's row opens nothing.
        assertEquals("a used voucher's row only shows", MyVoucherActivity.class, phone.activity().getClass());
        phone.tap("已过期");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[voucher_price] 1000元") && screen.contains("[voucher_time] 2024-01-31到期\n  已过期")
                && !screen.contains("100元") && !screen.contains("可用"));

        // Back on 未使用, tapping the 100 元 row opens its details with the codes.
        phone.tap("未使用").tap("voucher_price");
        assertEquals(VoucherDetailsActivity.class, phone.activity().getClass());
        screen = phone.screen();
        assertTrue(screen, screen.contains("[count] 100元") && screen.contains("[time] 可用 | 2099-12-31到期")
                && screen.contains("[voucher_id] 券号：6900000001011"));
        // the server's images: the code's 104 bits in an 11-block square with a frame, 8 px a block; EAN-13's 95 modules
        Bitmap qr = ((BitmapDrawable) ((ImageView) phone.view("ew_bg")).getDrawable()).getBitmap();
        // 120 px at 8 px a block is 15 blocks across, the 11 of the code plus 4 for the frame.
        assertEquals(120, qr.getWidth());
        assertEquals(120, qr.getHeight());
        Bitmap bar = ((BitmapDrawable) ((ImageView) phone.view("tiao_bg")).getDrawable()).getBitmap();
        // 95 modules plus 18 more, at 3 px each, give 339 px.
        assertEquals((95 + 18) * 3, bar.getWidth());
        assertEquals(60, bar.getHeight());
    }

    @Test
    public void buyingNeedsAChosenVoucherAndTheCountStaysAtLeastOne() throws Exception {
        // Member 13800000002 is used here, and this test creates no earlier order.
        AppDriver phone = toVouchers(new AppDriver().toTabs().login("13800000002"));
        // voucher_select sets the count to 1; voucher_sub at 1 is refused with a toast.
        phone.tap("voucher_select").tap("voucher_sub");
        assertEquals("数量已经最低了", phone.toast());
        phone.tap("voucher_select"); // off again: nothing chosen
        assertTrue(phone.screen(), phone.screen().contains("[all_number] 0"));
        phone.tap("bt_buy_voucher");
        assertEquals("请选择代金券", phone.toast());
        assertEquals(BuyVoucherActivity.class, phone.activity().getClass());
        // The refused purchase created no order on the server.
        assertTrue(((Map<?, ?>) store("couponOrders")).isEmpty());

        phone.tap("select_all_tv"); // 40 + 85
        String screen = phone.screen();
        // Two kinds are chosen, so all_number is 2. The price is 40 + 85 = 125.0 and the face
        // value 50 + 100 = 150.0.
        assertTrue(screen, screen.contains("[all_number] 2") && screen.contains("[all_money] 125.0") && screen.contains("[all_last_money] ￥150.0"));
        phone.tap("bt_buy_voucher");
        assertEquals(PayActivity.class, phone.activity().getClass());
        Object order = ((Map<?, ?>) store("couponOrders")).get(phone.activity().getIntent().getStringExtra("orderId"));
        assertEquals(125.0, (double) ReflectionHelpers.getField(order, "amount"), 0.001);
    }

    /** 探店's 美食 post of a shop in 中国, its details, its vouchers. */
    private static AppDriver toVouchers(AppDriver phone) {
        phone.tap("探店").tap("美食").tap("discovery_details").tap("discovery_voucher");
        assertEquals(BuyVoucherActivity.class, phone.activity().getClass());
        return phone;
    }

    private static Object store(String field) {
        // Both the static field and the instance field are looked up by name, so renaming either
        // one on the server breaks these tests.
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(AppServer.class, "store"), field);
    }

    /** The Alipay gateway telling the server (its unsigned notice) that the settlement was paid; the server's answer. */
    private static String alipayReportsPaid(String settlementId) throws IOException {
        // The notice goes to the app's own server_url as out_trade_no and
        // trade_status=TRADE_SUCCESS query parameters with an empty POST body.
        HttpUrl url = HttpUrl.get(ApplicationProvider.getApplicationContext().getString(R.string.server_url) + "api/payNotify")
                .newBuilder().addQueryParameter("out_trade_no", settlementId).addQueryParameter("trade_status", "TRADE_SUCCESS").build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        // try-with-resources closes the response. The server's JSON reply is parsed and its
        // "message" returned, "success" when the notice is accepted.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject().get("message").getAsString();
        }
    }
}
