package com.calronia.network.okhttp.listener;

/**
 * Pairs the listener of a request with the class its JSON reply is mapped onto.
 */
public class DisposeDataHandle {

    public final DisposeDataListener mListener;
    public final Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.mListener = listener;
        this.mClass = clazz;
    }
}
