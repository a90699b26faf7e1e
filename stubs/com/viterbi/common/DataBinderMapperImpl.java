// Stand-in for the mapper of the maker's common library (not served): its screens here are built in code, so it has no layouts.
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
