package com.sylelin.qb.fragment.adresss;

import com.sylelin.qb.adapter.entity.ProvinceInfo;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs setProvinceData for the IOThread aspect.
 */
public class AddAddressFragment$AjcClosure1 extends AroundClosure {
    public AddAddressFragment$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        // state is read in the order loadData packs it: fragment, province list, join point.
        // Changing either order breaks these casts.
        Object[] state = this.state;
        AddAddressFragment.setProvinceData((AddAddressFragment) state[0], (List<ProvinceInfo>) state[1], (JoinPoint) state[2]);
        return null;
    }
}
