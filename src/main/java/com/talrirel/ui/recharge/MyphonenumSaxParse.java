/*
 * Parses the number-lookup reply into phoneinfo objects, one per acc block, taking fields from the
 * name and value attributes of the nested mobile elements. isptype, provincename and detail are
 * URL-decoded as UTF-8, while citycode is stored raw. Like MyitemSAXParse, each parse replaces the
 * static result list, so only the latest reply is kept.
 */
package com.talrirel.ui.recharge;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class MyphonenumSaxParse {
	private static final String ELEMENT_start = "acc";
	private static final String ELEMENT_id = "isptype";
	private static final String ELEMENT_provinc = "provincename";
	private static final String ELEMENT_city = "citycode";
	private static final String ELEMENT_detail = "detail";
	public static ArrayList<phoneinfo> result;
	private class MySAXHandler extends DefaultHandler{
    	private phoneinfo testmap;
    	private String currentElement,name,value,chianvalue;
    	private Boolean isprodue = false;
        public MySAXHandler() {
            super();
            // Resetting the list here means a parse that fails partway leaves only the blocks
            // closed before the failure.
            result = new ArrayList<phoneinfo>();
        }
        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
        }
        @Override
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);
            String tagname = localName.length() != 0?localName:qName;
            tagname = tagname.toLowerCase();
            currentElement = tagname;
            if (ELEMENT_start.equals(currentElement)) {            	
            	isprodue =  true;
            	testmap = new phoneinfo();
            	name = "";
            	value = "";
            	chianvalue = "";
            }
            // Unknown attribute names are ignored. Matching is exact-case, although tag names are
            // lowercased.
            if(isprodue && "mobile".equals(currentElement))
            {
            	name = attributes.getValue("name");
            	value = attributes.getValue("value");
            	try {
            		chianvalue = URLDecoder.decode(value, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
            	if(ELEMENT_id.equals(name)){
                    testmap.setisptype(chianvalue);
            	}else if(ELEMENT_provinc.equals(name)){
            		testmap.setprovincename(chianvalue);
            	}else if(ELEMENT_city.equals(name)){
            		testmap.setcitycode(value);
            	}else if(ELEMENT_detail.equals(name)){
            		testmap.setdetail(chianvalue);
            	}
            }
        }
 
        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            super.endElement(uri, localName, qName);
            String tagname = localName.length() != 0?localName:qName;
            tagname = tagname.toLowerCase();
            currentElement = "";
            // Every acc block is added without filtering.
            if(ELEMENT_start.equals(tagname)){
            	isprodue = false;
            	result.add(testmap);
            }           
            
        }
        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
        }
    }
	public void parse(InputStream xml) throws ParserConfigurationException, SAXException, IOException{
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        SAXParser saxParser = saxParserFactory.newSAXParser();
        XMLReader xmlReader = saxParser.getXMLReader();
        try {
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // feature not supported by this parser
        }
        xmlReader.setContentHandler(new MySAXHandler());
        xmlReader.parse(new InputSource(xml));
    }
    /**
     * Null until the first parse.
     */
    public static ArrayList<phoneinfo> getResult() {
        return result;
    }
}
