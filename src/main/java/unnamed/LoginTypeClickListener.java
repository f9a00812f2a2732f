/*
 * Handles the choice made in the login screen's selection dialog. Item 0 opens UpdatePasswdAty and
 * any other index opens CodeLoginAty; in both cases the item text is then shown as a toast.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog$IOSItemClickListenner;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

public class LoginTypeClickListener implements IOSSelectDialog$IOSItemClickListenner {

    final LoginAty aty;

    public LoginTypeClickListener(LoginAty aty) {
        this.aty = aty;
    }

    @Override
    public boolean onCancelClick(String cancelStr) {
        return true;
    }

    @Override
    public boolean onItemClick(int itemIndex, String itemStr) {
        if (itemIndex == 0) {
            Intent intent = new Intent(LoginAty.getBaseContext(aty), UpdatePasswdAty.class);
            // The distinct request codes 125 and 124 come back with the result in
            // onActivityResult, so the two screens' results can be told apart.
            aty.startActivityForResult(intent, 125);
        } else {
            Intent intent = new Intent(LoginAty.getWindowContext(aty), CodeLoginAty.class);
            aty.startActivityForResult(intent, 124);
        }
        NewToastUtil.showToast(LoginAty.getViewContext(aty), itemStr);
        return true;
    }
}
