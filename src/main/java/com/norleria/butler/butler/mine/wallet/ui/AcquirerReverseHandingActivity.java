package com.norleria.butler.butler.mine.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.common.utils.PriceFormatter;

/**
 * Shown once the deposit return has been requested: the returned deposit is being handled.
 */
public class AcquirerReverseHandingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acquirer_reverse_handing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar_name)).setText(R.string.acquirer_reverse_title);
        double amount = getIntent().getDoubleExtra("balanceAcquirer", 0);
        ((TextView) findViewById(R.id.tv_reverse_amount)).setText(getString(R.string.format_acquirer_reverse_handing,
                PriceFormatter.formatPriceDecimals(String.valueOf(amount), true)));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.title_bar_back_arrow).setOnClickListener(close);
        findViewById(R.id.btn_done).setOnClickListener(close);
    }

    @Override
    protected void initData() {

    }

    public static void launch(Context context, double balanceAcquirer) {
        Intent intent = new Intent(context, AcquirerReverseHandingActivity.class);
        intent.putExtra("balanceAcquirer", balanceAcquirer);
        context.startActivity(intent);
    }
}
