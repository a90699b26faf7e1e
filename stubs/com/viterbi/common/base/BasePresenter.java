// Stand-in for the maker's common library (not served): a screen's presenter.
package com.viterbi.common.base;

public interface BasePresenter {
    void release();
}
