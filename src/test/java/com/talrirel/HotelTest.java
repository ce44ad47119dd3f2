/*
 * Covers the hotel screens on Robolectric: the search form with its city, star and price pickers,
 * the paged result list and its sorting, a hotel's detail with favourites, booking a room that
 * needs a card guarantee, the order list and one order's detail, and the guest list. Each screen
 * is built from the intent the screen before it started, and picker answers are fed back by hand
 * with receiveResult. Expected counts and names come from the same hotel data file the replacement
 * server reads, so the checks follow that file. Everything runs as user 13800000002.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.talrirel.ui.hotel.HotelCityPage;
import com.talrirel.ui.hotel.HotelDetail;
import com.talrirel.ui.hotel.HotelGuests;
import com.talrirel.ui.hotel.HotelOrder;
import com.talrirel.ui.hotel.HotelOrderByPage;
import com.talrirel.ui.hotel.HotelOrderDetail;
import com.talrirel.ui.hotel.HotelOrderPage;
import com.talrirel.ui.hotel.HotelSearch;
import com.talrirel.ui.hotel.MyHotelPage;
import com.talrirel.ui.hotel.PriceSearch;
import com.talrirel.ui.hotel.StarSearch;
import com.talrirel.ui.hotel.UIHotelSearchResult;
import com.talrirel.ui.main.Home;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.OrderArea;
import stubs.ReplacementServer;

/** Hotel search, paging and sorting, detail, favourites, booking and hotel orders. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {

	/**
	 * Read to check the booked order's price and owner.
	 */
	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		// Logs in so bookings and favourites belong to this number.
		server = AppTest.start("13800000002");
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		// Setup then one looper pass, so work the screen posts in onCreate has run before it is
		// returned.
		T a = Robolectric.buildActivity(screen, intent).setup().get();
		AppTest.waitFor(() -> true);
		return a;
	}

	private static View root(Activity a) {
		// Searches run over the whole decor view, including anything drawn into the window.
		return a.getWindow().getDecorView();
	}

	private static Intent next(Activity a) {
		// Each call takes the next queued started intent, so calls must follow the taps that start
		// screens, one for one.
		return shadowOf(a).getNextStartedActivity();
	}

	private static UIHotelSearchResult results(Intent search) throws Exception {
		UIHotelSearchResult r = open(UIHotelSearchResult.class, search);
		// The result header appears only after the server answers; its page label marks the list
		// as loaded.
		AppTest.waitFor(() -> AppTest.find(root(r), "当前页数") != null);
		return r;
	}

	private static ListView list(View v) {
		// Depth-first, so the first ListView found in child order is returned; null when there is
		// none.
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = list(((ViewGroup) v).getChildAt(i));
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}

	/** Taps the search row, picks the item on the page it opens and hands the choice back. */
	private static void choose(HotelSearch search, String row, Class<? extends Activity> page, String item)
			throws Exception {
		AppTest.click(root(search), row);
		Intent toPage = next(search);
		// Separately built screens are not linked, so the picker runs on its own and its result
		// intent is delivered to the search form by hand.
		Activity picker = open(page, toPage);
		AppTest.click(root(picker), item);
		shadowOf(search).receiveResult(toPage, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	private static Intent search(String city, int starRow, String... prices) throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_hotel).performClick();
		HotelSearch search = open(HotelSearch.class, next(home));
		choose(search, "入住城市", HotelCityPage.class, city);
		if (starRow > 0) {
			// starRow indexes the star picker's rows; 0 skips the picker and leaves any star
			// class, and 3 picks the 4-star row.
			choose(search, "星", StarSearch.class, new String[] { "不限", "2星及以下", "3星", "4星", "5星" }[starRow]);
		}
		for (String price : prices) {
			// Each price choice replaces the one before, so passing two prices leaves only the
			// last in effect.
			choose(search, "价", PriceSearch.class, price);
		}
		AppTest.click(root(search), "查     询");
		return next(search);
	}

	private List<String[]> hotels(String city, int stars) {
		List<String[]> out = new ArrayList<String[]>();
		try {
			for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs/data/hotels.txt"))) {
				String[] f = line.split("\\|");
				// Keeps lines with exactly seven fields: id, city, name, star class, area, an
				// unused field, and a colon-separated price; stars 0 matches every class.
				if (f.length == 7 && f[1].equals(city) && (stars == 0 || f[3].equals("" + stars))) {
					out.add(f);
				}
			}
		} catch (java.io.IOException e) {
			// A missing data file fails the test at once rather than yielding an empty list.
			throw new AssertionError(e);
		}
		return out;
	}

	@Test
	public void searchACityAndAStarClass() throws Exception {
		// The unrestricted price follows a price range and replaces it, so both price bounds come
		// out 0 while the 4-star choice gives StarCode 4.
		Intent search = search("上海", 3, "￥301~￥450", "不限");
		assertEquals("上海", search.getStringExtra("CityName"));
		assertEquals(4, search.getIntExtra("StarCode", 0));
		assertEquals(0, search.getIntExtra("LowestPrice", -1));
		assertEquals(0, search.getIntExtra("HighestPrice", -1));
		UIHotelSearchResult r = results(search);
		int expected = hotels("上海", 4).size();
		assertTrue(expected > 0);
		assertTrue(AppTest.texts(root(r)).contains("当前页数：1    共查询到" + expected + "家酒店"));
		// The file's first matching hotel is expected on the first page.
		assertNotNull(AppTest.find(root(r), hotels("上海", 4).get(0)[2]));
	}

	@Test
	public void pageForwardAndSortByPrice() throws Exception {
		UIHotelSearchResult r = results(search("北京", 0));
		int all = hotels("北京", 0).size();
		ListView lv = list(root(r));
		// The footer row holding the next-page control is the adapter's last item, so it is built
		// directly from the adapter.
		View footer = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
		AppTest.click(footer, "下一页");
		AppTest.waitFor(() -> AppTest.texts(root(r)).contains("当前页数：2"));
		ListView page2 = list(root(r));
		// Page 2 holds the hotels after the first 20, plus one row at the top that goes back a
		// page; 45 hotels, say, gives 25 hotels and 26 rows.
		assertEquals(all - 20, page2.getAdapter().getCount() - 1); // the header row goes back a page

		AppTest.click(root(r), "排序");
		Intent toSort = next(r);
		HotelOrderByPage sort = open(HotelOrderByPage.class, toSort);
		AppTest.click(root(sort), "价格由低到高");
		// OrderBy 1 is what the sort screen returns for its low-to-high price row.
		assertEquals(1, shadowOf(sort).getResultIntent().getIntExtra("OrderBy", -1));
		shadowOf(r).receiveResult(toSort, Activity.RESULT_OK, shadowOf(sort).getResultIntent());
		AppTest.waitFor(() -> AppTest.texts(root(r)).contains("当前页数：1"));
		int cheapest = Integer.MAX_VALUE;
		for (String[] h : hotels("北京", 0)) {
			// The lowest price in the file is expected on the first page after sorting by price,
			// shown with one decimal, for example 168 as "168.0".
			cheapest = Math.min(cheapest, Integer.parseInt(h[6].split(":")[1]));
		}
		assertTrue(AppTest.texts(root(r)).contains(cheapest + ".0"));
	}

	private HotelDetail detail(String hotelId) throws Exception {
		// Two nights, from the 20th to the 22nd, which the booking test's price relies on.
		Intent d = new Intent().putExtra("HotelId", hotelId).putExtra("CheckInDate", "2026-12-20")
				.putExtra("CheckOutDate", "2026-12-22");
		HotelDetail detail = open(HotelDetail.class, d);
		// The area line appears once the server's detail has arrived.
		AppTest.waitFor(() -> AppTest.find(root(detail), "区域:") != null);
		return detail;
	}

	@Test
	public void detailShowsRoomsAndKeepsAFavourite() throws Exception {
		UIHotelSearchResult r = results(search("北京", 0));
		String[] first = hotels("北京", 0).get(0);
		shadowOf(list(root(r))).performItemClick(0);
		Intent toDetail = next(r);
		// The first row of the unsorted results is expected to be the first matching line of the
		// file.
		assertEquals(first[0], toDetail.getStringExtra("HotelId"));
		HotelDetail detail = open(HotelDetail.class, toDetail);
		AppTest.waitFor(() -> AppTest.find(root(detail), "区域:") != null);
		String shown = AppTest.texts(root(detail));
		assertTrue(shown.contains(first[2]));
		assertTrue(shown.contains("区域:" + first[4]));
		assertTrue(shown.contains("标准间") && shown.contains("担保") && shown.contains("预订"));

		AppTest.click(root(detail), "加入收藏夹");
		assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
		// A second add of the same hotel is refused with a toast rather than stored twice.
		AppTest.click(root(detail), "加入收藏夹");
		assertEquals("该条目已存在", ShadowToast.getTextOfLatestToast());

		// The favourites page is opened from the results screen, which stays alive below the
		// detail.
		AppTest.click(root(r), "我的酒店");
		MyHotelPage mine = open(MyHotelPage.class, next(r));
		assertNotNull(AppTest.find(root(mine), first[2]));
		shadowOf(list(root(mine))).performItemClick(0);
		assertEquals(first[0], next(mine).getStringExtra("HotelId"));
		AppTest.click(root(mine), "删除");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Deleting asks first; only the positive button removes the row.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The deletion refreshes the list in posted work, so the looper is run before checking.
		AppTest.waitFor(() -> true);
		assertNull(AppTest.find(root(mine), first[2]));
	}

	@Test
	public void bookAGuaranteedRoomAndSeeTheOrder() throws Exception {
		HotelDetail detail = detail("H1002");
		List<View> books = new ArrayList<View>();
		// Collects every view whose text is exactly the booking label; index 1 is the second room,
		// which needs a guarantee.
		collect(root(detail), "预订", books); // the second room asks for a guarantee
		AppTest.click(books.get(1), "预订");
		Intent toOrder = next(detail);
		assertTrue(toOrder.getBooleanExtra("Vouch", false));
		HotelOrder order = open(HotelOrder.class, toOrder);

		AppTest.click(root(order), "入住信息");
		Intent toGuests = next(order);
		ArrayList<String> guests = new ArrayList<String>();
		guests.add("张三");
		guests.add("李四");
		// The guest screen is skipped: its result, with a contact and two guest names, is handed
		// back directly.
		shadowOf(order).receiveResult(toGuests, Activity.RESULT_OK, new Intent().putExtra("ContactName", "张三")
				.putExtra("ContactPhone", "13800000002").putStringArrayListExtra("GuestsNames", guests));
		answer(order, "最早到店时间", "18:00");
		answer(order, "最晚到店时间", "20:00");
		AppTest.click(root(order), "提     交");
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		// Two guests against the room count set so far are refused before any guarantee is asked
		// for.
		assertEquals("入住人个数需与房间数相等", shadowOf(refused).getMessage().toString());

		// Setting two rooms makes the two guests match, so the next submit goes on to the
		// guarantee.
		answer(order, "间     数", "2");
		AppTest.click(root(order), "担保信息");
		AppTest.click(root(order), "信用卡类型");
		// Type 0 is the first choice on the card-type picker; the answer goes back without opening
		// it.
		shadowOf(order).receiveResult(next(order), Activity.RESULT_OK, new Intent().putExtra("CreditType", 0));
		AppTest.click(root(order), "证件类型");
		shadowOf(order).receiveResult(next(order), Activity.RESULT_OK, new Intent().putExtra("CertType", 0));
		fill(order, "信用卡号", "6225880112345678");
		fill(order, "持卡人", "张三");
		fill(order, "校验码", "123");
		fill(order, "证件号码", "110101199001011234");
		fill(order, "卡有效年", "2029");
		// Finds the input next to the month label, which may be a separate row from the year.
		fill(order, "月", "6");
		AppTest.click(root(order), "提     交");
		AlertDialog vouch = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the guarantee sends the booking; the next screen opens only after the server
		// answers.
		vouch.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] toPage = new Intent[1];
		AppTest.waitFor(() -> (toPage[0] = next(order)) != null);
		String orderId = toPage[0].getStringExtra("OrderId");
		OrderArea.Order booked = server.orders.find(orderId);
		// Two rooms for two nights at 1260 each: 2 × 2 × 1260 = 5040.
		assertEquals(2 * 2 * 1260f, booked.price, 0.01);
		assertEquals("13800000002", booked.user);

		HotelOrderPage page = open(HotelOrderPage.class, toPage[0]);
		AlertDialog done = null;
		// The success dialog may not be the latest one shown, so all shown dialogs are scanned and
		// the last one with that title is kept.
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && "预定成功".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
				done = (AlertDialog) d;
			}
		}
		assertTrue(shadowOf(done).getMessage().toString().contains(orderId));
		AppTest.waitFor(() -> AppTest.find(root(page), "订单标号") != null);
		// The test expects the new order in the last row of the order list.
		shadowOf(list(root(page))).performItemClick(list(root(page)).getAdapter().getCount() - 1);
		HotelOrderDetail one = open(HotelOrderDetail.class, next(page));
		AppTest.waitFor(() -> AppTest.texts(root(one)).contains("北京友谊商务酒店"));
		String shown = AppTest.texts(root(one));
		assertTrue(shown.contains(orderId));
		assertTrue(shown.contains("豪华间"));
		// The check-in date comes back from the server with a midnight time added.
		assertTrue(shown.contains("2026-12-20 00:00:00"));
	}

	@Test
	public void guestsPassedInCanBeDeleted() throws Exception {
		ArrayList<String> guests = new ArrayList<String>();
		guests.add("张三");
		guests.add("李四");
		// Guests are passed in by intent, as the booking form does, without any server call.
		HotelGuests page = open(HotelGuests.class, new Intent().putStringArrayListExtra("GuestsNames", guests));
		List<View> deletes = new ArrayList<View>();
		collect(root(page), "删除", deletes);
		AppTest.click(deletes.get(0), "删除");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTest.waitFor(() -> true);
		// After confirming, the deleted guest is gone while the other stays.
		assertNull(AppTest.find(root(page), "张三"));
		assertNotNull(AppTest.find(root(page), "李四"));
	}

	private static void collect(View v, String text, List<View> out) {
		// Exact match on the whole text; unlike AppTest.find it ignores visibility, and a match is
		// not searched further.
		if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) {
			out.add(v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), text, out);
			}
		}
	}

	/** The wheel picker the row opens answers with value. */
	private static void answer(HotelOrder order, String row, String value) {
		AppTest.click(root(order), row);
		Intent toWheel = next(order);
		// The wheel picker is never run; its intent is answered with value in the "Result" extra.
		shadowOf(order).receiveResult(toWheel, Activity.RESULT_OK, new Intent().putExtra("Result", value));
	}

	/** Types into the input of the row labelled label. */
	private static void fill(Activity a, String label, String text) {
		View row = AppTest.find(root(a), label);
		// Climbs from the label, at each level searching that view's subtree for an input, so the
		// nearest input around the label gets the text; a missing label types nothing.
		for (View at = row; at != null; at = (View) at.getParent()) {
			EditText e = edit(at);
			if (e != null) {
				e.setText(text);
				return;
			}
		}
	}

	private static EditText edit(View v) {
		// Depth-first: the first EditText in child order wins.
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = edit(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}
}
