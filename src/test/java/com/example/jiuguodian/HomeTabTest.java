/*
 * Robolectric scenarios drive the home tab through AppDriver, which taps views by id or visible
 * text, types, swipes, lets simulated time pass with settle and dumps the screen as "[id] text"
 * lines. Each test asserts on that dump, the last toast and the current activity class. Login runs
 * the SMS flow with the code read back from AppServer, and a later close and relaunch checks that
 * follows, comments and likes come back from the server. The helpers at the end find whichever
 * videoRecycler is visible and read its MainVideoAdapter data, so the feed's beans can be checked
 * directly as well as their rendered text.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuguodian.adapter.MainVideoAdapter;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.ShopVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/** The home tab (实体店): the shop video feed, follows, comments and likes, share, country, category and search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * One account for every test here that logs in; AppServer.sentSmsCode is asked for this same
     * number, so the code typed matches the one sent.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void aNewUserFollowsAShopCommentsLikesAndSharesFromTheFeed() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        // Before any login the feed's first bean is already loaded, and the follow and comment
        // below act on this shop's video.
        assertEquals("京味斋", feed(phone).get(0).getStoreName());

        phone.tap("is_attention");
        // A guest's follow tap must divert to LoginActivity instead of toasting; after login the
        // app returns to MainActivity.
        assertEquals("a follow without login", LoginActivity.class, phone.activity().getClass());
        // et_code requests the SMS code first, and only after that can sentSmsCode return it for
        // ed_code.
        phone.type("ed_phone", PHONE).tap("et_code").type("ed_code", AppServer.sentSmsCode(PHONE)).tap("tv_login");
        assertEquals(MainActivity.class, phone.activity().getClass());

        phone.tap("is_attention");
        assertEquals("关注成功", phone.toast());
        String screen = phone.screen();
        // A followed shop's page drops its [is_attention] view from the dump, which is how these
        // tests read "followed".
        assertFalse(screen, screen.contains("[is_attention]"));
        // Two swipes up move two videos along the feed; settle gives the player time so its
        // elapsed label can leave 00:00.
        phone.swipe("videoRecycler", "up").swipe("videoRecycler", "up").settle(1500);
        screen = phone.screen();
        assertEquals("another shop's video, playing", "海派衣橱", shown(phone).getStoreName());
        // The other shop is still unfollowed, and a [tv_Bottom_Left] still at 00:00 would mean the
        // player never started on the new page.
        assertTrue(screen, screen.contains("[is_attention]") && !screen.contains("[tv_Bottom_Left] 00:00"));
        // Two swipes down return to the followed first video, so the comment and share below act
        // on it.
        phone.swipe("videoRecycler", "down").swipe("videoRecycler", "down");

        phone.tap("main_comment").type("comment_text", "很好吃").tap("comment_submit");
        assertEquals("评论成功", phone.toast());
        screen = phone.screen();
        // The dump lists a comment's views in order with two-space indentation, so this exact
        // block pins the new comment's text, relative time and zero like count together.
        assertTrue(screen, screen.contains("[comment_text] 很好吃\n  [time] 刚刚\n  [ll_zan]\n  [comment_count] 0\n"));
        // A comment already on the server sits in the same list as the new one.
        assertTrue(screen, screen.contains("[comment_text] 鸭皮很脆，家人都喜欢。"));
        // The like count of the new comment's block rising from 0 to 1 shows which ll_zan this tap
        // reached.
        phone.tap("ll_zan");
        assertEquals("点赞成功", phone.toast());
        screen = phone.screen();
        assertTrue(screen, screen.contains("[comment_text] 很好吃\n  [time] 刚刚\n  [ll_zan]\n  [comment_count] 1\n"));
        phone.back();

        // In Robolectric no WeChat app is present, so the share sheet closes without leaving
        // MainActivity and its 分享到 title is gone.
        phone.tap("main_share").tap("share_wx");
        screen = phone.screen();
        assertEquals("without WeChat nothing is sent and the feed stays", MainActivity.class, phone.activity().getClass());
        assertFalse(screen, screen.contains("分享到"));

        // the app opened again: the follow, the comment and its like come back from the server
        phone.close().launch().tap("countTimeProgressView");
        assertEquals(MainActivity.class, phone.activity().getClass());
        // getIsCollect of 1 on the first bean is the server's record of the earlier follow.
        assertEquals(1, feed(phone).get(0).getIsCollect());
        assertFalse(phone.screen().contains("[is_attention]"));
        phone.tap("main_comment");
        screen = phone.screen();
        // The same block as before the relaunch, like count 1 included, now read back from the
        // server.
        assertTrue(screen, screen.contains("[comment_text] 很好吃\n  [time] 刚刚\n  [ll_zan]\n  [comment_count] 1\n"));
    }

    @Test
    public void aCommentNeedsLoginAndTextAndALikeIsTakenBack() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        phone.tap("main_comment");
        assertEquals("a comment without login", LoginActivity.class, phone.activity().getClass());
        // back leaves LoginActivity, login is AppDriver's shortcut for the SMS flow, and tapping
        // 实体店 selects the home tab again.
        phone.back().login(PHONE).tap("实体店");

        phone.tap("main_comment").tap("comment_submit");
        assertEquals("请输入你要发表的文字", phone.toast());
        String screen = phone.screen();
        // An empty submit only toasts, and the list still holds a single [nick_name] entry, so
        // nothing was posted.
        assertEquals(screen, 1, count(screen, "[nick_name]"));

        phone.tap("ll_zan");
        assertEquals("点赞成功", phone.toast());
        assertTrue(phone.screen().contains("[comment_count] 1"));
        // A second tap on the same like toggles it off, taking the count from 1 back to 0 with its
        // own toast.
        phone.tap("ll_zan");
        assertEquals("取消点赞", phone.toast());
        assertTrue(phone.screen().contains("[comment_count] 0"));
    }

    @Test
    public void theFollowStateIsReadBackForThePageShown() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login(PHONE).tap("实体店");
        // [is_attention] on the first video means its shop is not yet followed.
        assertTrue(phone.screen().contains("[is_attention]"));

        // followed on the shop's page, the first video shows it on return
        phone.tap("go_introduce");
        assertEquals(ShopIntroduceActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("[store_zhu] + 关注"));
        phone.tap("store_zhu");
        String screen = phone.screen();
        // The shop page updates its button text and its fan count in the same step as the follow.
        assertTrue(screen, screen.contains("[store_zhu] 已关注") && screen.contains("[store_fans] 粉丝数：129"));
        phone.tap("iv_back");
        assertEquals(MainActivity.class, phone.activity().getClass());
        // Back on the feed the follow state is read again for the page shown, so [is_attention] is
        // gone without a swipe or relaunch.
        assertFalse(phone.screen().contains("[is_attention]"));
    }

    @Test
    public void theFeedFollowsTheCountryAndCategoryAndSearchOpenTheirOwnFeeds() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        phone.tap("ll_location");
        String screen = phone.screen();
        // The country picker lists its [tv_nation] entries in this order.
        assertTrue(screen, screen.contains("[tv_nation] 中国\n  [tv_nation] 日本\n  [tv_nation] 美国"));
        phone.tap("日本");
        assertTrue(phone.screen().contains("[tv_location_nation] 日本"));
        // A downward swipe on the first page pulls the feed, which is refetched for the chosen
        // country.
        phone.swipe("videoRecycler", "down");
        List<String> shops = new ArrayList<>();
        for (MainVideoBean.BbiFileListBean.ListBean video : feed(phone)) {
            shops.add(video.getStoreName());
        }
        // The refetched list holds exactly two videos, both from the same shop.
        assertEquals("the pulled feed is the chosen country's", java.util.Arrays.asList("银座美妆", "银座美妆"), shops);

        // Category, then subcategory, opens ShopVideoActivity; two seconds of settling let its
        // video start so the timer moves.
        phone.tap("main_classify").tap("美妆").tap("面霜").settle(2000);
        assertEquals(ShopVideoActivity.class, phone.activity().getClass());
        screen = phone.screen();
        assertTrue(screen, screen.contains("[tv_tittle] 面霜") && screen.contains("[tv_bottom] 00:15"));
        assertFalse("the video plays: " + screen, screen.contains("[tv_Bottom_Left] 00:00"));
        // The subcategory feed has exactly one bean, identified by its spuId.
        assertEquals("5", feed(phone).get(0).getSpuId());
        assertEquals(1, feed(phone).size());

        phone.tap("iv_back");
        assertEquals(MainActivity.class, phone.activity().getClass());
        // Search submits the et_search text with tv_search and opens the same ShopVideoActivity,
        // titled with the query.
        phone.tap("main_search").type("et_search", "口红").tap("tv_search");
        assertEquals(ShopVideoActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("[tv_tittle] 口红"));
        assertEquals("6", feed(phone).get(0).getSpuId());
        assertEquals(1, feed(phone).size());
    }

    @Test
    public void theFirstVideoPlaysAgainAfterScrollingBackToIt() throws Exception {
        AppDriver phone = new AppDriver().toTabs();
        // Swiping away lets three seconds pass on the second video, then the feed returns to the
        // first video and settles there.
        phone.swipe("videoRecycler", "up").settle(3000).swipe("videoRecycler", "down").settle(1500);
        String screen = phone.screen();
        // played keeps only the first [tv_Bottom_Left] line of the dump; if playback had not
        // resumed, the same line would still be there after two more seconds.
        String played = screen.substring(screen.indexOf("[tv_Bottom_Left]")).split("\n")[0];
        phone.settle(2000);
        assertFalse("the first video plays again: " + screen, phone.screen().contains(played));
    }

    private static int count(String text, String part) {
        // With limit -1 trailing empty pieces are kept, so pieces minus one is the number of
        // occurrences: "a[x]b[x]" splits into "a", "b" and "" for 2; Pattern.quote makes the
        // brackets literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The videos of the feed on screen. */
    private static List<MainVideoBean.BbiFileListBean.ListBean> feed(AppDriver phone) {
        // The cast expects the visible list to use MainVideoAdapter; if shownFeed finds no visible
        // list it returns null and this call throws.
        return ((MainVideoAdapter) shownFeed(phone.activity().getWindow().getDecorView()).getAdapter()).getData();
    }

    /** The video on screen. */
    private static MainVideoBean.BbiFileListBean.ListBean shown(AppDriver phone) {
        RecyclerView list = shownFeed(phone.activity().getWindow().getDecorView());
        // The list's first attached child is taken as the page shown, and its adapter position
        // indexes the same bean list feed returns.
        return feed(phone).get(list.getChildAdapterPosition(list.getChildAt(0)));
    }

    private static RecyclerView shownFeed(View view) {
        // A view that is not shown or has no visible area is dropped along with its whole subtree,
        // so a videoRecycler on a hidden tab is skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == R.id.videoRecycler) {
            return (RecyclerView) view;
        }
        // Depth-first, the first visible match wins; a view that is not a ViewGroup fails the loop
        // test at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownFeed(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
