// Stand-in for the maker's common library (not served): the view a presenter talks to.
package com.viterbi.common.base;

public interface BaseView {
}
