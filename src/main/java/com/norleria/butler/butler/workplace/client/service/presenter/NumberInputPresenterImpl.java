/*
 * Checks a scanned value before handing it back. For scan type 48 only a positive integer is
 * returned and anything else is shown as a scan result, while every other type returns the value
 * unchanged.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import java.util.regex.Pattern;

import com.norleria.butler.butler.workplace.client.service.contract.ServiceContract;
import com.norleria.butler.butler.workplace.client.service.impl.NoOpServiceImpl;

public class NumberInputPresenterImpl implements ServiceContract.Presenter {
    public ServiceContract.View2 view;
    public ServiceContract.Model model;
    /**
     * Digits with no leading zero: "42" matches, while "0", "042", "-3" and "" do not.
     */
    private String positiveIntegerRegex = "^[1-9]\\d*$";//正整数


    public NumberInputPresenterImpl(ServiceContract.View2 view) {
        this.view = view;
        model = new NoOpServiceImpl();
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {

    }

    @Override
    public void onScanned(String result) {
        // The result is looked at only when the scan type is exactly 48. Any other type returns
        // the result at once.
        if (view.getScanType() != 48) {
            view.returnResult(result);
        } else {
            if (Pattern.matches(positiveIntegerRegex, result)) {
                view.returnResult(result);
            } else {
                view.showScanResult(result);
            }
        }
    }

}
