package com.sylelin.qb.fragment.shop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TryFragment$AjcClosure1 extends AroundClosure {
    public TryFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Takes fragment, view and JoinPoint from the stored state (indices 0, 1, 2), not from
        // args; returns null because handleClick is void.
        Object[] args2 = this.state;
        TryFragment.handleClick((TryFragment) args2[0], (View) args2[1], (JoinPoint) args2[2]);
        return null;
    }
}
