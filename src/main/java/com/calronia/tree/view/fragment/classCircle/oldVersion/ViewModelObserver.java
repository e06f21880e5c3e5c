/*
 * RxJava Observer tied to a BaseViewModel: onSubscribe passes each subscription's Disposable to
 * the view model's add method. onNext, onError and onComplete do nothing here, so unless a
 * subclass overrides them, items and errors are dropped silently.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ViewModelObserver<T> implements Observer<T> {
    private BaseViewModel viewModel;
    public ViewModelObserver(BaseViewModel baseViewModel){
        this.viewModel = baseViewModel;
    }


    @Override
    public void onSubscribe(Disposable d) {
        viewModel.add(d);
    }

    @Override
    public void onNext(T data) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
