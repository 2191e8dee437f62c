package com.evdetra.sdk.presenter.iview;

import com.evdetra.sdk.model.ResultFlows;

import java.util.List;

public interface IBalanceDetailView {
    void changeListViewData(List<ResultFlows.Flow> flows);
}
