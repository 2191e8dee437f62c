/*
 * View callback that receives a single-withdrawal query result through updateUI.
 */
package com.evdetra.sdk.presenter.iview;

import com.evdetra.sdk.model.ResultQuerySignleWithdraw;

public interface IWithdrawResultView {
    void updateUI(ResultQuerySignleWithdraw result);
}
