/*
 * Robolectric tests follow a fresh launch through AppDriver: the launch screen shows the server's
 * ad image, a version-update dialog and, on first run, the agreement. Accepting leads to
 * LaucherActivity, whose countdown ends in MainActivity with its five tabs, and a second launch
 * after close skips the agreement. The download tests follow the update's 下载 button either to the
 * installer intent, comparing the saved file byte for byte with the APK resource the app server
 * serves, or, with shared storage unmounted, to the message shown.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.example.jiuguodian.ui.AgreementActivity;
import com.example.jiuguodian.ui.LaucherActivity;
import com.example.jiuguodian.ui.PopAgreenmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The launch: ad and version from the server, the first-run agreement, the countdown, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheAgreementThenCountsDownToTheTabs() throws Exception {
        AppDriver phone = new AppDriver().launch();
        String screen = phone.screen();
        assertTrue(screen, screen.contains("版本更新"));
        assertTrue(screen, screen.contains("[tv_agree] 同意"));
        // A non-null drawable in iv_ad means the ad image was loaded and set.
        assertNotNull(((ImageView) phone.activity().findViewById(R.id.iv_ad)).getDrawable());

        // The update dialog is dismissed first, then the agreement accepted, and one second later
        // LaucherActivity is current.
        phone.tap("以后再说").tap("同意").settle(1000);
        assertEquals(LaucherActivity.class, phone.activity().getClass());
        // The countdown needs 2.5 more seconds of simulated time to hand over to MainActivity.
        phone.settle(2500);

        assertEquals(MainActivity.class, phone.activity().getClass());
        screen = phone.screen();
        for (String tab : new String[]{"实体店", "探店", "发现", "购物车", "我的"}) {
            assertTrue(screen, screen.contains("[tv_tab_title] " + tab));
        }
        // A video page's [goods_introduce] 商品 in the dump shows the first tab's feed arrived from
        // the server.
        assertTrue("the first tab shows the server's videos: " + screen, screen.contains("[goods_introduce] 商品"));
    }

    @Test
    public void theAgreementsLinksOpenTheirPages() throws Exception {
        AppDriver phone = new AppDriver().launch();
        phone.tap("《用户协议》");
        assertEquals(PopAgreenmentActivity.class, phone.activity().getClass());
        phone.back().tap("《隐私政策》");
        assertEquals(AgreementActivity.class, phone.activity().getClass());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        AppDriver phone = new AppDriver().launch();
        // Four seconds of settling let the app finish after declining; AppDriver's dump then reads
        // "the app is closed".
        phone.tap("不同意").settle(4000);
        assertTrue(phone.screen().contains("the app is closed"));
    }

    @Test
    public void aSecondLaunchSkipsTheAgreementAndATapSkipsTheCountdown() throws Exception {
        AppDriver phone = new AppDriver().launch();
        // Accepting and letting 3.5 seconds pass completes the first run, which the next launch
        // must remember.
        phone.tap("同意").settle(3500);
        phone.close();

        phone.launch();
        assertFalse(phone.screen().contains("同意"));
        // A tap on the countdown view skips the rest of the wait.
        phone.tap("countTimeProgressView");
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void downloadSavesTheNewVersionAndHandsItToTheInstaller() throws Exception {
        AppDriver phone = new AppDriver().launch();
        phone.tap("下载").settle(1000);

        // otherApp returns the intent handed to another app, null if none; the screen dump is the
        // failure message.
        Intent install = phone.otherApp();
        assertNotNull(phone.screen(), install);
        // The update is saved under shared storage in updateApkFile, as a file name with no
        // extension.
        File apk = new File(Environment.getExternalStorageDirectory(), "updateApkFile/全球实探");
        // The installer gets a file Uri and the APK MIME type.
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // try-with-resources closes the served resource stream; Guava's ByteStreams reads it whole
        // for the comparison.
        try (InputStream served = getClass().getResourceAsStream("/appserver/media/jiuguodian-1.1.0.apk")) {
            assertArrayEquals(com.google.common.io.ByteStreams.toByteArray(served), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void downloadWithoutSharedStorageSaysSo() throws Exception {
        AppDriver phone = new AppDriver().launch();
        // Set after launch but before the tap, so the storage check made by the download sees it
        // unmounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        phone.tap("下载").settle(1000);
        assertTrue(phone.screen(), phone.screen().contains("当前设备无SD卡，数据无法下载"));
    }
}
