/*
 * Drives the phone recharge flow against a ReplacementServer started for account 13800000002. Home
 * opens PhoneRechargeMoney, and searching a number opens the Myremarkinfo product list. Clicking a
 * row returns to PhoneRechargeMoney, confirming there places an order and opens Numinfo, and
 * paying hands the UnionPay plugin an order XML. productsFor and confirm chain these steps so a
 * test can stop at either stage. errorShown reads the message of the latest alert dialog once it
 * has the wanted title, and placed orders are read back from server.orders to compare with what
 * the screens show.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrirel.ui.main.Home;
import com.talrirel.ui.recharge.Myremarkinfo;
import com.talrirel.ui.recharge.Numinfo;
import com.talrirel.ui.recharge.PhoneRechargeMoney;
import com.unionpay.uppay.UPPayPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.OrderArea;
import stubs.ReplacementServer;

/** Phone recharge: look the number up, pick a product, order, pre-check and pay. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		// A new server for each test, started for the account whose phone orders
		// rechargeANumberAndPay lists after placing one.
		server = AppTest.start("13800000002");
	}

	/**
	 * Polls until the latest alert dialog has this title, so an earlier dialog with another title
	 * is not mistaken for it, then returns its message.
	 */
	private static String errorShown(String title) throws InterruptedException {
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Home, then 查询 for the number: the products screen it opens; the recharge screen closes. */
	private static Myremarkinfo productsFor(String number) throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_phone).performClick();
		// The recharge screen is built from the intent Home started, so it gets the same extras as
		// in the app.
		ActivityController<PhoneRechargeMoney> recharge = Robolectric.buildActivity(PhoneRechargeMoney.class,
				shadowOf(home).getNextStartedActivity()).setup();
		((EditText) recharge.get().findViewById(R.id.editphone)).setText(number);
		recharge.get().findViewById(R.id.buttonsearch).performClick();
		Myremarkinfo products = AppTest.started(recharge.get(), Myremarkinfo.class);
		// The search must both open the products screen and finish the recharge screen.
		assertTrue(recharge.get().isFinishing());
		// The finished recharge screen is taken through the rest of its lifecycle so it does not
		// linger beside the screens built later.
		recharge.pause().stop().destroy();
		return products;
	}

	/** Picks the product in that row and confirms it: the screen after the pre-check. */
	private static PhoneRechargeMoney confirm(Myremarkinfo products, int row) throws Exception {
		// The row picks the product: row 0 is the 30元 product in rechargeANumberAndPay, and row 2
		// is the one whose pre-check fails.
		shadowOf((ListView) products.findViewById(R.id.main_ContentListView)).performItemClick(row);
		PhoneRechargeMoney chosen = AppTest.started(products, PhoneRechargeMoney.class);
		// Confirming runs the pre-check; callers then look for Numinfo on success or an error
		// dialog on failure.
		chosen.findViewById(R.id.buttonphoneok).performClick();
		return chosen;
	}

	@Test
	public void rechargeANumberAndPay() throws Exception {
		Myremarkinfo products = productsFor("13812345678");
		String listed = AppTest.texts(products.getWindow().getDecorView());
		// Products are listed as face value/price, e.g. 30元 sold for 29.80元.
		assertTrue(listed.contains("30元/29.80元"));
		assertTrue(listed.contains("50元/49.60元"));

		PhoneRechargeMoney chosen = confirm(products, 0);
		assertTrue(((TextView) chosen.findViewById(R.id.phoneinfo)).getText().toString().startsWith("移动30元/29.80元"));
		Numinfo info = AppTest.started(chosen, Numinfo.class);
		// The newest phone order of this account is last in the list, which is the one just
		// placed.
		java.util.List<OrderArea.Order> mine = server.orders.list("13800000002", OrderArea.PHONE);
		OrderArea.Order order = mine.get(mine.size() - 1);
		// The tolerance covers the float storage of 29.80.
		assertEquals(29.8f, order.price, 0.001);
		String shown = ((TextView) info.findViewById(R.id.charegephone)).getText().toString();
		assertTrue(shown.contains("订单号：" + order.id));
		assertTrue(shown.contains("产品价格：29.80元"));
		assertTrue(shown.contains("充值号码13812345678"));

		info.findViewById(R.id.numbtok).performClick();
		final Intent[] plugin = new Intent[1];
		AppTest.waitFor(() -> (plugin[0] = shadowOf(info).getNextStartedActivity()) != null);
		// 29.80 in fen is 2980, zero-padded to twelve digits like the amount in PaymentTest.
		assertTrue(plugin[0].getStringExtra("xml").contains("000000002980"));
		// For this intent the plugin answers "cancel", and a cancelled payment leaves the order's
		// status at 0.
		assertEquals("cancel", UPPayPlugin.pay(RuntimeEnvironment.getApplication(), plugin[0]));
		assertEquals(0, order.status);

		// A fresh recharge screen is prefilled with the last number recharged, so the flow above
		// must have saved it.
		ActivityController<PhoneRechargeMoney> again = Robolectric.buildActivity(PhoneRechargeMoney.class).setup();
		assertEquals("13812345678", ((EditText) again.get().findViewById(R.id.editphone)).getText().toString());
	}

	@Test
	public void aNumberTheTableDoesNotKnowIsRefused() throws Exception {
		// Built directly, without Home, because the refusal comes before any products screen.
		PhoneRechargeMoney recharge = Robolectric.buildActivity(PhoneRechargeMoney.class).setup().get();
		((EditText) recharge.findViewById(R.id.editphone)).setText("17012345678");
		recharge.findViewById(R.id.buttonsearch).performClick();
		// 17012345678 matches no entry in the number-segment table, so the search shows an error
		// dialog titled 错误.
		assertEquals("无法查到对应号段", errorShown("错误"));
	}

	@Test
	public void aPreCheckThatFailsShowsItsReason() throws Exception {
		Myremarkinfo products = productsFor("13812345678");
		confirm(products, 2);
		// The server rejects the pre-check for row 2's product, and its reason appears under the
		// title 下单失败.
		assertEquals("运营商系统升级，暂不能充值", errorShown("下单失败"));
	}
}
