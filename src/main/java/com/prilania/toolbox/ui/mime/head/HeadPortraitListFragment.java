/*
 * Lists the wallpaper rows of one category in a three-column grid and opens
 * WallpaperDetailActivity for a tapped row. newInstance stores the category under the "kind"
 * argument; initView reads it back, builds the grid and adapter, then calls getWallpaperData,
 * which queries the DAO off the main thread and hands the rows to the adapter on it. bindEvent
 * sets the item click handler on the adapter that initView creates, so initView has to run before
 * it.
 */
package com.prilania.toolbox.ui.mime.head;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.SizeUtils;
import com.ogmhezi.ljhwan.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.toolbox.dao.DatabaseManager;
import com.prilania.toolbox.databinding.FragmentHeadPortraitListBinding;
import com.prilania.toolbox.entitys.WallpaperEntity;
import com.prilania.toolbox.ui.adapter.HeadGridListAdapter;
import com.prilania.toolbox.widget.view.GridSpacesItemDecoration;

import java.util.List;

public class HeadPortraitListFragment extends BaseFragment<FragmentHeadPortraitListBinding, BasePresenter> {
    /**
     * Null until initView creates it; getWallpaperData and bindEvent both use it.
     */
    private HeadGridListAdapter adapter;
    /**
     * Stays null when the fragment has no arguments, and a null or empty value skips loading
     * entirely.
     */
    private String kind;

    private void getWallpaperData() {
        // The DAO query runs on the io scheduler, and the result arrives on the main thread, where
        // the adapter is changed.
        Observable.create(new ObservableOnSubscribe<List<WallpaperEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WallpaperEntity>> emitter) throws Throwable {
                // Emits the whole category as a single list; no onComplete follows it.
                emitter.onNext(DatabaseManager.getInstance(requireContext()).getWallpaperEntityDao().getByKind(kind));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WallpaperEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WallpaperEntity> wallpaperEntities) {
                        // An empty result leaves the grid's current contents as they are.
                        if (wallpaperEntities.size() > 0) {
                            adapter.addAllAndClear(wallpaperEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query is only printed, so the grid stays empty.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static HeadPortraitListFragment newInstance(String kind) {
        HeadPortraitListFragment fragment = new HeadPortraitListFragment();
        Bundle bundle = new Bundle();
        // The "kind" key has to match the one initView reads.
        bundle.putString("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity wallpaperEntity) {
                Intent intent = new Intent(mContext, WallpaperDetailActivity.class);
                // Uses url when it is non-empty and falls back to picture; either one is sent
                // under the "url" extra that WallpaperDetailActivity reads.
                intent.putExtra("url", !TextUtils.isEmpty(wallpaperEntity.getUrl()) ? wallpaperEntity.getUrl() : wallpaperEntity.getPicture());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            kind = getArguments().getString("kind");
        }
        //添加间隔线
        int spacingInPixels = SizeUtils.dp2px(14);
        binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The first argument, 3, matches the grid's span count, so the spacing is applied per
        // column.
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(3, spacingInPixels, false));
        // Starts with no items; getWallpaperData fills it in later.
        adapter = new HeadGridListAdapter(requireContext(), null, R.layout.layout_head_list_item);
        binding.rv.setAdapter(adapter);
        if (!TextUtils.isEmpty(kind)) {
            getWallpaperData();
        }


    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_head_portrait_list;
    }
}
