/*
 * Parses the pre-search reply into Iteminfo objects, one per items block, taking fields from the
 * name and value attributes of the nested item elements. Values are stored exactly as received,
 * with no URL decoding. Each parse replaces the static result list with a new one, because the
 * handler constructor allocates it. The last parse therefore wins, and the list is null before the
 * first parse.
 */
package com.talrirel.ui.recharge;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class MyitemSAXParse {
	private static final String ELEMENT_start = "items";
	private static final String ELEMENT_id = "prodid";
	private static final String ELEMENT_orderid = "orderid";
	private static final String ELEMENT_tranid = "tranid";
	private static final String ELEMENT_resultno = "resultno";
	private static final String ELEMENT_mark = "mark";
	private static final String ELEMENT_verifystring = "verifystring";
	public static ArrayList<Iteminfo> result;
	private class MySAXHandler extends DefaultHandler{
    	private Iteminfo testmap;
    	private String currentElement,name,value,chianvalue;
    	private Boolean isprodue = false;
        public MySAXHandler() {
            super();
            // A new list is created for every parse, discarding the previous results.
            result = new ArrayList<Iteminfo>();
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
            	testmap = new Iteminfo();
            	name = "";
            	value = "";
            }
            // Only item elements inside an open items block are read. Attribute names must match
            // the constants exactly, and unknown names are skipped.
            if(isprodue && "item".equals(currentElement))
            {
            	name = attributes.getValue("name");
            	value = attributes.getValue("value");
            	if(ELEMENT_id.equals(name)){
                    testmap.setprodId(value);
            	}else if(ELEMENT_orderid.equals(name)){
            		testmap.setorderid(value);
            	}else if(ELEMENT_tranid.equals(name)){
            		testmap.settranid(value);
            	}else if(ELEMENT_resultno.equals(name)){
            		testmap.setresultno(value);
            	}else if(ELEMENT_mark.equals(name)){
            		testmap.setmark(value);
            	}else if(ELEMENT_verifystring.equals(name)){
            		testmap.setverifystring(value);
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
            // Each closed items block is appended without filtering, so a reply with two blocks
            // yields two entries.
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
     * Null until parse has run at least once.
     */
    public static ArrayList<Iteminfo> getResult() {
        return result;
    }
}
