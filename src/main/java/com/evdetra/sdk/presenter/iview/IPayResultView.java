package com.evdetra.sdk.presenter.iview;

public interface IPayResultView {
}
