/*
 * Sends user feedback: a question and its description go to the presenter when the submit button
 * is pressed. Only the description is required. On code "200" the server message is shown as a
 * success toast and the page closes. Any other code shows the message as a warning and keeps the
 * page open with the input in place.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ProblemFeedBackBean;
import com.example.jiuguodian.persenter.PProblemFeedBackActivity;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

/**
 * 问题反馈: a question and its description go to the server; on "200" a toast and the page closes.
 */
public class ProblemFeedBackActivity extends XActivity<PProblemFeedBackActivity> implements View.OnClickListener {

    /**
     * Both fields are read only when the submit button is clicked.
     */
    private EditText edQuestion;
    private EditText edContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("问题反馈");
        edQuestion = findViewById(R.id.ed_question);
        edContent = findViewById(R.id.ed_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    public PProblemFeedBackActivity newP() {
        return new PProblemFeedBackActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feed_back;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_submit:
                String content = edContent.getText().toString();
                // Only the description must be non-empty; the question may be empty.
                if (RxDataTool.isEmpty(content)) {
                    RxToast.warning("反馈内容不能为空");
                    return;
                }
                // The question is sent exactly as typed, empty or not, along with the checked
                // description.
                getP().getProblemFeedBack(edQuestion.getText().toString(), content);
                break;
        }
    }

    public void getProblemFeedBackResult(ProblemFeedBackBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        // The code is compared as the string "200"; any other value counts as a failure.
        if ("200".equals(code)) {
            RxToast.success(message);
            // The page is closed only after a successful result; a failed submit leaves it open
            // for another try.
            Router.pop(context);
        } else {
            RxToast.warning(message);
        }
    }
}
