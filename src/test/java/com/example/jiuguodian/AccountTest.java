/*
 * Robolectric tests that drive the app through AppDriver, tapping views by id or visible text and
 * typing into fields. Each then checks toasts, the current activity and the text the screen shows.
 * One test covers a whole session on 我的, and the others cover login input checks, an avatar picker
 * closed empty and the withdrawal password change. Each test starts its own AppDriver, and
 * AppServer's recorded data is read back through reflection.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.SettingActivity;
import com.example.jiuguodian.ui.UpdatePawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

/** 我的 and the account: SMS login, nickname and avatar, feedback, logout; the withdrawal password change. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This picture is offered to the gallery and uploaded as the avatar; its bytes are also what
     * the avatar URL must serve.
     */
    private static final File PICTURE = new File("stubs/server/resources/appserver/media/cover_shop2.png");

    @Test
    public void aNewUserLogsInChangesNicknameAndAvatarSendsFeedbackAndLogsOut() throws Exception {
        // A new number gets a default nickname from its last four digits, so 13800000009 gives
        // 用户0009.
        AppDriver phone = new AppDriver().toTabs().login("13800000009").tap("我的");
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), phone.screen().contains("[user_nick] 用户0009"));

        phone.tap("user_nick").type("et_edit_content", "小明").tap("tv_edit_sure");
        assertEquals("昵称修改成功", phone.toast());
        assertTrue(phone.screen(), phone.screen().contains("[user_nick] 小明"));

        // The steps follow the screens in order: tap the avatar, accept the permission prompt, tap
        // tv_file, then pick the file by its name.
        phone.gallery(PICTURE).tap("user_img").tap("允许").tap("tv_file").tap(PICTURE.getName());
        assertEquals("头像修改成功", phone.toast());
        // the avatar 我的 shows is the server's copy of the picture picked
        Request avatar = (Request) phone.activity().findViewById(R.id.user_img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The request is taken from Glide's tag on user_img and must be complete before its model,
        // a URL read by reflection, is opened.
        assertTrue(avatar.isComplete());
        try (InputStream shown = new URL(ReflectionHelpers.getField(avatar, "model")).openStream()) {
            assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), readAll(shown));
        }

        phone.tap("bt_setting").tap("问题反馈").type("ed_question", "闪退").type("ed_content", "打开购物车时闪退").tap("bt_submit");
        assertEquals("感谢您的反馈", phone.toast());
        assertEquals(SettingActivity.class, phone.activity().getClass());
        // get(0) assumes this is the only feedback recorded so far.
        Map<String, Object> feedback = feedback().get(0);
        assertEquals("闪退", feedback.get("question"));
        assertEquals("打开购物车时闪退", feedback.get("content"));

        // Logout confirms through tv_exit_sure; afterwards 我的 must show the placeholder nickname
        // and the logo, not the departed user's data.
        phone.tap("exit_account").tap("tv_exit_sure");
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), phone.screen().contains("[user_nick] (点击设置昵称)"));
        ImageView userImg = phone.activity().findViewById(R.id.user_img);
        assertEquals("the logo, not the last member's avatar", R.mipmap.logo, shadowOf(userImg.getDrawable()).getCreatedFromResId());
        phone.tap("bt_setting");
        assertEquals(LoginActivity.class, phone.activity().getClass());
    }

    /** A picker closed without a picture starts no upload, so no loading spinner is left over 我的. */
    @Test
    public void anAvatarPickerClosedWithoutAPictureLeavesNoSpinner() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login("13800000009").tap("我的");
        phone.back(); // the spinner the tabs show while they locate the phone
        // back() closes the file picker without choosing a picture, the case under test.
        phone.gallery(PICTURE).tap("user_img").tap("允许").tap("tv_file").back();
        assertEquals(MainActivity.class, phone.activity().getClass());
        assertFalse(phone.screen(), phone.screen().contains("window over it"));
    }

    @Test
    public void loginRefusesAMalformedPhoneAnEmptyAndAWrongCode() throws Exception {
        AppDriver phone = new AppDriver().toTabs().tap("我的").tap("ll_wallet");
        assertEquals("nobody logged in", LoginActivity.class, phone.activity().getClass());

        // Ten digits, and a number starting with 12, are both refused, and AppServer records no
        // code for either.
        for (String malformed : new String[]{"1380000000", "12800000009"}) {
            phone.type("ed_phone", malformed).tap("et_code");
            assertEquals("请输入正确的手机号", phone.toast());
            assertNull(AppServer.sentSmsCode(malformed));
        }
        // Tapping et_code for the valid number sends the code reused below; tv_login with an empty
        // code field gives the first toast.
        phone.type("ed_phone", "13800000009").tap("et_code").tap("tv_login");
        assertEquals("验证码不能为空", phone.toast());
        phone.type("ed_code", "000").tap("tv_login");
        assertEquals("验证码错误或已过期", phone.toast());
        assertEquals(LoginActivity.class, phone.activity().getClass());

        // the code sent still logs in after the wrong one
        phone.type("ed_code", AppServer.sentSmsCode("13800000009")).tap("tv_login").tap("我的");
        assertTrue(phone.screen(), phone.screen().contains("[user_nick] 用户0009"));
    }

    @Test
    public void theWithdrawalPasswordChangeTakesTheOldPasswordFirst() throws Exception {
        // With no withdrawal password yet, the wallet shows the set-password fields; 123456 is
        // typed twice, and back leaves the wallet.
        AppDriver phone = new AppDriver().toTabs().login("13800000001").tap("我的").tap("ll_wallet");
        phone.type("et_paw", "123456").type("et_re_paw", "123456").tap("tv_paw_sure").back();
        phone.tap("bt_setting").tap("修改提现密码");
        assertTrue(phone.screen(), phone.screen().contains("[ed_new_paw] (请输入原密码)"));

        // The wrong old password 111111 is refused. Only ed_new_paw is retyped next, so the new
        // pair typed here must stay in its fields.
        phone.type("ed_new_paw", "111111").type("ed_new_pawed", "654321").type("ed_new_re_pawed", "654321").tap("but_sure");
        assertEquals("原提现密码错误", phone.toast());
        assertEquals(UpdatePawActivity.class, phone.activity().getClass());
        phone.type("ed_new_paw", "123456").tap("but_sure");
        assertEquals(SettingActivity.class, phone.activity().getClass());

        // the new password withdraws
        phone.back().tap("ll_wallet").tap("ll_withdraw").type("editText2", "10").type("ed_search", "654321").tap("but_withdraw");
        // Withdrawing 10 leaves 140, so this account starts with 150.
        assertTrue(phone.screen(), phone.screen().contains("[tv_balance] 140"));
    }

    /** What the server stand-in recorded of the feedback sent, newest last. */
    private static List<Map<String, Object>> feedback() {
        // Reaches AppServer's private static store and its feedback list by reflection, so
        // renaming either field breaks this helper at run time.
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(AppServer.class, "store"), "feedback");
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream; with a non-empty buffer it never returns 0, so the
        // loop stops only at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
