package com.norleria.butler.common.test;

import android.widget.TextView;

import com.norleria.butler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** T5: the auto-link test screen shows the service rule text. */
@RunWith(RobolectricTestRunner.class)
public class AutoLinkTextViewActivityTest {

    @Test
    public void theScreenShowsTheRuleText() {
        AutoLinkTextViewActivity screen = Robolectric.buildActivity(AutoLinkTextViewActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.active);
        assertEquals(screen.getString(R.string.recommend_service_rule_one), text.getText().toString());
    }
}
