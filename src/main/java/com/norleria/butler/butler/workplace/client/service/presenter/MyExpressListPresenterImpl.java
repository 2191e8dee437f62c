/*
 * Presenter for the paged list of express items and the actions on its rows. Start shows loading,
 * resets to page 1 and loads the agencies, and their success callback then loads the list. page
 * and refreshing are shared between paging calls and callbacks. Each request snapshots them, so a
 * page-1 reply replaces the list and later pages append, while a failed append rolls the page
 * back. Row actions (resend SMS, mark taken, quick take from a scanned JSON) report their outcomes
 * to the view, and onPresenterStop cancels requests by tag.
 */
package com.norleria.butler.butler.workplace.client.service.presenter;

import android.content.Context;

import com.norleria.butler.butler.workplace.client.service.bean.AgencyListBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.butler.workplace.client.service.bean.QuickTakeExpressScanBean;
import com.norleria.butler.butler.workplace.client.service.contract.MyExpressListContract;
import com.norleria.butler.butler.workplace.client.service.impl.AgencyExpressListImpl;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.StringUtils;

public class MyExpressListPresenterImpl implements MyExpressListContract.Presenter {
    private static final String TAG = "j";
    private MyExpressListContract.Model model;
    private MyExpressListContract.View2 view;
    private Context context;
    /**
     * Number of the last requested page, starting at 1.
     */
    private int page = 1;
    /**
     * True exactly when page is 1, because setPage writes both together.
     */
    private boolean refreshing;
    private ServiceCenterModel repository;

    public MyExpressListPresenterImpl(MyExpressListContract.View2 view) {
        this.context = (Context) view;
        this.view = view;
        model = new AgencyExpressListImpl();
        repository = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        setPage(1);
        // The list is loaded from the agency callback. If the agency request fails, the list is
        // not loaded and the error is shown.
        loadAgencies();
    }

    private void loadAgencies() {
        model.requestAgencies(new DataCallback<AgencyListBean>() {
            @Override
            public void onSuccess(AgencyListBean data) {
                view.showAgency(data.result);
                loadExpressList();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                // Code -1 shows no message, while the error state is shown for every agency
                // failure.
                if (code != -1) {
                    view.showMsg(msg);
                }
                view.showErrorState();
            }
        });
    }

    @Override
    public void loadNextPage() {
        // The page advances before the request and a failure undoes it, so the next call asks
        // for the same page again.
        setPage(page + 1);
        loadExpressList();
    }

    private void setPage(int page) {
        this.page = page;
        refreshing = page == 1;
    }

    @Override
    public void refresh() {
        view.showLoading();
        // Resetting to page 1 makes the reply replace the list instead of appending.
        setPage(1);
        loadExpressList();
    }

    /**
     * The row's position is passed back to the view only after the SMS is sent again.
     */
    @Override
    public void sendSmsAgain(String singleId, String mid, final int position) {
        model.sendSmsAgain(singleId, mid, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                view.showSmsResult(true, "");
                view.showSmsSent(position);
            }

            @Override
            public void onError(int code, String msg) {
                view.showSmsResult(false, msg);
            }
        });
    }

    @Override
    public void markTaken(String singleId, final int position) {
        // Marking as taken calls deleteExpress, and the row position goes back to the view only on
        // success.
        model.deleteExpress(singleId, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                view.showMsg("帮用户取件成功！");
                view.showTaken(position);
            }

            @Override
            public void onError(int code, String msg) {
                view.showMsg(msg);
            }
        });
    }

    private void loadExpressList() {
        // The page and mode are copied because page can change, through paging or a refresh,
        // before the reply arrives.
        final int requestPage = page;
        final boolean replace = refreshing;
        // Keyword and filter values are read from the view at request time, so a later edit
        // affects only later requests.
        model.queryExpressList(view.getKeyword(), view.getFilter().phone, view.getFilter().mid,
                view.getFilter().startTime, view.getFilter().endTime,
                view.getFilter().status, page, new DataCallback<MyExpressListBean>() {
                    @Override
                    public void onSuccess(MyExpressListBean data) {
                        view.hideLoading();
                        // The replace flag from request time tells the view whether this is a
                        // page-1 result.
                        view.showExpress(data.result, replace);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An append is rolled back only if no other page change happened since.
                        // For example, if page 3 fails while page is still 3, page becomes 2. If a
                        // refresh reset page to 1 meanwhile, page is left alone.
                        if (!replace && page == requestPage) {
                            setPage(requestPage - 1);
                        }
                        view.hideLoading();
                        // Code 610 gives the retry state with no message. Code -1 gives the error
                        // state silently, and any other code shows the message and the error
                        // state.
                        if (code == 610) {
                            view.showRetryState();
                        } else {
                            if (code != -1) {
                                view.showMsg(msg);
                            }
                            view.showErrorState();
                        }
                    }
                });
    }

    @Override
    public void quickTake(String result) {
        // A scan that does not parse to a bean is reported with the raw text instead of being
        // sent.
        QuickTakeExpressScanBean scanBean =
                JsonUtils.fromJson(result, QuickTakeExpressScanBean.class);
        if (scanBean != null) {
            // The code joins single_id and position_number with a colon, so "S1" and "5" give
            // "S1:5".
            String code = scanBean.single_id + ":" + scanBean.position_number;
            model.quickTakeExpress(code, scanBean.mid, scanBean.norleria_uid,
                    scanBean.user_name,
                    new DataCallback<BasePostResultBean>() {
                        @Override
                        public void onSuccess(BasePostResultBean data) {
                            view.showQuickTakeResult(true, null);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showQuickTakeResult(false, msg);
                        }
                    });
        } else {
            view.showQuickTakeResult(false, StringUtils.formatString("扫描信息有误:%s", result));
        }
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://myExpressList");
        model.cancelRequest("TAG://postSendSmsAgain");
        model.cancelRequest("TAG://postHelpClientTake");
        model.cancelRequest("TAG://quickTokeExpress");
        // The repository request is cancelled by tag alongside the four model tags.
        repository.cancelRequest("TAG://getServiceCenterListData");
    }

}
