/*
 * Builds the item lists for two selection pop-ups: the service-center and community rows for
 * ServiceCenterAndCommunityListPW, and the six apartment layout beans for ApartmentSelectDialog.
 * Each filter row is identified by a key made of its itemType followed by its id: 0 plus mid for a
 * center, 1 plus gid for a community. The builders mark a row selected when that key equals
 * selectedId, and findGroupIdsForItem uses the same key to turn a chosen row back into community
 * ids. Each center is followed by its own communities, in input order.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import com.alibaba.fastjson.JSON;
import com.norleria.butler.butler.workplace.common.model.bean.ApartmentTypeSelectBean;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterItemBuilder {
    /**
     * 构造服务中心及社区筛选项，服务中心多于一个时含“全部管辖服务中心”项
     *
     * @param serviceCenterList 服务中心列表
     */
    public static List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> buildFilterItemsWithAll(String selectedId,
                                                                                                        List<ServiceCenterListBean.SCLDataBean> serviceCenterList,
                                                                                                        boolean isShowGroupWithoutSubItems) {
        List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> filterItems = new ArrayList<>();
        ServiceCenterAndCommunityListPW.ServiceCenterFilterItem allItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
        allItem.name = "全部管辖服务中心";
        allItem.parentId = "";
        // With itemType 0, this row's key is "0-1", because an int plus a String concatenates.
        allItem.id = "-1";
        allItem.itemType = 0;
        // An empty selectedId, or the key "0-1", selects this row.
        allItem.selected = StringUtils.isEmpty(selectedId) || (allItem.itemType + allItem.id).equals(selectedId);
        if (serviceCenterList != null && serviceCenterList.size() > 0) {
            // The all row is added only when there are two or more centers; with exactly one
            // center, the list starts at that center.
            if (serviceCenterList.size() > 1) {
                filterItems.add(allItem);
            }
            boolean hasServiceCenterListSubItem;
            int serviceCenterListSize = serviceCenterList.size();
            for (int i = 0; i < serviceCenterListSize; i++) {
                ServiceCenterAndCommunityListPW.ServiceCenterFilterItem serviceCenterFilterItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                serviceCenterFilterItem.name = serviceCenterList.get(i).departmentName;
                serviceCenterFilterItem.parentId = serviceCenterList.get(i).mid;
                // Centers use mid as both id and parentId, so a community's parentId equals its
                // center's id.
                serviceCenterFilterItem.id = serviceCenterList.get(i).mid;
                serviceCenterFilterItem.itemType = 0;
                serviceCenterFilterItem.selected = (serviceCenterFilterItem.itemType + serviceCenterFilterItem.id).equals(selectedId);
                hasServiceCenterListSubItem = serviceCenterList.get(i).groups != null && serviceCenterList.get(i).groups.size() > 0;
                // When this is false, a center with no groups yields no row at all; a center with
                // groups is always listed, followed by its communities.
                if (isShowGroupWithoutSubItems) {
                    filterItems.add(serviceCenterFilterItem);
                } else {
                    if (hasServiceCenterListSubItem) {
                        filterItems.add(serviceCenterFilterItem);
                    }
                }

                if (hasServiceCenterListSubItem) {
                    int serviceCenterSubListSize = serviceCenterList.get(i).groups.size();
                    for (int j = 0; j < serviceCenterSubListSize; j++) {
                        ServiceCenterAndCommunityListPW.ServiceCenterFilterItem serviceCenterSubItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                        serviceCenterSubItem.name = serviceCenterList.get(i).groups.get(j).groupName;
                        serviceCenterSubItem.id = serviceCenterList.get(i).groups.get(j).gid;
                        // Example: center mid "12" with group gid "57" gives a row with key "157"
                        // and parentId "12".
                        serviceCenterSubItem.parentId = serviceCenterList.get(i).mid;
                        serviceCenterSubItem.itemType = 1;
                        serviceCenterSubItem.selected = (serviceCenterSubItem.itemType + serviceCenterSubItem.id).equals(selectedId);
                        filterItems.add(serviceCenterSubItem);
                    }
                }
            }
        } else {
            // A null or empty list still yields the single all row, so this builder's result is
            // never empty.
            filterItems.add(allItem);
        }
        Logger2.debug(JSON.toJSONString(filterItems));
        return filterItems;
    }


    /**
     * 构造服务中心及社区筛选项
     *
     * @param serviceCenterList 服务中心列表
     */
    public static List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> buildFilterItems(String selectedId,
                                                                                                 List<ServiceCenterListBean.SCLDataBean> serviceCenterList) {

        List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> filterItems = new ArrayList<>();
        // Unlike buildFilterItemsWithAll, this method adds no all row and lists every center even
        // without groups; a null or empty list gives an empty result.
        if (serviceCenterList != null && serviceCenterList.size() > 0) {
            int serviceCenterListSize = serviceCenterList.size();
            for (int i = 0; i < serviceCenterListSize; i++) {
                ServiceCenterAndCommunityListPW.ServiceCenterFilterItem serviceCenterFilterItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                serviceCenterFilterItem.name = serviceCenterList.get(i).departmentName;
                serviceCenterFilterItem.parentId = serviceCenterList.get(i).mid;
                serviceCenterFilterItem.id = serviceCenterList.get(i).mid;
                serviceCenterFilterItem.itemType = 0;
                serviceCenterFilterItem.selected = (serviceCenterFilterItem.itemType + serviceCenterFilterItem.id).equals(selectedId);
                filterItems.add(serviceCenterFilterItem);
                if (serviceCenterList.get(i).groups != null && serviceCenterList.get(i).groups.size() > 0) {
                    int serviceCenterSubListSize = serviceCenterList.get(i).groups.size();
                    for (int j = 0; j < serviceCenterSubListSize; j++) {
                        ServiceCenterAndCommunityListPW.ServiceCenterFilterItem serviceCenterSubItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                        serviceCenterSubItem.name = serviceCenterList.get(i).groups.get(j).groupName;
                        serviceCenterSubItem.id = serviceCenterList.get(i).groups.get(j).gid;
                        serviceCenterSubItem.parentId = serviceCenterList.get(i).mid;
                        serviceCenterSubItem.itemType = 1;
                        serviceCenterSubItem.selected = (serviceCenterSubItem.itemType + serviceCenterSubItem.id).equals(selectedId);
                        filterItems.add(serviceCenterSubItem);
                    }
                }
            }
        }
        Logger2.debug(JSON.toJSONString(filterItems));
        return filterItems;
    }


    /**
     * 服务中心项返回其全部社区 id（逗号分隔），社区项返回该社区 id；与当前选中项相同时返回空串
     */
    public static String findGroupIdsForItem(ServiceCenterAndCommunityListPW.ServiceCenterFilterItem filterItem, String selectedId, ArrayList<ServiceCenterListBean.SCLDataBean> serviceCenterList) {
        if (filterItem == null) {
            return "";
        }
        // Re-picking the current selection returns an empty string. selectedId must be non-null
        // here, because equals is called on it.
        if (selectedId.equals(filterItem.itemType + filterItem.id)) {
            return "";
        }
        for (ServiceCenterListBean.SCLDataBean serviceCenter :
                serviceCenterList) {
            // A center row matches on the key "0" + mid; the first matching center in list order
            // wins.
            if ((filterItem.itemType + filterItem.id).equals("0" + serviceCenter.mid)) {
                StringBuilder builder = new StringBuilder();
                if (serviceCenter.groups != null) {
                    for (ServiceCenterListBean.SCLGroupsBean group :
                            serviceCenter.groups) {
                        // Example: groups with gids 3 and 5 build "3,5,", and the trailing comma
                        // is cut to give "3,5"; a center with no groups gives an empty string.
                        builder.append(group.gid).append(",");
                    }
                }
                String ids = builder.toString();
                return ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids;
            }

            // Each center's groups are searched for the community key "1" + gid before the loop
            // moves on to the next center.
            if (serviceCenter.groups != null) {
                for (ServiceCenterListBean.SCLGroupsBean group :
                        serviceCenter.groups) {
                    if ((filterItem.itemType + filterItem.id).equals("1" + group.gid)) {
                        return group.gid;
                    }
                }
            }
        }
        // The all row also ends here, since its key "0-1" matches a center only if some mid is
        // "-1".
        return "";
    }

    /**
     * Returns six new beans in fixed order. At most one is flagged, because the names differ, and
     * a null or unknown selectedType flags none.
     */
    public static List<ApartmentTypeSelectBean> buildApartmentTypes(String selectedType) {
        List<ApartmentTypeSelectBean> types = new ArrayList<>();
        types.add(new ApartmentTypeSelectBean("一室", "一室".equals(selectedType)));
        types.add(new ApartmentTypeSelectBean("二室", "二室".equals(selectedType)));
        types.add(new ApartmentTypeSelectBean("三室", "三室".equals(selectedType)));
        types.add(new ApartmentTypeSelectBean("四室", "四室".equals(selectedType)));
        types.add(new ApartmentTypeSelectBean("五室及以上", "五室及以上".equals(selectedType)));
        types.add(new ApartmentTypeSelectBean("loft复式", "loft复式".equals(selectedType)));
        return types;
    }
}
