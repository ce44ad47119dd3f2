/*
 * Parses a product-list XML reply and keeps only the products matching the queried operator type
 * and province. parse first sets the static filter fields and then runs the handler, which builds
 * one Remarkinfo per products block and appends the matches to the static result list. parse never
 * clears that list, so results from earlier calls remain until clear() is called. All state is
 * static and shared across instances.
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

public class MySAXParser {
	private static final String ELEMENT_start = "products";
	private static final String ELEMENT_id = "prodId";
	private static final String ELEMENT_Content = "prodContent";
	private static final String ELEMENT_price = "prodPrice";
	private static final String ELEMENT_istype = "prodIsptype";
	private static final String ELEMENT_times = "prodDelaytimes";
	private static final String ELEMENT_Provinceid  = "prodProvinceid";
	private static final String ELEMENT_Type = "prodType";
	/**
	 * Shared across all parses and instances; filled only by the handler and addResult, and
	 * emptied only by clear().
	 */
	public static ArrayList<Remarkinfo> result = new ArrayList<Remarkinfo>();
	public static String phonenumType = "";
	public static String phoneprovice = "";
	public static String phonenumNum = "";
	public static int postion = -1;
    /**
     * Keeps one block open at a time: isprodue marks that parsing is inside a products element,
     * and testmap is the object being filled.
     */
    private class MySAXHandler extends DefaultHandler{
    	private Remarkinfo testmap;
    	private String currentElement,name,value,chianvalue;
    	private Boolean isprodue = false;
        public MySAXHandler() {
            super();
        }
        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
        }
        @Override
        public void startElement(String uri, String localName, String qName,
                Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);
            // Tag names are lowercased before comparing, but the attribute names below are matched
            // with exact case.
            String tagname = localName.length() != 0?localName:qName;
            tagname = tagname.toLowerCase();
            currentElement = tagname;
            if (ELEMENT_start.equals(currentElement)) {            	
            	isprodue =  true;
            	testmap = new Remarkinfo();
            	name = "";
            	value = "";
            	chianvalue = "";
            }
            // prodId, prodContent and prodPrice are stored as received. The other four fields are
            // URL-decoded as UTF-8 first, so "a%20b" is stored as "a b".
            if(isprodue && "product".equals(currentElement))
            {
            	name = attributes.getValue("name");
            	value = attributes.getValue("value");
            	try {
            		chianvalue = URLDecoder.decode(value, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
            	if(ELEMENT_id.equals(name)){
            			testmap.setprodId(value);
            	}else if(ELEMENT_Content.equals(name)){
            		testmap.setprodContent(value);
            	}else if(ELEMENT_price.equals(name)){
            		testmap.setprodPrice(value);
            	}else if(ELEMENT_istype.equals(name)){
            		testmap.setprodIsptype(chianvalue);
            	}else if(ELEMENT_times.equals(name)){
            		testmap.setprodDelaytimes(chianvalue);
            	}else if(ELEMENT_Provinceid.equals(name)){
            		testmap.setprodProvinceid(chianvalue);
            	}else if(ELEMENT_Type.equals(name)){
            		testmap.setprodType(chianvalue);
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
            // At the end of a block, the block is kept only if its decoded type equals
            // phonenumType and its province equals phoneprovice.
            if(ELEMENT_start.equals(tagname)){
            	isprodue = false;
            	if(testmap.getprodIsptype().equals(phonenumType)&&testmap.getprodProvinceid().equals(phoneprovice))
            	result.add(testmap);
            }           
            
        }
        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
        }
    }
    /**
     * With an empty province, the operator type comes from the phone number through DataUtil and
     * the type argument is ignored. Otherwise the given type is used as is.
     */
    public void parse(InputStream xml,String mobilenum,String type,String provice) throws ParserConfigurationException, SAXException, IOException{
    	phonenumNum = mobilenum;
    	if(provice.equals("")){
        phonenumType = DataUtil.getOperatorByPhoneNum(mobilenum);}else{
        	phonenumType = type;
        }
        phoneprovice = provice;
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        SAXParser saxParser = saxParserFactory.newSAXParser();
        XMLReader xmlReader = saxParser.getXMLReader();
        try {
            // Turns off external entity loading where the parser supports it; parsers without the
            // feature just skip this step.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // feature not supported by this parser
        }
        xmlReader.setContentHandler(new MySAXHandler());
        xmlReader.parse(new InputSource(xml));
    }
    public static void clear() {
    	result.clear();
    }
    public static void addResult(Remarkinfo item) {
    	result.add(item);
    }
    /**
     * Returns the live shared list, not a copy.
     */
    public static ArrayList<Remarkinfo> getResult() {
        return result;
    }
}
