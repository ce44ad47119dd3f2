/*
 * Drives the game-card screens end to end on Robolectric, from the Home icon through the game
 * list, card list and order form to the confirm screen and the payment plugin. Each test logs in
 * as 13800000002 against the shared replacement server, then checks both what the screens show and
 * what the server recorded in its order store. Screens opened by another screen are built from the
 * intent that screen started, so every step waits for that intent before it goes on. The helpers
 * chain in order: cardsOf reaches a card list, pick answers the amount picker, last reads the
 * newest order, and payAndStayUnpaid finishes the flow.
 */
package com.talrirel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talrirel.ui.gamecard.CheckInGameCardOrder;
import com.talrirel.ui.gamecard.CheckInOnlineGameCardOrder;
import com.talrirel.ui.gamecard.ConformGameCardOrder;
import com.talrirel.ui.gamecard.GameCardHome;
import com.talrirel.ui.gamecard.GameCardInfoDisplay;
import com.talrirel.ui.gamecard.GameCardItemDisplay;
import com.talrirel.ui.main.Home;
import com.unionpay.uppay.UPPayPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.OrderArea;
import stubs.ReplacementServer;

/** Game cards: browse, search, buy by SMS, top up an account. */
@RunWith(RobolectricTestRunner.class)
public class GameCardTest {

	/**
	 * Set in setUp, so each test can read the orders the app placed on the server.
	 */
	private ReplacementServer server;

	@Before
	public void setUp() throws Exception {
		// Installs the plugin and logs in, so orders placed here are filed under this number; the
		// tests read them back under the same number.
		server = AppTest.start("13800000002");
	}

	private static View root(Activity a) {
		// The decor view covers the whole window, so the text searches also see dialogs and title
		// bars drawn into it.
		return a.getWindow().getDecorView();
	}

	/** Home, the game card home, then the cards of the game in that row of its list of ten. */
	private static GameCardInfoDisplay cardsOf(int row) throws Exception {
		// Built fresh each time, so two calls in one test walk two separate Home screens.
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_game).performClick();
		GameCardHome games = AppTest.started(home, GameCardHome.class);
		// The game list arrives from the server on another thread; waiting for its first game's
		// text ensures the rows exist before the list is searched.
		AppTest.waitFor(() -> AppTest.find(root(games), "魔兽世界") != null);
		// Climbs three parents from that row's text (text, its row layout, the row) to reach the
		// ListView that holds the rows.
		android.widget.ListView list = (android.widget.ListView) ((View) AppTest.find(root(games), "魔兽世界")
				.getParent().getParent()).getParent();
		shadowOf(list).performItemClick(row);
		return AppTest.started(games, GameCardInfoDisplay.class);
	}

	/** The wheel picker that the view opens answers value. */
	private static String[] pick(Activity a, int viewId, String value) {
		// The view opens a wheel picker as a separate screen; instead of running it, its intent is
		// taken and an answer is fed straight back.
		a.findViewById(viewId).performClick();
		Intent toWheel = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(toWheel, Activity.RESULT_OK, new Intent().putExtra("Result", value));
		// Returns the choices the picker was offered, so a test can check them, for example 1, 2,
		// 3, 5, 10 amounts.
		return toWheel.getStringArrayExtra("select_items");
	}

	private static OrderArea.Order last(java.util.List<OrderArea.Order> orders) {
		// New orders are appended, so the last in the user's list is the one just placed; an empty
		// list throws.
		return orders.get(orders.size() - 1);
	}

	private void payAndStayUnpaid(ConformGameCardOrder confirm, String orderId) throws Exception {
		confirm.findViewById(R.id.ConformButton).performClick();
		final Intent[] plugin = new Intent[1];
		// The confirm button starts the plugin only after a server round trip, so the intent is
		// polled for.
		AppTest.waitFor(() -> (plugin[0] = shadowOf(confirm).getNextStartedActivity()) != null);
		assertTrue(plugin[0].getStringExtra("xml").contains("id=\"" + orderId + "\""));
		// The plugin stub answers "cancel", as if the user backed out of paying.
		assertEquals("cancel", UPPayPlugin.pay(RuntimeEnvironment.getApplication(), plugin[0]));
		// Status 0 means the order is still unpaid after the cancelled payment.
		assertEquals(0, server.orders.find(orderId).status);
	}

	@Test
	public void browseAGamesCards() throws Exception {
		// Row 0 of the game list is the game whose cards are checked below.
		GameCardInfoDisplay cards = cardsOf(0);
		String shown = AppTest.texts(root(cards));
		assertTrue(shown.contains("魔兽世界30元点卡"));
		assertTrue(shown.contains("魔兽世界90元点卡"));
		assertTrue(shown.contains("点卡价格：30.0/"));
	}

	@Test
	public void searchCardTypesByKeyword() throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.IV_game).performClick();
		GameCardHome games = AppTest.started(home, GameCardHome.class);
		((EditText) games.findViewById(R.id.ChooseGameTypeEt)).setText("完美");
		AppTest.click(root(games), "搜索");
		GameCardItemDisplay types = AppTest.started(games, GameCardItemDisplay.class);
		assertNotNull(AppTest.find(root(types), "完美世界"));
		assertNotNull(AppTest.find(root(types), "完美国际"));
		assertEquals(null, AppTest.find(root(types), "魔兽世界"));
		AppTest.click(root(types), "完美国际");
		GameCardInfoDisplay cards = AppTest.started(types, GameCardInfoDisplay.class);
		assertNotNull(AppTest.find(root(cards), "完美国际15元"));
	}

	@Test
	public void buyCardsSentBySmsAndTooFewInStock() throws Exception {
		GameCardInfoDisplay cards = cardsOf(5);
		AppTest.click(root(cards), "Q币10元卡");
		CheckInGameCardOrder few = AppTest.started(cards, CheckInGameCardOrder.class);
		// Asks for 5 while only 3 are in stock, so the server refuses and the app shows the error
		// dialog instead of opening the confirm screen.
		pick(few, R.id.CardNumEditText, "5");
		few.findViewById(R.id.ConformButton).performClick();
		// The error dialog is shown after an answer from another thread; its title tells it from
		// any other dialog.
		AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		assertEquals("库存不足,库存现有数量为:3",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		AppTest.click(root(cards), "Q币30元卡");
		CheckInGameCardOrder order = AppTest.started(cards, CheckInGameCardOrder.class);
		pick(order, R.id.CardNumEditText, "2");
		order.findViewById(R.id.ConformButton).performClick();
		ConformGameCardOrder confirm = AppTest.started(order, ConformGameCardOrder.class);
		OrderArea.Order placed = last(server.orders.list("13800000002", OrderArea.GAME_CARD));
		// Two cards for 58.8 means the server priced each at 29.4.
		assertEquals(58.8f, placed.price, 0.001);
		String shown = AppTest.texts(root(confirm));
		assertTrue(shown.contains(placed.id));
		assertTrue(shown.contains("13800000002"));
		payAndStayUnpaid(confirm, placed.id);
	}

	@Test
	public void topUpAGameAccount() throws Exception {
		// Row 8 is a game with server areas; its confirm screen shows the chosen area.
		GameCardInfoDisplay withAreas = cardsOf(8);
		AppTest.click(root(withAreas), "传奇世界直充10元");
		CheckInOnlineGameCardOrder first = AppTest.started(withAreas, CheckInOnlineGameCardOrder.class);
		pick(first, R.id.CardNumEditText, "1");
		((EditText) first.findViewById(R.id.UserNameEt)).setText("player01");
		((EditText) first.findViewById(R.id.RepeateUserNameEt)).setText("player01");
		first.findViewById(R.id.ConformButton).performClick();
		assertTrue(AppTest.texts(root(AppTest.started(first, ConformGameCardOrder.class))).contains("区服：电信区龙腾"));

		GameCardInfoDisplay cards = cardsOf(4);
		AppTest.click(root(cards), "穿越火线10元");
		CheckInOnlineGameCardOrder order = AppTest.started(cards, CheckInOnlineGameCardOrder.class);
		assertArrayEquals(new String[] { "1", "2", "3", "5", "10" }, pick(order, R.id.CardNumEditText, "5"));
		((EditText) order.findViewById(R.id.UserNameEt)).setText("player01");
		EditText again = (EditText) order.findViewById(R.id.RepeateUserNameEt);
		again.setText("player02");
		order.findViewById(R.id.ConformButton).performClick();
		// A mismatched repeat of the account name opens no screen; the app shows the mismatch as
		// the field's hint instead.
		assertEquals("账户名不一致", again.getHint().toString());

		again.setText("player01");
		order.findViewById(R.id.ConformButton).performClick();
		ConformGameCardOrder confirm = AppTest.started(order, ConformGameCardOrder.class);
		OrderArea.Order placed = last(server.orders.list("13800000002", OrderArea.GAME_CARD));
		assertEquals("player01", placed.details.get("gameuserid"));
		// Five cards for 48 works out at 9.6 each.
		assertEquals(48f, placed.price, 0.001);
		// The area line stays empty for this game, so the account line is followed directly by a
		// bare area label.
		assertTrue(AppTest.texts(root(confirm)).contains("账号：player01\n区服：\n"));
		payAndStayUnpaid(confirm, placed.id);
	}
}
