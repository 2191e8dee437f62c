/*
 * Maps an order type to the drawable shown beside its title.
 */
package com.norleria.butler.butler.order.utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.order.ui.OrderTypeGetter;

public class OrderTitleIcons {
    public static int getIconRes(int type) {
        // Types without an icon, delivery among them, return 0, which is not a valid resource id,
        // so callers should check it before use.
        int iconId = 0;
        switch (type) {
            case OrderTypeGetter.TYPE_REPAIR_ORDER:  //报修
                iconId = R.drawable.repair_title_icon;
                break;
            case OrderTypeGetter.TYPE_EVENT_ORDER:  //报事
                iconId = R.drawable.event_title_icon;
                break;
            case OrderTypeGetter.TYPE_PRAISE_ORDER:  //表扬
                iconId = R.drawable.praise_title_icon;
                break;
            case OrderTypeGetter.TYPE_COMPLAINT_ORDER:  //投诉
                iconId = R.drawable.complant_title_icon;
                break;
            default:
                break;
        }
        return iconId;
    }
}
