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
    private b.b.i.a_2<String> subject;
    private b.b.b.a_2 disposables;
    private String type;


    /**
     * type decides which lookup searchWords uses. Only "service_tag" selects service words; any
     * other value selects product names.
     */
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
        disposables.a();
    }

    @Override
    public void selectTag(String word) {
        subject.a_(word);
    }

    /**
     * Builds a new subject and chain each time it is called. selectTag pushes words into this
     * subject.
     */
    @Override
    public void loadTags() {
        subject = b.b.i.a_2.d();

        subject.a(200, TimeUnit.MILLISECONDS)
                .a(new b.b.d.g_2<String>() {
                    @Override
                    public boolean a(String words) {
                        // Empty input never reaches searchWords.
                        return words.length() > 0;
                    }
                })
                .a(new b.b.d.e_2<String, b.b.f_2<List<String>>>() {
                    @Override
                    public b.b.f_2<List<String>> a(String str) {
                        return searchWords(str);
                    }
                })
                .a(b.b.a.b.a_2.a())
                .a(new b.b.f.a_2() {

                    @Override
                    public void a_(Object o) {
                        handleTags((List<String>) o);

                    }

                    @Override
                    public void a(Throwable throwable) {

                    }

                    @Override
                    public void f_() {

                    }

                    private void handleTags(List<String> words) {
                        view.onTagsLoaded(words);
                    }
                });

        disposables = new b.b.b.a_2();
        disposables.a(disposables);
    }

    /**
     * 根据输入的文本返回一个带搜索补全结果的 Observable
     *
     * @param word 输入的文本
     */
    private b.b.c_2<List<String>> searchWords(final String word) {
        return b.b.c_2
                .a(new b.b.e_2<List<String>>() {
                    @Override
                    public void a(final b.b.d_2<List<String>> emitter) {
                        // type must be non-null here, since equals is called on it.
                        if (type.equals("service_tag")) {
                            model.loadServiceImageWords(word, new HttpCallback<ServiceImageWordBean>() {
                                @Override
                                public void onSuccess(ServiceImageWordBean responseData) {
                                    // An empty or missing result calls onTagsReset and emits
                                    // nothing, so the previous tags are not replaced through
                                    // onTagsLoaded.
                                    if (responseData.result != null && responseData.result.size() != 0) {
                                        emitter.a(responseData.result);
                                        emitter.t_();
                                    } else {
                                        view.onTagsReset();
                                    }
                                }

                                @Override
                                public void onError(int httpCode, int errorCode, String msg) {

                                }
                            });
                        } else {
                            model.loadProductImageWords(word, new HttpCallback<ProductImageWordBean>() {
                                @Override
                                public void onSuccess(ProductImageWordBean responseData) {
                                    // Only the goods_name of each product is offered as a tag.
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < responseData.result.list.size(); i++) {
                                        list.add(responseData.result.list.get(i).goods_name);
                                    }
                                    if (list.size()==0){
                                        view.onTagsReset();
                                        return;
                                    }
                                    emitter.a(list);
                                    emitter.t_();
                                }

                                @Override
                                public void onError(int httpCode, int errorCode, String msg) {

                                }
                            });
                        }
                    }
                })
                .b(b.b.h.a_2.b());
    }

}
