/*
 * Binds the finish screen's layout to its activity. The constructor finds each required view by
 * id, fills the activity's fields, and forwards the back arrow, the grid's item clicks and the OK
 * button to backClick, picItemClick and sureClick. The three listener views are kept here so
 * unbind can detach them after clearing the activity's fields; unbind may run only once.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EquipmentMaintenanceFinishActivity_ViewBinding implements Unbinder {
    private EquipmentMaintenanceFinishActivity target;

    /**
     * Holds the OK button so unbind can remove its click listener.
     */
    private View okButtonView;

    /**
     * The picture grid stored as a plain View; it is cast to AdapterView both when attaching and
     * when removing the item-click listener.
     */
    private View gridView;

    private View backArrowView;

    /**
     * Uses the decor view, so the activity's content view must be set before this runs.
     */
    public EquipmentMaintenanceFinishActivity_ViewBinding(EquipmentMaintenanceFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws if the id is missing from source; the typed lookups and casts also throw
     * if the view has another class.
     */
    public EquipmentMaintenanceFinishActivity_ViewBinding(final EquipmentMaintenanceFinishActivity target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.edt_other_reson, "field 'edtOtherReson'", EditText.class);
        // Grid items get an item-click listener instead of the debouncing click listener, so rapid
        // taps are not filtered. Each tap calls picItemClick, ignoring position and id.
        view = Utils.findRequiredView(source, R.id.pic_gridView, "field 'picGridView' and method 'picItemClick'");
        target.picGridView = Utils.castView(view, R.id.pic_gridView, "field 'picGridView'", GridView.class);
        gridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.picItemClick();
            }
        });
        target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
        target.rlOtherReson = Utils.findRequiredViewAsType(source, R.id.rl_other_reson, "field 'rlOtherReson'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'sureClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sureClick();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    }

    /**
     * Clears the activity's fields, then removes all three listeners; calling it again throws
     * because target is already null.
     */
    @Override
    public void unbind() {
        EquipmentMaintenanceFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.edtOtherReson = null;
        target.picGridView = null;
        target.tvEdtNum = null;
        target.rlOtherReson = null;
        target.btnOk = null;
        target.etName = null;
        target.etPhone = null;

        backArrowView.setOnClickListener(null);
        backArrowView = null;
        ((AdapterView<?>) gridView).setOnItemClickListener(null);
        gridView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
