/*
 * Watches the phone field of CodeLoginAtyBackUp and sets its get-code button after each edit; the
 * other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;

/**
 * The get-code button is enabled only while a phone number is typed.
 */
public class CodeLoginAtyBackUpPhoneTextWatcher implements TextWatcher {
    final CodeLoginAtyBackUp aty;

    public CodeLoginAtyBackUpPhoneTextWatcher(CodeLoginAtyBackUp aty) {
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
        // Only emptiness is tested, not length or digits, so one character such as "1" already
        // enables the button and deleting the last character disables it again.
        aty.mBtnGetCode.setEnabled(!TextUtils.isEmpty(s));
    }
}
