/*
 * Shows the candidate users for a recommendation, lets them be selected one by one or all at once,
 * and passes the selection to RecommendProductDialogActivity. requestUsers fetches valid and
 * invalid users for the view's goods id, recommend type and ratio level. resetLoadingState empties
 * the list, then handleUserResult rebuilds it with valid users sorted by ratio and invalid ones
 * after them. Selection is kept in step across three places: each bean's seleted flag, the
 * selectedUsers map keyed by norleriaUid, and the selectedCount shown to the view. selectedUsers
 * survives reloads, so sortUsers reapplies earlier choices to freshly loaded users.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.adapter.RecommendUserAdapter;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean.RecommendGoodUserBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean.RecommendUserDataBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean.RecommendUserResultBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendUserContract;
import com.norleria.butler.butler.workplace.recommend.data.RecommendUserListRequest;
import com.norleria.butler.butler.workplace.recommend.view.RecommendProductDialogActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐界面的推荐人列表
 */
public class RecommendUserPresenterImpl implements RecommendUserContract.RecommendUserContractPresenter {
    private Context context;
    private Activity activity;
    private RecommendUserContract.RecommendUserContractView view;
    private RecommendUserContract.RecommendUserContractModel model;
    private RecommendUserAdapter adapter;
    private List<RecommendUserDataBean> users = new ArrayList<>();

    //总共选中的用户数量..
    private int selectedCount = 0;
    //代表总共存在多少合法用户
    private int validCount = 0;
    //为了记录选中的用户，以ID为标记
    private Map<String, RecommendUserDataBean> selectedUsers = new HashMap<>();

    public RecommendUserPresenterImpl(RecommendUserContract.RecommendUserContractView view, RecommendUserAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
        // The view must be both a Context and an Activity; the casts throw otherwise.
        this.context = (Context) view;
        this.activity = (Activity) view;
        this.model = new RecommendUserListRequest();
    }

    @Override
    public void onPresenterStart() {
        requestUsers(true, view.getRatioLevel());
    }

    @Override
    public void onPresenterStop() {
        if (model != null) {
            // After this the model is null, so no request may be started again on this presenter.
            model.cancelRequest("tag://getRecommendUserList");
            model = null;
        }
    }

    @Override
    public void openRecommendDialog(Context context, RecommendGoodParamBean paramData) {
        List<RecommendGoodUserBean> recommendUsers = new ArrayList<RecommendGoodUserBean>();
        // Only beans whose seleted flag is set are copied, and each copy gets degree "0" when the
        // user's is missing.
        for (RecommendUserDataBean user : users) {
            if (user.seleted) {
                RecommendGoodUserBean recommendUser = new RecommendGoodUserBean();
                recommendUser.avatar = user.img;
                recommendUser.id = user.id;
                recommendUser.remarkName = user.remarkName;
                recommendUser.name = user.name;
                recommendUser.nickName = user.nickName;
                recommendUser.sex = user.sex;
                recommendUser.norleriaUid = user.norleriaUid;
                recommendUser.degree = StringUtils.orDefault(user.degree, "0");
                recommendUsers.add(recommendUser);
            }
        }
        paramData.mToUsers = recommendUsers;
        // Opens the dialog with request code 1, so its result returns to this activity's
        // onActivityResult.
        RecommendProductDialogActivity.startForResult(activity, paramData, 1);
    }

    @Override
    public void filterUsers(int ratioLevel) {
        // Both this and reloadUsers clear the select-all control before fetching. filterUsers
        // always shows loading, while reloadUsers lets the caller choose.
        view.setAllChosen(false);
        requestUsers(true, ratioLevel);
    }

    @Override
    public void reloadUsers(boolean showLoading, int ratioLevel) {
        view.setAllChosen(false);
        requestUsers(showLoading, ratioLevel);
    }

    @Override
    public void toggleAllUsers(boolean isChecked) {
        // isChecked is the select-all control's state before the tap: true clears every selection,
        // false selects every valid user.
        selectAllUsers(isChecked);
        updateSelectedCount(isChecked, false);
    }

    @Override
    public void toggleUser(int index, String userId, boolean isChecked) {
        // isChecked is the item's state before the tap, which is why the count drops when it is
        // true. The map is updated before updateItemSelection compares its size with validCount,
        // so this order must hold.
        updateSelectedCount(isChecked, true);
        updateSelectedMap(index, isChecked);
        updateItemSelection(index, isChecked);
    }

    private void updateSelectedCount(boolean isChecked, boolean singleAction) {
        if (singleAction) {
            // Example: with 3 selected, a tap on a checked item (isChecked true) leaves 2, and a
            // tap on an unchecked one leaves 4.
            selectedCount = isChecked ? -1 + selectedCount : 1 + selectedCount;
        } else {
            // For select-all, true (everything was chosen) sets 0 and false sets validCount.
            selectedCount = isChecked ? 0 : validCount;
        }
        view.showSelectedCount(selectedCount);
    }

    private void selectAllUsers(boolean isChecked) {
        for (RecommendUserDataBean user : users) {
            // Invalid users are never changed by select-all.
            if (!user.valid) continue;
            if (isChecked) {
                if (user.seleted) user.seleted = false;
                // Clearing inside the loop empties the map at the first valid user; later passes
                // find it already empty.
                selectedUsers.clear();
            } else {
                if (!user.seleted) user.seleted = true;
                selectedUsers.put(user.norleriaUid, user);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void updateItemSelection(int index, boolean isChecked) {
        if (users.size() == 0) return;
        // Runs after updateSelectedMap, so the map already reflects this tap.
        view.setAllChosen(validCount == selectedUsers.size());
        RecommendUserDataBean user = users.get(index);
        // Flips the flag to the opposite of its prior state.
        user.seleted = !isChecked;
        adapter.notifyItemChanged(index);
    }

    private void updateSelectedMap(int index, boolean isChecked) {
        if (users.size() == 0) return;
        RecommendUserDataBean user = users.get(index);
        if (isChecked) {
            // Entries are keyed by norleriaUid, so two users sharing a uid share one slot.
            if (selectedUsers.containsKey(user.norleriaUid)) {
                selectedUsers.remove(user.norleriaUid);
            }
        } else {
            selectedUsers.put(user.norleriaUid, user);
        }
    }

    private void requestUsers(boolean showLoading, int ratioLevel) {

        if (showLoading) {
            view.showLoading();
        }

        // Both the success and error paths go through resetLoadingState, so the list and count are
        // emptied even on failure, while selectedUsers is kept.
        model.requestUsers(view.getGoodsId(), view.getRecommendType(), ratioLevel, new DataCallback<RecommendUserResultBean>() {
            @Override
            public void onSuccess(RecommendUserResultBean result) {
                resetLoadingState();
                if (result != null) {
                    handleUserResult(result);
                } else {
                    view.showErrorState();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                resetLoadingState();
                // -1: request cancelled
                if (errorCode == -1) return;
                // 610: no network
                if (errorCode == 610) {
                    view.showRetryState();
                } else {
                    view.showMsg(msg);
                    view.showErrorState();
                }
            }
        });
    }

    private void resetLoadingState() {
        view.hideLoading();
        // Because users is emptied here, an empty validList leaves only the invalid users appended
        // in handleUserResult.
        users.clear();
        adapter.notifyDataSetChanged();
        selectedCount = 0;
    }

    private void handleUserResult(RecommendUserResultBean result) {
        // An empty or missing valid list also forgets every earlier selection and disables
        // select-all.
        if (result.validList == null || result.validList.size() <= 0) {
            selectedUsers.clear();
            validCount = 0;
            view.showLeftSelectableCount(0);
            view.setAllChooseEnabled(false);
        } else {
            users = sortUsers(result.validList);
            validCount = result.validList.size();
            view.showLeftSelectableCount(validCount);
            view.setAllChooseEnabled(true);
        }
        if (result.invalidList != null && result.invalidList.size() > 0) {
            // Invalid users follow the sorted valid ones in the order received.
            users.addAll(result.invalidList);
        }
        // Example: 0 valid and 2 invalid users shows the two rows with select-all disabled and a
        // count of 0; with none of either, the empty state is shown.
        if (users.size() == 0) {
            view.setAllChosen(false);
            view.showSelectedCount(0);
            view.showEmptyState();
        } else {
            view.showUsers(users);
            // This compares selections against valid users only, invalid ones excluded.
            view.setAllChosen(validCount > 0 && selectedUsers.size() == validCount);
            view.showSelectedCount(selectedUsers.size());
            adapter.setNewData(users);
            // A fresh no-more footer is inflated and set on each successful non-empty load.
            adapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.item_no_more_client, null));
            view.showContentState();
        }
    }

    /**
     * Sorts by ratio, highest first. With no selections, the given list is sorted in place.
     * Otherwise the list is rebuilt through a map keyed by norleriaUid, so duplicate uids collapse
     * to the last one. Selected flags carry over from the earlier objects, and selections for
     * users missing from this result are dropped.
     */
    private List<RecommendUserDataBean> sortUsers(List<RecommendUserDataBean> users) {
        if (selectedUsers.isEmpty()) {
            Collections.sort(users, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    RecommendUserDataBean user = (RecommendUserDataBean) first;
                    RecommendUserDataBean newUser = (RecommendUserDataBean) second;
                    // Descending by ratio: a user with ratio 5 sorts before one with 3, and equal
                    // ratios compare as 0.
                    return user.ratio > newUser.ratio ? -1 : user.ratio == newUser.ratio ? 0 : 1;
                }
            });
        } else {
            List<RecommendUserDataBean> sortUsers = new ArrayList<RecommendUserDataBean>();
            Map<String, RecommendUserDataBean> resultMap = new HashMap<String, RecommendUserDataBean>();
            // A later user with the same uid overwrites an earlier one here.
            for (RecommendUserDataBean user : users) resultMap.put(user.norleriaUid, user);
            for (Map.Entry<String, RecommendUserDataBean> map : selectedUsers.entrySet()) {
                if (resultMap.containsKey(map.getKey())) {
                    // Copies the earlier object's flag onto the freshly loaded user with the same
                    // uid.
                    resultMap.get(map.getKey()).seleted = (map.getValue().seleted);
                }
            }
            // The map is rebuilt from the new objects, so it no longer points at beans from the
            // previous load.
            selectedUsers.clear();
            // HashMap iteration order is unspecified, so users with equal ratios may come out in
            // any order after sorting.
            for (Map.Entry<String, RecommendUserDataBean> entry : resultMap.entrySet()) {
                sortUsers.add(entry.getValue());
                if (entry.getValue().seleted) {
                    selectedUsers.put(entry.getValue().norleriaUid, entry.getValue());
                }
            }
            // selectedCount now equals the selections carried over into this load.
            selectedCount = selectedUsers.size();
            Collections.sort(sortUsers, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    RecommendUserDataBean user = (RecommendUserDataBean) first;
                    RecommendUserDataBean newUser = (RecommendUserDataBean) second;
                    return user.ratio > newUser.ratio ? -1 : user.ratio == newUser.ratio ? 0 : 1;
                }
            });
            return sortUsers;

        }
        return users;
    }
}
