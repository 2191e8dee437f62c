/*
 * Runs a paged equipment search through a debounced RxJava pipeline, and loads the service-center
 * list for the view's filter. refresh and loadMore set the page and push the view's keyword into
 * searchSubject. Once 555 ms pass with no newer keyword, switchMap starts queryList, which reads
 * the page, group ids and service-center ids when subscribed, and any query still running is
 * dropped. Results come back on the main thread and drive the view's loading, content, empty,
 * error and retry states; because an error ends the stream, onError rebuilds the pipeline through
 * setupSearch.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentQueryListHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentQueryContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentQueryListApi;
import com.norleria.butler.butler.workplace.sercurity.manager.presenter.ResidentQueryPresenter;
import com.norleria.butler.common.http.ApiException;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class EquipmentQueryPresenter extends PageState implements EquipmentQueryContract.Presenter {
    /**
     * The log tag is taken from ResidentQueryPresenter's simple name, so log lines from here carry
     * that name.
     */
    private static final String TAG = ResidentQueryPresenter.class.getSimpleName();

    private EquipmentQueryContract.View2 view;

    private EquipmentQueryContract.Model model;
    private ServiceCenterModel commonModel;
    /**
     * Holds the search subscription so that onPresenterStop can dispose it.
     */
    private CompositeDisposable disposables;
    private PublishSubject<String> searchSubject;
    private Disposable searchDisposable;

    public EquipmentQueryPresenter(EquipmentQueryContract.View2 view) {
        super();
        this.view = view;
        model = new EquipmentQueryListApi();
        commonModel = new ServiceCenterModelImpl();
        // The pipeline exists from construction, so refresh works even before onPresenterStart.
        setupSearch();
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the keyword is emitted. queryList reads the page only when
        // it subscribes after the debounce, so the last page set within the window is the one
        // requested.
        setCurrentPage(getCurrentPage() + 1);
        emitSearchKeyword();
    }

    @Override
    public void refresh() {
        view.showLoading();
        setCurrentPage(1);
        emitSearchKeyword();
    }

    /**
     * The keyword is read from the view now, while the filters are read later, inside queryList.
     */
    public void emitSearchKeyword() {
        searchSubject.onNext(view.getKeyword());
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onPresenterStop() {
        // clear disposes the search subscription, so keywords emitted afterwards trigger no query.
        disposables.clear();
        model.cancelRequest("TAG://getResidentQueryData");
        commonModel.cancelRequest("TAG://getServiceCenterListByUid",1);

    }

    private void loadServiceCenters() {
        // Uses request code 1, matching the cancel call in onPresenterStop. A non-empty list is
        // copied into a new ArrayList before it reaches the view; failures are only logged.
        commonModel.getServiceCenterList(1, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                if (data.result != null && data.result.data != null && data.result.data.size() > 0) {
                    view.showServiceCenters(new java.util.ArrayList<>(data.result.data));
                }
            }

            @Override
            public void onError(int code, String error) {
                Logger2.debugWithTag(TAG, "onFailure() called with: responseCode = [" + code + "], message = [" + error + "]");
            }
        });
    }

    private void setupSearch() {
        disposables = new CompositeDisposable();
        searchSubject = PublishSubject.create();
        // debounce keeps only the last keyword of a burst, so typing three letters within 555 ms
        // yields one query. switchMap disposes an earlier query once a newer keyword passes
        // through.
        searchDisposable = searchSubject
                .debounce(555, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<EquipmentQueryListHttpBean.EQLHResultBean>>() {
                    @Override
                    public ObservableSource<EquipmentQueryListHttpBean.EQLHResultBean> apply(String keyword) {
                        return queryList(keyword);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<EquipmentQueryListHttpBean.EQLHResultBean>() {
                    @Override
                    public void onNext(EquipmentQueryListHttpBean.EQLHResultBean data) {
                        view.hideLoading();
                        if (data != null) {
                            view.showContentState();
                            view.showPage(data.totalCount);
                            view.showEquipmentList(data.data);
                        } else {
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // An ApiException with code 610 shows the retry state; any other code, or
                        // any other exception, shows the error state.
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getCode() != 610) {
                                view.showErrorState();
                            } else {
                                view.showRetryState();
                            }
                        } else {
                            view.showErrorState();
                        }
                        // the errored stream is finished, so build a new one
                        setupSearch();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(searchDisposable);
    }

    private Observable<EquipmentQueryListHttpBean.EQLHResultBean> queryList(final String keyword) {
        return Observable.create(new ObservableOnSubscribe<EquipmentQueryListHttpBean.EQLHResultBean>() {
            @Override
            public void subscribe(ObservableEmitter<EquipmentQueryListHttpBean.EQLHResultBean> emitter) {
                // The filters are read on subscription, which runs on the io scheduler because of
                // subscribeOn below.
                String groupIds = view.getGroupIds();
                String serviceCenterIds = view.getServiceCenterIds();
                // Fixed page size of 10; the page number is the value current at subscription
                // time.
                model.queryEquipmentList(getCurrentPage(), 10, keyword, groupIds, serviceCenterIds, new DataCallback<EquipmentQueryListHttpBean>() {
                    @Override
                    public void onSuccess(EquipmentQueryListHttpBean data) {
                        // A null result emits neither a value nor completion, so only a non-null
                        // result reaches the observer.
                        if (data.result != null) {
                            emitter.onNext(data.result);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // The error is wrapped together with its code so that onError can tell 610
                        // apart; the try-catch keeps an emitter failure from escaping the
                        // callback.
                        try {
                            emitter.onError(new ApiException(error, code));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }
}
