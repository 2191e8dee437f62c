package com.norleria.butler.common.test;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The auto-link test screen shows the service rule text, its service number a link. */
@RunWith(RobolectricTestRunner.class)
public class AutoLinkTextViewActivityTest {

    @Test
    public void theScreenShowsTheRuleTextAndLinksItsServiceNumber() throws Exception {
        AutoLinkTextViewActivity screen = Robolectric.buildActivity(AutoLinkTextViewActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.active);
        assertEquals("推荐的用户下单并完成服务后，您即可获得相应的推荐奖励；如有疑问，请拨打客服电话400-800-1234", text.getText().toString());
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // a finger on the link's first digit
        Layout layout = text.getLayout();
        int start = ((Spanned) text.getText()).getSpanStart(links[0]);
        int line = layout.getLineForOffset(start);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float x = at[0] + text.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(start + 1)) / 2;
        float y = at[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        assertTrue(AppRun.await(1000, () -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-800-1234")));
    }
}
