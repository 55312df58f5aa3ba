/*
 * Hosts ShipFragment and passes it this activity's Intent extras; every activity result is
 * forwarded to the page currently active, so pages such as ShipFragment can handle it.
 */
package com.sylelin.qb.fragment.trending.logistics;

import android.content.Intent;
import android.os.Bundle;

import com.sylelin.qb.core.BaseActivity;

public class ShipActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(ShipFragment.class, getIntent().getExtras());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //路由分发
        getActivePage().handleActivityResult(requestCode, resultCode, data);
    }
}
