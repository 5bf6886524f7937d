package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.jiuguodian.im.menu.StartC2CChatActivity;
import com.example.jiuguodian.ui.ConversationActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat with a shop: the shop's check, the member's IM signature from the server, the IM sign-in, the conversations. */
@RunWith(RobolectricTestRunner.class)
public class ShopChatTest {

    /** From a goods page and from a 发现 video's goods sheet, chat reaches the (empty) conversations and their menu. */
    @Test
    public void aMemberChatsWithAShopFromAGoodsPageAndFromTheGoodsSheet() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        phone.tap("goods_introduce");
        assertTrue(phone.screen(), phone.screen().contains("[details_name] 北京烤鸭礼盒"));
        phone.tap("ll_shop_kefu");
        assertEquals(ConversationActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_tittle] 消息") && screen.contains("暂无会话"));

        phone.tap("tv_more");
        assertTrue(phone.screen(), phone.screen().contains("创建讨论组"));
        phone.tap("发起会话");
        assertEquals(StartC2CChatActivity.class, phone.activity().getClass());
        phone.back().tap("iv_back");
        assertEquals(ShopDetailsActivity.class, phone.activity().getClass());

        phone.back().tap("发现").swipe("videoRecycler", "up").tap("find_details2").tap("ll_shop_kefu");
        assertEquals(ConversationActivity.class, phone.activity().getClass());
    }

    /** A guest's tap on the goods leads to login; a shop that takes no chats answers with the warning. */
    @Test
    public void aGuestLogsInFirstAndAShopWithoutChatIsRefused() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        phone.tap("goods_introduce");
        assertEquals(LoginActivity.class, phone.activity().getClass());

        phone.back().login("13800000001").swipe("videoRecycler", "up").swipe("videoRecycler", "up").tap("goods_introduce");
        assertTrue(phone.screen(), phone.screen().contains("[details_name] 真丝印花连衣裙"));
        phone.tap("ll_shop_kefu");
        assertEquals("很抱歉，商家不在线", phone.toast());
        assertEquals(ShopDetailsActivity.class, phone.activity().getClass());
    }
}
