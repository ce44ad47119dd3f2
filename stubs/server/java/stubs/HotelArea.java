/*
 * Part of the stand-in for the app's servers (see ReplacementServer): the hotel API (form posts
 * action, compress, req to Hotel.aspx and Partner.aspx, plain UTF-8 JSON replies) over the hotels
 * of stubs/data/hotels.txt, and the app server's hotel booking, kept as orders of ServiceKind 102.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Element;

final class HotelArea {

	static final class Room {
		String id, name;
		int price, ratePlan;
		boolean available, guarantee;
	}

	static final class Hotel {
		String id, city, name, area, address;
		int stars;
		List<Room> rooms = new ArrayList<Room>();

		int lowest() {
			int low = Integer.MAX_VALUE;
			for (Room r : rooms) {
				low = Math.min(low, r.price);
			}
			return low;
		}
	}

	private final ReplacementServer server;
	private final List<Hotel> hotels = new ArrayList<Hotel>();

	HotelArea(ReplacementServer s) throws Exception {
		server = s;
		for (String line : Files.readAllLines(new File(s.data, "hotels.txt").toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (line.startsWith("#") || f.length != 7) {
				continue;
			}
			Hotel h = new Hotel();
			h.id = f[0];
			h.city = f[1];
			h.name = f[2];
			h.stars = Integer.parseInt(f[3]);
			h.area = f[4];
			h.address = f[5];
			int n = 1;
			for (String room : f[6].split(";")) {
				String[] r = room.split(":");
				Room rm = new Room();
				rm.id = h.id + "-" + n;
				rm.ratePlan = n++;
				rm.name = r[0];
				rm.price = Integer.parseInt(r[1]);
				rm.available = "A".equals(r[2]);
				rm.guarantee = r.length > 3 && "G".equals(r[3]);
				h.rooms.add(rm);
			}
			hotels.add(h);
		}
		s.route("/OpenApi/JsonService/Hotel.aspx", ex -> {
			Map<String, String> form = ex.form("UTF-8");
			JsonObject req = JsonParser.parseString(form.get("req")).getAsJsonObject();
			JsonObject rsp = "GetHotelList".equals(form.get("action")) ? list(req)
					: "GetHotelDetail".equals(form.get("action")) ? detail(req) : error("未知的接口");
			ex.sendText("text/plain", rsp.toString(), StandardCharsets.UTF_8);
		});
		s.route("/OpenApi/JsonService/Partner.aspx", ex -> {
			Map<String, String> form = ex.form("UTF-8");
			JsonObject req = JsonParser.parseString(form.get("req")).getAsJsonObject();
			JsonObject rsp = "GetHotelOrderByPartner".equals(form.get("action")) ? orderDetail(req) : error("未知的接口");
			ex.sendText("text/plain", rsp.toString(), StandardCharsets.UTF_8);
		});
		s.route("/Pay_Server/addElongHotelOrder", ex -> ex.replyCpit("CheckElongOrderRsp", book(ex.cpitMessage())));
	}


	private static JsonObject error(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("IsError", true);
		o.addProperty("ErrorMessage", message);
		return o;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}

	private String pic() {
		return "http://203.0.113.10:81/Payment_Server/images/hotel.png";
	}

	private JsonObject list(JsonObject req) {
		String city = str(req, "CityName");
		String name = str(req, "HotelName");
		int star = req.get("StarCode").getAsInt();
		int low = req.get("LowestPrice").getAsInt();
		int high = req.get("HighestPrice").getAsInt();
		int orderBy = req.get("OrderBy").getAsInt();
		List<Hotel> found = new ArrayList<Hotel>();
		for (Hotel h : hotels) {
			// StarCode is the app's star row plus one: 0 and 1 are any star
			if (h.city.equals(city) && (name == null || h.name.contains(name)) && (star <= 1 || h.stars == star || (star == 2 && h.stars < 2))
					&& h.lowest() >= low && (high == 0 || h.lowest() <= high)) {
				found.add(h);
			}
		}
		Comparator<Hotel> by = orderBy % 100 == 1 ? Comparator.comparingInt(Hotel::lowest)
				: orderBy % 100 == 3 ? Comparator.comparingInt((Hotel h) -> h.stars) : null;
		if (by != null) {
			found.sort(orderBy >= 100 ? by.reversed() : by);
		}
		int size = req.get("PageSize").getAsInt();
		int from = req.get("PageIndex").getAsInt() * size;
		JsonArray items = new JsonArray();
		for (int i = from; i < Math.min(found.size(), from + size); i++) {
			Hotel h = found.get(i);
			JsonObject item = new JsonObject();
			item.addProperty("HotelId", h.id);
			item.addProperty("HotelName", h.name);
			item.addProperty("PicUrl", pic());
			item.addProperty("StarCode", h.stars);
			item.addProperty("LowestPrice", h.lowest());
			item.addProperty("DistrictName", h.area);
			item.addProperty("Currency", "RMB");
			item.addProperty("Address", h.address);
			items.add(item);
		}
		JsonObject rsp = new JsonObject();
		rsp.addProperty("IsError", false);
		rsp.addProperty("HotelCount", found.size());
		rsp.add("HotelList", items);
		return rsp;
	}

	private Hotel hotel(String id) {
		for (Hotel h : hotels) {
			if (h.id.equals(id)) {
				return h;
			}
		}
		return null;
	}

	private static int nights(String in, String out) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		long days = TimeUnit.MILLISECONDS.toDays(f.parse(out).getTime() - f.parse(in).getTime());
		return (int) Math.max(1, days);
	}

	private JsonObject detail(JsonObject req) throws Exception {
		Hotel h = hotel(str(req, "HotelId"));
		if (h == null) {
			return error("酒店不存在");
		}
		int nights = nights(str(req, "CheckInDate"), str(req, "CheckOutDate"));
		JsonObject rsp = new JsonObject();
		rsp.addProperty("IsError", false);
		rsp.addProperty("HotelId", h.id);
		rsp.addProperty("HotelName", h.name);
		rsp.addProperty("PicUrl", pic());
		rsp.addProperty("Star", h.stars);
		rsp.addProperty("AreaName", h.area);
		rsp.addProperty("Address", h.address);
		rsp.addProperty("FeatureInfo", h.name + "位于" + h.area + "，交通便利，环境舒适。");
		rsp.addProperty("TrafficAndAroundInformations", "距地铁站步行五分钟。");
		rsp.addProperty("GeneralAmenities", "免费无线网络，餐厅，停车场。");
		JsonArray rooms = new JsonArray();
		for (Room r : h.rooms) {
			JsonObject room = new JsonObject();
			room.addProperty("RoomTypeId", r.id);
			room.addProperty("RoomTypeName", r.name);
			room.addProperty("GuestType", "All");
			room.addProperty("Description", r.name + "，可住两人");
			room.addProperty("FirstDayPrice", r.price);
			room.addProperty("AveragePrice", r.price);
			room.addProperty("TotalPrice", r.price * nights);
			room.addProperty("Currency", "RMB");
			room.addProperty("IsAvailable", r.available);
			room.addProperty("RatePlanId", r.ratePlan);
			if (r.guarantee) {
				JsonObject vouch = new JsonObject();
				vouch.addProperty("IsRoomCountVouch", false);
				vouch.addProperty("RoomCount", 0);
				vouch.addProperty("IsArriveTimeVouch", false);
				vouch.addProperty("VouchMoneyType", 0);
				vouch.addProperty("Descrition", "该房型需要信用卡担保，未按时入住将扣除首晚房费。");
				room.add("VouchSet", vouch);
			}
			rooms.add(room);
		}
		rsp.add("Rooms", rooms);
		return rsp;
	}

	private Map<String, Object> book(Element req) throws Exception {
		String user = ReplacementServer.text(req, "UserName");
		JsonObject order = JsonParser.parseString(ReplacementServer.text(req, "ElongOrderString")).getAsJsonObject();
		Hotel h = hotel(str(order, "HotelId"));
		Room room = null;
		for (Room r : h == null ? new ArrayList<Room>() : h.rooms) {
			if (r.id.equals(str(order, "RoomTypeId"))) {
				room = r;
			}
		}
		int count = order.get("RoomCount").getAsInt();
		Map<String, Object> rsp = new LinkedHashMap<String, Object>();
		String refused = user == null || user.isEmpty() ? "请先登录"
				: room == null || !room.available ? "该房型已满房"
				: order.getAsJsonArray("GuestNames").size() != count ? "入住人个数需与房间数相等"
				: room.guarantee && !order.has("CreditCard") ? "该房型需要信用卡担保" : null;
		JsonObject elong = new JsonObject();
		elong.addProperty("IsError", refused != null);
		elong.addProperty("ErrorMessage", refused);
		if (refused == null) {
			float total = room.price * nights(str(order, "ArriveDate"), str(order, "LeaveDate")) * count;
			OrderArea.Order o = server.orders.add(user, OrderArea.HOTEL, total);
			o.details.put("HotelName", h.name);
			o.details.put("HotelId", h.id);
			o.details.put("RoomTypeName", room.name);
			o.details.put("ArriveDate", str(order, "ArriveDate"));
			o.details.put("LeaveDate", str(order, "LeaveDate"));
			o.details.put("RoomCount", String.valueOf(count));
			o.details.put("GuestName", order.getAsJsonArray("GuestNames").get(0).getAsString());
			o.details.put("Guarantee", String.valueOf(order.has("CreditCard")));
			elong.addProperty("IsSucceed", true);
			elong.addProperty("OrderId", Integer.parseInt(o.id));
			rsp.put("ResFlag", 0);
			rsp.put("OrderId", o.id);
			rsp.put("Elongorderid", o.id);
		} else {
			rsp.put("ResFlag", 0);
		}
		rsp.put("ElongOrderString", elong.toString());
		return rsp;
	}

	private JsonObject orderDetail(JsonObject req) throws Exception {
		OrderArea.Order o = server.orders.find(str(req, "OrderNo"));
		if (o == null || !OrderArea.HOTEL.equals(o.kind)) {
			return error("订单不存在");
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		JsonObject rsp = new JsonObject();
		rsp.addProperty("IsError", false);
		rsp.addProperty("OrderNo", Integer.parseInt(o.id));
		rsp.addProperty("HotelName", o.details.get("HotelName"));
		rsp.addProperty("HotelId", o.details.get("HotelId"));
		rsp.addProperty("RoomTypeName", o.details.get("RoomTypeName"));
		rsp.addProperty("GuestName", o.details.get("GuestName"));
		rsp.addProperty("ArriveDate", "/Date(" + f.parse(o.details.get("ArriveDate")).getTime() + "+0800)/");
		rsp.addProperty("LeaveDate", "/Date(" + f.parse(o.details.get("LeaveDate")).getTime() + "+0800)/");
		rsp.addProperty("CreateTime", "/Date(" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.createTime).getTime() + "+0800)/");
		rsp.addProperty("RoomCount", Integer.parseInt(o.details.get("RoomCount")));
		rsp.addProperty("SumPrice", o.price);
		rsp.addProperty("StateName", stateName(o.status));
		rsp.addProperty("Cancelable", o.status == 0);
		rsp.addProperty("VouchSet", o.details.get("Guarantee"));
		return rsp;
	}

	private static String stateName(int status) {
		return status == 0 ? "已确认，未入住" : "已完成";
	}
}
