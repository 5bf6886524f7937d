/*
 * Robolectric tests open a live room from a live shop's feed video and from the 发现 tab's room
 * list. They read the TXLivePlayer by reflection from the current activity's mLivePlayer field and
 * check that it plays, which URL it was given and that it stops once its screen is gone. The goods
 * sheet's dump is compared with ROOM_GOODS, and a goods entry leads to ShopDetailsActivity. The
 * expected stream URL is built from the app's server_url string resource.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.WatchLivingActivity;
import com.example.jiuguodian.ui.WatchLivingListActivity;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

/** Live streams: a live shop's room from the home feed or the 发现 tab's room list, its stream and its goods. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    private static final String PHONE = "13800000001";
    /**
     * The goods sheet as an exact dump block: the title with the item count, then each item's name
     * and price lines in order.
     */
    private static final String ROOM_GOODS = "[tv_tittle] 共2件商品\n  [name_shop] 北京烤鸭礼盒\n  [price_shop] 108.00元(约108.00元)\n"
            + "  [name_shop] 京八件糕点\n  [price_shop] 88.00元(约88.00元)\n";

    @Test
    public void aLiveShopsVideoOpensItsStreamAndTheRoomsGoods() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login(PHONE).tap("实体店");
        phone.tap("go_living");
        assertEquals(WatchLivingActivity.class, phone.activity().getClass());
        // The player is kept here so isPlaying can be asked again after the room's activity has
        // closed.
        TXLivePlayer player = player(phone);
        assertTrue(player.isPlaying());
        // getPlayUrl must equal server_url followed by the room's playlist path.
        assertEquals("room 1001's stream", streamOfRoom1001(phone), player.getPlayUrl());

        // ll_shop_list opens the room's goods sheet over the stream.
        phone.tap("ll_shop_list");
        String screen = phone.screen();
        assertTrue(screen, screen.contains(ROOM_GOODS));
        phone.tap("北京烤鸭礼盒").settle(1000);
        assertEquals(ShopDetailsActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("[details_name] 北京烤鸭礼盒"));

        // Three backs unwind from the goods details to MainActivity.
        phone.back().back().back();
        assertEquals(MainActivity.class, phone.activity().getClass());
        // The same player object, held from before, must now report stopped.
        assertFalse("the stream stops with its screen", player.isPlaying());
        // Two videos along is a shop not on air; its page shows goods but no [go_living].
        phone.swipe("videoRecycler", "up").swipe("videoRecycler", "up").settle(1500);
        screen = phone.screen();
        assertTrue("a shop not on air has no live mark: " + screen, screen.contains("[goods_introduce]") && !screen.contains("[go_living]"));
    }

    @Test
    public void theRoomListNeedsLoginAndOpensARoomWithItsGoods() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        phone.tap("发现").tap("直播");
        assertEquals("the room list without login", LoginActivity.class, phone.activity().getClass());
        phone.type("ed_phone", PHONE).tap("et_code").type("ed_code", AppServer.sentSmsCode(PHONE)).tap("tv_login");

        // Half a second lets the room list load after login.
        phone.tap("发现").tap("直播").settle(500);
        assertEquals(WatchLivingListActivity.class, phone.activity().getClass());
        String screen = phone.screen();
        // The list has the heading line, then the only live room.
        assertTrue(screen, screen.contains("[tv_tittle] 直播列表\n  直播中\n  [living_name] 京味斋\n"));
        assertEquals(1, count(screen, "[living_name]"));

        // Tapping the shop name opens its room, and the player URL shows it is the same room
        // reached from the feed.
        phone.tap("京味斋").tap("ll_shop_list");
        assertEquals(streamOfRoom1001(phone), player(phone).getPlayUrl());
        screen = phone.screen();
        assertTrue("the room's goods, asked for by its number: " + screen, screen.contains(ROOM_GOODS));
    }

    /** The stream the server stand-in serves for 京味斋's room 1001 (the catalogue's v_live1001.mp4 as a playlist). */
    private static String streamOfRoom1001(AppDriver phone) {
        // The path is appended to server_url as is, with no separator added.
        return phone.activity().getString(R.string.server_url) + "media/v_live1001.m3u8";
    }

    private static TXLivePlayer player(AppDriver phone) {
        // The field is read from whatever activity is current, so call this while the room is on
        // screen.
        return ReflectionHelpers.getField(phone.activity(), "mLivePlayer");
    }

    private static int count(String text, String part) {
        // Same occurrence count as elsewhere: pieces from a literal split with limit -1, minus
        // one.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
