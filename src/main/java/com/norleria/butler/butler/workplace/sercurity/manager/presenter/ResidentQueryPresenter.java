/*
 * Drives the resident search screen: it turns the view's keyword into paged queries and updates
 * the view's content, empty, error and no-network states. refresh and loadMore set currentPage and
 * then push the keyword into searchSubject. The pipeline debounces typing, drops empty keywords,
 * builds a query per keyword with the page read at that moment, and delivers results on the main
 * thread. Errors end the chain, so setupSearch rebuilds it. The debounce selector reads the
 * loadingMore flag, which loadMore sets only around its own emission.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.presenter;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.ResidentContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentQueryBean;
import com.norleria.butler.common.http.ApiException;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.butler.workplace.sercurity.manager.model.ResidentQuerySource;

import java.util.concurrent.TimeUnit;

/**
 * 住户查询的Presenter
 */

public class ResidentQueryPresenter extends PageState implements ResidentContract.ResidentPresenter {
    private ResidentContract.ResidentView view;

    private ResidentContract.ResidentModel dataSource;

    private ServiceCenterModel model;

    /**
     * Receives each keyword emission. It is replaced together with disposables whenever
     * setupSearch runs, so no caller should keep a reference to an old instance.
     */
    private io.reactivex.subjects.PublishSubject<String> searchSubject;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private io.reactivex.disposables.Disposable searchDisposable;
    /**
     * True only during the synchronous emitKeyword call in loadMore. PublishSubject.onNext runs
     * the debounce selector on the same call, so the selector sees the flag and skips the delay
     * for that emission alone.
     */
    private boolean loadingMore;
    private static final String logTag = "c";

    public ResidentQueryPresenter(ResidentContract.ResidentView view) {
        this.view = view;
        this.dataSource = new ResidentQuerySource();
        this.model = new ServiceCenterModelImpl();
        // Building the pipeline in the constructor means searchSubject exists before any refresh
        // or loadMore can emit into it.
        setupSearch();
    }

    /**
     * refresh() runs first, so a keyword already in the view triggers a page-1 search before the
     * service centers load.
     */
    @Override
    public void onPresenterStart() {
        // onPresenterStop clears disposables, which disposes searchDisposable. The pipeline is
        // rebuilt here so that a restart can search again.
        if (searchDisposable.isDisposed()) {
            setupSearch();
        }
        refresh();
        loadServiceCenters();
    }

    @Override
    public void loadMore() {
        // Example: on page 2 this sets page 3 and emits the current keyword. The selector returns
        // an empty Observable, whose completion releases the keyword at once, so page 3 is queried
        // without waiting.
        this.setCurrentPage(this.getCurrentPage() + 1);
        loadingMore = true;
        emitKeyword();
        // Resetting the flag right after the synchronous emit keeps emissions that come from
        // typing debounced.
        loadingMore = false;
    }

    /**
     * Starts a fresh search from page 1, but only when the search field is non-empty. Otherwise
     * nothing is emitted and the list stays as it is.
     */
    @Override
    public void refresh() {
        if (StringUtils.isNotEmpty(view.getKeyword())) {
            view.showLoading();
            // Page 1 is set before emitting because queryResidents reads getCurrentPage() when
            // concatMapEager builds the query after the debounce.
            this.setCurrentPage(1);
            emitKeyword();
        }
    }

    public void emitKeyword() {
        // The page is not changed here, so a keyword emitted directly searches whatever page is
        // current.
        searchSubject.onNext(view.getKeyword());
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // currentPage is a field inherited from PageState and is shared by refresh, loadMore and
        // queryResidents.
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void onPresenterStop() {
        // Clearing disposes the search pipeline as well, which is why onPresenterStart checks
        // isDisposed. The service-center cancel passes the same number 1 that loadServiceCenters
        // gives getServiceCenterList.
        disposables.clear();
        dataSource.cancelRequest("TAG://getResidentQueryData");
        model.cancelRequest("TAG://getServiceCenterListByUid", 1);
    }


    private void loadServiceCenters() {
        model.getServiceCenterList(1, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean response) {
                // Only a non-empty list reaches the view, copied into a new ArrayList. A missing
                // or empty list leaves the previous centers shown, and failures are only logged.
                if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                    view.showServiceCenters(new java.util.ArrayList<>(response.result.data));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger2.debugWithTag(logTag, (Object) ("onFailure() called with: responseCode = [" + code + "], message = [" + errorMsg + "]"));
            }
        });
    }

    /**
     * Creates a fresh subject, composite and observer each time and overwrites the old fields. It
     * runs from the constructor, from onPresenterStart after a stop, and from the observer's
     * onError, because a terminated chain accepts no more keywords.
     */
    private void setupSearch() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        searchSubject = io.reactivex.subjects.PublishSubject.create();
        // 输入停顿 555 毫秒后，按非空关键字查询
        searchDisposable = searchSubject
                .debounce(new io.reactivex.functions.Function<String, io.reactivex.ObservableSource<Long>>() {
                    @Override
                    public io.reactivex.ObservableSource<Long> apply(String keyword) {
                        // Load-more pages pass at once, so every requested page is queried.
                        return loadingMore ? io.reactivex.Observable.<Long>empty()
                                : io.reactivex.Observable.timer(555L, TimeUnit.MILLISECONDS);
                    }
                })
                .filter(new io.reactivex.functions.Predicate<String>() {
                    @Override
                    public boolean test(String keyword) {
                        // Empty keywords are dropped after the debounce, so clearing the search
                        // field never sends a query.
                        return keyword.length() > 0;
                    }
                }).concatMapEager(new io.reactivex.functions.Function<String, io.reactivex.ObservableSource<ResidentQueryBean.ResidentQueryResultBean>>() {
                    @Override
                    public io.reactivex.ObservableSource<ResidentQueryBean.ResidentQueryResultBean> apply(String query) {
                        // concatMapEager subscribes to each query as soon as it is built but emits
                        // their results in keyword order. Quick load-more pages therefore reach
                        // the view in the order they were requested.
                        return queryResidents(query);
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<ResidentQueryBean.ResidentQueryResultBean>() {
                    @Override
                    public void onNext(ResidentQueryBean.ResidentQueryResultBean response) {
                        if (response != null) {
                            view.showContentState();
                            // totalCount goes to showPage before the rows. Each page's dataList is
                            // passed with no page number, so page 1 and later pages reach
                            // showResidents the same way.
                            view.showPage(response.totalCount);
                            view.showResidents(response.dataList);
                        } else {
                            view.showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Code 610 (no network) shows the no-network state. Every other
                        // ApiException code, and any other throwable, shows the general error.
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getCode() != 610) {
                                view.showErrorState();
                            } else {
                                view.showNoNetworkState();
                            }
                        } else {
                            view.showErrorState();
                        }
                        // onError terminates this chain, so a new subject and pipeline are built
                        // for the next keyword.
                        setupSearch();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(searchDisposable);
    }

    /**
     * Each keyword yields at most one result. The page is read from getCurrentPage() when the
     * query is created, and the page size is fixed at 10.
     */
    private io.reactivex.Observable<ResidentQueryBean.ResidentQueryResultBean> queryResidents(final String query) {
        // The page is captured when the query is built, right after the debounce, so a later
        // loadMore cannot change the page of a query that already exists.
        final int page = getCurrentPage();
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<ResidentQueryBean.ResidentQueryResultBean>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<ResidentQueryBean.ResidentQueryResultBean> e) {
                // The search text goes as the keyword, the view's community ids as the filter.
                dataSource.requestResidents(page, 10, query, view.getCommunityIds(), new DataCallback<ResidentQueryBean>() {
                    @Override
                    public void onSuccess(ResidentQueryBean response) {
                        view.hideLoading();
                        // A missing result completes without emitting, so for that query the
                        // observer shows neither content nor the empty state.
                        if (response.result != null) {
                            e.onNext(response.result);
                        }
                        e.onComplete();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        view.hideLoading();
                        try {
                            // Wrapping the failure in ApiException keeps the code, which the
                            // observer's onError checks for 610 to choose the no-network state.
                            e.onError(new ApiException(errorMsg, code));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }
}
