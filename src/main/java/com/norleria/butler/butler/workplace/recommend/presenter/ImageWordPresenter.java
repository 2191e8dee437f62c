/*
 * Turns typed search words into suggestion lists for a view. loadTags builds a PublishSubject
 * pipeline that waits for 200 ms without new input, drops empty strings, and uses switchMap to run
 * searchWords on the io scheduler. It then delivers each list to view.onTagsLoaded on the Android
 * main thread. searchTags feeds words into that subject, so loadTags must run first, and
 * onPresenterStop disposes the CompositeDisposable that loadTags creates. searchWords picks the
 * service or product lookup by the type string given to the constructor, and calls
 * view.onTagsReset instead of emitting when a reply is empty or fails.
 */
package com.norleria.butler.butler.workplace.recommend.presenter;

import com.norleria.butler.butler.workplace.recommend.bean.ProductImageWordBean;
import com.norleria.butler.butler.workplace.recommend.bean.ServiceImageWordBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendSelectContract;
import com.norleria.butler.butler.workplace.recommend.data.ImageWordModel;
import com.norleria.butler.common.http.request.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageWordPresenter implements RecommendSelectContract.ImageWordPresenterContract {

    RecommendSelectContract.ImageWordViewContract view;
    ImageWordModel model;
    private io.reactivex.subjects.PublishSubject<String> subject;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Compared with "service_tag" in searchWords; any other value selects the product lookup.
     */
    private String type;


    public ImageWordPresenter(RecommendSelectContract.ImageWordViewContract view,String type) {
        this.view = view;
        this.model = new ImageWordModel();
        this.type = type;
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {
        // Needs loadTags to have run first, because disposables is only created there. Disposing
        // drops any word still waiting in the debounce window and any search in flight.
        disposables.dispose();
    }

    @Override
    public void searchTags(String word) {
        // Typing "a", "ab" and "abc" less than 200 ms apart leads to a single search for "abc"
        // once input pauses.
        subject.onNext(word);
    }

    /**
     * Builds a new subject and chain each time it is called. searchTags pushes words into this
     * subject.
     */
    @Override
    public void loadTags() {
        subject = io.reactivex.subjects.PublishSubject.create();

        io.reactivex.disposables.Disposable subscription = subject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(new io.reactivex.functions.Predicate<String>() {
                    @Override
                    public boolean test(String words) {
                        return words.length() > 0;
                    }
                })
                .switchMap(new io.reactivex.functions.Function<String, io.reactivex.ObservableSource<List<String>>>() {
                    @Override
                    public io.reactivex.ObservableSource<List<String>> apply(String str) {
                        return searchWords(str);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleTags((List<String>) o);

                    }

                    // An error ends this subscription, after which words pushed by searchTags
                    // reach no observer until loadTags builds a new chain.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleTags(List<String> words) {
                        view.onTagsLoaded(words);
                    }
                });

        disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(subscription);
    }

    /**
     * 根据输入的文本返回一个带搜索补全结果的 Observable
     *
     * @param word 输入的文本
     */
    private io.reactivex.Observable<List<String>> searchWords(final String word) {
        return io.reactivex.Observable
                .create(new io.reactivex.ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(final io.reactivex.ObservableEmitter<List<String>> emitter) {
                        // Only the exact string "service_tag" selects the service endpoint.
                        if (type.equals("service_tag")) {
                            model.loadServiceImageWords(word, new HttpCallback<ServiceImageWordBean>() {
                                @Override
                                public void onSuccess(ServiceImageWordBean responseData) {
                                    // An empty or missing result emits nothing and does not
                                    // complete, so this inner Observable stays open until
                                    // switchMap replaces it with the next word.
                                    if (responseData.result != null && responseData.result.size() != 0) {
                                        emitter.onNext(responseData.result);
                                        emitter.onComplete();
                                    } else {
                                        view.onTagsReset();
                                    }
                                }

                                @Override
                                public void onError(int httpCode, int errorCode, String msg) {
                                    // A failure clears the tags and completes without an error, so
                                    // the outer chain keeps running for later words.
                                    view.onTagsReset();
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            model.loadProductImageWords(word, new HttpCallback<ProductImageWordBean>() {
                                @Override
                                public void onSuccess(ProductImageWordBean responseData) {
                                    // Product replies hold objects, so only the goods_name of each
                                    // entry goes into the suggestion list.
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < responseData.result.list.size(); i++) {
                                        list.add(responseData.result.list.get(i).goods_name);
                                    }
                                    // Returns without completing, like the empty service branch,
                                    // and leaves the inner search to be replaced by the next word.
                                    if (list.size()==0){
                                        view.onTagsReset();
                                        return;
                                    }
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onError(int httpCode, int errorCode, String msg) {
                                    view.onTagsReset();
                                    emitter.onComplete();
                                }
                            });
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
