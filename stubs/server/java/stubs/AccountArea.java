/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the sign-in service, a plain
 * stand-in. Users are kept in memory (seeded from server.properties), passwords compared as the
 * app sends them (MD5 hex); registration codes are made per user and kept.
 */
package stubs;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.w3c.dom.Element;

public final class AccountArea {

	static final class User {
		String pwd, question, answer, email;
		boolean verified;
	}

	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();

	AccountArea(ReplacementServer s) {
		for (String entry : s.settings.getProperty("users", "").split(",")) {
			String[] f = entry.trim().split(":");
			if (f.length == 4) {
				User u = new User();
				u.pwd = md5(f[1]);
				u.question = f[2];
				u.answer = f[3];
				users.put(f[0], u);
			}
		}
		s.route("/Server/getRegistCode", ex -> {
			String user = ReplacementServer.text(ex.cpitMessage(), "UserName");
			Map<String, Object> rsp = new LinkedHashMap<String, Object>();
			if (user == null || user.isEmpty()) {
				rsp.put("ResFlag", 4);
			} else {
				String code;
				synchronized (this) {
					code = codes.computeIfAbsent(user, k -> String.format("%06d", random.nextInt(1000000)));
				}
				rsp.put("ResFlag", 0);
				rsp.put("UserName", user);
				rsp.put("Message", code);
			}
			ex.replyCpit("GetPhoneMessageRsp", rsp);
		});
		ReplacementServer.Handler userOpt = ex -> ex.replyCpit("UserMng", userOpt(ex.cpitMessage()));
		s.route("/Server/userOpt", userOpt);
		s.route("/Pay_Server/userOpt", userOpt);
	}

	/** The registration code the server sent to a user, as the SMS would carry it. */
	public synchronized String codeSentTo(String user) {
		return codes.get(user);
	}

	/** Whether a user is registered; the movie module's mobileLogin asks this. */
	public synchronized boolean exists(String user) {
		return users.containsKey(user);
	}

	private synchronized Map<String, Object> userOpt(Element req) {
		String name = ReplacementServer.text(req, "UserName");
		String pwd = ReplacementServer.text(req, "UserPwd");
		User u = name == null ? null : users.get(name);
		int opt = Integer.parseInt(ReplacementServer.text(req, "optType"));
		String err = null;
		int flag = 0;
		switch (opt) {
		case 0: // register
			if (u != null) {
				flag = 3;
			} else if (name == null || pwd == null) {
				flag = 4;
			} else {
				u = new User();
				u.pwd = pwd;
				u.email = ReplacementServer.text(req, "EmailInfo");
				u.question = ReplacementServer.text(req, "Question");
				u.answer = ReplacementServer.text(req, "Answer");
				users.put(name, u);
			}
			break;
		case 1: // log in
		case 2: // change password
			if (u == null || !u.pwd.equalsIgnoreCase(String.valueOf(pwd))) {
				flag = 1;
				err = opt == 1 ? "用户名或密码错误" : "原密码错误";
			} else if (opt == 2) {
				u.pwd = ReplacementServer.text(req, "NewUserPwd");
			}
			break;
		case 4: // check the security question
			if (u == null || !String.valueOf(u.question).equals(ReplacementServer.text(req, "Question"))
					|| !String.valueOf(u.answer).equals(ReplacementServer.text(req, "Answer"))) {
				flag = 1;
				err = "密码提示问题或答案错误";
			} else {
				u.verified = true;
			}
			break;
		case 5: // reset after the question
			if (u == null || !u.verified || pwd == null) {
				flag = 1;
				err = "请先回答密码提示问题";
			} else {
				u.pwd = pwd;
				u.verified = false;
			}
			break;
		case 6: // password by SMS
			if (u == null) {
				flag = 1;
				err = "该手机号尚未注册";
			}
			break;
		default:
			flag = 4;
		}
		Map<String, Object> rsp = new LinkedHashMap<String, Object>();
		rsp.put("ResFlag", flag);
		rsp.put("ErrInfo", err);
		rsp.put("optType", opt);
		rsp.put("UserName", name);
		return rsp;
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
