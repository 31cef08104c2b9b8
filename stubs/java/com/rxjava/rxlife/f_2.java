package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Stand-in for RxLife's bound request (not served): a(observer) runs the call off the main
 * thread and delivers its result or failure on the main thread, unless the bound owner is gone.
 */
public class f_2<T> {

    private final Callable<T> call;
    private h_2 life;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 life) {
        this.life = life;
        return this;
    }

    public void a(h.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = call.call();
                main.post(() -> {
                    if (life == null || !life.isDestroyed()) {
                        observer.d(result);
                        observer.onComplete();
                    }
                });
            } catch (Throwable e) {
                main.post(() -> {
                    if (life == null || !life.isDestroyed()) {
                        observer.onError(e);
                    }
                });
            }
        }).start();
    }
}
