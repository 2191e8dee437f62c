/*
 * Supplies parallel arrays of tab titles, normal icons and selected icons, where the same index in
 * each array describes one tab. The hasBuoy flag picks a three-tab set (workplace, business
 * pointer, mine) or a two-tab set (workplace, mine). Callers must therefore pass the same flag to
 * all three getters.
 */
package com.norleria.butler.common.utils.tab;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;

public class TabResources {
    /**
     * These static arrays are built when the class is first used, so ResourceHelper must be able
     * to read strings before any TabResources method is called.
     */
    private static String[] titles = new String[]{ResourceHelper.getString(R.string.tab_name_message),
            ResourceHelper.getString(R.string.tab_name_contacts),
            ResourceHelper.getString(R.string.tab_name_workplace),
            ResourceHelper.getString(R.string.tab_name_mine)};

    private static Integer[] normalIcons = new Integer[]{R.drawable.tab_message_n,
            R.drawable.tab_contact_n,
            R.drawable.tab_workplace_n,
            R.drawable.tab_mine_n};

    private static Integer[] selectedIcons = new Integer[]{R.drawable.tab_message_p,
            R.drawable.tab_contact_p,
            R.drawable.tab_workplace_p,
            R.drawable.tab_mine_p};

    /**
     * Builds a new array on each call, so callers may change it freely. The local variable hides
     * the static field of the same name.
     */
    public static Integer[] getNormalIcons(boolean hasBuoy) {
        Integer[] normalIcons;
        if (hasBuoy) {
            normalIcons = new Integer[]{R.drawable.tab_workplace_n,
                    R.drawable.tab_business_pointer_n,
                    R.drawable.tab_mine_n};
        } else {
            normalIcons = new Integer[]{R.drawable.tab_workplace_n,
                    R.drawable.tab_mine_n};
        }

        return normalIcons;
    }

    public static Integer[] getSelectedIcons(boolean hasBuoy) {
        Integer[] selectedIcons;

        if (hasBuoy) {
            selectedIcons = new Integer[]{R.drawable.tab_workplace_p,
                    R.drawable.tab_business_pointer_p,
                    R.drawable.tab_mine_p};
        } else {
            selectedIcons = new Integer[]{R.drawable.tab_workplace_p,
                    R.drawable.tab_mine_p};
        }
        return selectedIcons;
    }

    /**
     * For example, getTitles(false)[1] is the mine title, matching tab_mine_n and tab_mine_p at
     * index 1 of the icon arrays.
     */
    public static String[] getTitles(boolean hasBuoy) {
        String[] titles;

        if (hasBuoy) {
            titles = new String[]{
                    ResourceHelper.getString(R.string.tab_name_workplace),
                    ResourceHelper.getString(R.string.tab_name_business_pointer),
                    ResourceHelper.getString(R.string.tab_name_mine)
            };
        } else {
            titles = new String[]{
                    ResourceHelper.getString(R.string.tab_name_workplace),
                    ResourceHelper.getString(R.string.tab_name_mine)
            };
        }

        return titles;
    }

}
