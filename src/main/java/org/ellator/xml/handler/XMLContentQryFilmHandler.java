/*
 * Turns each film element inside a films element into a FilmInfo whose attribute map receives all
 * of that element's attributes, keyed by qualified name. getmFilmInfos() returns the list. Film
 * elements before any films element are skipped, and a second films element starts a new, empty
 * list.
 */
package org.ellator.xml.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.FilmInfo;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLContentQryFilmHandler extends DefaultHandler {
	private List<FilmInfo> mFilmInfos = null;
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if ("films".equals(localName)) {
			mFilmInfos = new ArrayList<FilmInfo>();
		} else if ("film".equals(localName)) {
			if (mFilmInfos != null) {
				FilmInfo mFilmInfo = new FilmInfo();
				Map<String, String> mFilmInfoAMap = mFilmInfo.getmFilmInfoAMap();
				if (mFilmInfoAMap != null) {
					int attrCount = attributes.getLength();
					for (int i = 0; i < attrCount; i++) {
						mFilmInfoAMap.put(attributes.getQName(i),
								attributes.getValue(i));
					}
				}
				mFilmInfos.add(mFilmInfo);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
	}

	/**
	 * Null if the stream held no films element.
	 */
	public List<FilmInfo> getmFilmInfos() {
		return mFilmInfos;
	}
}
