package com.norleria.butler.base.session;

import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * App settings kept in SharedPreferences: the re-login deadline, the update reminder deadline and
 * the per-user and per-prefix stores.
 */
public class SettingManager {

    /**
     * A login stays valid for 30 days; after that the splash asks for the password again.
     */
    public static final long THIRTY_DAYS_MILLIS = 30L * 24 * 60 * 60 * 1000;
    /**
     * After "cancel" on the update dialog, the update check stays quiet for one day.
     */
    public static final long UPDATE_DELAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Group sends a user has per day.
     */
    public static final int GROUP_SEND_LIMIT = 3;

    private static final String KEY_THIRTY_DAY_LIMIT = "thirty_day_limit";
    private static final String KEY_UPDATE_DEADLINE = "update_deadline";
    private static final String KEY_GROUP_SEND_LIMIT = "group_send_limit_";
    private static final String KEY_CHAT_RECOMMEND_TAB = "chat_recommend_tab_clicked";
    private static final String KEY_SEARCH_TAGS = "search_tags_";

    private static SettingManager instance;

    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    /**
     * The app-wide settings file.
     */
    public PreferenceStore getSpSetting() {
        return PreferenceStore.getPreferences("setting");
    }

    /**
     * A settings file of its own for each prefix, e.g. a mobile number.
     */
    public PreferenceStore getSpByPrefix(String prefix) {
        return PreferenceStore.getPreferences(prefix + "_setting");
    }

    /**
     * Settings of the logged-in butler.
     */
    public UserSetting getCurrentUserSp() {
        return new UserSetting(getSpByPrefix(AccountManager.getInstance().getButlerUserId()));
    }

    /**
     * Starts the 30 days of a login; called once a login succeeds.
     */
    public void saveThirtyDayLimit() {
        getSpSetting().putLong(KEY_THIRTY_DAY_LIMIT, DateUtils.currentTimeMillis() + THIRTY_DAYS_MILLIS);
    }

    /**
     * True once 30 days have gone by since the last login. With no login recorded it is false.
     */
    public boolean isThirtyDayLimitPassed() {
        long deadline = getSpSetting().getLong(KEY_THIRTY_DAY_LIMIT, 0L);
        return deadline != 0L && DateUtils.currentTimeMillis() > deadline;
    }

    /**
     * A forced logout ends the login's 30 days: the next login starts them again.
     */
    public void handleForceLogout() {
        getSpSetting().remove(KEY_THIRTY_DAY_LIMIT);
    }

    /**
     * Puts the next update check off by a day.
     */
    public void saveUpdateDeadLine() {
        getSpSetting().putLong(KEY_UPDATE_DEADLINE, DateUtils.currentTimeMillis() + UPDATE_DELAY_MILLIS);
    }

    /**
     * True when the update check may run: nothing was put off, or the day has gone by.
     */
    public boolean isUpdateDeadLinePassed() {
        return DateUtils.currentTimeMillis() >= getSpSetting().getLong(KEY_UPDATE_DEADLINE, 0L);
    }

    /**
     * Group sends left to the current user today.
     */
    public int getGroupSendLimit() {
        return getCurrentUserSp().store.preferences.getInt(groupSendKey(), GROUP_SEND_LIMIT);
    }

    public void saveGroupSendLimit(int limit) {
        getCurrentUserSp().store.putInt(groupSendKey(), limit);
    }

    private String groupSendKey() {
        return KEY_GROUP_SEND_LIMIT + DateUtils.formatTimestamp(DateUtils.currentTimeMillis(), "yyyyMMdd");
    }

    public boolean isChatRecommendTabClicked() {
        return getCurrentUserSp().store.getBoolean(KEY_CHAT_RECOMMEND_TAB, false);
    }

    public void saveChatRecommendTabClicked() {
        getCurrentUserSp().store.putBoolean(KEY_CHAT_RECOMMEND_TAB, true);
    }

    /**
     * One user's settings: the search history of each search type.
     */
    public static class UserSetting {
        final PreferenceStore store;

        UserSetting(PreferenceStore store) {
            this.store = store;
        }

        public List<String> getSearchTags(String searchType) {
            return store.getList(KEY_SEARCH_TAGS + searchType);
        }

        public void saveSearchTags(String searchType, ArrayList<String> tags) {
            store.putList(KEY_SEARCH_TAGS + searchType, tags);
        }

        public void clearSearchTags(String searchType) {
            store.remove(KEY_SEARCH_TAGS + searchType);
        }
    }
}
