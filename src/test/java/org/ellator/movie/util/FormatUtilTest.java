/*
 * Checks FormatUtil by reading back what it builds: each SOAP request is parsed with a
 * namespace-aware DOM parser and its arguments compared after unescaping, the sold-seat string is
 * split into SeatInfo fields, and date strings go through both parse and format.
 */
package org.ellator.movie.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ellator.movie.data.SeatInfo;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/** The SOAP requests the movie module sends, the sold-seat string it reads, and its dates. */
public class FormatUtilTest {

	private static Element operation(String soap) throws Exception {
		// The request must begin with exactly this prolog and a soap-prefixed envelope, without
		// spaces or a line break between them.
		assertTrue(soap.startsWith("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"));
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(soap)));
		Element body = (Element) doc.getDocumentElement().getElementsByTagNameNS(
				"http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
		// getFirstChild assumes the operation element follows Body with no whitespace text node
		// between them; otherwise the cast fails.
		Element op = (Element) body.getFirstChild();
		assertEquals("http://tempuri.org/", op.getNamespaceURI());
		return op;
	}

	private static String param(Element op, String tag) {
		// getTextContent unescapes entities, so getting back "p<&>ss" or the quoted text shows
		// they were escaped, not sent raw.
		return op.getElementsByTagNameNS("http://tempuri.org/", tag).item(0).getTextContent();
	}

	@Test
	public void requestsCarryEachArgumentUnderItsTagEscaped() throws Exception {
		Element lock = operation(FormatUtil.formatLockSeatRequestXML("pid", "p<&>ss", "13800000000", 2,
				"C01", "H1", "S1", "F9", "SEQ7", "2026-12-14", "19:30", "1:2|1:3", "35.0|35.0", 3));
		assertEquals("lockSeat", lock.getLocalName());
		assertEquals("p<&>ss", param(lock, "partnerPass"));
		assertEquals("2", param(lock, "ticketCount"));
		assertEquals("C01", param(lock, "cinemaNo"));
		assertEquals("1:2|1:3", param(lock, "seatId"));
		assertEquals("35.0|35.0", param(lock, "priceList"));
		assertEquals("3", param(lock, "payType"));

		Element review = operation(FormatUtil.formatScoreFilmRequestXML("pid", "pp", "138", "F9", 4.5, "",
				"好看 \"真的\""));
		assertEquals("scoreFilm", review.getLocalName());
		assertEquals("4.5", param(review, "score"));
		assertEquals("好看 \"真的\"", param(review, "content"));

		Element sms = operation(FormatUtil.formatSendSMSRequestXML("138<00>", 0));
		// The SMS parameters are XML carried as text, so the mobile number is escaped inside the
		// inner trade and that whole string is escaped again in the envelope.
		assertEquals("<trade version=\"1\"><MobileNo>138&lt;00&gt;</MobileNo><FlatType>0</FlatType></trade>",
				param(sms, "parameters"));
	}

	@Test
	public void lockedSeatsGiveEachSeatItsRowColumnAndStatus() {
		// Each item is row:column:status; "3:05:1" keeps the column as the string "05" with its
		// zero, while the status becomes the int 1.
		List<SeatInfo> seats = FormatUtil.formatLockedStrToSeatList(new ArrayList<SeatInfo>(), "3:05:1|10:12:2");
		assertEquals(2, seats.size());
		assertEquals("3", seats.get(0).getmRowId());
		assertEquals("05", seats.get(0).getmColumnId());
		assertEquals(1, seats.get(0).getmSeatStatus());
		assertEquals("10", seats.get(1).getmRowId());
		assertEquals(2, seats.get(1).getmSeatStatus());
		// A null list with an empty string still gives an empty list, not null or an exception.
		assertTrue(FormatUtil.formatLockedStrToSeatList(null, "").isEmpty());
	}

	@Test
	public void datesRoundTripThePatternsTheHandlersUse() {
		Date show = FormatUtil.formatString2Date("2026-12-14 19:30:00", "yyyy-MM-dd HH:mm:ss");
		assertEquals("2026-12-14", FormatUtil.dateToString(show, "yyyy-MM-dd"));
		assertEquals("12-14", FormatUtil.dateToString(show, "MM-dd"));
		// The hall pattern separates the time with dashes, and parsing it with the matching
		// pattern still gives 08:30.
		Date hall = FormatUtil.formatString2Date("2012-05-01 08-30-00", "yyyy-MM-dd HH-mm-ss");
		assertEquals("2012-05-01 08:30", FormatUtil.dateToString(hall, "yyyy-MM-dd HH:mm"));
		// Both null input and text that does not fit the pattern give null rather than throwing.
		assertNull(FormatUtil.formatString2Date(null, "yyyy-MM-dd"));
		assertNull(FormatUtil.formatString2Date("明天", "yyyy-MM-dd"));
	}
}
