// Stand-in for XUI's MaterialEditText (com.xuexiang:xui, not served): an EditText whose validate() runs the added
// validators and shows the first failing one's message as the error.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

public class MaterialEditText extends AppCompatEditText {
    private final List<METValidator> mValidators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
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
