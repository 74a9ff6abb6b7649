/*
 * Binds the MenuRightFragment view fields to their layout views by id and routes clicks on join
 * and edit to the fragment's onClick; reset undoes the field binding.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

public class MenuRightFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MenuRightFragment target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so every listed
        // view must exist in the layout.
        view = finder.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
        target.join = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
        target.edit = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.joinList = (ExpandableListView) finder.findRequiredView(source, R.id.join_list, "field 'joinList'");
        target.editList = (ListView) finder.findRequiredView(source, R.id.edit_list, "field 'editList'");
    }

    /**
     * Nulls the four fields, so the fragment must not use them until inject runs again.
     */
    public static void reset(MenuRightFragment target) {
        target.join = null;
        target.edit = null;
        target.joinList = null;
        target.editList = null;
    }
}
