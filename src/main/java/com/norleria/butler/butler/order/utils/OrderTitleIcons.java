package com.norleria.butler.butler.order.utils;

import com.norleria.butler.R;

public class OrderTitleIcons {
    /**
     * Returns 0 for delivery (81) and unknown types, so check the result before using it as a
     * drawable id.
     */
    public static int getIconRes(int type) {
        int iconId = 0;
        switch (type) {
            case 80:  //报修
                iconId = R.drawable.repair_title_icon;
                break;
            case 82:  //报事
                iconId = R.drawable.event_title_icon;
                break;
            case 83:  //表扬
                iconId = R.drawable.praise_title_icon;
                break;
            case 84:  //投诉
                iconId = R.drawable.complant_title_icon;
                break;
            default:
                break;
        }
        return iconId;
    }
}
