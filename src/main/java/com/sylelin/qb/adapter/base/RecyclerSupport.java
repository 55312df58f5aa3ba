/*
 * Carries the click callbacks that list view holders can fetch through two getters:
 * OnSimpleCallback reports a clicked adapter position, and OnClickCallback reports a position plus
 * an action number. The other nested interfaces declare no methods. The class has no setter or
 * constructor that assigns either field, so both getters return null.
 */
package com.sylelin.qb.adapter.base;

public class RecyclerSupport {
    private OnSimpleCallback simpleCallback;
    private OnClickCallback clickCallback;

    public interface OnSimpleCallback {
        void onItemClick(int position);
    }

    public interface EmptyCallback {
    }

    public interface RetryCallback {
    }


    public interface OnClickCallback {
        /**
         * Receives the adapter position along with the number of the action clicked.
         */
        void onActionClick(int position, int action);
    }

    public interface OnViewClickCallback {
    }

    public interface OnDetailClickCallback {
    }

    public OnClickCallback getClickCallback() {
        return clickCallback;
    }

    public OnSimpleCallback getSimpleCallback() {
        return simpleCallback;
    }
}
