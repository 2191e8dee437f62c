/*
 * Hosts a RecommendFragment for one good. It is launched through start with the good's parameters
 * and reads the two recommend-open flags from the Intent, falling back to stored preferences. It
 * then adds the fragment to the fg_client container. Through static fields it also exposes the
 * current user id and whether this screen is alive, for other code to read.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.main.fragment.RecommendFragment;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.common.utils.PreferenceStore;

public class ClientRecommendActivity extends BaseActivity {
    /**
     * Both flags are handed to the fragment, and a value in the Intent takes precedence over the
     * stored preference.
     */
    private boolean serviceRecommendOpen = false;
    private boolean goodRecommendOpen = false;
    private RecommendFragment recommendFragment;
    private RecommendGoodParamBean goodParam;

    // 当前用户ID
    public static String currentUserId;
    // 当前页面活动状态
    public static boolean isActive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_recommend_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before the Intent check, so the flag is true even when no fragment is added;
        // onDestroy clears it.
        isActive = true;
        // Without the param extra nothing else runs, and the fragment container stays empty.
        if (getIntent().hasExtra("intent://recommend_param")) {
            goodParam = getIntent().getParcelableExtra("intent://recommend_param");
            currentUserId = AccountManager.getInstance().getUserId();
            // An extra that is present but unparcels to null finishes the activity.
            if (goodParam == null) {
                finish();
            }
            serviceRecommendOpen = getIntent().getBooleanExtra("intent://is_recommend_service_open",
                    PreferenceStore.getDefault().getBoolean("SPKEY_IS_OPEN_SERVICE_RECOMMEND_SERVICE"));
            goodRecommendOpen = getIntent().getBooleanExtra("intent://is_recommend_good_open",
                    PreferenceStore.getDefault().getBoolean("SPKEY_IS_OPEN_GOOD_RECOMMEND_SERVICE"));

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            recommendFragment = RecommendFragment.newInstance(goodParam, goodRecommendOpen, serviceRecommendOpen);
            fragmentTransaction.add(R.id.fg_client, recommendFragment, "");
            fragmentTransaction.commit();
        }
    }

    public static void start(Context context, RecommendGoodParamBean paramBean) {
        Intent intent = new Intent(context, ClientRecommendActivity.class);
        intent.putExtra("intent://recommend_param", paramBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cleared before the base teardown, so readers see the screen as inactive as soon as
        // destruction starts.
        isActive = false;
        super.onDestroy();
    }
}
