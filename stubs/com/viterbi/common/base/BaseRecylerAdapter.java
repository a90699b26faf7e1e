// Stand-in for the maker's common library (not served): a list adapter that inflates one layout per row.
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.MyRecylerViewHolder> {
    protected Context context;
    protected List<T> mDatas;
    private final int mLayoutId;
    private OnItemClickLitener<T> mListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        mDatas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        mLayoutId = layoutId;
    }

    public void addAllAndClear(List<T> list) {
        mDatas = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        mListener = listener;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        T item = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, position, item);
            }
        });
        onBindItem(holder, position, item);
    }

    protected abstract void onBindItem(MyRecylerViewHolder holder, int position, T item);

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T t);
    }

    public static class MyRecylerViewHolder extends RecyclerView.ViewHolder {
        public MyRecylerViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int viewId) {
            return itemView.findViewById(viewId);
        }
    }
}
