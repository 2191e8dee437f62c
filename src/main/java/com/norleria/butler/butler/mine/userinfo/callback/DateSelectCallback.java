package com.norleria.butler.butler.mine.userinfo.callback;

/**
 * Receives the date a date-choose dialog settled on when its finish button is tapped.
 */
public interface DateSelectCallback {

    void onDateSelected(String date, String time, String showDate, int type);
}
