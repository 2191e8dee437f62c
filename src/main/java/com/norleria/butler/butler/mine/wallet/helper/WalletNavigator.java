/*
 * Shows the bottom operation dialog for the wallet and acts on the chosen operation. The detail
 * choice opens the income flow screen, the analysis choice opens the cash detail screen, and the
 * password choice depends on the wallet's certification flags.
 */
package com.norleria.butler.butler.mine.wallet.helper;

import android.content.Context;
import android.view.View;

import com.evdetra.sdk.EvdeTraManager;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.butler.mine.wallet.request.WalletManager;
import com.norleria.butler.butler.mine.wallet.ui.CashDetailActivity;
import com.norleria.butler.butler.mine.wallet.ui.IncomeFlowActivity;
import com.norleria.butler.butler.order.view.OrderOperateDialog;

public class WalletNavigator {

    public static void showOperateDialog(final Context context, final WalletBean.WalletResultBean walletInfo) {
        final OrderOperateDialog dialog = new OrderOperateDialog(context, R.style.style_bottom_dialog);
        dialog.setOperateListener(new OrderOperateDialog.OperateListener() {
            @Override
            public void dispatchOperation(View view, OrderOperateDialog.OperateType operateType) {
                // The dialog is dismissed before any navigation starts, whichever operation was
                // chosen.
                dialog.dismiss();
                if (operateType == OrderOperateDialog.OperateType.DETAIL) {
                    IncomeFlowActivity.start(context);
                } else if (operateType == OrderOperateDialog.OperateType.MODIFY_PASS) {
                    // isCertificated 1 opens the password change. Otherwise a 0 in either flag
                    // starts real-name authentication, and any other pair, such as isCertificated
                    // 2 with isGuarantee 1, does nothing. walletInfo is read only on this branch,
                    // so it must be non-null whenever this option can be chosen.
                    if (walletInfo.isCertificated == 1) {
                        EvdeTraManager.getInstance().startChangePassWord(context);
                    } else if (walletInfo.isCertificated == 0
                            || walletInfo.isGuarantee == 0) {
                        WalletManager.getInstance().startRealNameAuth(context);
                    }
                } else if (operateType == OrderOperateDialog.OperateType.ACCOUNT_ANALYSIS) {
                    CashDetailActivity.start(context);
                }
            }
        });
        dialog.show();
    }
}
