/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the promotions from
 * stubs/data/sales.txt (image|summary|detail a line) and their images from stubs/data/images.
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

final class SaleArea {

	private SaleArea() {
	}

	static void register(final ReplacementServer s) {
		s.route("/Guofubao_Server/getSaleInfo", ex -> {
			List<Object> sales = new ArrayList<Object>();
			for (String line : Files.readAllLines(new File(s.data, "sales.txt").toPath(), StandardCharsets.UTF_8)) {
				String[] f = line.split("\\|");
				if (f.length == 3) {
					Map<String, Object> sale = new LinkedHashMap<String, Object>();
					sale.put("ImageUrl", f[0]);
					sale.put("SimpleInfo", f[1]);
					sale.put("DetailInfo", f[2]);
					sales.add(sale);
				}
			}
			Map<String, Object> rsp = new LinkedHashMap<String, Object>();
			rsp.put("ResFlag", 0);
			rsp.put("SaleInfoList", Collections.singletonMap("SaleInfo", sales));
			ex.replyCpit("GetSaleInfoRsp", rsp);
		});
		ReplacementServer.Handler images = ex -> {
			File image = new File(new File(s.data, "images"), new File(ex.path()).getName());
			if (image.isFile()) {
				ex.sendFile("image/png", image);
			} else {
				ex.send(404, "text/plain", new byte[0]);
			}
		};
		s.route("/Payment_Server/images/*", images);
		s.route("/images/*", images);
	}
}
