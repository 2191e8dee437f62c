/*
 * Builds the option lists for the express filter popups and turns a chosen time option into a
 * start time. Status and time options are plain string lists, and their positions are the indexes
 * that callers select. Agency options are FilterItems with "不限" always first. getTimeRangeStart
 * maps the time option index to a timestamp in seconds, returned as a string.
 */
package com.norleria.butler.butler.workplace.client.service.filter;

import com.norleria.butler.butler.workplace.client.service.bean.AgencyListBean;
import com.norleria.butler.butler.workplace.client.service.dialog.PopupWindowForFilterServiceCenterExpress;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 快递筛选选项
 */

public class FilterOptions {
    /**
     * The my-express list gets three options; any other list gets five, with the two extra ones
     * appended after the shared three.
     */
    public static List<String> getStatusOptions(boolean isMyExpress) {
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("待取件");
        list.add("已签收");
        if(!isMyExpress){
            list.add("待配送");
            list.add("已退回");
        }
        return list;
    }

    //根据期望的时间范围来构建选项
    public static List<String> getTimeOptions() {
        // Indexes 0 to 3 here match the switch cases in getTimeRangeStart, so reordering or
        // inserting entries changes which range each label selects.
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("近三天");
        list.add("近一周");
        list.add("近一月");
        return list;
    }

    //构建代收点选项
    public static List<PopupWindowForFilterServiceCenterExpress.FilterItem> buildAgencyOptions(String currentAgencyId, List<AgencyListBean.AgencyBean> list) {
        List<PopupWindowForFilterServiceCenterExpress.FilterItem> options = new ArrayList<>();
        PopupWindowForFilterServiceCenterExpress.FilterItem defaultItem = new PopupWindowForFilterServiceCenterExpress.FilterItem();
        // The default item has an empty value and is selected when currentAgencyId is empty, so no
        // agency filter is applied.
        defaultItem.value = "";
        defaultItem.selected = StringUtils.isEmpty(currentAgencyId);
        defaultItem.name="不限";
        options.add(defaultItem);
        if(list == null || list.size() <= 0)
            return options;
        for (AgencyListBean.AgencyBean abean : list) {
            PopupWindowForFilterServiceCenterExpress.FilterItem bean = new PopupWindowForFilterServiceCenterExpress.FilterItem();
            // An agency is selected when its mid equals currentAgencyId; mid must be non-null
            // here, or equals throws.
            bean.selected = abean.mid.equals(currentAgencyId);
            bean.name = abean.name;
            bean.value = abean.mid;
            options.add(bean);
        }
        return options;
    }


    /**
     * 根据选择的天数取出时间戳,进而转换成指定格式时间
     */
    public static String getTimeRangeStart(int latestRangeOption) {
        // 0 stays for index 0 and for any index outside 1 to 3, and is returned as "0".
        long timeCriteria = 0;
        switch (latestRangeOption) {
            case 0: //不限
                break;
            case 1: //近三天
                // Milliseconds are turned into seconds before the offset is subtracted; for
                // example a current time of 1,000,000 s gives 1,000,000 − 259,200 = 740,800.
                timeCriteria = (DateUtils.currentTimeMillis() / 1000) - 3*24*3600;
                break;
            case 2: //近一周
                timeCriteria = (DateUtils.currentTimeMillis() / 1000) - 7*24*3600;
                break;
            case 3: //近一月
                // The 30-day offset is 2,592,000 seconds, which fits in an int, so the int
                // multiplication does not overflow before it is subtracted from the long.
                timeCriteria = (DateUtils.currentTimeMillis() / 1000) - 30*24*3600;
                break;
        }
        return ParseUtils.longToString(timeCriteria);
    }


}
