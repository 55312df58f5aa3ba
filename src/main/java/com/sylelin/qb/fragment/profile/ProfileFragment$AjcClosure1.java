package com.sylelin.qb.fragment.profile;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileFragment$AjcClosure1 extends AroundClosure {
	public ProfileFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Unpacks the state in the order onClick packs it: fragment, view, join point. Returns
		// null because the dispatch is void.
		Object[] closureState = this.state;
		ProfileFragment.dispatchMenuClick((ProfileFragment) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
		return null;
	}
}
