/*
 * Presenter for ProblemFeedBackActivity that sends a question and its content with the stored
 * token and passes the reply to getProblemFeedBackResult.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.bean.ProblemFeedBackBean;
import com.example.jiuguodian.net.Api;
import com.example.jiuguodian.ui.ProblemFeedBackActivity;
import com.example.jiuguodian.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class PProblemFeedBackActivity extends XPresent<ProblemFeedBackActivity> {

    /**
     * The token falls back to an empty string when none is saved. All three values are put before
     * addSign runs, so it receives the complete map.
     */
    public void getProblemFeedBack(String question, String content) {
        String token = SharedPref.getInstance().getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("question", question);
        map.put("content", content);

        map = Constant.addSign(map);

        Api.getRequestService().getProblemFeedBack(map).compose(XApi.<ProblemFeedBackBean>getApiTransformer())
                .compose(XApi.<ProblemFeedBackBean>getScheduler())
                .subscribe(new ApiSubscriber<ProblemFeedBackBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure is only logged; the view gets no callback, so it cannot learn
                        // from this presenter that the submission failed.
                        Logger.d("问题反馈 失敗原因： %s", error);
                    }

                    @Override
                    public void onNext(ProblemFeedBackBean problemFeedBackBean) {
                        // getV() can be null if the activity is gone before the reply arrives; the
                        // reply is then dropped.
                        if (getV() != null) {
                            getV().getProblemFeedBackResult(problemFeedBackBean);
                        }
                    }
                });
    }
}
