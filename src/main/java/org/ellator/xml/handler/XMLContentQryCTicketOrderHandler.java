/*
 * Parses a SAX stream for a common-ticket order query into a QryCTicketOrderReturnInfo, which
 * getmQryCTicketOrderReturnInfo() hands back after parsing. startElement records which leaf
 * element is open in isInWhichTag, characters() writes the collected text through the matching
 * setter, and endElement clears the marker again. The result code and the attributes of messages
 * go into the ReturnInfo taken from the order object. Leaf elements seen before a
 * qryCommonTicketOrder element are ignored, because the marker stays 0 until that object exists.
 */
package org.ellator.xml.handler;

import java.util.Map;

import org.ellator.movie.data.QryCTicketOrderReturnInfo;
import org.ellator.movie.data.ReturnInfo;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLContentQryCTicketOrderHandler extends DefaultHandler {
	private ReturnInfo mReturnInfo;
	private QryCTicketOrderReturnInfo mQryCTicketOrderReturnInfo;

	/**
	 * Code of the leaf element being read: 1 is result, 2 to 10 are orderNo through statusInd in
	 * the order startElement tests them, and 0 means incoming text is not stored.
	 */
	private int isInWhichTag = 0;

	/**
	 * Text collected for the currently open element; cleared whenever an element starts.
	 */
	private final StringBuilder mText = new StringBuilder();

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Clearing here keeps earlier text, including whitespace between tags, out of the next
		// element's value.
		mText.setLength(0);
		if ("qryCommonTicketOrder".equals(localName)) {
			mQryCTicketOrderReturnInfo = new QryCTicketOrderReturnInfo();
			// A second root element replaces the earlier order object, so later leaves fill only
			// the newest one.
			mReturnInfo = mQryCTicketOrderReturnInfo.getmReturnInfo();
		} else if ("result".equals(localName)) {
			if (mReturnInfo != null) {
				isInWhichTag = 1;
			}
		} else if ("orderNo".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 2;
			}
		} else if ("cinemaNo".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 3;
			}
		} else if ("hallNo".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 4;
			}
		} else if ("filmNo".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 5;
			}
		} else if ("ticketCount".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 6;
			}
		} else if ("amount".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 7;
			}
		} else if ("payMethod".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 8;
			}
		} else if ("paymentNo".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 9;
			}
		} else if ("statusInd".equals(localName)) {
			if (mQryCTicketOrderReturnInfo != null) {
				isInWhichTag = 10;
			}
		} else if ("messages".equals(localName)) {
			if (mReturnInfo != null) {
				// Each attribute of messages is stored under its qualified name; a repeated name
				// keeps the last value put.
				Map<String, String> mReturnInfoAMap = mReturnInfo.getmReturnInfoAMap();
				if (mReturnInfoAMap != null) {
					int attrCount = attributes.getLength();
					for (int i = 0; i < attrCount; i++) {
						mReturnInfoAMap.put(attributes.getQName(i),
								attributes.getValue(i));
					}
				}
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// characters() may be called more than once for one element; chunks are collected so
		// each call stores the text gathered so far.
		if (mQryCTicketOrderReturnInfo != null && mReturnInfo != null) {
			mText.append(ch, start, length);
			// Example: text "12" delivered as "1" then "2" calls the setter with "1" and then
			// "12", so the final call holds the whole value.
			String sValue = mText.toString();
			switch (isInWhichTag) {
			case 1:
				mReturnInfo.setmResultCode(sValue);
				break;
			case 2:
				mQryCTicketOrderReturnInfo.setmOrderNo(sValue);
				break;
			case 3:
				mQryCTicketOrderReturnInfo.setmCinemaNo(sValue);
				break;
			case 4:
				mQryCTicketOrderReturnInfo.setmHallNo(sValue);
				break;
			case 5:
				mQryCTicketOrderReturnInfo.setFilmNo(sValue);
				break;
			case 6:
				mQryCTicketOrderReturnInfo.setmTicketCount(sValue);
				break;
			case 7:
				mQryCTicketOrderReturnInfo.setmAmount(sValue);
				break;
			case 8:
				mQryCTicketOrderReturnInfo.setmPayMethod(sValue);
				break;
			case 9:
				mQryCTicketOrderReturnInfo.setmPaymentNo(sValue);
				break;
			case 10:
				mQryCTicketOrderReturnInfo.setmStatusInd(sValue);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Any end tag while a leaf code is set returns it to 0. Text that follows, such as
		// whitespace before the next sibling, is therefore not written into that field.
		switch (isInWhichTag) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			isInWhichTag = 0;
			break;

		default:
			break;

		}
	}

	/**
	 * Null when no qryCommonTicketOrder element was parsed.
	 */
	public QryCTicketOrderReturnInfo getmQryCTicketOrderReturnInfo() {
		return mQryCTicketOrderReturnInfo;
	}

}
