// Stand-in for XUI's MaterialEditText (com.xuexiang:xui, not served): an EditText whose validate() runs the added
// validators (app:met_allowEmpty="false" adds a NotAllowEmptyValidator with app:met_errorEmpty) and shows the first
// failing one's message as the error.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.NotAllowEmptyValidator;

import java.util.ArrayList;
import java.util.List;

public class MaterialEditText extends AppCompatEditText {
    private final List<METValidator> mValidators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        if (!typedArray.getBoolean(R.styleable.MaterialEditText_met_allowEmpty, true)) {
            String errorEmpty = typedArray.getString(R.styleable.MaterialEditText_met_errorEmpty);
            mValidators.add(new NotAllowEmptyValidator(TextUtils.isEmpty(errorEmpty)
                    ? context.getString(R.string.xui_met_not_allow_empty) : errorEmpty));
        }
        typedArray.recycle();
    }

    public MaterialEditText addValidator(METValidator validator) {
        mValidators.add(validator);
        return this;
    }

    public boolean validate() {
        CharSequence text = getText() == null ? "" : getText();
        boolean isEmpty = text.length() == 0;
        for (METValidator validator : mValidators) {
            if (!validator.isValid(text, isEmpty)) {
                // TextView's own setError is used here, which shows a popup with an error icon,
                // unlike XUI's MaterialEditText, which draws the message under its bottom line.
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }

    public String getEditValue() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
