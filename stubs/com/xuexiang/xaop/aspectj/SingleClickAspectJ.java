// Stand-in for XAOP's SingleClickAspectJ (com.github.xuexiangjys.XAOP:xaop-runtime, not served), as the ajc weaver
// leaves it (with aspectOf()); the app's hand-woven join points call it.
package com.xuexiang.xaop.aspectj;

import android.view.View;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.ref.WeakReference;

public class SingleClickAspectJ {
    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();
    private static long sLastClickTime;
    private static WeakReference<View> sLastClickView = new WeakReference<>(null);

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    /** Proceeds unless the click is on the same view as the last one, within singleClick.value() ms (wall clock, as in XAOP). */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                long now = System.currentTimeMillis();
                if (arg == sLastClickView.get() && now - sLastClickTime < singleClick.value()) {
                    return;
                }
                sLastClickTime = now;
                sLastClickView = new WeakReference<>((View) arg);
                joinPoint.proceed();
                return;
            }
        }
    }
}
