/*
 * Binds a layout with a LinearLayout root that holds an XUIGroupListView and two TextViews, all
 * required. inflate creates the tree without attaching it and hands it to bind. bind finds
 * about_list, tv_copyright and tv_version in that order, then either builds the binding or throws
 * NullPointerException naming the first absent ID.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Group list view found under R.id.about_list; it is non-null once bind returns.
     */
    @NonNull
    public final XUIGroupListView aboutList;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvVersion;

    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull XUIGroupListView aboutList,
                                 @NonNull TextView tvCopyright, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.aboutList = aboutList;
        this.tvCopyright = tvCopyright;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false makes the returned view the inflated root, while parent, if given, still
        // supplies layout params; attaching happens just below, and only when parent is non-null.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a LinearLayout, because the constructor call
     * casts it once all three views are found.
     */
    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // 'aboutList'
            XUIGroupListView aboutList = rootView.findViewById(R.id.about_list);
            // If about_list is missing, tv_copyright and tv_version are never searched, and id
            // records about_list for the message.
            if (aboutList == null) {
                id = R.id.about_list;
                break missingId;
            }

            // 'tvCopyright'
            TextView tvCopyright = rootView.findViewById(R.id.tv_copyright);
            if (tvCopyright == null) {
                id = R.id.tv_copyright;
                break missingId;
            }

            // 'tvVersion'
            TextView tvVersion = rootView.findViewById(R.id.tv_version);
            if (tvVersion == null) {
                id = R.id.tv_version;
                break missingId;
            }

            return new FragmentAboutBinding((LinearLayout) rootView, aboutList, tvCopyright, tvVersion);
        }
        // getResourceName turns the recorded integer ID into its readable package:id/name form for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
