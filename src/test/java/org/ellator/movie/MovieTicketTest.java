/*
 * Drives the movie screens under Robolectric against a ReplacementServer that setUp starts for one
 * phone number, clearing the login flag so each walk to the seats passes the login gate. The
 * private helpers chain the navigation: showTimes goes from home to a cinema's show list, seats
 * continues to the hall and seat screens, freeSeats gathers the seat buttons that can be clicked,
 * and pay carries the payment intent to the Pay activity and hands its result back. Each test then
 * compares what a screen shows with the order the server recorded under that number, so amounts on
 * screen are checked against server state.
 */
package org.ellator.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.talrirel.AppTest;
import com.talrirel.ui.film.Pay;
import com.unionpay.uppay.UPPayPlugin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.ellator.R;
import org.ellator.gallery.Gallery2D;
import org.ellator.movie.data.container.DataApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.OrderArea;
import stubs.ReplacementServer;

/** Buying tickets: show times, the hall, seats and their lock, paying, the result, common tickets. */
@RunWith(RobolectricTestRunner.class)
public class MovieTicketTest {

	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		// The same number is used later to look up the newest movie order in server.orders, so
		// both must stay equal.
		server = AppTest.start("13800000001");
		// With the flag false, the seat screen is reached only through the login step;
		// chooseSeatsLockThemAndPay asserts it is true afterwards.
		DataApplication.getApplication().setmLoginFlag(false);
	}

	/** Home, the film in that place of the gallery, 购票, then the cinema at that place of the first area. */
	private static MovieDateListActivity showTimes(int film, int area, String cinema) throws Exception {
		MovieMainActivity main = MovieTest.fromHome();
		Gallery2D g = MovieTest.gallery(main);
		// The gallery must settle after setSelection so that getSelectedView returns the chosen
		// film's view; film is also passed as the click's position and id.
		g.setSelection(film);
		MovieTest.settle();
		g.performItemClick(g.getSelectedView(), film, film);
		MovieDetailInfoActivity detail = MovieTest.started(main, MovieDetailInfoActivity.class);
		detail.findViewById(R.id.movie_buy_ticket).performClick();
		CinemaSelectActivity cinemas = MovieTest.started(detail, CinemaSelectActivity.class);
		((ExpandableListView) cinemas.findViewById(R.id.movie_cinema_information)).expandGroup(area);
		MovieTest.settle();
		// The area group was expanded just above, so its cinema rows exist in the view tree and
		// the click can find the cinema by its text.
		AppTest.click(MovieTest.root(cinemas), cinema);
		return MovieTest.started(cinemas, MovieDateListActivity.class);
	}

	/**
	 * Shifts today by offset days in the default time zone and formats it; offset 1 with "MM-dd"
	 * gives tomorrow's month and day as two digits each.
	 */
	private static String day(int offset, String pattern) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	/** Tomorrow's first 星际远航 show at 徐汇星光影城, its hall, then the seats after the login gate. */
	private MovieSeatActivity seats() throws Exception {
		MovieDateListActivity dates = showTimes(0, 0, "徐汇星光影城");
		// The second date tab is tomorrow, which is why the hall header below is checked against
		// day(1).
		dates.findViewById(R.id.movie_date_listing_tab_time2).performClick();
		MovieTest.settle();
		shadowOf((ListView) dates.findViewById(R.id.movie_date_listing_content)).performItemClick(0);
		CinemaHallInfoActivity hall = MovieTest.started(dates, CinemaHallInfoActivity.class);
		// The expected header joins date, time, hall and price with two spaces between each part;
		// a change to that spacing fails this lookup.
		assertNotNull(AppTest.find(MovieTest.root(hall), day(1, "MM-dd") + "  10:30  1号厅  45.0元"));
		((ViewGroup) hall.findViewById(R.id.hall_seat_container_view)).getChildAt(0).performClick();
		// The first child of the hall's seat container was clicked just above; that click is what
		// starts the seat screen.
		return MovieTest.started(hall, MovieSeatActivity.class);
	}

	/**
	 * Returns buttons in depth-first view order, so get(0) is always the first clickable seat in
	 * the layout.
	 */
	private static List<Button> freeSeats(Activity seats) {
		List<Button> out = new ArrayList<Button>();
		collect(seats.findViewById(R.id.seat_container_movable_scroll_view), out);
		return out;
	}

	/**
	 * A Button is kept only if it has a click listener; Button is not a ViewGroup, so its children
	 * are never searched, and a Button without a listener is skipped.
	 */
	private static void collect(View v, List<Button> out) {
		if (v instanceof Button && v.hasOnClickListeners()) {
			out.add((Button) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Pays through the host's Pay screen; the plugin stand-in answers unpaid. */
	private static PayResultActivity pay(Activity paying) throws Exception {
		paying.findViewById(R.id.button_pay).performClick();
		// getNextStartedActivity removes the intent from the queue, so it must be read exactly
		// once here.
		Intent toPay = shadowOf(paying).getNextStartedActivity();
		assertEquals("Pay", toPay.getAction());
		// The intent is implicit (action "Pay"), so an explicit copy aimed at Pay is built for
		// Robolectric, while the next line still checks that the manifest resolves the implicit
		// one.
		Intent resolved = new Intent(toPay).setClass(RuntimeEnvironment.getApplication(), Pay.class);
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toPay, 0));
		Pay pay = Robolectric.buildActivity(Pay.class, resolved).setup().get();
		// A one-element array lets the lambda store the intent it polls for.
		final Intent[] plugin = new Intent[1];
		AppTest.waitFor(() -> (plugin[0] = shadowOf(pay).getNextStartedActivity()) != null);
		assertTrue(plugin[0].getStringExtra("xml").contains("id=\"" + toPay.getStringExtra("id") + "\""));
		// Called directly with the plugin intent; it broadcasts its answer, and it answers
		// "cancel" because no test here calls answerSuccessForTest.
		assertEquals("cancel", UPPayPlugin.pay(RuntimeEnvironment.getApplication(), plugin[0]));
		// Pay finishes only after it has handled the broadcast answer, so its result intent is
		// ready after this wait.
		AppTest.waitFor(pay::isFinishing);
		// Robolectric does not deliver activity results on its own; this passes Pay's result to
		// the paying screen under the request that started toPay.
		shadowOf(paying).receiveResult(toPay, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
		return MovieTest.started(paying, PayResultActivity.class);
	}

	@Test
	public void showTimesOfThreeDaysAndAShowTooSoon() throws Exception {
		MovieDateListActivity dates = showTimes(0, 0, "徐汇星光影城");
		String shown = AppTest.texts(MovieTest.root(dates));
		// Today, tomorrow and the day after must all appear, matching the three date tabs.
		assertTrue(shown.contains(day(0, "MM-dd")) && shown.contains(day(1, "MM-dd")) && shown.contains(day(2, "MM-dd")));
		assertTrue(shown.contains("19:30") && shown.contains("1号厅") && shown.contains("国语/3D") && shown.contains("45.0元"));

		// The third film at the second area's cinema; its first listed show is expected to start
		// too soon to sell, and clicking it gives only a toast.
		MovieDateListActivity soon = showTimes(2, 1, "黄浦和平影院");
		shadowOf((ListView) soon.findViewById(R.id.movie_date_listing_content)).performItemClick(0);
		assertEquals("该场次即将开场，无法购票", MovieTest.toast());
	}

	@Test
	public void chooseSeatsLockThemAndPay() throws Exception {
		MovieSeatActivity seats = seats();
		assertTrue(DataApplication.getApplication().ismLoginFlag());
		List<Button> free = freeSeats(seats);
		// Four clicks, one past the limit: the fourth is refused with the toast checked next,
		// leaving three seats chosen.
		for (int i = 0; i < 4; i++) {
			free.get(i).performClick();
		}
		assertEquals("每次最多只能选择3个座位", MovieTest.toast());
		seats.findViewById(R.id.selected_sure_button).performClick();
		SeatsSelectPayActivity paying = MovieTest.started(seats, SeatsSelectPayActivity.class);
		OrderArea.Order order = last(server.orders.list("13800000001", OrderArea.MOVIE));
		// Three seats at 45.0 each, the price in the hall header, give 135, shown on the pay
		// screen as "135.00".
		assertEquals(135f, order.price, 0.001);
		String shown = AppTest.texts(MovieTest.root(paying));
		assertTrue(shown.contains(order.id) && shown.contains("星际远航") && shown.contains("徐汇星光影城"));
		assertTrue(shown.contains("135.00"));

		PayResultActivity result = pay(paying);
		assertNotNull(AppTest.find(MovieTest.root(result), "支付取消"));
		// After the cancel answer, the order the lock created keeps status 0.
		assertEquals(0, order.status);
	}

	@Test
	public void aSeatLockedMeanwhileIsRefused() throws Exception {
		MovieSeatActivity first = seats();
		// The second seat screen is built before the first one locks anything, so both offer the
		// same first seat.
		MovieSeatActivity second = Robolectric.buildActivity(MovieSeatActivity.class).setup().get();
		MovieTest.settle();
		freeSeats(first).get(0).performClick();
		first.findViewById(R.id.selected_sure_button).performClick();
		MovieTest.started(first, SeatsSelectPayActivity.class);

		freeSeats(second).get(0).performClick();
		second.findViewById(R.id.selected_sure_button).performClick();
		// The refusal comes back asynchronously, so the toast is polled until it names the lock by
		// someone else.
		AppTest.waitFor(() -> MovieTest.toast() != null && MovieTest.toast().contains("已被他人锁定"));
	}

	@Test
	public void buyCommonTickets() throws Exception {
		MovieDateListActivity dates = showTimes(0, 0, "徐汇星光影城");
		// The second tab switches the list to common tickets.
		dates.findViewById(R.id.movie_date_listing_tab2).performClick();
		MovieTest.settle();
		shadowOf((ListView) dates.findViewById(R.id.movie_common_ticket_listing_content)).performItemClick(0);
		CommonDetailActivity detail = MovieTest.started(dates, CommonDetailActivity.class);
		assertNotNull(AppTest.find(MovieTest.root(detail), "徐汇星光2D通兑票"));
		detail.findViewById(R.id.common_detail_counts_select_view).performClick();
		android.app.AlertDialog counts = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		// The count dialog offers five choices; index 1 is picked next and the detail then shows
		// the total 60.00, which is later compared with the server's order price.
		assertEquals(5, counts.getListView().getAdapter().getCount());
		shadowOf(counts.getListView()).performItemClick(1);
		assertNotNull(AppTest.find(MovieTest.root(detail), "60.00"));
		detail.findViewById(R.id.common_detail_order_commit_btn).performClick();
		CommonSelectPayActivity paying = MovieTest.started(detail, CommonSelectPayActivity.class);
		OrderArea.Order order = last(server.orders.list("13800000001", OrderArea.MOVIE));
		assertEquals(60f, order.price, 0.001);
		assertTrue(AppTest.texts(MovieTest.root(paying)).contains(order.id));
		PayResultActivity result = pay(paying);
		assertNotNull(AppTest.find(MovieTest.root(result), "支付取消"));
	}

	/**
	 * The newest order is the last in the list; an empty list throws IndexOutOfBoundsException.
	 */
	private static OrderArea.Order last(List<OrderArea.Order> orders) {
		return orders.get(orders.size() - 1);
	}
}
