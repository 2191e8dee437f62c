/*
 * Popup that shows a contact's star level as an icon plus a text, with an up and a down arrow of
 * which one is hidden. The constructor picks one of two layouts by showLowLevel, binds its views
 * and only then configures the window, so the content exists before setContentView. When a
 * ContactCheckListener is given, the window is not focusable, accepts outside touches, and each
 * touch tells the listener whether everything should be selected, based on whether the touch lands
 * in a top or bottom screen band. setLevel and setArrowVisible use the bound views, so they are
 * called after construction.
 */
package com.norleria.butler.butler.contact.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.listener.ContactCheckListener;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.widget.popwindow.PopupItem;

import java.util.List;

/**
 * 实例化联系人显示的popWindow
 */

public class PopContactWindow extends PopupWindow {
    private List<PopupItem> menuItems = null;
    private View contentView = null;
    private Context context;
    @BindView(R.id.pop_up_arrow)//上箭头
            ImageView popUpArrow;

    @BindView(R.id.pop_level_iv_item_one)//star图标
            ImageView popLevelIvItemOne;

    @BindView(R.id.pop_down_arrow)//下箭头
            ImageView popDownArrow;
    @BindView(R.id.menu_item1)//显示星级的文本
            TextView menuItem;
    /**
     * Selects the layout variant in inflateContent.
     */
    boolean showLowLevel;

    /**
     * Optional; whether it is null changes both focus and touch handling in setupWindow.
     */
    ContactCheckListener callback;

    public PopContactWindow(Context context, boolean showLowLevel, ContactCheckListener callback) {
        super();
        this.context = context;
        this.showLowLevel = showLowLevel;
        this.callback = callback;

        init();
    }

    private void init() {
        inflateContent();
        setupWindow();
    }

    private void inflateContent() {
        // With a null context nothing is inflated or bound, leaving contentView null.
        if (context == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (showLowLevel) {
            contentView = inflater.inflate(R.layout.pop_contact, null);
        } else {
            contentView = inflater.inflate(R.layout.pop_contact_without_low_level, null);
        }
        // Binds the annotated fields to views inside contentView, so both layouts need all four
        // ids.
        ButterKnife.bind(this, contentView);
    }

    public View getInflatedView() {
        return contentView;
    }

    private void setupWindow() {

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without a callback the popup takes focus and outside touches do not reach it.
        if (callback == null) {
            setFocusable(true);
            setOutsideTouchable(false);
        } else {
            setFocusable(false);
            setOutsideTouchable(true);
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches in the top or bottom band pass false to the listener, all other
                    // touches pass true.
                    if (isTouchOnArrow(event)) {
                        callback.setAllSelected(false);
                    } else {
                        callback.setAllSelected(true);
                    }
                    // Returning false lets the popup go on handling the touch after the listener
                    // has been told.
                    return false;
                }
            });
        }
    }


    /**
     * 设置箭头在popWindow的显示位置
     */
    public void setArrowVisible(boolean topDirection) {

        // true hides the up arrow so the down arrow shows; false hides the down arrow instead.
        if (topDirection) {
            popUpArrow.setVisibility(View.GONE);
        } else {
            popDownArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 设置星级的icon
     */
    public void setLevel(int leve) {
        popLevelIvItemOne.setImageResource(AccountManager.getInstance().getStarTagIcon(leve));
        menuItem.setText(getLevelText(leve));
    }

    private boolean isTouchOnArrow(MotionEvent event) {
        // Raw Y is in screen coordinates, so it can be compared with the screen height.
        float y = event.getRawY();//获取点击的绝对位置
        float screenHeight = DisplayUtils.getScreenHeight();
        float bottomHeigh = screenHeight - DisplayUtils.dpToPx(49);
        float topheight = DisplayUtils.dpToPx(72);
        // Example: on a 1920-pixel screen where 49dp is 147 px and 72dp is 216 px, y of 100 or
        // 1800 counts as the arrow band and y of 1000 does not; the bounds are exclusive, so y of
        // exactly 0 or 216 gives false.
        if (y > 0 && y < topheight) {
            return true;
        } else if (y > bottomHeigh && y < DisplayUtils.getScreenHeight()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据数值转换星级
     */
    public String getLevelText(int level) {
        // Level 0 has its own text; 1 and 2 share one text, 3 and 4 share another, and 5, 6 and
        // any other value, negatives included, share the top text.
        switch (level) {
            case 0:
                return "未在平台消费过";
            case 1:
                return "消费能力一般";
            case 2:
                return "消费能力一般";
            case 3:
                return "消费能力较强";
            case 4:
                return "消费能力较强";
            case 5:
                return "消费能力最强";
            case 6:
                return "消费能力最强";
            default:
                return "消费能力最强";
        }
    }
}
