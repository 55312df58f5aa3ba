// Stand-in for XUI's OptionsPickerView (com.xuexiang:xui, not served): a dialog with three linked lists (a choice in
// one list refills the next ones); confirm hands the three chosen indexes to the select listener.
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mOptions;
    private final Dialog mDialog;
    private final ListView[] mLists = new ListView[3];
    private final int[] mSelected = new int[3];
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        mOptions = options;
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = options.context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", 0);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(options.titleText, 1);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", 0);
        submit.setOnClickListener(this::onSubmit);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(submit);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(options.context);
        // All three lists are always shown, with empty levels left blank, whereas XUI hides the
        // second and third wheels when setPicker gets null for their level.
        for (int i = 0; i < 3; i++) {
            final int level = i;
            ListView list = new ListView(options.context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // The divider colour is applied between every pair of rows here, whereas XUI draws it
            // as the two lines around the centre row of each wheel.
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(1);
            list.setOnItemClickListener((parent, view, position, id) -> onItemChosen(level, position));
            mLists[i] = list;
            lists.addView(list, new LinearLayout.LayoutParams(0, (int) (220 * density), 1));
        }
        root.addView(lists);
        mDialog.setContentView(root);
    }

    private TextView barText(String text, float weight) {
        TextView view = new TextView(mOptions.context);
        int padding = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mSelected[0] = mOptions.option1;
        mSelected[1] = mOptions.option2;
        mSelected[2] = mOptions.option3;
        refresh(0);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(mOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void onItemChosen(int level, int position) {
        mSelected[level] = position;
        for (int i = level + 1; i < 3; i++) {
            // With restoreItem the lower lists go back to their first entry; otherwise they keep their index.
            mSelected[i] = mOptions.restoreItem ? 0 : mSelected[i];
        }
        refresh(level);
    }

    // Fills the lists from `level` down and marks the chosen entries (indexes are clamped to each list).
    private void refresh(int level) {
        for (int i = level; i < 3; i++) {
            final int lv = i;
            List<?> items = itemsOf(i);
            mSelected[i] = Math.max(0, Math.min(mSelected[i], items.size() - 1));
            List<String> texts = new ArrayList<>();
            for (Object item : items) {
                texts.add(item instanceof IPickerViewItem ? ((IPickerViewItem) item).getPickerViewText() : String.valueOf(item));
            }
            ListView list = mLists[i];
            list.setAdapter(new ArrayAdapter<String>(mOptions.context, android.R.layout.simple_list_item_single_choice, texts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setTextSize(mOptions.contentTextSize);
                    view.setTextColor(position == mSelected[lv] ? mOptions.textColorCenter : 0xFFa8a8a8);
                    return view;
                }
            });
            if (!items.isEmpty()) {
                list.setItemChecked(mSelected[i], true);
                list.setSelection(mSelected[i]);
            }
        }
    }

    private List<?> itemsOf(int level) {
        List<?> items;
        if (level == 0) {
            items = mOptions1Items;
        } else if (level == 1) {
            items = mOptions2Items == null || mSelected[0] >= mOptions2Items.size() ? null : mOptions2Items.get(mSelected[0]);
        } else {
            items = mOptions3Items == null || mSelected[0] >= mOptions3Items.size()
                    || mSelected[1] >= mOptions3Items.get(mSelected[0]).size() ? null : mOptions3Items.get(mSelected[0]).get(mSelected[1]);
        }
        return items == null ? Collections.emptyList() : items;
    }

    private void onSubmit(View view) {
        // As in XUI, a listener that returns true keeps the picker open.
        if (mOptions.listener == null || !mOptions.listener.onOptionsSelect(view, mSelected[0], mSelected[1], mSelected[2])) {
            dismiss();
        }
    }
}
