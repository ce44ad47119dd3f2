/*
 * Exercises the account side of the movie module: paging through my orders, the voucher manager's
 * tabs, its safe box password and deletion, the help screen's version, and the splash login. setUp
 * starts a fresh ReplacementServer for 13800000000, clears the module's login flag and wipes the
 * safe_box_info preferences. The tests drive screens through MovieTest's helpers fromHome, settle,
 * started, toast and root. Two local helpers cover the rest: throughTheGate for bottom-bar buttons
 * and more for the 更多 popup.
 */
package org.ellator.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.AppTest;
import com.talrirel.common.Common;

import java.time.Duration;

import org.ellator.R;
import org.ellator.movie.data.container.DataApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.OrderArea;
import stubs.ReplacementServer;

/** My orders, vouchers and the safe box, help, and the module's splash. */
@RunWith(RobolectricTestRunner.class)
public class MovieAccountTest {

	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		server = AppTest.start("13800000000");
		// Makes the module treat the user as logged out, so gated buttons and the splash must log
		// in again.
		DataApplication.getApplication().setmLoginFlag(false);
		// Removes any safe box password saved on the device; otherwise a password set by an
		// earlier test would be asked for instead of set.
		RuntimeEnvironment.getApplication().getSharedPreferences("safe_box_info", Context.MODE_PRIVATE).edit().clear().commit();
	}

	/** The bottom bar's button through the login gate: the screen it opens. */
	private static <T extends Activity> T throughTheGate(MovieMainActivity main, int button, Class<T> screen) throws Exception {
		main.findViewById(button).performClick();
		// settle runs before started because the login behind the gated button finishes as
		// background work before the screen opens.
		MovieTest.settle();
		return MovieTest.started(main, screen);
	}

	/** 更多, then that button of its popup. */
	private static void more(MovieMainActivity main, int button) {
		main.findViewById(R.id.tab_more_btn).performClick();
		// The 更多 button opens a popup window, so its buttons are found in the popup's content
		// view, not the activity's.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(button).performClick();
	}

	@Test
	public void myOrdersPageByPage() throws Exception {
		// Adds enough orders that the first page cannot hold them all, so scrolling has to load
		// another page.
		for (int i = 0; i < 21; i++) {
			OrderArea.Order o = server.orders.add("13800000002", OrderArea.MOVIE, 30f + i);
			o.details.put("prodName", "快乐假日");
			o.details.put("ticketCount", "1");
			o.details.put("content", "快乐假日 1张");
		}
		// The orders screen lists the orders of Common.gCurrentUser, which are the ones just added
		// rather than those of the setUp account.
		Common.gCurrentUser = "13800000002";
		MovieMainActivity main = MovieTest.fromHome();
		more(main, R.id.pop_my_order_btn);
		MovieTest.settle();
		OrderActivity orders = MovieTest.started(main, OrderActivity.class);
		assertTrue(AppTest.texts(MovieTest.root(orders)).contains("13800000002"));
		ListView list = (ListView) orders.findViewById(R.id.my_order_list);
		assertTrue(AppTest.texts(MovieTest.root(orders)).contains("快乐假日"));
		int first = list.getAdapter().getCount();
		list.setSelectionFromTop(first - 2, 0); // the last order at the top: the footer shows
		// Idles the looper in 100 ms steps until the adapter grows, meaning the next page loaded
		// once the footer came into view.
		AppTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return list.getAdapter().getCount() > first;
		});
		// At least 21, because every added order is now listed and the adapter count can include
		// the footer row.
		assertTrue(list.getAdapter().getCount() >= 21);
	}

	@Test
	public void vouchersByTabWithTheSafeBoxAndDeletion() throws Exception {
		MovieMainActivity main = MovieTest.fromHome();
		// The voucher button goes through the gate because setUp logged the module out.
		VoucherManagerActivity vouchers = throughTheGate(main, R.id.tab_voucher_btn, VoucherManagerActivity.class);
		ListView list = (ListView) vouchers.findViewById(R.id.voucher_listing_content);
		// The unused tab lists exactly one voucher, V880001.
		AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertNotNull(AppTest.find(MovieTest.root(vouchers), "V880001"));
		vouchers.findViewById(R.id.have_used_voucher_tab_btn).performClick();
		MovieTest.settle();
		// Each tab lists its own voucher: V880002 on the used tab and V880003 on the disabled tab.
		assertNotNull(AppTest.find(MovieTest.root(vouchers), "V880002"));
		vouchers.findViewById(R.id.disabled_voucher_tab_btn).performClick();
		MovieTest.settle();
		assertNotNull(AppTest.find(MovieTest.root(vouchers), "V880003"));

		// the safe box: a password set twice, then asked for
		vouchers.findViewById(R.id.safe_voucher_tab_btn).performClick();
		((EditText) vouchers.findViewById(R.id.voucher_safe_first_set_pass_input_view1)).setText("1234");
		((EditText) vouchers.findViewById(R.id.voucher_safe_first_set_pass_input_view2)).setText("4321");
		vouchers.findViewById(R.id.voucher_safe_first_set_pass_commit_btn).performClick();
		// Mismatched passwords are refused with a toast, so the first-set form stays up for the
		// second try.
		assertEquals("两次输入的密码不一致", MovieTest.toast());
		((EditText) vouchers.findViewById(R.id.voucher_safe_first_set_pass_input_view2)).setText("1234");
		vouchers.findViewById(R.id.voucher_safe_first_set_pass_commit_btn).performClick();
		MovieTest.settle();
		// Once the password is set, the safe box opens and is empty.
		assertEquals("暂无电子券", AppTest.find(MovieTest.root(vouchers), "暂无电子券").getText().toString());
		// A new manager reads the saved password, so its safe tab asks for it; 0000 is not the
		// password set above.
		VoucherManagerActivity later = Robolectric.buildActivity(VoucherManagerActivity.class).setup().get();
		MovieTest.settle();
		later.findViewById(R.id.safe_voucher_tab_btn).performClick();
		((EditText) later.findViewById(R.id.voucher_manager_pass_input_view)).setText("0000");
		later.findViewById(R.id.voucher_manager_pass_commit_btn).performClick();
		assertEquals("密码错误", MovieTest.toast());

		// a voucher's detail: into the safe box
		vouchers.findViewById(R.id.unused_voucher_tab_btn).performClick();
		MovieTest.settle();
		// Row 0 on the unused tab is V880001; the click starts the detail screen with that voucher
		// number as an extra.
		shadowOf(list).performItemClick(0);
		Intent toDetail = shadowOf(vouchers).getNextStartedActivity();
		assertEquals("V880001", toDetail.getStringExtra("voucher_select_no"));
		VoucherDetailInfoActivity detail = Robolectric.buildActivity(VoucherDetailInfoActivity.class, toDetail).setup().get();
		MovieTest.settle();
		String shown = AppTest.texts(MovieTest.root(detail));
		assertTrue(shown.contains("V880001") && shown.contains("未使用") && shown.contains("星际远航 电子兑换券"));
		// For an unused voucher this button moves it into the safe box, which the safe tab then
		// lists.
		detail.findViewById(R.id.voucher_other_option_btn).performClick();
		assertEquals("已放入保险箱", MovieTest.toast());
		vouchers.findViewById(R.id.safe_voucher_tab_btn).performClick();
		MovieTest.settle();
		assertNotNull(AppTest.find(MovieTest.root(vouchers), "V880001"));

		// the expired one, deleted on the disabled tab: gone from the server and the phone
		vouchers.findViewById(R.id.disabled_voucher_tab_btn).performClick();
		MovieTest.settle();
		shadowOf(list).performItemClick(0);
		Intent toExpired = shadowOf(vouchers).getNextStartedActivity();
		// The detail screen is told it came from the disabled tab (3); deleting from there removes
		// the voucher from the server and the phone, as the toast and the reloaded tab show.
		assertEquals(3, toExpired.getIntExtra("voucher_tab_clicked", 0));
		VoucherDetailInfoActivity expired = Robolectric.buildActivity(VoucherDetailInfoActivity.class, toExpired).setup().get();
		MovieTest.settle();
		expired.findViewById(R.id.voucher_delete_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> "电子券已彻底删除".equals(MovieTest.toast()));
		vouchers.findViewById(R.id.disabled_voucher_tab_btn).performClick();
		MovieTest.settle();
		assertNull(AppTest.find(MovieTest.root(vouchers), "V880003"));

		// the safe one, deleted softly: in the recycle bin with its restore button
		detail.findViewById(R.id.voucher_delete_btn).performClick();
		// detail still shows V880001, now in the safe box; deleting it from there is soft, and the
		// screen finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(detail::isFinishing);
		vouchers.findViewById(R.id.disabled_voucher_tab_btn).performClick();
		MovieTest.settle();
		// The soft-deleted voucher now heads the disabled tab, and its detail offers 还原 in place
		// of the safe-box button.
		shadowOf(list).performItemClick(0);
		VoucherDetailInfoActivity binned = Robolectric.buildActivity(VoucherDetailInfoActivity.class,
				shadowOf(vouchers).getNextStartedActivity()).setup().get();
		MovieTest.settle();
		assertEquals("还原", ((TextView) binned.findViewById(R.id.voucher_other_option_btn)).getText().toString());
	}

	@Test
	public void helpShowsTheVersion() throws Exception {
		MovieMainActivity main = MovieTest.fromHome();
		more(main, R.id.pop_help_btn);
		MovieHelpActivity help = MovieTest.started(main, MovieHelpActivity.class);
		assertNotNull(AppTest.find(MovieTest.root(help), "当前版本：1.0.0"));
	}

	@Test
	public void theSplashLogsInAndOpensTheFilms() throws Exception {
		// A stored login name and mobile let the splash log in without asking the user.
		RuntimeEnvironment.getApplication().getSharedPreferences("ellator_location_login_info", Context.MODE_PRIVATE).edit()
				.putString("login_user_name", "13800000000").putString("login_user_mobile", "13800000000").commit();
		MovieInitActivity splash = Robolectric.buildActivity(MovieInitActivity.class).setup().get();
		// Advances the main looper in 200 ms steps until the splash starts its next screen; peek
		// leaves that intent for the assertion below.
		AppTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return shadowOf(splash).peekNextStartedActivity() != null;
		});
		assertEquals(MovieMainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash sets the login flag that setUp cleared.
		assertTrue(DataApplication.getApplication().ismLoginFlag());
	}
}
