/*
 * Controls the launcher's delayed move to the main screen for a LauncherView. startLaunch emits
 * one value through a chain that subscribes on io and observes on the main thread, then calls
 * scheduleMainNavigation, which waits 500 ms and calls view.toMain. Both subscriptions go into one
 * CompositeDisposable, so release cancels whichever is still pending, and no toMain call arrives
 * after it.
 */
package com.prilania.toolbox.ui.mime.launcher;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.viterbi.common.base.BasePresenterImpl;

import java.util.concurrent.TimeUnit;

public class LauncherPresenterImpl extends BasePresenterImpl<LauncherView> implements LauncherPresenter {
    // Both steps on the way to the main screen, dropped by release when the launcher closes.
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void startLaunch() {

        // The emitted value and the empty doOnNext carry no data; only the arrival of the value on
        // the main thread matters.
        Observable.just(1)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so that release can cancel this step if the launcher closes
                        // first.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        scheduleMainNavigation();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });


    }


    // Navigates to the main screen after a short delay
    public void scheduleMainNavigation() {
        // The timer fires on RxJava's computation scheduler by default; observeOn moves the toMain
        // call onto the main thread, where it starts UI and ad work.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        view.toMain();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    @Override
    public void release() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a
        // startLaunch call after release never reaches toMain.
        disposables.dispose();
    }


}
