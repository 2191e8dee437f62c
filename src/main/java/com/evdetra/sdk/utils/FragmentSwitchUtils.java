/*
 * Drives navigation between SDK pages held as fragments in the evdetra_content container of
 * EvdeTraManager.currentActivity, which must be a FragmentActivity. Pages are identified by int
 * codes, which FragmentManagerFactory turns into BaseFragment instances. Each page shown replaces
 * the previous one and is pushed on the back stack under its class name. hasFragmentAddPop
 * searches for that name, and clearTopChangeFragment pops back to it, so a page reached earlier is
 * reused rather than created again. customFinish and clearTopChangeFragment pass a result Bundle
 * to currentFragment through updateReturn once the back stack changes, using a listener that
 * removes itself after one call.
 */
package com.evdetra.sdk.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.IBaseBuilder;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.common.SelectPayConfig;

public class FragmentSwitchUtils {

    /**
     * Set by changeFragment to the page last shown; the back-stack listeners hand returned bundles
     * to it.
     */
    public static BaseFragment currentFragment;

    private static void changeFragment(BaseFragment fragment, Bundle bundle) {
//        Bundle参数
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        currentFragment = fragment;
        FragmentActivity ft = (FragmentActivity) EvdeTraManager.currentActivity;
        FragmentTransaction transaction = ft.getSupportFragmentManager().beginTransaction();
        // Replace removes every fragment in the container, so only one SDK page is attached at a
        // time.
        transaction.replace(R.id.evdetra_content, fragment);
//        addToBackStack
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * Opens a new page for the code and ignores both the out-of-SDK code and a null fragment from
     * the factory. The bundle goes to updateIntent, so changeFragment is given null and
     * setArguments is skipped.
     */
    public static void switchFragment(int toFragmentName, Bundle bundle) {
        if (toFragmentName == EvdeTraManager.Out_Sdk_Param) {
            return;
        }
        BaseFragment fragment = FragmentManagerFactory.Builder().createFragment(toFragmentName, true);
        if (fragment == null) return;
        fragment.updateIntent(bundle);
        changeFragment(fragment, null);
    }


    /***
     * 自定义返回操作
     */
    public static void customFinish(final Bundle bundle) {
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
        FragmentActivity ft = (FragmentActivity) EvdeTraManager.currentActivity;
        // With one entry or none left, a pop would leave the container empty, so the activity is
        // closed instead.
        if (ft.getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            EvdeTraManager.currentActivity.finish();
        } else {
            ft.getSupportFragmentManager().popBackStack();
            // popBackStack is asynchronous, so a listener added right after it still sees this
            // pop; it passes the bundle on and then removes itself so later stack changes do not
            // repeat it.
            ft.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    if (bundle != null) {
                        currentFragment.updateReturn(bundle);
                    }
                    FragmentActivity ft = (FragmentActivity) EvdeTraManager.currentActivity;
                    ft.getSupportFragmentManager().removeOnBackStackChangedListener(this);
                }
            });
        }
    }

    public static void clearTopChangeFragment(int toFragmentName, final Bundle bundle) {
        clearTopChangeFragment(toFragmentName, bundle, true);
    }

    private static void clearTopChangeFragment(int toFragmentName, final Bundle bundle, final boolean isUpdateReturn) {
        if (toFragmentName == EvdeTraManager.Out_Sdk_Param) {
            return;
        }
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
        // The fragment is created only to learn the class name used as its back-stack entry name.
        final BaseFragment fragment = FragmentManagerFactory.Builder().createFragment(toFragmentName);
        if (!hasFragmentAddPop(fragment.getClass().getName())) {
            //如果保存的栈内没有改Fragment 那么就重新打开这个fragment，
            switchFragment(toFragmentName, bundle);
            return;
        }
        FragmentActivity ft = (FragmentActivity) EvdeTraManager.currentActivity;
        // Registered before the pop so that the bundle reaches currentFragment once, and only when
        // isUpdateReturn is true.
        ft.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (bundle != null && isUpdateReturn) {
                    currentFragment.updateReturn(bundle);
                }
                FragmentActivity ft = (FragmentActivity) EvdeTraManager.currentActivity;
                ft.getSupportFragmentManager().removeOnBackStackChangedListener(this);
            }
        });
        // Flag 0 pops every entry above the named one but keeps it: with stack A, B, C and target
        // A, the entries B and C are removed and A shows again.
        ft.getSupportFragmentManager().popBackStack(fragment.getClass().getName(), 0);
    }

    /**
     * 检查当前fragment是否于栈中
     *
     * @param fragmentName
     * @return 是否存在
     */
    private static boolean hasFragmentAddPop(String fragmentName) {
        FragmentActivity ft = (FragmentActivity) EvdeTraManager.currentActivity;
        int mCount = ft.getSupportFragmentManager().getBackStackEntryCount();
        // Scans from bottom to top; the first exact class-name match returns true, and an empty
        // stack returns false.
        for (int i = 0; i < mCount; i++) {
            if (ft.getSupportFragmentManager().getBackStackEntryAt(i).getName().equals(fragmentName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开户成功之后的跳转方式
     */
    public static void OpenAccountSuccessSkip(int type) {
        // The target page comes from the active config builder; if there is no builder, or the
        // code is -1, no further navigation happens.
        IBaseBuilder builder = EvdeTraManager.getInstance().getConfigBuilder();
        if (builder == null) return;
        int toFragmentName = builder.getFragmentName();
        if (toFragmentName == -1) return;
        Bundle bundle = null;
        // For the select-pay page the builder is cast to SelectPayConfig so that its body and sign
        // travel with the bundle.
        if (toFragmentName == EvdeTraManager.SelectPay_Fragment_Param && builder != null) {
            bundle = new Bundle();
            bundle.putInt("page_source_param", EvdeTraManager.Out_Sdk_Param);
            bundle.putString("selectpay_body_param", ((SelectPayConfig) builder).getBody());
            bundle.putString("selectpay_sign_param", ((SelectPayConfig) builder).getSign());
        }
        // Each target in the blocks below gets page_source_param set to Out_Sdk_Param; any other
        // target gets a null bundle.
        if (toFragmentName == FragmentManagerFactory.Verify_Status_Fragment_Parm || toFragmentName == FragmentManagerFactory.RealNameAuth_Fragment_Parm) {
            bundle = new Bundle();
            bundle.putInt("page_source_param", EvdeTraManager.Out_Sdk_Param);
        }
        if (toFragmentName == EvdeTraManager.Recharge_Fragment_Param) {
            bundle = new Bundle();
            bundle.putInt("page_source_param", EvdeTraManager.Out_Sdk_Param);
        }
        if (toFragmentName == EvdeTraManager.Withdraw_Fragment_Param) {
            bundle = new Bundle();
            bundle.putInt("page_source_param", EvdeTraManager.Out_Sdk_Param);
        }
        // After the open-account page, an existing copy of the target on the stack is reused, with
        // isUpdateReturn false so updateReturn is skipped. From other pages a new instance is
        // pushed.
        if (FragmentManagerFactory.OpenAccount_Frament_Param == type) {
            clearTopChangeFragment(toFragmentName, bundle, false);
        } else {
            switchFragment(toFragmentName, bundle);
        }

    }
}
