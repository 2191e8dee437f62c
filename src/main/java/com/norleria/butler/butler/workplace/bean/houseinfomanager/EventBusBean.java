/*
 * Carries one picture update as a flag plus position_id, picId, sort and position. The
 * five-argument constructor fills all of them, while the empty one leaves the strings null and the
 * ints zero.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class EventBusBean {
    public EventBusBean(String flag, String position_id, String picId, int sort, int position) {
        this.flag = flag;
        this.position_id = position_id;
        this.picId = picId;
        this.sort = sort;
        this.position = position;
    }

    public EventBusBean() {
    }


    /**
     * 标识要更新 室内图的周边图的哪一个
     * (innerPics PeriphericalPics)
     */
    public String flag;
    public String position_id;
    public String picId;
    public int sort;

    public int position;
}
