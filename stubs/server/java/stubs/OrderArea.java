/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the orders of every area,
 * kept per user (seeded from server.properties), their list, the deletion of an unpaid one, and
 * the payment signature the UnionPay order carries.
 */
package stubs;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.w3c.dom.Element;

public final class OrderArea {

	/** ServiceKind of each area's orders. */
	public static final String HOTEL = "102", PHONE = "103", GAME_CARD = "104", MOVIE = "105";

	public static final class Order {
		public final String id, user, kind;
		public final float price;
		public final String createTime;
		public int status;
		/** What the area that made it keeps of it. */
		public final Map<String, String> details = new LinkedHashMap<String, String>();

		Order(String id, String user, String kind, float price, String createTime) {
			this.id = id;
			this.user = user;
			this.kind = kind;
			this.price = price;
			this.createTime = createTime;
		}
	}

	private final ReplacementServer server;
	private final List<Order> orders = new ArrayList<Order>();
	private int next = 1;

	OrderArea(ReplacementServer s) {
		server = s;
		for (String entry : s.settings.getProperty("orders", "").split(",")) {
			String[] f = entry.trim().split(":");
			if (f.length == 4) {
				add(f[0], f[1], Float.parseFloat(f[3])).status = Integer.parseInt(f[2]);
			}
		}
		ReplacementServer.Handler list = ex -> {
			Element req = ex.cpitMessage();
			String user = ReplacementServer.text(req, "UserName");
			String kind = ReplacementServer.text(req, "ServiceKind");
			List<Object> rows = new ArrayList<Object>();
			for (Order o : list(user, kind)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("OrderId", o.id);
				row.put("CreateTime", o.createTime);
				row.put("ServiceKind", o.kind);
				row.put("Status", o.status);
				row.put("TotalPrice", o.price);
				rows.add(row);
			}
			Map<String, Object> rsp = new LinkedHashMap<String, Object>();
			rsp.put("resultFlag", user == null || user.isEmpty() ? 1 : 0);
			rsp.put("errorInfo", user == null || user.isEmpty() ? "请先登录" : null);
			rsp.put("UserName", user);
			rsp.put("OrderList", java.util.Collections.singletonMap("SimpleOrderInfo", rows));
			ex.replyCpit("QueryAllOrderResp", rsp);
		};
		s.route("/Guofubao_Server/getOrderList", list);
		s.route("/Pay_Server/getOrderList", list);
		s.route("/Pay_Server/deleteUnpayOrder", ex -> {
			Element req = ex.cpitMessage();
			String id = ReplacementServer.text(req, "UniqueID");
			String user = ReplacementServer.text(req, "UserName");
			Map<String, Object> rsp = new LinkedHashMap<String, Object>();
			String refused = delete(user, id);
			rsp.put("Code", refused == null ? 0 : 1);
			rsp.put("description", refused);
			ex.replyCpit("DeleteOrderRsp", rsp);
		});
		ReplacementServer.Handler sign = ex -> ex.replyCpit("PaySignatureRsp", sign(ex.cpitMessage()));
		s.route("/Pay_Server/getPaySign", sign);
		s.route("/PayServer/getTJPaySign", sign);
	}

	public synchronized Order add(String user, String kind, float price) {
		// an int: the hotel order detail reads the order number with Integer.parseInt
		String id = String.valueOf(Integer.parseInt(kind) * 100000 + next++);
		Order o = new Order(id, user, kind, price, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		orders.add(o);
		return o;
	}

	public synchronized List<Order> list(String user, String kind) {
		List<Order> out = new ArrayList<Order>();
		for (Order o : orders) {
			if (o.user.equals(user) && (kind == null || kind.isEmpty() || o.kind.equals(kind))) {
				out.add(o);
			}
		}
		return out;
	}

	public synchronized Order find(String id) {
		for (Order o : orders) {
			if (o.id.equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** Deletes the user's own unpaid order; the reason it refuses, or null. */
	private synchronized String delete(String user, String id) {
		Order o = find(id);
		if (o == null || !o.user.equals(user)) {
			return "订单不存在";
		}
		if (o.status != 0) {
			return "只能删除未付款的订单";
		}
		orders.remove(o);
		return null;
	}

	private Map<String, Object> sign(Element req) throws Exception {
		String id = ReplacementServer.text(req, "orderid");
		String money = ReplacementServer.text(req, "ordermoney");
		String time = ReplacementServer.text(req, "submittime");
		Map<String, Object> rsp = new LinkedHashMap<String, Object>();
		if (id == null || money == null || time == null || !money.matches("\\d+(\\.\\d+)?")
				|| !time.matches("\\d{14}")) {
			rsp.put("ResFlag", 4);
			rsp.put("ErrInfo", "支付签名请求不完整");
			return rsp;
		}
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(server.settings.getProperty("signKey").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		byte[] sig = mac.doFinal((id + "|" + money + "|" + time).getBytes(StandardCharsets.UTF_8));
		String merchant = server.settings.getProperty("merchant");
		rsp.put("ResFlag", 0);
		rsp.put("orderid", id);
		rsp.put("signature", Base64.getEncoder().encodeToString(sig));
		rsp.put("First", merchant.substring(0, merchant.length() / 2));
		rsp.put("Third", merchant.substring(merchant.length() / 2));
		return rsp;
	}
}
