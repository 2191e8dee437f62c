package com.norleria.butler.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norleria.butler.common.utils.indexbar.IndexBar.IndexItem.SortableItem;
import com.norleria.butler.common.utils.indexbar.IndexBar.widget.IndexBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndexBarTest {

    static class Name extends SortableItem {
        final String name;

        Name(String name) {
            this.name = name;
        }

        @Override
        public String getTarget() {
            return name;
        }
    }

    @Test
    public void rowsSortByPinyinAndLettersPickTheirFirstRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Name> names = new ArrayList<>(Arrays.asList(new Name("张三"), new Name("123"), new Name("李四"), new Name("alice")));
        TextView hint = new TextView(activity);
        IndexBar bar = new IndexBar(activity);
        bar.setShowTextView(hint).setNeedRealIndex(true).setHeaderViewCount(1).setSourceData(names);

        assertEquals("alice", names.get(0).name);
        assertEquals("李四", names.get(1).name);
        assertEquals("张三", names.get(2).name);
        assertEquals("#", names.get(3).getSuspensionTag());
        assertEquals(Arrays.asList("A", "L", "Z", "#"), bar.getIndexLetters());
        assertEquals(3, bar.getPositionByTag("Z"));
        assertEquals(-1, bar.getPositionByTag("B"));

        // Four letters over 400 px: a touch at y 250 is the third letter.
        bar.layout(0, 0, 40, 400);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 250, 0));
        assertEquals("Z", hint.getText().toString());
    }
}
