/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the phone-recharge API
 * (GB2312 form posts checked against verifystring, the agent key's MD5), the number segments and
 * products of stubs/data, and the app server's recharge orders, kept as ServiceKind 103.
 */
package stubs;

import java.io.File;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

final class RechargeArea {

	private final ReplacementServer server;
	private final List<String[]> segments = new ArrayList<String[]>();
	private final List<String[]> products = new ArrayList<String[]>();

	RechargeArea(ReplacementServer s) throws Exception {
		server = s;
		read("phone_segments.txt", 4, segments);
		read("phone_products.txt", 7, products);
		s.route("/esales2/accegment/accsegment.do", ex -> {
			Map<String, String> f = ex.form("GB2312");
			String num = f.get("mobilenum");
			String answer;
			String[] seg = num == null ? null : segment(num);
			if (!verified(f, "agentid=" + f.get("agentid") + "&source=esales&mobilenum=" + num)) {
				answer = "1002";
			} else if (num == null || !num.matches("1\\d{10}")) {
				answer = "1022";
			} else if (seg == null) {
				answer = "1015";
			} else {
				answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><accs><acc>" + mobile("isptype", seg[1])
						+ mobile("provincename", seg[2]) + mobile("citycode", seg[3])
						+ mobile("detail", seg[2] + seg[1]) + "</acc></accs>";
			}
			ex.sendText("text/xml", answer, StandardCharsets.UTF_8);
		});
		s.route("/esales2/prefill/preSearchFill.do", ex -> {
			Map<String, String> f = ex.form("GB2312");
			String code = precheck(f);
			ex.sendText("text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><items>" + item("prodid", f.get("prodid"))
					+ item("orderid", f.get("orderid")) + item("tranid", "0000".equals(code) ? "T" + f.get("orderid") : "")
					+ item("resultno", code) + item("mark", "") + "</items>", StandardCharsets.UTF_8);
		});
		s.route("/Pay_Server/getPhoneChargeProducts", ex -> {
			Element req = ex.cpitMessage();
			String isp = ReplacementServer.text(req, "istype");
			String province = ReplacementServer.text(req, "provincename");
			List<Object> found = new ArrayList<Object>();
			for (String[] p : products) {
				if (p[1].equals(isp) && p[2].equals(province)) {
					Map<String, Object> product = new LinkedHashMap<String, Object>();
					product.put("prodId", p[0]);
					product.put("prodContent", p[3]);
					product.put("prodPrice", p[4]);
					product.put("prodIsptype", p[1]);
					product.put("prodDelaytimes", p[5]);
					product.put("prodProvinceid", p[2]);
					product.put("prodType", "话费");
					found.add(product);
				}
			}
			Map<String, Object> rsp = new LinkedHashMap<String, Object>();
			rsp.put("ResFlag", found.isEmpty() ? 1 : 0);
			rsp.put("ErrInfo", found.isEmpty() ? "没有对应充值产品" : null);
			rsp.put("products", Collections.singletonMap("product", found));
			ex.replyCpit("allproducts", rsp);
		});
		s.route("/Pay_Server/addPhoneChargeOrder", ex -> ex.replyCpit("PhoneOrderRsp", order(ex.cpitMessage())));
	}

	private void read(String file, int fields, List<String[]> into) throws Exception {
		for (String line : Files.readAllLines(new File(server.data, file).toPath(), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && line.split("\\|").length == fields) {
				into.add(line.split("\\|"));
			}
		}
	}


	private boolean verified(Map<String, String> form, String plain) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest((plain + server.settings.getProperty("rechargeKey")).getBytes("GB2312"));
		return String.format("%032x", new BigInteger(1, d)).equalsIgnoreCase(String.valueOf(form.get("verifystring")));
	}

	private String[] segment(String num) {
		String[] best = null;
		for (String[] s : segments) {
			if (num.startsWith(s[0]) && (best == null || s[0].length() > best[0].length())) {
				best = s;
			}
		}
		return best;
	}

	private String[] product(String id) {
		for (String[] p : products) {
			if (p[0].equals(id)) {
				return p;
			}
		}
		return null;
	}

	private static String mobile(String name, String value) throws Exception {
		return "<mobile name=\"" + name + "\" value=\"" + URLEncoder.encode(value, "UTF-8") + "\"/>";
	}

	private static String item(String name, String value) {
		return "<item name=\"" + name + "\" value=\"" + ReplacementServer.escape(value == null ? "" : value) + "\"/>";
	}

	private String precheck(Map<String, String> f) throws Exception {
		String plain = "prodid=" + f.get("prodid") + "&agentid=" + f.get("agentid") + "&backurl=&returntype=2&orderid="
				+ f.get("orderid") + "&mobilenum=" + f.get("mobilenum") + "&source=esales&command=" + f.get("command") + "&mark=";
		if (!verified(f, plain)) {
			return "1002";
		}
		OrderArea.Order o = server.orders.find(f.get("orderid"));
		String[] p = product(f.get("prodid"));
		if (o == null || !OrderArea.PHONE.equals(o.kind)) {
			return "1009";
		}
		if (p == null || !p[0].equals(o.details.get("prodid")) || !String.valueOf(f.get("mobilenum")).equals(o.details.get("mobilenum"))) {
			return "1010";
		}
		return "ok".equals(p[6]) ? "0000" : p[6];
	}

	private Map<String, Object> order(Element req) {
		String user = ReplacementServer.text(req, "UserName");
		String[] p = product(ReplacementServer.text(req, "prodid"));
		String money = ReplacementServer.text(req, "ordermoney");
		Map<String, Object> rsp = new LinkedHashMap<String, Object>();
		String refused = user == null || user.isEmpty() ? "请先登录" : p == null ? "没有对应充值产品"
				: !p[4].equals(money) ? "订单金额与产品价格不符" : null;
		if (refused != null) {
			rsp.put("ResFlag", 1);
			rsp.put("ErrInfo", refused);
			return rsp;
		}
		OrderArea.Order o = server.orders.add(user, OrderArea.PHONE, Float.parseFloat(p[4]));
		o.details.put("prodid", p[0]);
		o.details.put("mobilenum", ReplacementServer.text(req, "mobilenum"));
		rsp.put("ResFlag", 0);
		rsp.put("orderid", o.id);
		return rsp;
	}
}
