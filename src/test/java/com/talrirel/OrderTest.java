/*
 * Tests the order screens on Robolectric: per-kind order counts, one order's detail, deleting and
 * paying an unpaid order, the promotion list and its detail, the utility-bill screen, and the demo
 * seat picker. Orders live in the replacement server's order store; tests add their own there and
 * compare the screens with it. The logged-in user changes mid-test to check that the server acts
 * only on the requesting user's orders. Most screens are built from the intents their parent
 * started, with the main looper run to let server answers arrive.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.common.Common;
import com.talrirel.ui.Convenient.ConvenientMainActivity;
import com.talrirel.ui.discount.Discount;
import com.talrirel.ui.discount.InfoDetail;
import com.talrirel.ui.main.Home;
import com.talrirel.ui.ordermgr.OrderInfo;
import com.talrirel.ui.ordermgr.OrderMgr;
import com.talrirel.ui.theater.seat.SeatSelectPage;
import com.unionpay.uppay.UPPayPlugin;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.OrderArea;
import stubs.ReplacementServer;

/** My orders, an order's detail, deleting and paying an unpaid one, promotions, bills, the seat demo. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * The shared server, read and seeded through its order store.
	 */
	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		// Logs in as 13800000001 by default; some tests switch to the server's seeded user
		// afterwards.
		server = AppTest.start("13800000001");
	}

	/** Home, IV_order, then the order screen it opens. */
	private OrderMgr myOrders() throws Exception {
		final Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_order).performClick();
		final Intent[] next = new Intent[1];
		// The order screen is started only after a check that finishes off the main thread, so the
		// intent is polled for.
		AppTest.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(OrderMgr.class, next[0]).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void myOrdersAreGroupedByKindWithCounts() throws Exception {
		// The server's seeded orders belong to this number, giving the fixed counts checked below.
		Common.gCurrentUser = "13800000000";
		OrderMgr mgr = myOrders();
		assertEquals("酒店预订(1)", text(mgr, R.id.TV_EJD));
		assertEquals("手机充值(1)", text(mgr, R.id.TV_SJC));
		assertEquals("游戏点卡(2)", text(mgr, R.id.TV_GCC));
		assertEquals("电影券(0)", text(mgr, R.id.TV_105));
	}

	@Test
	public void tappingAnOrderShowsItsDetail() throws Exception {
		Common.gCurrentUser = "13800000000";
		OrderMgr mgr = myOrders();
		// Tapping the group header opens its list, which starts hidden.
		mgr.findViewById(R.id.LL_EJD).performClick();
		ListView hotels = (ListView) mgr.findViewById(R.id.LV_EJD);
		assertEquals(View.VISIBLE, hotels.getVisibility());
		shadowOf(hotels).performItemClick(0);
		OrderInfo info = Robolectric.buildActivity(OrderInfo.class, shadowOf(mgr).getNextStartedActivity())
				.setup().get();
		assertTrue(text(info, R.id.textView1).startsWith("订单编号："));
		assertEquals("订单状态：已付款", text(info, R.id.textView3));
		assertEquals("订单金额：568.0", text(info, R.id.textView4));
		// The pay button hides for an order already paid.
		assertEquals(View.GONE, info.findViewById(R.id.B_pay).getVisibility());
	}

	@Test
	public void anUnpaidOrderIsDeletedAndAnotherUsersIsNot() throws Exception {
		// Only this user's two game-card orders exist at first, as the count of 2 shows; the first
		// added is row 0.
		OrderArea.Order mine = server.orders.add("13800000001", OrderArea.GAME_CARD, 20f);
		server.orders.add("13800000001", OrderArea.GAME_CARD, 40f);
		OrderMgr mgr = myOrders();
		assertEquals("游戏点卡(2)", text(mgr, R.id.TV_GCC));
		ListView cards = (ListView) mgr.findViewById(R.id.LV_GCC);
		mgr.findViewById(R.id.LL_GCC).performClick();
		// Lets the group open and its rows load before rows are built from the adapter.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		// Asking as another user leaves the order in place: no toast, and the count stays 2.
		Common.gCurrentUser = "13800000002"; // the server deletes only the user's own order
		deleteRow(cards, 0);
		// The progress dialog closing marks the server's answer as handled.
		AppTest.waitFor(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals("游戏点卡(2)", text(mgr, R.id.TV_GCC));

		Common.gCurrentUser = "13800000001";
		deleteRow(cards, 0);
		AppTest.waitFor(() -> "订单删除成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("游戏点卡(1)", text(mgr, R.id.TV_GCC));
		// The order is gone from the server, not only from the screen.
		assertEquals(null, server.orders.find(mine.id));
	}

	private static void deleteRow(ListView list, int row) {
		// Builds the row from the adapter, so it works whether or not the list has laid it out.
		View v = list.getAdapter().getView(row, null, list);
		v.findViewById(R.id.B_del).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否删除订单？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void payingAnUnpaidOrderEndsUnpaidAndTheGroupIsFetchedAgain() throws Exception {
		// Newly added, so it shows in the last row of the phone group.
		OrderArea.Order phone = server.orders.add("13800000001", OrderArea.PHONE, 50f);
		OrderMgr mgr = myOrders();
		mgr.findViewById(R.id.LL_SJC).performClick();
		ListView phones = (ListView) mgr.findViewById(R.id.LV_SJC);
		int row = phones.getAdapter().getCount() - 1;
		shadowOf(phones).performItemClick(row);
		Intent toInfo = shadowOf(mgr).getNextStartedActivity();
		ActivityController<OrderInfo> infoCtl = Robolectric.buildActivity(OrderInfo.class, toInfo).setup();
		final OrderInfo info = infoCtl.get();
		info.findViewById(R.id.B_pay).performClick();
		final Intent[] plugin = new Intent[1];
		AppTest.waitFor(() -> (plugin[0] = shadowOf(info).getNextStartedActivity()) != null);
		// The plugin receives the order as XML carrying its id.
		assertTrue(plugin[0].getStringExtra("xml").contains("id=\"" + phone.id + "\""));

		assertEquals("cancel", UPPayPlugin.pay(RuntimeEnvironment.getApplication(), plugin[0]));
		AppTest.waitFor(info::isFinishing);
		// The detail screen finishes with RESULT_OK after the plugin returns, even though the
		// payment was cancelled.
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
		// Handing that result to the order screen makes it fetch the group again from the server.
		shadowOf(mgr).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
		AppTest.waitFor(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
		// After fetching again, the list shows exactly the server's orders for "103".
		assertEquals(server.orders.list("13800000001", "103").size(), phones.getAdapter().getCount());
		// Still status 0: the cancelled payment left the order unpaid.
		assertEquals(0, server.orders.find(phone.id).status);
	}

	@Test
	public void promotionsListAndShowTheirDetail() throws Exception {
		final Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_discount).performClick();
		final Intent[] next = new Intent[1];
		AppTest.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		Discount discount = Robolectric.buildActivity(Discount.class, next[0]).setup().get();
		ListView list = (ListView) discount.findViewById(R.id.LV_discount);
		// The server offers three promotions; row 1 is checked in full.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("周二电影半价", ((TextView) row.findViewById(R.id.TV_s)).getText().toString());
		// The picture has been loaded into a bitmap, not left empty.
		assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getBitmap());

		shadowOf(list).performItemClick(1);
		InfoDetail detail = Robolectric.buildActivity(InfoDetail.class, shadowOf(discount).getNextStartedActivity())
				.setup().get();
		// The promotion's text arrives after setup, so the looper is run first.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(AppTest.texts(detail.getWindow().getDecorView()).contains("每周二购买电影票享半价优惠"));
	}

	@Test
	public void utilityBillsSayTheyOpenSoon() {
		ConvenientMainActivity bills = Robolectric.buildActivity(ConvenientMainActivity.class).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(AppTest.texts(bills.getWindow().getDecorView()).contains("便民缴费业务将于近期开通，敬请期待"));
	}

	@Test
	public void theDemoSeatPageTogglesASeat() {
		SeatSelectPage page = Robolectric.buildActivity(SeatSelectPage.class).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		List<View> seats = seats(page.getWindow().getDecorView(), new java.util.ArrayList<View>());
		assertTrue(seats.size() > 0);
		// The first click switches the hall into select mode, after which seats toggle.
		seats.get(0).performClick(); // the hall opens in select mode
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Seats are collected again after the mode change, since the earlier references may no
		// longer be on screen.
		seats = seats(page.getWindow().getDecorView(), new java.util.ArrayList<View>());
		View seat = null;
		for (View s : seats) {
			// Picks the first seat shown as available; taken seats are skipped.
			if (drawableOf(s) == R.drawable.seat_avail) {
				seat = s;
				break;
			}
		}
		seat.performClick();
		// One click selects the seat, a second returns it to available.
		assertEquals(R.drawable.seat_select, drawableOf(seat));
		seat.performClick();
		assertEquals(R.drawable.seat_avail, drawableOf(seat));
	}

	private static int drawableOf(View seat) {
		ImageView iv = (ImageView) ((ViewGroup) seat).getChildAt(0);
		// Reads the resource id the seat's image was made from; 0 when it has no image.
		return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	private static List<View> seats(View v, List<View> out) {
		// Matched by class name; a matching seat is not searched further, so views nested in it
		// are not collected.
		if (v.getClass().getSimpleName().equals("SeatUnit")) {
			out.add(v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				seats(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}
}
