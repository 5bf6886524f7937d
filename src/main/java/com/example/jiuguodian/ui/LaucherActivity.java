/*
 * Full-screen launch screen. initData asks the presenter for the ad and for a version check.
 * getCurrentVersionResult shows an update dialog when one is due. getLaucherResult shows the ad,
 * takes its display time, and then either starts the countdown at once or first asks for
 * agreement. Agreement is asked once per app version name, stored under "AppVersionName", and
 * cancelling finishes the activity; when the countdown ends or is tapped, MainActivity opens and
 * this screen closes.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.CurrentBean;
import com.example.jiuguodian.bean.LaucherBean;
import com.example.jiuguodian.persenter.PLaucherA;
import com.example.jiuguodian.utils.AgreementPop;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.SharedPreferencesUtil;
import com.example.jiuguodian.utils.YTUpdate;
import com.example.jiuguodian.utils.YTUtils;
import com.sfyc.ctpv.CountTimeProgressView;

import java.util.List;

public class LaucherActivity extends XActivity<PLaucherA> {


    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.countTimeProgressView)
    CountTimeProgressView countTimeProgressView;


    private static Handler mHandler = new Handler();
    private CountDownTimer timer;
    private Runnable myRun;
    /**
     * Countdown length in seconds; it stays 0 unless a "200" answer carries at least one ad.
     */
    private int time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_laucher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is off, so the launch screen cannot be dragged away.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        getP().getLaucherData();
        getP().getCurrentVersion(YTUtils.getAppVersionName(this));


    }

    @Override
    public PLaucherA newP() {
        return new PLaucherA();

    }

    /**
     * This runs before the layout is set, because requestWindowFeature must be called before any
     * content is added.
     */
    @Override
    public void beforeSetContent() {
        // 去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void getCurrentVersionResult(CurrentBean result) {
        // The code is compared here as a number, not as the string "200" that the other results
        // use.
        if (result.getCode() == 200) {

            Logger.d("增加当前版本接口  Update = %s", result.getUpdate());
            if (result.getUpdate()) {
                Toast.makeText(context, result.getAndroid_log(), Toast.LENGTH_SHORT).show();
                // The release notes are shown both in a short toast and in the dialog, together
                // with the download URL.
                YTUpdate.showUpdateDialog(LaucherActivity.this, result.getApk_url(), result.getAndroid_log(), "全球实探");
            }
        }

    }


    public void getLaucherResult(LaucherBean result) {
        // Only a 200 answer brings an ad; the agreement and the countdown follow whatever the
        // answer, so the launch never stops here.
        if ("200".equals(result.getCode())) {
            List<LaucherBean.AdListBean> adList = result.getAdList();
            // Only the first ad is used, and its display time sets the countdown.
            if (adList.size() != 0) {
                Glide.with(context).load(adList.get(0).getAdImgUrl()).into(ivAd);
                time = adList.get(0).getDisplayTime();
            }
        }

        Logger.d("app版本号 = %s", YTUtils.getAppVersionName(this));

        // A stored name equal to the running version means this version was already agreed to, and
        // the default "-1" makes a first launch show the agreement. For example, a stored 1.0 with
        // 1.1 running shows it again.
        if (YTUtils.getAppVersionName(this).equals(SharedPreferencesUtil.getString(LaucherActivity.this, "AppVersionName", "-1"))) {
            initTimer();
        } else {
            AgreementPop agreementPop = new AgreementPop(this);
            agreementPop.setListener(new AgreementPop.IPopClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onAgree() {
                    // The version name is saved before the countdown starts, so the next launch
                    // skips the pop-up.
                    SharedPreferencesUtil.putString(LaucherActivity.this, "AppVersionName", YTUtils.getAppVersionName(LaucherActivity.this));
                    agreementPop.dismiss();
                    initTimer();
                }

                @Override
                public void onUserAgreement() {
                    Router.newIntent(context).to(PopAgreenmentActivity.class).launch();
                }

                @Override
                public void onPrivacyPolicy() {
                    Router.newIntent(context).to(AgreementActivity.class).launch();
                }
            });

            // Showing the pop-up is posted to the decor view's queue, so it runs after the current
            // work on the UI thread.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    agreementPop.showCenter(getWindow().getDecorView());
                }
            });


        }

    }

    private void initTimer() {
        // Both ways out of the countdown open MainActivity and close this screen.
        countTimeProgressView.addOnEndListener(new CountTimeProgressView.OnEndListener() {
            @Override
            public void onAnimationEnd() {
                Router.newIntent(context).to(MainActivity.class).launch();
                Router.pop(context);
            }

            @Override
            public void onClick(long timeMillis) {
                //点击跳过
                if (countTimeProgressView.isRunning()) {
                    countTimeProgressView.cancelCountTimeAnimation();
                }
                Router.newIntent(context).to(MainActivity.class).launch();
                Router.pop(context);
            }
        });
        // Converts seconds to milliseconds, so a display time of 3 gives 3000 ms; with no ad, time
        // stays 0.
        countTimeProgressView.setCountTime(time * 1000);
        countTimeProgressView.startCountTimeAnimation();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes myRun from the static handler before normal back handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            mHandler.removeCallbacks(myRun);
        }
        return super.onKeyDown(keyCode, event);
    }
}
