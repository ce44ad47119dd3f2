/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the cinema platform's SOAP
 * service (CinemaPlatWsTwo.asmx, the operation from SOAPAction or the body), answering from
 * stubs/data/cinema.txt: areas, films, cinemas, shows dated today and the next two days, seat
 * plans, locks, common tickets, reviews, orders (ServiceKind 105) and vouchers; mobileLogin asks
 * the sign-in stand-in. Seats locked stay locked; a locked or sold seat cannot be locked again.
 */
package stubs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class CinemaArea {

	private final ReplacementServer server;
	private final List<String[]> records = new ArrayList<String[]>();
	private final List<String[]> reviews = new ArrayList<String[]>();
	private final List<String[]> vouchers = new ArrayList<String[]>();
	/** showSeqNo to the seats locked (1) or sold (2) in it, keyed row:column. */
	private final Map<String, Map<String, Integer>> seats = new HashMap<String, Map<String, Integer>>();

	CinemaArea(ReplacementServer s) throws Exception {
		server = s;
		for (String line : Files.readAllLines(new File(s.data, "cinema.txt").toPath(), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && line.contains("|")) {
				String[] f = line.split("\\|", -1);
				(f[0].equals("review") ? reviews : f[0].equals("voucher") ? vouchers : records).add(f);
			}
		}
		s.route("/WebService/CinemaPlatWsTwo.asmx", ex -> {
			Element body = body(ReplacementServer.parse(new String(ex.body(), StandardCharsets.UTF_8)));
			String op = ex.http.getRequestHeaders().getFirst("SOAPAction");
			op = op == null ? body.getLocalName() : op.replace("\"", "").substring(op.replace("\"", "").lastIndexOf('/') + 1);
			String payload = answer(op, body);
			String soap = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><"
					+ op + "Response xmlns=\"http://tempuri.org/\"><" + op + "Result>" + payload + "</" + op + "Result></" + op
					+ "Response></soap:Body></soap:Envelope>";
			ex.sendText("text/xml; charset=utf-8", soap, StandardCharsets.UTF_8);
		});
	}

	private static Element body(org.w3c.dom.Document doc) {
		Node b = doc.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
		for (Node n = b.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("empty SOAP body");
	}

	private static String p(Element op, String name) {
		String v = ReplacementServer.text(op, name);
		return v == null ? "" : v;
	}

	/** An element with attributes in pairs, and its children. */
	private static String el(String name, String children, String... attrs) {
		StringBuilder sb = new StringBuilder("<").append(name);
		for (int i = 0; i + 1 < attrs.length; i += 2) {
			sb.append(' ').append(attrs[i]).append("=\"").append(ReplacementServer.escape(attrs[i + 1])).append('"');
		}
		return children == null ? sb.append("/>").toString() : sb.append('>').append(children).append("</").append(name).append('>').toString();
	}

	private static String text(String name, String value) {
		return "<" + name + ">" + ReplacementServer.escape(value) + "</" + name + ">";
	}

	private List<String[]> all(String type) {
		List<String[]> out = new ArrayList<String[]>();
		for (String[] r : records) {
			if (r[0].equals(type)) {
				out.add(r);
			}
		}
		return out;
	}

	private String[] one(String type, int field, String value) {
		for (String[] r : all(type)) {
			if (r[field].equals(value)) {
				return r;
			}
		}
		return null;
	}

	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private String film(String[] f, String[] show) {
		List<String> a = new ArrayList<String>(java.util.Arrays.asList("filmNo", f[1], "cname", f[2], "ename", f[3],
				"director", f[4], "actors", f[5], "filmType", f[6], "duration", f[7], "degree", f[8], "firstDate",
				day(Integer.parseInt(f[9])), "memo", f[10], "smallImage", server.settings.getProperty("posterBase") + "poster.png",
				"bigImage", server.settings.getProperty("posterBase") + "poster.png"));
		if (show != null) {
			a.addAll(java.util.Arrays.asList("standard", show[5], "priceUnit", "元", "language", show[6]));
		}
		return el("film", null, a.toArray(new String[0]));
	}

	private boolean showing(String[] cinema, String filmNo) {
		return java.util.Arrays.asList(cinema[9].split(",")).contains(filmNo);
	}

	private String cinema(String[] c) {
		boolean common = one("common", 1, c[1]) != null;
		long shows = all("show").stream().filter(s -> s[1].equals(c[1])).count();
		return el("cinema", null, "cinemaNo", c[1], "cinemaName", c[2], "address", c[5], "linkMethod", c[6], "route", c[7],
				"ticketmode", c[8], "isHasPaiQi", "Y", "isHasCTicket", common ? "Y" : "N", "hallCount",
				"" + c[10].split(",").length, "showCounts", "" + shows);
	}

	private String zoneName(String zoneNo) {
		for (String[] a : all("area")) {
			for (String z : a[6].split(",")) {
				if (z.endsWith(":" + zoneNo)) {
					return z.substring(0, z.indexOf(':'));
				}
			}
		}
		return "";
	}

	/** The city's cinemas grouped by zone, those that pass keep. */
	private String byZone(String cityNo, String filmNo) {
		Map<String, StringBuilder> zones = new LinkedHashMap<String, StringBuilder>();
		for (String[] c : all("cinema")) {
			if (c[3].equals(cityNo) && (filmNo == null || showing(c, filmNo))) {
				zones.computeIfAbsent(c[4], k -> new StringBuilder()).append(cinema(c));
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, StringBuilder> z : zones.entrySet()) {
			sb.append(el("area", z.getValue().toString(), "areaName", zoneName(z.getKey()), "areaNo", z.getKey()));
		}
		return sb.toString();
	}

	private String reviews(String kind, String no, Element op) {
		List<String[]> found = new ArrayList<String[]>();
		double sum = 0;
		for (String[] r : reviews) {
			if (r[1].equals(kind) && r[2].equals(no)) {
				found.add(0, r);
				sum += Double.parseDouble(r[4]);
			}
		}
		int per = Math.max(1, Integer.parseInt(p(op, "numPerPage")));
		int page = Math.max(1, Integer.parseInt(p(op, "pageIndex")));
		StringBuilder sb = new StringBuilder();
		for (int i = (page - 1) * per; i < Math.min(found.size(), page * per); i++) {
			String[] r = found.get(i);
			sb.append(el("review", null, "userName", r[3], "userPicID", "", "userPicUrl", "", "title", "", "content", r[5],
					"score", r[4], "scoreTime", r[6]));
		}
		String zh = found.isEmpty() ? "0" : String.format("%.1f", sum / found.size());
		return el("reviews", sb.toString(), "pageNum", "" + Math.max(1, (found.size() + per - 1) / per), "zhScore", zh);
	}

	private String review(String kind, String no, Element op, String name) {
		String content = p(op, "content");
		if (content.trim().isEmpty() || p(op, "userNo").isEmpty()) {
			return el(name, text("result", "-1") + text("message", "点评内容不能为空"));
		}
		synchronized (this) {
			reviews.add(new String[] { "review", kind, no, p(op, "userNo"), p(op, "score").replaceAll("\\.0$", ""), content, day(0) });
		}
		return el(name, text("result", "0") + text("message", "点评成功，谢谢您的参与"));
	}

	/** Columns of a hall: a digit is a seat, 0 an aisle, L a love seat. */
	private static String[] columns(String pattern) {
		List<String> ids = new ArrayList<String>();
		List<String> flags = new ArrayList<String>();
		int n = 1;
		for (char ch : pattern.toCharArray()) {
			ids.add(ch == '0' ? "ZL" : "" + n++);
			flags.add(ch == '0' ? "3" : ch == 'L' ? "2" : "0");
		}
		return new String[] { String.join(",", ids), String.join(",", flags), "" + pattern.length() };
	}

	private String[] hall(String cinemaNo, String hallNo) {
		String[] c = one("cinema", 1, cinemaNo);
		for (String h : c == null ? new String[0] : c[10].split(",")) {
			String[] f = h.split(":");
			if (f[0].equals(hallNo)) {
				return f;
			}
		}
		return null;
	}

	private synchronized Map<String, Integer> seatsOf(String seqNo) {
		Map<String, Integer> m = seats.get(seqNo);
		if (m == null) {
			m = new LinkedHashMap<String, Integer>();
			String[] f = seqNo.split("_");
			for (String[] sold : all("sold")) {
				if (f.length > 2 && sold[1].equals(f[0]) && sold[2].equals(f[2])) {
					for (String seat : sold[3].split(",")) {
						m.put(seat, 2);
					}
				}
			}
			seats.put(seqNo, m);
		}
		return m;
	}

	private String answer(String op, Element req) throws Exception {
		switch (op) {
		case "qryAreaInfo": {
			Map<String, StringBuilder> provinces = new LinkedHashMap<String, StringBuilder>();
			Map<String, String> names = new HashMap<String, String>();
			for (String[] a : all("area")) {
				StringBuilder zones = new StringBuilder();
				for (String z : a[6].split(",")) {
					zones.append(el("zone", null, "areaName", z.split(":")[0], "areaNo", z.split(":")[1]));
				}
				names.put(a[2], a[1]);
				provinces.computeIfAbsent(a[2], k -> new StringBuilder())
						.append(el("city", zones.toString(), "areaName", a[3], "areaNo", a[4], "isCanSale", a[5]));
			}
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, StringBuilder> pr : provinces.entrySet()) {
				sb.append(el("province", pr.getValue().toString(), "areaName", names.get(pr.getKey()), "areaNo", pr.getKey()));
			}
			return el("areas", sb.toString());
		}
		case "qryHotFilm":
		case "qryWillShowFilm": {
			StringBuilder sb = new StringBuilder();
			for (String[] f : all("film")) {
				boolean upcoming = Integer.parseInt(f[9]) > 0;
				boolean inCity = false;
				for (String[] c : all("cinema")) {
					inCity |= c[3].equals(p(req, "areaNo")) && showing(c, f[1]);
				}
				if (op.equals("qryWillShowFilm") ? upcoming : !upcoming && inCity) {
					sb.append(film(f, null));
				}
			}
			return el(op.equals("qryHotFilm") ? "hotFilms" : "qryWillShowFilm", sb.toString());
		}
		case "GetFilmByCinema": {
			StringBuilder sb = new StringBuilder();
			String[] c = one("cinema", 1, p(req, "cinemaNo"));
			for (String[] f : all("film")) {
				if (c != null && showing(c, f[1])) {
					sb.append(film(f, null));
				}
			}
			return el("films", sb.toString());
		}
		case "qryCinemaByFilm":
			return el("showCinemas", byZone(p(req, "areaNo"), p(req, "filmNo")));
		case "qryCinemaByArea": {
			String zones = byZone(p(req, "areaNo"), null);
			return el("areaList", zones, "count", "" + (zones.split("<area ").length - 1));
		}
		case "qryFilmReview":
			return reviews("film", p(req, "filmNo"), req);
		case "qryCinemaReview":
			return reviews("cinema", p(req, "cinemaNo"), req);
		case "scoreFilm":
			return review("film", p(req, "filmNo"), req, "scoreFilm");
		case "scoreCinema":
			return review("cinema", p(req, "cinemaNo"), req, "scoreCinema");
		case "qryShow": {
			StringBuilder sb = new StringBuilder();
			for (int d = 0; d < 3; d++) {
				for (String[] show : all("show")) {
					if (show[1].equals(p(req, "cinemaNo")) && show[2].equals(p(req, "filmNo"))) {
						String[] h = hall(show[1], show[3]);
						for (String time : show[4].split(",")) {
							if (time.startsWith("+")) {
								Calendar soon = Calendar.getInstance();
								soon.add(Calendar.MINUTE, Integer.parseInt(time.substring(1)));
								time = new SimpleDateFormat("HH:mm").format(soon.getTime());
							}
							String seq = show[1] + "_" + show[2] + "_" + show[3] + "_" + day(d).replace("-", "") + time.replace(":", "");
							sb.append(el("show", film(one("film", 1, show[2]), show), "seqNo", seq, "date", day(d), "time", time,
									"hallNo", show[3], "hallName", h[1], "isCanSale", "Y", "showTypeCN", show[7]));
						}
					}
				}
			}
			return el("shows", sb.toString(), "cinemaNo", p(req, "cinemaNo"));
		}
		case "qryCommTicketByCinema": {
			String[] c = one("cinema", 1, p(req, "cinemaNo"));
			StringBuilder sb = new StringBuilder();
			for (String[] t : all("common")) {
				if (c != null && t[1].equals(c[1])) {
					sb.append(el("commonticket", null, "ticketName", t[2], "ticketType", "1", "commonNum", t[4], "validType", "1",
							"validDays", t[5], "fromDate", day(0), "endDate", day(Integer.parseInt(t[5])), "price", t[3], "memo", t[6]));
				}
			}
			return c == null ? "" : el("cinema", sb.toString(), "cinemaName", c[2], "cinemaNo", c[1]);
		}
		case "qrySeat": {
			String[] h = hall(p(req, "cinemaNo"), p(req, "hallNo"));
			if (h == null) {
				return "";
			}
			String[] cols = columns(h[3]);
			StringBuilder rows = new StringBuilder();
			for (int r = 1; r <= Integer.parseInt(h[2]); r++) {
				rows.append(el("row", null, "rowId", "" + r, "rowNum", "" + r, "columns", cols[0], "SeatFlag", cols[1]));
			}
			return el("seatPlan", el("effective", el("section", el("seatList", rows.toString()), "id", "S1"), "date", day(0)),
					"cinemaNo", p(req, "cinemaNo"), "hallNo", h[0], "hallName", h[1], "lineNum", h[2], "rankNum", cols[2]);
		}
		case "qrySoldTicket": {
			StringBuilder locked = new StringBuilder();
			for (Map.Entry<String, Integer> e : seatsOf(p(req, "showSeqNo")).entrySet()) {
				locked.append(locked.length() == 0 ? "" : "|").append(e.getKey()).append(':').append(e.getValue());
			}
			String[] f = p(req, "showSeqNo").split("_");
			return el("showSeats", el("seatList", null, "lockedseat", locked.toString()), "cinemaNo", p(req, "cinemaNo"),
					"hallNo", f.length > 2 ? f[2] : "");
		}
		case "mobileLogin": {
			String mobile = p(req, "mobileNo");
			if (!server.accounts.exists(mobile)) {
				return el("mobileLogin", text("result", "-1") + el("message", null, "msg", "该手机号尚未注册"));
			}
			return el("mobileLogin", text("result", "0") + el("message", null, "msg", "登录成功")
					+ el("userInfo", el("user", null, "name", mobile, "mobileNo", mobile, "nickName", mobile, "score", "0", "userType", "1")));
		}
		case "lockSeat":
			return lock(req);
		case "orderCommonTicket": {
			String[] t = null;
			for (String[] c : all("common")) {
				if (c[1].equals(p(req, "cinemaNo")) && c[2].equals(p(req, "commonTicketName"))) {
					t = c;
				}
			}
			int count = Integer.parseInt(p(req, "ticketCount"));
			String refused = p(req, "userNo").isEmpty() ? "请先登录" : t == null ? "没有该通兑票"
					: count < 1 || count > Integer.parseInt(t[4]) ? "购买张数超出限制"
					: Math.abs(Double.parseDouble(t[3]) * count - Double.parseDouble(p(req, "amount"))) > 0.001 ? "金额不符" : null;
			if (refused != null) {
				return el("orderCommonTicket", text("result", "-1") + el("messages", null, "msg", refused));
			}
			OrderArea.Order o = movieOrder(p(req, "userNo"), (float) Double.parseDouble(p(req, "amount")), t[2], count);
			return el("orderCommonTicket", text("orderNo", o.id) + text("result", "0") + el("messages", null, "msg", "下单成功"));
		}
		case "qryOrderList": {
			List<OrderArea.Order> mine = server.orders.list(p(req, "userNo"), OrderArea.MOVIE);
			int per = Math.max(1, Integer.parseInt(p(req, "numPerPage")));
			int page = Math.max(1, Integer.parseInt(p(req, "pageIndex")));
			StringBuilder sb = new StringBuilder();
			for (int i = (page - 1) * per; i < Math.min(mine.size(), page * per); i++) {
				OrderArea.Order o = mine.get(mine.size() - 1 - i);
				sb.append(el("order", null, "orderNo", o.id, "status", o.status == 0 ? "1" : "2", "content",
						o.details.get("content"), "orderTime", o.createTime, "prodName", o.details.get("prodName"), "price",
						String.valueOf(o.price), "ticketCount", o.details.get("ticketCount")));
			}
			return el("orders", sb.toString(), "pageNum", "" + Math.max(1, (mine.size() + per - 1) / per));
		}
		case "SyncVoucherList": {
			StringBuilder sb = new StringBuilder();
			for (String[] v : vouchersOf(p(req, "userNo"))) {
				sb.append(voucher("voucher", v, "1", "-1"));
			}
			return el("Vouchers", sb.toString());
		}
		case "qryVoucherInfo": {
			String[] v = voucherNo(p(req, "voucherNo"));
			return el("qryVoucherInfo", (v == null ? "" : voucher("voucherInfo", v, "Y", "N")) + text("result", v == null ? "-1" : "0")
					+ el("message", null, "msg", v == null ? "没有该电子券" : ""));
		}
		case "SyncVoucherToServer": {
			boolean removed;
			synchronized (this) {
				removed = vouchers.remove(voucherNo(p(req, "voucherNo")));
			}
			return el("SyncVoucherToServer", text("result", removed ? "0" : "-1") + text("message", removed ? "删除成功" : "没有该电子券"));
		}
		default:
			return el(op, text("result", "-1") + text("message", "不支持的接口"));
		}
	}

	private synchronized String lock(Element req) {
		String user = p(req, "userNo");
		String seq = p(req, "showSeqNo");
		String[] wanted = p(req, "seatId").split("\\|");
		Map<String, Integer> taken = seatsOf(seq);
		String refused = user.isEmpty() ? "请先登录" : wanted.length != Integer.parseInt(p(req, "ticketCount")) ? "座位数与张数不符" : null;
		for (String seat : wanted) {
			if (refused == null && taken.containsKey(seat)) {
				refused = "座位" + seat.replace(":", "排") + "座已被他人锁定，请重新选座";
			}
		}
		if (refused != null) {
			return el("lockSeat", text("result", "-1") + text("message", refused));
		}
		float total = 0;
		for (String price : p(req, "priceList").split("\\|")) {
			total += Float.parseFloat(price);
		}
		StringBuilder list = new StringBuilder();
		for (String seat : wanted) {
			taken.put(seat, 1);
			list.append(el("seat", null, "rowId", seat.split(":")[0], "columnId", seat.split(":")[1]));
		}
		String[] film = one("film", 1, p(req, "filmId"));
		OrderArea.Order o = movieOrder(user, total, film == null ? "" : film[2], wanted.length);
		o.details.put("showSeqNo", seq);
		o.details.put("seats", p(req, "seatId"));
		return el("lockSeat", text("result", "0") + text("message", "锁座成功") + text("orderNo", o.id) + el("seats", list.toString()));
	}

	private OrderArea.Order movieOrder(String user, float total, String prodName, int count) {
		OrderArea.Order o = server.orders.add(user, OrderArea.MOVIE, total);
		o.details.put("prodName", prodName);
		o.details.put("ticketCount", "" + count);
		o.details.put("content", prodName + " " + count + "张");
		return o;
	}

	private synchronized List<String[]> vouchersOf(String user) {
		List<String[]> out = new ArrayList<String[]>();
		for (String[] v : vouchers) {
			if (v[1].equals(user)) {
				out.add(v);
			}
		}
		return out;
	}

	private synchronized String[] voucherNo(String no) {
		for (String[] v : vouchers) {
			if (v[2].equals(no)) {
				return v;
			}
		}
		return null;
	}

	private String voucher(String name, String[] v, String yes, String no) {
		return el(name, null, "voucherNo", v[2], "voucheStatus", v[3], "payOrderNo", "", "voucherDate", day(-1), "isHasPwd",
				v[6].isEmpty() ? no : yes, "ticketType", v[4], "source", "", "startDate", day(-1), "endDate",
				day(Integer.parseInt(v[5])), "Password", v[6], "qrCodeUrl", server.settings.getProperty("posterBase") + "poster.png",
				"voucherDesc", "凭券号到影院前台兑换电影票", "content", v[7], "smsInfo", "", "infoType", "0");
	}
}
