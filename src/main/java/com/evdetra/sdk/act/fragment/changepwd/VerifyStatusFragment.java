/*
 * Runs the SMS check step of changing the payment password: the user enters a phone number,
 * requests a code, types the code and submits it. The user's clicks go to the
 * IVerifyStatusPresenter. setTimeCount, declared by the view interface, starts the 60-second
 * countdown on the code-request text. updateIntent fills btn_action, page_Source, card and payTool
 * from the incoming bundle. The next button reads those fields when it is clicked, so it sends
 * whatever the last bundle carried. Refresh events are passed on to the presenter, and onDestroy
 * cancels the countdown.
 */
package com.evdetra.sdk.act.fragment.changepwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.presenter.IVerifyStatusPresenter;
import com.evdetra.sdk.presenter.impl.VerifyStatusPresenterImpl;
import com.evdetra.sdk.presenter.iview.IVerifyStatusView;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.TimeCount;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.EdiTextWithDel;

/**
 * 类：修改支付密码--验证码输入界面
 * 描述：获取验证码，校验验证码。跳转到下一环节
 */
public class VerifyStatusFragment extends BaseFragment<VerifyStatusPresenterImpl> implements IVerifyStatusView {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;

    private EdiTextWithDel et_verify_phone_number;  // 输入支付号码
    private EdiTextWithDel et_get_verify_code;      //输入验证码
    private TextView tv_get_verify_code;            //发送验证码
    private Button btn_next;                        //下一步


    /**
     * Created in initView with a 60000 ms span and a 1000 ms step, bound to tv_get_verify_code;
     * started only by setTimeCount and cancelled in onDestroy.
     */
    private TimeCount timeCount;                    //计时器

    private String btn_action;
    /**
     * Stays 0 until updateIntent runs with a non-null bundle; getInt also yields 0 when the key is
     * absent.
     */
    private int page_Source = 0;
    private Card card;                              //卡信息
    private String payTool;


    /**
     * Assigned in onCreateBefore; setPresenter returns null if it is called before that.
     */
    private IVerifyStatusPresenter presenter;

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new VerifyStatusPresenterImpl(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_verify_status_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    @Override
    public void initView() {
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);

        et_verify_phone_number = (EdiTextWithDel) currentView.findViewById(R.id.et_verify_phone_number);
        et_get_verify_code = (EdiTextWithDel) currentView.findViewById(R.id.et_get_verify_code);
        tv_get_verify_code = (TextView) currentView.findViewById(R.id.tv_get_verify_code);
        btn_next = (Button) currentView.findViewById(R.id.btn_next);
        // The countdown drives the same TextView that the user taps to request a code.
        timeCount = new TimeCount(60000, 1000, tv_get_verify_code, getContext());
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code text is sent untrimmed. The four context fields are null (or 0 for
                // page_Source) if no bundle has arrived.
                presenter.verifyPayPwd4SMS(et_get_verify_code.getText().toString(), page_Source, btn_action, payTool, card);
            }
        });


        tv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phonenumber = et_verify_phone_number.getText().toString();

                // Only the trimmed phone number is handed over here; the countdown does not start
                // on the click itself but only when setTimeCount is called.
                presenter.setPayPassword(et_verify_phone_number.getText().toString().trim());
            }
        });

        KeyBoardManager.openKeyBoard(EvdeTraManager.currentActivity);
        ButtonUtils.getInstance().setButtonEnable(btn_next, et_verify_phone_number, et_get_verify_code);  // 当两个文本框的值都不为空的时候，就启用确认按钮

    }


    @Override
    public void initData() {
        head_title.setText("身份验证");
    }


    @Override
    public void setTimeCount() {
        timeCount.start();
    }


    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            // Missing string and parcelable keys give null and a missing int gives 0, so absent
            // keys silently reset the context fields.
            btn_action = bundle.getString("btn_action");
            page_Source = bundle.getInt("page_source_param");
            card = bundle.getParcelable("select_card_param");
            payTool = bundle.getString("payTools");
        }
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        // The base class handles the event first, then the presenter gets the same event.
        presenter.onRefresh(event);
    }

    @Override
    public void onDestroy() {
        // Null check covers destruction before initView has created the timer.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
