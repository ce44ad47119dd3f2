/*
 * Part of the stand-in for the app's servers (see ReplacementServer): game-card types, cards,
 * prices and stock from stubs/data/gamecards.txt, game areas from gameareas.txt; the relay
 * gamecardQuery, whose card vendor's queries it answers itself; orders kept as ServiceKind 104.
 */
package stubs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public final class GameCardArea {

	/** The ten games of the app's game-card home. */
	private static final String[][] GAMES = { { "2209", "魔兽世界" }, { "2210", "完美世界" }, { "2288", "剑侠情缘叁" },
			{ "2280", "永恒之塔" }, { "2295", "穿越火线" }, { "2131", "Q币" }, { "2177", "世纪天成" },
			{ "2220", "完美国际" }, { "2201", "传奇世界直充" }, { "2202", "热血传奇直充" } };

	static final class Card {
		String id, name, game, amounts;
		double pervalue, inprice;
		int stock;
	}

	private final ReplacementServer server;
	private final List<Card> cards = new ArrayList<Card>();
	private final List<String[]> areas = new ArrayList<String[]>();

	GameCardArea(ReplacementServer s) throws Exception {
		server = s;
		for (String line : Files.readAllLines(new File(s.data, "gamecards.txt").toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (!line.startsWith("#") && f.length == 7) {
				Card c = new Card();
				c.id = f[0];
				c.name = f[1];
				c.game = f[2];
				c.pervalue = Double.parseDouble(f[3]);
				c.inprice = Double.parseDouble(f[4]);
				c.amounts = f[5];
				c.stock = Integer.parseInt(f[6]);
				cards.add(c);
			}
		}
		for (String line : Files.readAllLines(new File(s.data, "gameareas.txt").toPath(), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && line.split("\\|").length == 3) {
				areas.add(line.split("\\|"));
			}
		}
		s.route("/pay_server/getGameCardTypes", ex -> {
			String keyword = ReplacementServer.text(ex.cpitMessage(), "QueryString");
			List<Object> found = new ArrayList<Object>();
			for (String[] g : GAMES) {
				if (keyword == null || g[1].contains(keyword)) {
					Map<String, Object> card = new LinkedHashMap<String, Object>();
					card.put("cardid", g[0]);
					card.put("cardname", g[1]);
					card.put("classid", g[0]);
					card.put("proare", "全国");
					found.add(card);
				}
			}
			ex.replyCpit("QueryGameCardItemsRsp", rsp(found));
		});
		ReplacementServer.Handler info = ex -> {
			String game = ReplacementServer.text(ex.cpitMessage(), "CardId");
			List<Object> found = new ArrayList<Object>();
			for (Card c : cards) {
				if (c.game.equals(game)) {
					found.add(card(c));
				}
			}
			ex.replyCpit("QueryGameCardInfoRsp", rsp(found));
		};
		s.route("/pay_server/getGameCardInfo", info);
		s.route("/Guofubao_Server/getGameCardInfo", info);
		ReplacementServer.Handler relay = ex -> {
			Element req = ex.cpitMessage();
			String url = ReplacementServer.text(req, "UrlString");
			Map<String, String> query = ReplacementServer.fields(ReplacementServer.text(req, "QueryString"), "UTF-8");
			ex.sendText("text/xml; charset=UTF-8", url != null && url.endsWith("getareaserver.do")
					? areasOf(query.get("gameid")) : leftOf(query.get("cardid")), StandardCharsets.UTF_8);
		};
		s.route("/Guofubao_Server/gamecardQuery", relay);
		s.route("/PayServer/gamecardQuery", relay);
		s.route("/PayServer/addGameCardOrder", ex -> ex.replyCpit("BuyGameCardRsp", order(ex.cpitMessage(), false)));
		s.route("/Pay_Server/addGameCardZCOrder", ex -> ex.replyCpit("OnlineBuyGameCardRsp", order(ex.cpitMessage(), true)));
	}

	private static Map<String, Object> rsp(List<Object> found) {
		Map<String, Object> rsp = new LinkedHashMap<String, Object>();
		rsp.put("ResFlag", 0);
		rsp.put("retcardinfos", Collections.singletonMap("card", found));
		return rsp;
	}

	private static Map<String, Object> card(Card c) {
		Map<String, Object> card = new LinkedHashMap<String, Object>();
		card.put("cardid", c.id);
		card.put("cardname", c.name);
		card.put("pervalue", c.pervalue);
		card.put("inprice", c.inprice);
		card.put("othername", c.name);
		card.put("amounts", c.amounts);
		card.put("innum", c.stock);
		return card;
	}

	private synchronized Card find(String id) {
		for (Card c : cards) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** The vendor's getareaserver.do: the card's game areas and servers, one empty ROW if none. */
	private String areasOf(String cardId) {
		Card c = find(cardId);
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROWDATA>");
		int n = 0;
		for (String[] a : areas) {
			if (c != null && a[0].equals(c.game)) {
				row(sb, c, a[1], a[2]);
				n++;
			}
		}
		if (n == 0) {
			row(sb, c, "", "");
		}
		return sb.append("</ROWDATA>").toString();
	}

	private static void row(StringBuilder sb, Card c, String area, String srv) {
		sb.append("<ROW><GAMEID>").append(c == null ? "" : c.id).append("</GAMEID><GAMENAME>")
				.append(c == null ? "" : ReplacementServer.escape(c.name)).append("</GAMENAME><AREA>")
				.append(ReplacementServer.escape(area)).append("</AREA><SERVER>").append(ReplacementServer.escape(srv))
				.append("</SERVER><SX></SX></ROW>");
	}

	/** The vendor's queryleftcardnum.do: the card's stock, retCode 1. */
	private synchronized String leftOf(String cardId) {
		Card c = find(cardId);
		if (c == null) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><cardinfo><retCode>0</retCode><err_msg>没有该点卡</err_msg></cardinfo>";
		}
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><cardinfo><retCode>1</retCode><err_msg></err_msg><ret_cardinfos><card><cardid>"
				+ c.id + "</cardid><innum>" + c.stock + "</innum></card></ret_cardinfos></cardinfo>";
	}

	/** Whether count fits the card's amounts rule, such as "1-3,5,10". */
	static boolean allowed(String rule, int count) {
		for (String part : rule.split(",")) {
			String[] r = part.trim().split("-");
			int low = Integer.parseInt(r[0]);
			int high = Integer.parseInt(r[r.length - 1]);
			if (count >= low && count <= high) {
				return true;
			}
		}
		return false;
	}

	private synchronized Map<String, Object> order(Element req, boolean topUp) {
		String user = ReplacementServer.text(req, "UserName");
		Card c = find(ReplacementServer.text(req, "cardid"));
		int count = Integer.parseInt(ReplacementServer.text(req, "cardnum"));
		String account = ReplacementServer.text(req, "gameuserid");
		String refused = user == null || user.isEmpty() ? "请先登录"
				: c == null ? "没有该点卡"
				: !allowed(c.amounts, count) ? "购卡数量不符合该点卡的规定"
				: !topUp && count > c.stock ? "库存不足,库存现有数量为:" + c.stock
				: topUp && (account == null || account.isEmpty()) ? "请输入游戏账号" : null;
		Map<String, Object> rsp = new LinkedHashMap<String, Object>();
		rsp.put("UserName", user);
		if (refused != null) {
			rsp.put("ResFlag", 1);
			rsp.put("ErrInfo", refused);
			return rsp;
		}
		if (!topUp) {
			c.stock -= count;
		}
		float total = Math.round(c.inprice * count * 100) / 100f;
		OrderArea.Order o = server.orders.add(user, OrderArea.GAME_CARD, total);
		o.details.put("cardid", c.id);
		o.details.put("cardnum", String.valueOf(count));
		o.details.put(topUp ? "gameuserid" : "PhoneNum", topUp ? account : ReplacementServer.text(req, "PhoneNum"));
		rsp.put("ResFlag", 0);
		rsp.put("OrderId", o.id);
		rsp.put("TotalPrice", total);
		return rsp;
	}
}
