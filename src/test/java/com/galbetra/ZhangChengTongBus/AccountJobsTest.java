/*
 * Drives the app's account screens end to end against the in-process server. Each test starts the
 * app as a returning user, opens the Mine tab, and walks through login, code login, password
 * reset, registration or the personal center. Helpers type into fields, click, run the main
 * looper, and wait for toasts or started activities. They also hand a finished screen's result
 * back to the screen that started it, which Robolectric does not do by itself. Tests keep each
 * starting intent, such as the one openLogin puts in its one-element array, so they can return
 * results later, and they read saved profile fields back from the server over HTTP.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.AccountServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-23: sign in (password, code, third party), reset the password, register, edit the profile and sign out. */
public class AccountJobsTest extends AppTest {

    /** A returning user (signed in as userId, or signed out when null) starts the app and opens the Mine tab. */
    static MainActivity startMain(String cityCode, String userId, List<ScanResult> scan) {
        // These preferences make the splash treat the start as a returning user in the given city;
        // a null user is stored as an empty id, the same value sign-out leaves behind.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreUtil.putBooleanValue(app, "isFirstRun", false);
        SharedPreUtil.putStringValue(app, "current_cityCode", cityCode);
        SharedPreUtil.putStringValue(app, "userId", userId == null ? "" : userId);
        // The Wi-Fi scan is set before the app starts, so the start already sees the caller's
        // list.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(scan);
        open(LogoActivity.class, new Intent());
        // the start record publishes the city (a first run would have stored it) before the countdown ends
        waitFor(() -> MyApplication.instance.getData("cur_city") != null);
        // Only this advances the looper's clock, by four seconds, past the splash countdown; the
        // real-time waits above leave that clock where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // MainActivity is opened with the intent the splash actually started, so whatever the
        // splash put in it reaches the activity.
        MainActivity main = open(MainActivity.class, waitForStart(MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        // Only a signed-in start waits for the login state, since a signed-out start never reaches
        // it.
        if (userId != null) {
            waitFor(MyApplication::isLogin);
        }
        return main;
    }


    /**
     * Returns the first MineFragment the activity holds and fails the test, rather than returning
     * null, when none is attached.
     */
    static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the click runs the work the click posted, so its effects are
     * visible to the next step.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the toast the screen shows. */
    static void clickShows(Activity a, int id, String toast) {
        // Clearing earlier toasts first keeps an identical toast from a previous step from ending
        // the wait.
        ShadowToast.reset();
        click(a, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Chooses an item of the app's IOSSelectDialog popup. */
    static void choose(int index) {
        // The dialog is taken to be the application's latest popup window, so it must be the last
        // popup shown; index serves as both the list position and the row id.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_login_dialog_info_item);
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    static void returnResult(Activity caller, Intent started, Activity done) {
        // A result is delivered only from a screen that has finished, and its code and data go to
        // the caller as the answer to the given starting intent.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the screen to finish and reads the user id in its result; a screen that finishes
     * without a result intent makes this throw.
     */
    static String resultUser(Activity done) {
        waitFor(done::isFinishing);
        return shadowOf(done).getResultIntent().getStringExtra(MineFragment.KEY_USER_ID);
    }

    static String codeSentTo(Activity a, String phone) {
        // Requests a code through the screen, which must show the success toast, then reads the
        // code the server issued for that phone.
        clickShows(a, R.id.btn_get_code, "发送验证码成功");
        return AccountServer.codeFor(phone);
    }

    /**
     * Makes a different code of the same length by stepping only the sixth digit and wrapping 9 to
     * 0: 123456 gives 123457, and 123459 gives 123450. The code needs at least six characters,
     * with a digit in the sixth place.
     */
    static String wrong(String code) {
        return code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
    }

    static JsonObject serverUser(String id) throws Exception {
        // Posts a JSON body to the server whose address AppTest stores in the zct.server property,
        // and returns the userAccount object of the reply.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zct.server") + "/service/getUserInfo").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"userId\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("userAccount");
    }

    /** Signed out, Mine's header opens the login screen. */
    static LoginAty openLogin(MainActivity main, Intent[] started) {
        // The started intent is stored through the array so the test can later return the login
        // result to MainActivity.
        mine(main).mTvLoginIn.performClick();
        started[0] = waitForStart(LoginAty.class);
        return open(LoginAty.class, started[0]);
    }

    @Test
    public void signInWithPasswordShowsUserOnMine() {
        MainActivity main = startMain("xiamen", null, new ArrayList<>());
        Intent[] started = new Intent[1];
        LoginAty login = openLogin(main, started);

        type(login, R.id.et_login_password, "123456");
        ShadowToast.reset();
        click(login, R.id.login); // empty phone: nothing is sent, so no answer comes
        // Waits a real 1.5 s so that any late reply could arrive, then checks that no toast
        // appeared.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, ShadowToast.shownToastCount());
        clickShows(login, R.id.iv_login_by_qq, "取消授权"); // the Umeng stand-in cancels
        type(login, R.id.et_login_phone_number, "13800000001");
        type(login, R.id.et_login_password, "654321");
        // A wrong password must leave the login screen open.
        clickShows(login, R.id.login, "用户名或密码错误");
        assertFalse(login.isFinishing());
        type(login, R.id.et_login_password, "123456"); // the server takes only its MD5
        click(login, R.id.login);
        assertEquals("u1001", resultUser(login));

        // Handing the login result to MainActivity is what makes Mine show the phone number and
        // the app signed in.
        returnResult(main, started[0], login);
        waitFor(() -> "13800000001".equals(mine(main).mTvLoginIn.getText().toString()));
        assertTrue(MyApplication.isLogin());
    }

    @Test
    public void signInWithCodeChecksPhoneAndCode() {
        MainActivity main = startMain("xiamen", null, new ArrayList<>());
        Intent[] started = new Intent[1];
        LoginAty login = openLogin(main, started);
        click(login, R.id.tv_login_by);
        // The second item of the login-mode popup leads to code login, as the wait below requires.
        choose(1);
        Intent codeIntent = waitForStart(CodeLoginAty.class);
        CodeLoginAty codeLogin = open(CodeLoginAty.class, codeIntent);

        // Asking for a code with no phone entered is refused with the phone-format toast before
        // anything is sent.
        clickShows(codeLogin, R.id.btn_get_code, "手机号码格式不正确"); // empty phone
        type(codeLogin, R.id.et_user_id, "13800000001");
        String code = codeSentTo(codeLogin, "13800000001");
        // The code button is still enabled right after a successful send.
        assertTrue(codeLogin.findViewById(R.id.btn_get_code).isEnabled());
        type(codeLogin, R.id.et_code, wrong(code));
        clickShows(codeLogin, R.id.btn_login, "验证码错误或已过期");
        type(codeLogin, R.id.et_code, code);
        click(codeLogin, R.id.btn_login);
        assertEquals("u1001", resultUser(codeLogin));

        // Code login returns to the login screen, not to MainActivity, and login then finishes
        // with the same user.
        returnResult(login, codeIntent, codeLogin);
        assertEquals("u1001", resultUser(login));
    }

    @Test
    public void resetPasswordThenSignInWithIt() {
        MainActivity main = startMain("xiamen", null, new ArrayList<>());
        Intent[] started = new Intent[1];
        LoginAty login = openLogin(main, started);
        click(login, R.id.tv_login_by);
        // The first popup item leads to the password reset screen.
        choose(0);
        UpdatePasswdAty reset = open(UpdatePasswdAty.class, waitForStart(UpdatePasswdAty.class));

        type(reset, R.id.et_user, "13900000002");
        String code = codeSentTo(reset, "13900000002");
        type(reset, R.id.et_passwd, "new-pass");
        // The two passwords differ only in their last character, so the mismatch toast must come
        // before any code check.
        type(reset, R.id.et_repasswd, "new-pasz");
        clickShows(reset, R.id.btn_modify, "两次密码不一致");
        type(reset, R.id.et_repasswd, "new-pass");
        type(reset, R.id.et_code, wrong(code));
        clickShows(reset, R.id.btn_modify, "验证码错误或已过期");
        type(reset, R.id.et_code, code);
        // The success toast and the finished screen are the only checks here; login is still open
        // underneath and then accepts the new password for u1002.
        clickShows(reset, R.id.btn_modify, "密码修改成功");
        assertTrue(reset.isFinishing());

        type(login, R.id.et_login_phone_number, "13900000002");
        type(login, R.id.et_login_password, "new-pass");
        click(login, R.id.login);
        assertEquals("u1002", resultUser(login));
    }

    @Test
    public void registerNewPhoneSignsIn() {
        MainActivity main = startMain("xiamen", null, new ArrayList<>());
        Intent[] started = new Intent[1];
        LoginAty login = openLogin(main, started);
        click(login, R.id.registration);
        Intent regIntent = waitForStart(RegisterAty.class);
        RegisterAty register = open(RegisterAty.class, regIntent);

        clickShows(register, R.id.btn_register_get_code, "手机号码格式不正确");
        type(register, R.id.et_register_phone, "13700000003");
        clickShows(register, R.id.btn_register_get_code, "发送验证码成功");
        String code = AccountServer.codeFor("13700000003");
        type(register, R.id.et_register_code, wrong(code));
        clickShows(register, R.id.btn_register, "验证码错误或已过期");
        type(register, R.id.et_register_code, code);
        click(register, R.id.btn_register);
        // The new account's id is not fixed, so it is read from the result and then followed
        // through login back to Mine.
        String id = resultUser(register);

        returnResult(login, regIntent, register);
        assertEquals(id, resultUser(login));
        returnResult(main, started[0], login);
        waitFor(() -> "13700000003".equals(mine(main).mTvLoginIn.getText().toString()));
    }

    @Test
    public void editProfileThenSignOut() throws Exception {
        // Starting signed in as u1001 shows that user's phone in Mine's header, and the header
        // image opens the personal center.
        MainActivity main = startMain("xiamen", "u1001", new ArrayList<>());
        MineFragment mine = mine(main);
        waitFor(() -> "13800000001".equals(mine.mTvLoginIn.getText().toString()));
        mine.mIvLoginIn.performClick();
        Intent centerIntent = waitForStart(PersonCenterAty.class);
        PersonCenterAty center = open(PersonCenterAty.class, centerIntent);

        click(center, 2131689702); // nickname
        Intent nameIntent = waitForStart(ModifyPetNameAty.class);
        ModifyPetNameAty name = open(ModifyPetNameAty.class, nameIntent);
        type(name, R.id.et_pet_name, "阿明");
        click(name, R.id.title_button_right);
        // Saving the nickname finishes that screen, and its result has to be returned before the
        // center shows the name.
        waitFor(name::isFinishing);
        returnResult(center, nameIntent, name);
        assertEquals("阿明", ((TextView) center.findViewById(2131689703)).getText().toString());

        click(center, 2131689704); // sex
        choose(1);
        click(center, 2131689706); // birthday: the wheel's date, confirmed
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.button_confirm).performClick();
        // The shown birthday is turned into dashed form for comparison with the saved value; for
        // example, 1990年1月2日 becomes 1990-1-2.
        String birthday = center.tv_birthday_detail.getText().toString()
                .replace("年", "-").replace("月", "-").replace("日", "");
        click(center, 2131689700); // avatar: take a photo
        choose(0);
        // The camera request is the activity the center started for a result; a 600x300 bitmap
        // returned under the data extra plays the taken photo.
        Intent camera = shadowOf(center).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888));
        shadowOf(center).receiveResult(camera, Activity.RESULT_OK, photo);
        // Polls the server until both the uploaded picture path and the birthday are saved; a
        // failed request ends the wait at once as a test failure instead of being retried.
        waitFor(() -> {
            try {
                JsonObject u = serverUser("u1001");
                return u.has("headPortrait") && u.get("headPortrait").getAsString().contains("/service/picture/")
                        && birthday.equals(u.get("birthday").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject user = serverUser("u1001");
        assertEquals("阿明", user.get("nickName").getAsString());
        assertEquals("0", user.get("sex").getAsString());

        click(center, 2131689708); // sign out
        // Sign-out finishes the center, and sending its result to MainActivity is what signs the
        // app out and resets Mine's header.
        returnResult(main, centerIntent, center);
        assertFalse(MyApplication.isLogin());
        // The default x tells a missing key apart from the empty id that sign-out stores.
        assertEquals("", SharedPreUtil.getStringValue(main, "userId", "x"));
        assertEquals("登录/注册", mine.mTvLoginIn.getText().toString());
        assertEquals(View.VISIBLE, mine.mIvLoginIn.getVisibility());
    }
}
