// Stand-in for XAOP's IOThreadAspectJ (com.github.xuexiangjys.XAOP:xaop-runtime, not served), as the ajc weaver
// leaves it (with aspectOf()); the app's hand-woven join points call it.
package com.xuexiang.xaop.aspectj;

import android.os.Looper;
import android.util.Log;

import com.xuexiang.xaop.annotation.IOThread;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IOThreadAspectJ {
    private static final IOThreadAspectJ INSTANCE = new IOThreadAspectJ();
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "xaop-io");
        thread.setDaemon(true);
        return thread;
    });

    public static IOThreadAspectJ aspectOf() {
        return INSTANCE;
    }

    /** Runs the join point on an IO thread (waiting for its result when called on the main thread). */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, IOThread ioThread) throws Throwable {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return proceed(joinPoint);
        }
        return IO.submit(() -> proceed(joinPoint)).get();
    }

    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            Log.e("IOThreadAspectJ", "join point failed", throwable);
            return null;
        }
    }
}
