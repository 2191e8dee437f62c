package com.norleria.butler.butler.workplace.client.service.presenter;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageQueryContract;
import com.norleria.butler.butler.workplace.client.service.impl.BaggageStorageQueryImpl;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.ApiException;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * <p>描述：寄存查询 Presenter</p>
 */
public class BaggageStoragePresenter extends PageState implements BaggageStorageQueryContract.Presenter {

    private BaggageStorageQueryContract.View2 view;
    private BaggageStorageQueryContract.Model model;
    private ServiceCenterModel serviceCenterModel;

    /**
     * Every page change or keyword submit pushes the current keyword here. The pipeline built in
     * setupSearch turns those pushes into list requests.
     */
    private PublishSubject<String> searchSubject;
    private CompositeDisposable disposables;
    private Disposable searchDisposable;

    public BaggageStoragePresenter(BaggageStorageQueryContract.View2 view) {
        this.view = view;
        model = new BaggageStorageQueryImpl();
        serviceCenterModel = new ServiceCenterModelImpl();
        // The pipeline must exist before anything calls submitSearch, including refresh from
        // onPresenterStart.
        setupSearch();
    }

    @Override
    public void onPresenterStart() {
        // Resets to page 1 and searches, then loads the service centers.
        refresh();
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        // Disposes the search subscription and cancels the list and service-center requests under
        // their tags.
        disposables.dispose();
        model.cancelRequest("TAG://getVehicleQueryData");
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid", 4);
    }

    @Override
    public void loadMore() {
        // Loads the next page: the page is advanced first, so searchBaggage reads the new value
        // when it subscribes.
        setCurrentPage(getCurrentPage() + 1);
        submitSearch();
    }

    @Override
    public void refresh() {
        view.showLoading();
        setCurrentPage(1);
        submitSearch();
    }

    public void submitSearch() {
        searchSubject.onNext(view.getKeyword());
    }

    private void setupSearch() {
        disposables = new CompositeDisposable();
        searchSubject = PublishSubject.create();

        // debounce lets through only the last keyword of any burst with gaps under 555 ms.
        // switchMap then drops an in-flight request once a newer keyword arrives.
        searchDisposable = searchSubject.debounce(555, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<BaggageStorageQueryBean.BSQResultBean>>() {
                    @Override
                    public ObservableSource<BaggageStorageQueryBean.BSQResultBean> apply(String query)
                            throws Exception {
                        return searchBaggage(query);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaggageStorageQueryBean.BSQResultBean>() {

                    @Override
                    public void onComplete() {

                    }

                    // An error ends the Rx chain, so setupSearch rebuilds it to keep later
                    // searches working. Code 610 shows the retry state; every other error shows
                    // the content state.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getCode() != 610) {
                                view.showContentState();
                            } else {
                                view.showRetryState();
                            }
                        } else {
                            view.showContentState();
                        }
                        setupSearch();
                    }

                    @Override
                    public void onNext(BaggageStorageQueryBean.BSQResultBean info) {
                        showResult(info);
                    }

                    public void showResult(BaggageStorageQueryBean.BSQResultBean info) {
                        if (info != null) {
                            view.showContentState();
                            view.setTotalCount(info.totalCount);
                            view.showDetailList(info.dataList);
                        } else {
                            view.showEmptyState();
                        }
                    }
                });

        disposables.add(searchDisposable);
    }

    /**
     * Wraps the callback-based list request in an Observable that is subscribed on the io
     * scheduler, with a page size of 10. getCurrentPage is read at subscription time, after the
     * debounce has fired.
     */
    private Observable<BaggageStorageQueryBean.BSQResultBean> searchBaggage(String keyword) {
        return Observable.create(new ObservableOnSubscribe<BaggageStorageQueryBean.BSQResultBean>() {
            @Override
            public void subscribe(final ObservableEmitter<BaggageStorageQueryBean.BSQResultBean> emitter) {
                model.requestList(getCurrentPage(), 10, keyword, view.getGroupIds(), new DataCallback<BaggageStorageQueryBean.BSQResultBean>() {
                    @Override
                    public void onSuccess(BaggageStorageQueryBean.BSQResultBean result) {
                        view.hideLoading();
                        // A null result emits nothing and does not complete, so this inner stream
                        // stays open until switchMap replaces it.
                        if (result != null) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.hideLoading();
                        try {
                            // The code is wrapped in an ApiException so the subscriber's onError
                            // can test for 610.
                            emitter.onError(new ApiException(msg, code));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    private void loadServiceCenters() {
        // The 4 passed here matches the one used when cancelling in onPresenterStop. Errors are
        // ignored, and the list is shown only when it is non-empty.
        serviceCenterModel.getServiceCenterList(4, new DataCallback<ServiceCenterListBean>() {

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(ServiceCenterListBean bean) {
                if (bean.result != null && bean.result.data != null && bean.result.data.size() > 0) {
                    view.showServiceCenters(bean.result.data);
                }
            }
        });
    }

    @Override
    public void setCurrentPage(int newPage) {
        // currentPage is the field inherited from PageState.
        currentPage = newPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }
}
