/*
 * Robolectric tests that drive the account screens through their widgets, against a
 * ReplacementServer obtained before each test. Screens are chained by building the next activity
 * from the intent the previous one started. Replies from the server are awaited through
 * AppTest.waitFor, by watching toast text or the latest error dialog. Login state lives in the
 * static fields Common.gIsLogin and Common.gCurrentUser, which the tests assert and one test sets
 * directly.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrirel.common.Common;
import com.talrirel.ui.main.Agreement;
import com.talrirel.ui.main.ChangePwd;
import com.talrirel.ui.main.FindPassword;
import com.talrirel.ui.main.Home;
import com.talrirel.ui.main.LogOn;
import com.talrirel.ui.main.Question;
import com.talrirel.ui.main.Register;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ReplacementServer;

/** Log in, register, password by SMS, reset by question, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		// Runs before every test. The returned server's accounts object is used to read sent SMS
		// codes and to check registrations.
		server = AppTest.start("");
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void toast(String text) throws InterruptedException {
		// Used for toasts that follow a server reply. Toasts raised by local input checks are
		// asserted directly with getTextOfLatestToast instead.
		AppTest.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The message of the error dialog the screen shows (title 错误). */
	private static String dialogMessage() throws InterruptedException {
		// Also matches the title, so an earlier dialog with another title is not taken for the
		// error.
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(d).getMessage().toString();
	}

	private LogOn logOnFromHome() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// With nobody logged in, the account icon starts LogOn. LogOn is built from that intent so
		// it receives the same extras.
		home.findViewById(R.id.IV_account).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(LogOn.class, next).setup().get();
	}

	@Test
	public void logInFromHome() throws Exception {
		LogOn logOn = logOnFromHome();
		type(logOn, R.id.editText1, "13800000000");
		type(logOn, R.id.editText2, "123456");
		logOn.findViewById(R.id.button1).performClick();
		toast("登录成功");
		assertTrue(Common.gIsLogin);
		assertEquals("13800000000", Common.gCurrentUser);
		// LogOn finishes with RESULT_OK and the user name in the "user" extra.
		assertEquals(Activity.RESULT_OK, shadowOf(logOn).getResultCode());
		assertEquals("13800000000", shadowOf(logOn).getResultIntent().getStringExtra("user"));
	}

	@Test
	public void aWrongPasswordShowsTheServersError() throws Exception {
		LogOn logOn = logOnFromHome();
		type(logOn, R.id.editText1, "13800000000");
		type(logOn, R.id.editText2, "654321");
		logOn.findViewById(R.id.button1).performClick();
		assertEquals("用户名或密码错误", dialogMessage());
		// A rejected login leaves the static login flag false.
		assertFalse(Common.gIsLogin);
	}

	@Test
	public void registerWithTheSmsCodeTheQuestionAndTheAgreement() throws Exception {
		LogOn logOn = logOnFromHome();
		logOn.findViewById(R.id.TV_reg).performClick();
		Register reg = Robolectric.buildActivity(Register.class, shadowOf(logOn).getNextStartedActivity())
				.setup().get();
		type(reg, R.id.ET_user, "13912345678");
		reg.findViewById(R.id.TV_get_code).performClick();
		toast("申请成功，请注意查收短信");

		reg.findViewById(R.id.TV_agreement).performClick();
		Agreement agreement = Robolectric.buildActivity(Agreement.class,
				shadowOf(reg).getNextStartedActivity()).setup().get();
		assertTrue(((TextView) agreement.findViewById(R.id.text)).getText().toString().startsWith("城市通用户服务协议"));

		reg.findViewById(R.id.ET_question).performClick();
		Intent toQuestion = shadowOf(reg).getNextStartedActivity();
		Question question = Robolectric.buildActivity(Question.class, toQuestion).setup().get();
		android.widget.ListView list = (android.widget.ListView) question.findViewById(R.id.LV_question);
		// Picks the item at position 1, after which the question screen finishes itself.
		shadowOf(list).performItemClick(1);
		assertTrue(question.isFinishing());
		// The two activities were built separately, so the result is handed back by hand. Register
		// shows the chosen question even though the code is RESULT_CANCELED and the data is null.
		shadowOf(reg).receiveResult(toQuestion, Activity.RESULT_CANCELED, null);
		assertEquals("妈妈的名字", ((EditText) reg.findViewById(R.id.ET_question)).getText().toString());

		type(reg, R.id.ET_answer, "王芳");
		// Reads the code the replacement server recorded for that number, so no real SMS is
		// involved.
		type(reg, R.id.ET_code, server.accounts.codeSentTo("13912345678"));
		type(reg, R.id.ET_new_pwd, "abcdef");
		type(reg, R.id.ET_new_pwd_again, "abcdeg");
		((android.widget.CheckBox) reg.findViewById(R.id.CB_agree)).setChecked(true);
		reg.findViewById(R.id.button2).performClick();
		// Asserted at once without waiting, since the mismatch is caught on the device before any
		// request.
		assertEquals("密码两次输入不一致", ShadowToast.getTextOfLatestToast());

		type(reg, R.id.ET_new_pwd, "abcdef");
		type(reg, R.id.ET_new_pwd_again, "abcdef");
		reg.findViewById(R.id.button2).performClick();
		toast("注册已成功");
		assertTrue(server.accounts.exists("13912345678"));

		// The same form submitted again now fails on the server, because the number is already
		// registered.
		reg.findViewById(R.id.button2).performClick();
		assertEquals("用户已存在", dialogMessage());
	}

	@Test
	public void aUserNameThatIsNoPhoneNumberIsRefused() {
		Register reg = Robolectric.buildActivity(Register.class).setup().get();
		type(reg, R.id.ET_user, "abc");
		((android.widget.CheckBox) reg.findViewById(R.id.CB_agree)).setChecked(true);
		reg.findViewById(R.id.button2).performClick();
		// The phone-number check is local, so the toast is asserted immediately.
		assertEquals("用户名为您的手机号，请重新填写", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passwordBySms() throws Exception {
		FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
		type(find, R.id.ET_PHONE_NO, "13800000000");
		find.findViewById(R.id.Message_Go).performClick();
		toast("短信发送成功，请注意查收");
	}

	@Test
	public void resetByTheSecurityQuestion() throws Exception {
		FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
		type(find, R.id.ET_user, "13800000001");
		type(find, R.id.ET_question, "爸爸的名字");
		type(find, R.id.ET_answer, "张强");
		find.findViewById(R.id.B_go).performClick();
		toast("验证通过，您可以重新定制密码了");
		ChangePwd reset = Robolectric.buildActivity(ChangePwd.class, shadowOf(find).getNextStartedActivity())
				.setup().get();
		// Opened from recovery, ChangePwd hides LinearLayout02, and only the new password fields
		// are filled in.
		assertFalse(reset.findViewById(R.id.LinearLayout02).isShown());
		type(reset, R.id.ET_new_pwd, "888888");
		type(reset, R.id.ET_new_pwd_again, "888888");
		reset.findViewById(R.id.B_confirm).performClick();
		toast("密码修改成功");

		// Logging in with the new password shows that the reset reached the server.
		LogOn logOn = Robolectric.buildActivity(LogOn.class).setup().get();
		type(logOn, R.id.editText1, "13800000001");
		type(logOn, R.id.editText2, "888888");
		logOn.findViewById(R.id.button1).performClick();
		toast("登录成功");
	}

	@Test
	public void changePasswordThenLogOut() throws Exception {
		// Sets the static login state directly, so Home's account icon starts ChangePwd instead of
		// LogOn.
		Common.gIsLogin = true;
		Common.gCurrentUser = "13800000002";
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_account).performClick();
		ChangePwd change = Robolectric.buildActivity(ChangePwd.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		type(change, R.id.ET_old_pwd, "123456");
		type(change, R.id.ET_new_pwd, "777777");
		type(change, R.id.ET_new_pwd_again, "777777");
		change.findViewById(R.id.B_confirm).performClick();
		toast("密码修改成功");

		ChangePwd again = Robolectric.buildActivity(ChangePwd.class).setup().get();
		// Logging out from a fresh ChangePwd clears the static state to false and an empty user
		// name.
		again.findViewById(R.id.B_log_out).performClick();
		assertEquals("当前用户已注销", ShadowToast.getTextOfLatestToast());
		assertFalse(Common.gIsLogin);
		assertEquals("", Common.gCurrentUser);
	}
}
