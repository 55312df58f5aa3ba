// Stand-in for XUI's NotAllowEmptyValidator (com.xuexiang:xui, not served): valid when the text is not empty.
package com.xuexiang.xui.widget.edittext.materialedittext.validation;

import androidx.annotation.NonNull;

public class NotAllowEmptyValidator extends METValidator {
    public NotAllowEmptyValidator(@NonNull String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
        return !isEmpty;
    }
}
