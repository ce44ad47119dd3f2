/*
 * Checks that UPPayUtils.PayDemoInit starts an activity in the com.unionpay.uppay package whose
 * "xml" extra is an order document carrying the given id, amount, submit time, signature and
 * merchant. It also checks that CommonChooseActivity's wheel returns the item a tap lands on. The
 * first test polls for the started intent rather than reading it once, then parses the XML with
 * ReplacementServer.parse. The second test sends touch events to the WheelView and reads the
 * result intent left after the permit button is clicked.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.talrirel.ui.common.CommonChooseActivity;
import com.talrirel.ui.common.WheelView;
import com.talrirel.ui.pay.UPPayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.ReplacementServer;

/** The UnionPay order the app hands the plugin, and the wheel picker that orders use. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	@Test
	public void theOrderCarriesTheIdTheAmountInFenAndTheSignature() throws Exception {
		// A bare Activity is enough as the launching context; the plugin intent is recorded on its
		// shadow.
		final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		UPPayUtils.PayDemoInit(act, "GF20261214001", "30.5", "20261214120000", "SIGNATURE==", "M0001");
		final ShadowActivity shadow = shadowOf(act);
		final Intent[] started = new Intent[1];
		// getNextStartedActivity consumes the intent, so the lambda keeps the first non-null one
		// in a one-element array, which a lambda can write to though it cannot reassign a local.
		AppTest.waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null);
		assertEquals("com.unionpay.uppay", started[0].getComponent().getPackageName());
		org.w3c.dom.Document order = ReplacementServer.parse(started[0].getStringExtra("xml"));
		assertEquals("GF20261214001", ((org.w3c.dom.Element) order.getElementsByTagName("order").item(0)).getAttribute("id"));
		// The amount is converted to fen: 30.5 times 100 is 3050, left-padded with zeros to twelve
		// digits.
		assertEquals("000000003050", order.getElementsByTagName("transAmount").item(0).getTextContent());
		assertEquals("20261214120000", order.getElementsByTagName("submitTime").item(0).getTextContent());
		assertEquals("SIGNATURE==", order.getElementsByTagName("senderSignature").item(0).getTextContent());
		assertEquals("M0001", ((org.w3c.dom.Element) order.getElementsByTagName("merchant").item(0)).getAttribute("id"));
	}

	@Test
	public void theWheelReturnsTheItemTappedBelowTheMiddle() {
		Intent intent = new Intent().putExtra("select_items", new String[] { "1", "2", "3", "4", "5" });
		CommonChooseActivity choose = Robolectric.buildActivity(CommonChooseActivity.class, intent).setup().get();
		// Runs the queued main-looper work so the wheel is laid out and has a real height before
		// the tap point is computed from it.
		shadowOf(Looper.getMainLooper()).idle();
		WheelView wheel = (WheelView) choose.findViewById(R.id.data_list);
		// With five items the wheel starts on index 2, the middle item "3".
		assertEquals(2, wheel.getCurrentItem());
		// The tap point is one seventh of the view's height below its centre, which moves the
		// choice from "3" to "4" as the last assertion expects.
		float below = wheel.getHeight() / 2f + wheel.getHeight() / 7f;
		// A down and an up at the same point, ten milliseconds apart, make a tap rather than a
		// drag.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, below, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, below, 0));
		View permit = choose.findViewById(R.id.permit);
		permit.performClick();
		assertEquals("4", shadowOf(choose).getResultIntent().getStringExtra("Result"));
	}
}
