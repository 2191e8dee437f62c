package com.evdetra.sdk.act.fragment.changepwd;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.presenter.ISetPassWordAginPresenter;
import com.evdetra.sdk.presenter.impl.SetPassWordAginPresenterImpl;
import com.evdetra.sdk.presenter.iview.ISetPassWordAginView;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;

/**
 * 再次输入新支付密码：记得原密码时修改，凭短信验证码时重置或首次设置
 */
public class SetPassWordAginFragment extends BasePassWordFragment<SetPassWordAginPresenterImpl> implements ISetPassWordAginView {
    private ISetPassWordAginPresenter presenter;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new SetPassWordAginPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public void initData() {
        head_title.setText("确认支付密码");
        tv_password_tip.setText("请再次输入支付密码");
        btn_password_confirm.setText("完成");
    }

    @Override
    protected void confirm(String password) {
        String first = intent.getString("frist_password_param");
        String btnAction = intent.getString("btn_action");
        String uuid = intent.getString("uuid");
        String verifyCode = intent.getString("verifyCode");
        if (page_Source == FragmentManagerFactory.RememberVerify_Frament_Param) {
            presenter.setPassWordByRemember(first, password);
        } else if (UserCacheUtil.isSetPayPassword()) {
            presenter.setPassWordByVerifyCode(first, password, page_Source, btnAction, uuid, verifyCode);
        } else {
            presenter.createPayPassword(first, password, page_Source, btnAction, uuid, verifyCode);
        }
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        presenter.onRefresh(event);
    }

    @Override
    public String getPayTool() {
        return intent.getString("payTools");
    }

    @Override
    public Card getCard() {
        return intent.getParcelable("select_card_param");
    }
}
