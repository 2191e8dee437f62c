package com.norleria.butler.common.widget.multiplestatelayout;

import android.view.View;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The demo's four buttons move the layout between its states. */
@RunWith(RobolectricTestRunner.class)
public class MultipleStateDemoTest {

    @Test
    public void eachButtonShowsItsState() {
        MultipleStateFrameLayoutActivity demo = Robolectric.buildActivity(MultipleStateFrameLayoutActivity.class).setup().get();
        MultipleStateFrameLayout layout = demo.findViewById(R.id.msfl_layout);
        assertEquals(3, layout.state);

        MineTestSupport.click(demo.findViewById(R.id.tv1));
        View error = layout.getErrorView();
        assertNotNull(error.findViewById(R.id.multiple_state_layout_error_btn_reload));
        assertEquals("[加载失败，点击重新加载]", AppRun.texts(error).toString());
        assertSame(error, layout.getCurrentShowingView());
        assertEquals(View.VISIBLE, error.getVisibility());
        MineTestSupport.click(demo.findViewById(R.id.tv1));
        assertSame(error, layout.getErrorView());

        MineTestSupport.click(demo.findViewById(R.id.tv2));
        assertEquals(1, layout.state);
        assertSame(layout.getEmptyView(), layout.getCurrentShowingView());
        assertEquals(View.GONE, error.getVisibility());
        MineTestSupport.click(demo.findViewById(R.id.tv4));
        assertSame(layout.getProgressView(), layout.getCurrentShowingView());
        assertEquals("[加载中...]", AppRun.texts(layout.getProgressView()).toString());
        MineTestSupport.click(demo.findViewById(R.id.tv3));
        assertEquals(3, layout.state);
        assertEquals(View.GONE, layout.getProgressView().getVisibility());
    }
}
