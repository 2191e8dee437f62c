package com.norleria.butler.butler.workplace.client.service.bean;

/**
 * Description: 选择配送时间的实体类
 */

public class SelectDistributionTimeBean  {



    /**
     * 配送时间详细格式
     */

    public String date;//2016-5-26 (日期)

    public String time;//09:00~10:00 (时间)


    /**
     * showTime is date and time joined by a space, so keep it in step with both fields.
     */
    public String showTime;//2016-5-26 09:00~10:00 (日期+时间)

}
