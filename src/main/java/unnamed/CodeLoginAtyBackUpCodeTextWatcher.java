/*
 * Watches the code field of CodeLoginAtyBackUp and sets its login button after each edit; the
 * other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;

/**
 * The login button is enabled only while a code is typed.
 */
public class CodeLoginAtyBackUpCodeTextWatcher implements TextWatcher {
    final CodeLoginAtyBackUp aty;

    public CodeLoginAtyBackUpCodeTextWatcher(CodeLoginAtyBackUp aty) {
        this.aty = aty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty counts null and zero length as empty, so clearing the field to ""
        // disables the button, while a single typed character, even a space, enables it.
        aty.mBtnLogin.setEnabled(!TextUtils.isEmpty(s));
    }
}
