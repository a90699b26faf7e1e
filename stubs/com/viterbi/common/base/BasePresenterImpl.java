// Stand-in for the maker's common library (not served): a presenter holding its view.
package com.viterbi.common.base;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void release() {
        view = null;
    }
}
