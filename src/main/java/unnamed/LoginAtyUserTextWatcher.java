/*
 * Sets LoginAty's login button from the user field's text after each edit; the other two callbacks
 * do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;

/**
 * The login button follows the user field; onClick still checks both fields.
 */
public class LoginAtyUserTextWatcher implements TextWatcher {
    final LoginAty aty;

    public LoginAtyUserTextWatcher(LoginAty aty) {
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
        // The password watcher sets this same button, so typing a user name enables it even while
        // the password is empty, and whichever field changed last wins.
        aty.btnLogin.setEnabled(!TextUtils.isEmpty(s));
    }
}
