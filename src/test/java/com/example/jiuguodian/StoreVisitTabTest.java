/*
 * These tests drive the 探店 tab through AppDriver under Robolectric. Each test starts at the tabs,
 * may log in a member by phone number, taps views by id or by text, and reads the screen dump
 * (lines of "[id] text"), the last toast and the current activity's class. The first test restarts
 * the app with close().launch() and checks that the follow and the comment are still there.
 * discoveryPage reaches into the fragment tree to compare a tab view directly.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment;
import com.example.jiuguodian.ui.BuyVoucherActivity;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.TandianActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 探店 tab: posts by category, follow, comments and likes, details, the shop's vouchers, a followed shop's posts. */
@RunWith(RobolectricTestRunner.class)
public class StoreVisitTabTest {

    @Test
    public void postsByCategoryFollowAndCommentStayAndDetailsListTheCountrysVouchers() throws Exception {
        // The feed opens on 探店 after login; 购物 and 美食 switch the category, and discovery_details
        // opens the shown post of that category.
        AppDriver phone = new AppDriver().toTabs().login("13800000001").tap("探店");
        phone.tap("购物").tap("discovery_details");
        assertTrue(phone.screen(), phone.screen().contains("[discovery_name] 三里屯买手店逛吃"));
        phone.tap("iv_back").tap("美食").tap("discovery_details");
        assertTrue(phone.screen(), phone.screen().contains("[discovery_name] 胡同里的涮羊肉"));
        // The fan count is 35 before the follow and 36 after it in the later check, so the server
        // counted the follow.
        assertTrue(phone.screen(), phone.screen().contains("[discovery_fee] 粉丝数:35"));
        phone.tap("iv_back");

        // getTabView finds the tab's view in the TabLayout of the build
        MainActivity main = (MainActivity) phone.activity();
        TabLayout tabs = main.findViewById(R.id.store_tab);
        // assertSame passes only if getTabView(1) returns the very view object of tab 1 in
        // store_tab, not just an equal one.
        assertSame(tabs.getTabAt(1).view, discoveryPage(main).getTabView(1));

        // After iv_back the feed is still on 美食, so the follow, comment and like act on the 涮羊肉
        // post.
        phone.tap("discovery_attention");
        assertEquals("关注成功", phone.toast());
        phone.tap("discovery_comment").type("comment_text", "涮肉很地道").tap("comment_submit");
        assertEquals("评论成功", phone.toast());
        assertTrue(phone.screen(), phone.screen().contains("[comment_text] 涮肉很地道"));
        // ll_zan likes the new comment and raises its comment_count from nothing to 1.
        phone.tap("ll_zan");
        assertTrue(phone.screen(), phone.screen().contains("[comment_count] 1"));
        // back leaves the comments and returns to the feed. The share sheet must list 微信好友 before
        // share_wx is tapped.
        phone.back().tap("discovery_share");
        assertTrue(phone.screen(), phone.screen().contains("微信好友"));
        phone.tap("share_wx");

        // the follow counts on the server; the shop is in 中国: its vouchers, not 日本's
        phone.tap("discovery_details");
        assertTrue(phone.screen(), phone.screen().contains("[discovery_guan] 已关注"));
        assertTrue(phone.screen(), phone.screen().contains("[discovery_fee] 粉丝数:36"));
        phone.tap("discovery_voucher");
        // The screen is kept in a variable so that each failing assertion shows the voucher screen
        // it checked.
        String vouchers = phone.screen();
        assertEquals(vouchers, BuyVoucherActivity.class, phone.activity().getClass());
        assertTrue(vouchers, vouchers.contains("50元代金券") && vouchers.contains("100元代金券"));
        assertFalse(vouchers, vouchers.contains("1000元代金券"));

        // reopened: the follow and the comment are still there
        phone.close().launch().tap("countTimeProgressView").tap("探店");
        // A followed shop's post shows no follow button, so its absence proves the follow outlived
        // the restart.
        assertFalse(phone.screen(), phone.screen().contains("[discovery_attention]"));
        phone.tap("discovery_comment");
        assertTrue(phone.screen(), phone.screen().contains("[comment_text] 涮肉很地道"));
        assertTrue(phone.screen(), phone.screen().contains("[comment_count] 1"));
    }

    @Test
    public void withoutLoginTheButtonsLeadToLoginAndAnEmptyCommentIsRefused() throws Exception {
        // With nobody logged in, following opens LoginActivity instead of acting.
        AppDriver phone = new AppDriver().toTabs().tap("探店").tap("discovery_attention");
        assertEquals(LoginActivity.class, phone.activity().getClass());
        // back returns from the login screen. After login, submitting an empty comment is refused
        // with a toast.
        phone.back().login("13800000001").tap("探店").tap("discovery_comment").tap("comment_submit");
        assertEquals("请输入你要发表的文字", phone.toast());
        // No [nick_name] row appears, so no comment was added.
        assertFalse(phone.screen(), phone.screen().contains("[nick_name]"));
    }

    @Test
    public void theFollowStateComesBackFromTheDetails() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000001").tap("探店");
        // followed on the feed; the details change nothing
        phone.tap("discovery_attention").tap("discovery_details").tap("iv_back");
        // iv_back from the details returns to MainActivity. The feed still hides the follow button
        // there.
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertFalse(phone.screen(), phone.screen().contains("[discovery_attention]"));
        // unfollowed in the details
        phone.tap("discovery_details").tap("discovery_guan");
        assertEquals("取消关注成功", phone.toast());
        phone.tap("iv_back");
        // Unfollowing in the details shows the follow button on the feed again, so the state is
        // carried back.
        assertTrue(phone.screen(), phone.screen().contains("[discovery_attention]"));
    }

    @Test
    public void aFollowedShopOpensItsPostsFromMyFollows() throws Exception {
        // This follows the shop behind the 购物 post, 三里屯买手店逛吃.
        AppDriver phone = new AppDriver().toTabs().login("13800000001").tap("探店").tap("购物").tap("discovery_attention");
        // 我的 → ll_my_attention → the 探店 tab of the follows, then the shop is tapped by its post's
        // title text.
        phone.tap("我的").tap("ll_my_attention").tap("探店").tap("三里屯买手店逛吃");
        assertEquals(TandianActivity.class, phone.activity().getClass());
        // TandianActivity lists the followed shop's posts, so they show no follow button.
        assertFalse(phone.screen(), phone.screen().contains("[discovery_attention]"));
        phone.tap("discovery_details");
        assertEquals(DiscoveryDetailsActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), phone.screen().contains("[discovery_name] 三里屯买手店逛吃"));
        phone.tap("iv_back");
        assertEquals(TandianActivity.class, phone.activity().getClass());
        // Coming back from the details must not bring the follow button back.
        assertFalse(phone.screen(), phone.screen().contains("[discovery_attention]"));
    }

    @Test
    public void scrollingPastTheLastPostLoadsNoRepeat() throws Exception {
        // No login is needed to scroll. Swiping up past the end of 美食 asks for more posts.
        AppDriver phone = new AppDriver().toTabs().tap("探店").tap("美食").swipe("discovery_Recycler", "up");
        RecyclerView list = (RecyclerView) phone.view("discovery_Recycler");
        // The adapter still holds exactly one post, so loading more appended no repeat of it.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /**
     * Looks through the activity's top-level fragments for a ShopFragment, then through its child
     * fragments for the first DiscoveryVideoFragment. If none is found it throws AssertionError,
     * so the test fails with a message rather than a NullPointerException.
     */
    private static DiscoveryVideoFragment discoveryPage(FragmentActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ShopFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof DiscoveryVideoFragment) {
                        return (DiscoveryVideoFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no 探店 page");
    }
}
