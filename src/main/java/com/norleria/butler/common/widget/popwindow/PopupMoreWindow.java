/*
 * Builds a dropdown PopupWindow that shows a list of PopupItem rows. The constructor inflates the
 * content layout, binds its list and container, and sizes and configures the window. Callers set
 * the items and, if they want one, a click listener before calling show. show makes a fresh
 * PopupAdapter on each call, gives it the current items and anchors the window below the given
 * view.
 */
package com.norleria.butler.common.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;

import java.util.List;

public class PopupMoreWindow extends PopupWindow {

    @BindView(R.id.popup_listView)
    ListView popupListView;
    /**
     * The context.
     */
    private Context context;
    @BindView(R.id.popup_layout)
    LinearLayout popupLayout;

    /**
     * The items.
     */
    private List<PopupItem> items = null;
    /**
     * The popup view.
     */
    private View popupView = null;

    public PopupMoreWindow(Context context) {
        this.context = context;

        // The content view has to be inflated and bound before setupWindow passes it to
        // setContentView.
        init();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        // A null listener is ignored, so any listener already on the list stays in place.
        if (listener != null) {
            popupListView.setOnItemClickListener(listener);
        }
    }

    public void setItems(List<PopupItem> items) {
        this.items = items;
    }

    private void init() {
        initView();

        setupWindow();
    }

    private void initView() {
        // With a null context nothing is inflated or bound, and popupView stays null.
        if (context == null) {
            return;
        }

        popupView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_popupwindow_more, null);
        // ButterKnife fills popupListView and popupLayout from the inflated view, through
        // PopupMoreWindow_ViewBinding.
        ButterKnife.bind(this, popupView);

        popupLayout.setGravity(Gravity.RIGHT);
    }

    private void setupWindow() {
        setContentView(popupView);
        // On screens wider than 480 the width is fixed at 120 dp converted to pixels; otherwise it
        // is a third of the screen width, for example 480 / 3 = 160.
        setWidth(DisplayUtils.getScreenWidth() > 480 ? DisplayUtils.dpToPx(120.0F) : DisplayUtils.getScreenWidth()/3);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The background drawable is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(View parent, int offSet) {

        // The adapter is rebuilt on each show, so items set after the last show take effect the
        // next time the window opens.
        PopupAdapter adapter = new PopupAdapter(context);
        popupListView.setAdapter(adapter);
        adapter.setList(items);

        showAsDropDown(parent, 0, offSet);
    }
}
