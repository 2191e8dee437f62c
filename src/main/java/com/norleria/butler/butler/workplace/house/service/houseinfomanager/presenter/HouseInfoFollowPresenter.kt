/*
 * Submits a follow-up note for a house, then reloads that house's follow list. When it starts, it
 * fetches the HOUSE_RENT_PRE_LABEL metadata and hands the label names to the view as tags. Follow
 * requests go through one model and metadata through another, and onPresenterStop cancels each by
 * its own string.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoFollowBean
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseInfoMetaDataBean
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoContract.HouseInfoModel
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoFollowContract.FollowModel
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoFollowContract.FollowPresenter
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.HouseInfoFollowContract.FollowView
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoFollowModelImpl
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.model.HouseInfoModelImpl
import com.norleria.butler.common.http.bean.BasePostResultBean
import com.norleria.butler.common.http.request.DataCallback
import com.norleria.butler.common.utils.ToastUtils

class HouseInfoFollowPresenter(var view: FollowView) : FollowPresenter{

    private var model : FollowModel = HouseInfoFollowModelImpl()
    private val metaDataModel : HouseInfoModel = HouseInfoModelImpl()

    /**
     * A null houseId only shows a toast, and no request is sent.
     */
    override fun followHouse(houseId: String?, content:String) {

        if(houseId != null){

            model.followHouseInfo(houseId, content, object : DataCallback<BasePostResultBean>{
                override fun onError(code: Int, message: String?) {
                    ToastUtils.showText(message)
                    view.hideRefreshing()

                    view.onSubmitResult(false)
                }

                override fun onSuccess(response: BasePostResultBean) {
                    view.hideRefreshing()

                    // The reload uses view.getHouseNo(), not the houseId passed in.
                    // onSubmitResult(true) fires right after the reload is started, without
                    // waiting for it to finish.
                    refreshFollowInfo()

                    view.onSubmitResult(true)
                }
            })

        }else{
            ToastUtils.showText("房屋主键为null")
        }
    }

    /**
     * This public entry point just delegates to the private loader.
     */
    override fun refreshFollowInfo() {
        loadFollowInfo()
    }

    private fun loadFollowInfo(){


        // view.getHouseNo() must be non-null here, or this throws.
        model.loadHouseInfoFollows(view.getHouseNo()!!,object : DataCallback<HouseInfoFollowBean>{
            // A failed load shows the message and stops the refresh indicator, but leaves the
            // current follow info in place.
            override fun onError(code: Int, message: String?) {
                ToastUtils.showText(message)
                view.hideRefreshing()

            }

            override fun onSuccess(response: HouseInfoFollowBean) {
                view.hideRefreshing()
                view.showFollowInfo(response)
            }
        })
    }

    /**
     * Keeps the metadata entries' order and takes only each entry's name.
     */
    private fun extractNames(list: List<HouseInfoMetaDataBean.HOUSETYPEBean>) : List<String>{

        val nameList = arrayListOf<String>()
        list.forEach {
            nameList.add(it.name)
        }

        return nameList
    }


    override fun onPresenterStart() {


        // The same key is the request parameter and the response field read in onSuccess.
        metaDataModel.getHouseMetaData("HOUSE_RENT_PRE_LABEL", object : DataCallback<HouseInfoMetaDataBean.ResultBean> {
            override fun onSuccess(response: HouseInfoMetaDataBean.ResultBean?) {

                val list = response?.data?.HOUSE_RENT_PRE_LABEL

              // A missing list is reported through onError.
              if(list==null){
                  onError(-1,"获取数据错误")
                  return
              }


                if(list.size>=0){
                    view.showTags(extractNames(list))
                }else{
                    onError(-1,"获取数据错误")
                }


            }

            // Errors only show a toast; the view's tags are left as they were.
            override fun onError(code: Int, message: String?) {
                ToastUtils.showText(message)
            }
        })

    }

    override fun onPresenterStop() {
        // The metadata request is cancelled by its TAG string, while the follow model is cancelled
        // by its class-name string.
        metaDataModel.cancelRequest("TAG://getHouseMetaData")
        model.cancelRequest("HouseInfoFollowModelImpl")
    }

}
