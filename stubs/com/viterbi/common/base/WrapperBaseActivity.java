// Stand-in for the maker's common library (not served): a screen whose title shows in the action bar.
package com.viterbi.common.base;

import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {
    protected void initToolBar(String title) {
        setTitle(title);
    }
}
