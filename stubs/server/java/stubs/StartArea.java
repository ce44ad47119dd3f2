/*
 * Part of the stand-in for the app's servers (see ReplacementServer): what the start needs, the
 * system notice and the version that Home checks for updates.
 */
package stubs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class StartArea {

	private StartArea() {
	}

	static void register(final ReplacementServer s) {
		s.route("/Guofubao_Server/notice", ex -> {
			ex.cpitMessage();
			Map<String, Object> rsp = new LinkedHashMap<String, Object>();
			rsp.put("ResFlag", 0);
			rsp.put("NewsInfo", s.settings.getProperty("notice"));
			ex.replyCpit("GetSystemNewsRsp", rsp);
		});
		s.route("/updateApp/ver.json", ex -> ex.sendText("application/json",
				"[{\"verCode\":\"" + s.settings.getProperty("verCode") + "\",\"verName\":\""
						+ s.settings.getProperty("verName") + "\",\"apkname\":\""
						+ s.settings.getProperty("apkname") + "\"}]", StandardCharsets.UTF_8));
		s.route("/updateApp/*", ex -> {
			File apk = new File(s.data, new File(ex.path()).getName());
			if (apk.isFile()) {
				ex.sendFile("application/vnd.android.package-archive", apk);
			} else {
				ex.send(404, "text/plain", new byte[0]);
			}
		});
	}
}
