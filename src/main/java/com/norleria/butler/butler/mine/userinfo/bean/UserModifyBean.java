package com.norleria.butler.butler.mine.userinfo.bean;

/**
 * Body of the user save request: the butler's id and avatar version on the chat platform.
 */
public class UserModifyBean {

    private Long id;
    private int img;

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
