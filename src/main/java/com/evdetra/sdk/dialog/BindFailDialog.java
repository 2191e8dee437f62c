package com.evdetra.sdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;

/**
 * 绑卡失败：显示原因，确认后回到填写银行卡的页面
 */
public class BindFailDialog {
    private static BindFailDialog instance;
    private BaseModel model;
    private int pageSource = -1;

    public static synchronized BindFailDialog getInstance() {
        if (instance == null) {
            instance = new BindFailDialog();
        }
        return instance;
    }

    public BindFailDialog setBindCard(BaseModel model) {
        this.model = model;
        return this;
    }

    public BindFailDialog setPageSource(int pageSource) {
        this.pageSource = pageSource;
        return this;
    }

    public void showDialog() {
        String msg = model == null ? "" : StringUtils.formatNullString(model.responseMsg);
        new AlertDialog.Builder(EvdeTraManager.currentActivity)
                .setTitle("绑卡失败")
                .setMessage(msg)
                .setPositiveButton("重新填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentSwitchUtils.customFinish(null);
                    }
                })
                .show();
    }
}
