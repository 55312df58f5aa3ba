package com.sylelin.qb.fragment.feedback;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure holding {fragment, view, joinPoint} in the order onClick builds them.
 */
public class FeedbackFragment$AjcClosure1 extends AroundClosure {
    public FeedbackFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // These indices must match the args array built in onClick.
        FeedbackFragment.submitFeedback((FeedbackFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
