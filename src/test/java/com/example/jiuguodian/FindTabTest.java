package com.example.jiuguodian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuguodian.adapter.FindVideoAdapter;
import com.example.jiuguodian.ui.FindDetailsActivity;
import com.example.jiuguodian.ui.FindLikeDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.updateview.FindPublishTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The 发现 tab: members' shared-goods videos, their comments and goods, and publishing a post. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    private static final File PICTURE = new File("stubs/server/resources/appserver/media/goods2.png");
    private static final File VIDEO = new File("stubs/server/resources/appserver/media/v_goods1.mp4");

    /** From the gallery to the feed: the post leads 发现 with the uploaded picture as the stand-in serves it. */
    @Test
    public void aPictureFromTheGalleryIsUploadedPublishedAndLeadsTheFeed() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000002").gallery(PICTURE).gallery(VIDEO);
        openPublisher(phone);
        phone.tap("upload_recycler/tv_add").tap("goods2.png").tap("完成");
        phone.type("talk_title", "糕点开箱").type("talk_text", "枣泥馅很香");
        phone.tap("add_shopLink").tap("bt_check").tap("tv_ok").type("tv_addredd", "北京市东城区");
        phone.tap("publish_talk");
        assertEquals("发布成功", phone.toast());
        assertEquals(MainActivity.class, phone.activity().getClass());

        phone.swipe("videoRecycler", "down");
        assertTrue(phone.screen(), phone.screen().contains("[tv_title] 糕点开箱"));
        String cover = ((FindVideoAdapter) ((RecyclerView) phone.view("videoRecycler")).getAdapter()).getData().get(0).getCoverUrl();
        assertTrue(cover, cover.startsWith(phone.activity().getString(R.string.server_url) + "upload/"));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(cover).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), served.body().bytes());
        }

        phone.tap("我的").tap("ll_my_find");
        assertTrue(phone.screen(), phone.screen().contains("[shop_name] 枣泥馅很香"));
    }

    /** As the publisher's code says: no picture, or no text, and nothing goes to the server. */
    @Test
    public void publishingWithoutAPictureOrWithoutTextIsRefused() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000002").gallery(PICTURE).gallery(VIDEO);
        openPublisher(phone);
        phone.type("talk_title", "糕点开箱").type("talk_text", "枣泥馅很香");
        phone.tap("add_shopLink").tap("bt_check").tap("tv_ok").type("tv_addredd", "北京市东城区");
        phone.tap("publish_talk");
        assertEquals("请上传图片", phone.toast());

        phone.tap("upload_recycler/tv_add").tap("goods2.png").tap("完成").type("talk_text", "").tap("publish_talk");
        assertEquals("请填入正文", phone.toast());
        assertEquals(FindPublishTalkActivity.class, phone.activity().getClass());

        phone.tap("iv_back").tap("我的").tap("ll_my_find");
        assertFalse(phone.screen(), phone.screen().contains("糕点开箱") || phone.screen().contains("枣泥馅很香"));
    }

    /**
     * A guest's tap leads to login; after a login on the tabs, a comment on the second video stays listed under it
     * (load-more comes back empty), and that video's goods sheet (cart and buy-now) is its post's goods, priced for the
     * chosen spec (every group's choice, as on the first video's dress).
     */
    @Test
    public void commentsAndTheGoodsSheetAreThoseOfTheVideoOnScreen() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        phone.tap("发现").tap("find_attention");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        phone.back().login("13800000001").tap("发现").tap("find_details2").tap("tv_join_shopping").tap("蓝色").tap("M");
        assertTrue("blue M is sold out: " + phone.screen(), phone.screen().contains("[goods_sure] 库存不足"));
        phone.back().swipe("videoRecycler", "up");
        assertTrue(phone.screen(), phone.screen().contains("[tv_title] 烤鸭开箱"));

        phone.tap("find_introduce").type("comment_text", "看着好香").tap("comment_submit");
        assertEquals("评论成功", phone.toast());
        assertTrue(phone.screen(), phone.screen().contains("[comment_text] 看着好香"));
        phone.tap("ll_zan");
        assertTrue(phone.screen(), phone.screen().contains("[comment_count] 1"));

        phone.back().tap("find_details2").tap("tv_join_shopping").tap("半只");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[details_name] 北京烤鸭礼盒") && screen.contains("[goods_money] 108.00元(约108.00元)"));
        phone.tap("goods_sure");
        assertEquals("加入购物车成功", phone.toast());
        phone.tap("tv_buy").tap("半只").tap("goods_sure");
        assertTrue(phone.screen(), phone.screen().contains("[shop_name] 北京烤鸭礼盒") && phone.screen().contains("[shop_type] 规格:半只"));
    }

    /** The top bar's 发现 opens the details of the post on screen; the liked-goods screen's back closes it. */
    @Test
    public void detailScreensOpenAndClose() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001");
        phone.tap("发现").tap("go_find_details");
        assertEquals(FindDetailsActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), phone.screen().contains("[finder_name] 夏天的连衣裙"));
        phone.tap("name_shop");
        assertTrue(phone.screen(), phone.screen().contains("真丝印花连衣裙"));

        Activity likes = Robolectric.buildActivity(FindLikeDetailsActivity.class).setup().get();
        likes.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper(); // the click's debounce ends as it does on a phone (later taps count)
        assertTrue(likes.isFinishing());
    }

    private static void openPublisher(AppDriver phone) {
        phone.tap("发现").tap("find_publish").tap("允许");
        phone.tap("upload_video_recycler/tv_add").tap("v_goods1.mp4");
    }
}
