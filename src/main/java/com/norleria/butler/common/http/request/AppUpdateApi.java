package com.norleria.butler.common.http.request;

import com.norleria.butler.butler.login.update.bean.UpdateRequestBean;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;

import g.b_2;
import g.b.a_2;
import g.b.o;

/**
 * The path "./" resolves to the base address's own directory, so no extra segment is added.
 */
public interface AppUpdateApi {

    /**
     * 检测APP更新
     */
    @o(a = "./")
    b_2<UpdateResponseBean> checkUpdate(@a_2 UpdateRequestBean requestBean);
}
