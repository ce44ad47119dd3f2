/*
 * Shared base for reading server XML replies: tag constants, a DOM parser, envelope checks and
 * three reply readers. parse builds a DOM from a string. CheckXmlValid requires a CpitMsg root
 * with exactly one child of the expected name and returns that child, while CheckGameCardXmlValid
 * treats the root itself as the message. Readers here and in subclasses create the result object,
 * check the envelope, then copy the text of each recognised element child through setters,
 * matching names ignoring case and skipping any child that fails. Envelope failures reach the
 * caller as exceptions.
 */
package com.talrirel.opr;

import com.talrirel.struct.common.GetPhoneMessageRsp;
import com.talrirel.struct.common.GetSystemNewsRsp;
import com.talrirel.struct.common.UserMng;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlOpr 
{
	/**
	 * Every reply checked by CheckXmlValid must have this root element; case is ignored.
	 */
	public static final String NodeRootMsg = "CpitMsg";
	
	public static final String NodeUserMng = "UserMng";
	private static final String NodeNewUserPwd = "NewUserPwd";
    private static final String NodeCreateTime = "CreateTime";
    private static final String NodeEmailInfo = "EmailInfo";
    public static final String NodeGetPhoneMessageRsp = "GetPhoneMessageRsp";
    public static final String NodeGetPhoneMessageReq = "GetPhoneMessageReq";
    private static final String NodeIpInfo = "IpInfo";
    private static final String NodeQuestion = "Question";
    private static final String NodeAnswer = "Answer";
    private static final String NodeMessage = "Message";
    private static final String NodeIfRequest = "IfRequest";
    private static final String NodeOptType = "optType";
    private static final String NodeUserPwd = "UserPwd";
    
    public static final String NodeGetSystemNewsReq = "GetSystemNewsReq";
    private static final String NodeGetSystemNewsRsp = "GetSystemNewsRsp";
    
    private static final String NodeNewsInfo = "NewsInfo";
	
    /**
     * Order replies use these lowercase result tags, while the other replies use ResFlag and
     * ErrInfo below.
     */
    protected static final String NodeOrderErrInfo = "errorInfo";
    protected static final String NodeOrderResFlag = "resultFlag";
	protected static final String NodeResFlag = "ResFlag";
	protected static final String NodeErrInfo = "ErrInfo";
    protected static final String NodeUserName = "UserName";
    
	protected static Document parse(String xmlStr) throws Exception
	{
		// Each call gets its own factory and builder, so no parser state is shared between calls.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();  
		// responses come from the network, so refuse DTDs and entity expansion
		try
		{
			// The feature name is specific to Xerces-based parsers; a parser that does not know it
			// throws ParserConfigurationException, which is ignored, and parsing goes on without
			// the setting.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}
		catch (ParserConfigurationException e)
		{
			;
		}
		dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder(); 
        InputSource is = new InputSource();
        // Reading from a character stream uses the string's characters directly, so any encoding
        // named in the XML declaration is ignored.
        is.setCharacterStream(new StringReader(xmlStr));
        
        // Malformed XML throws here, and the exception passes up through every reader to its
        // caller.
        Document domTree = db.parse(is);
		
		return domTree;
	}
	
	protected static String getAttribute(Element ele, String szAttrName)
	{
		return ele.getAttribute(szAttrName);
	}
	
	protected static String getText(Element ele)
	{
		// Returns only the first child's value: "x" for <A>x</A>; an empty element has no first
		// child and throws NullPointerException, which the readers catch to skip that field.
		return ele.getFirstChild().getNodeValue();
	}
	
	protected static Node CheckXmlValid(String xmlstr, String szMsg) throws Exception
	{
		Document doc = parse(xmlstr);

		Element root = doc.getDocumentElement();
	    
		// The name check ignores case, so a "cpitmsg" root is also accepted.
		if (!root.getNodeName().equalsIgnoreCase(NodeRootMsg))
		{
			throw new Exception("Receive unknown response!");
		}
		
		NodeList MsgList = root.getChildNodes();
	    
		// All child nodes are counted, including whitespace text, so "<CpitMsg>\n<X/>\n</CpitMsg>"
		// has three children and is rejected; an empty root, with zero children, is rejected as
		// well.
		if (MsgList.getLength() != 1)
		{
			throw new Exception("Too many messages in response!");
		}
	    
		// If the only child is text, its name is "#text", and the check below rejects it.
		Node MsgNode = MsgList.item(0);
	    
		if (!MsgNode.getNodeName().equalsIgnoreCase(szMsg))
		{
			throw new Exception("Invalid message!");
		}
	    
		return MsgNode;
	}
	
	/**
	 * Has no child-count check: the root itself must carry the message name and is returned as the
	 * message.
	 */
	protected static Node CheckGameCardXmlValid(String xmlstr, String szMsg) throws Exception
	{
		Document doc = parse(xmlstr);

		Element root = doc.getDocumentElement();
	    
		String szNodeName = root.getNodeName();
	    
		if (!szNodeName.equalsIgnoreCase(szMsg))
		{
			throw new Exception("Receive unknown response!");
		}
		
		return root;
	}
	
	public static GetSystemNewsRsp GetSysNews(String xmlstr) throws Exception
	{
		// Returned with defaults for any news field that was missing or unreadable.
		GetSystemNewsRsp rsp = new GetSystemNewsRsp();

        try
        {
            Node MsgNode = CheckXmlValid(xmlstr, NodeGetSystemNewsRsp);

            if (MsgNode == null)
            {
                rsp = null;
            }
            else
            {
                NodeList MsgChildList = MsgNode.getChildNodes();

                for (int i = 0; i < MsgChildList.getLength(); i++)
                {
                    try
                    {
                        // Non-element children fail this cast and are skipped by the empty catch.
                        Element ChildNode = (Element) MsgChildList.item(i);

                        String szNodeName = ChildNode.getNodeName();
                        String szNodeValue = getText(ChildNode);

                        if (szNodeName.equalsIgnoreCase(NodeResFlag))
                        {
                            rsp.setResFlag(Integer.parseInt(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
                        {
                            rsp.setErrInfo(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeNewsInfo))
                        {
                            rsp.setNewsInfo(szNodeValue);
                        }
                    }
                    catch (Exception e1)
                    {
                        ;
                    }
                }
            }
            return rsp;
        }
        catch (Exception e)
        {
            throw e;
        }
	}
	
	public static UserMng GetUserMsgInfo(String xmlstr) throws Exception
	{
		// Filled from whichever user-management tags are present; the rest keep their defaults.
		UserMng mng = new UserMng();
		
		try 
		{
			Node MsgNode = CheckXmlValid(xmlstr, NodeUserMng);
			
            if (MsgNode == null)
            {
                mng = null;
            }
            else
            {
                NodeList MsgChildList = MsgNode.getChildNodes();

                for (int i = 0; i < MsgChildList.getLength(); i++)
                {
                    try
                    {
                        Element ChildNode = (Element) MsgChildList.item(i);

                        String szNodeName = ChildNode.getNodeName();
                        String szNodeValue = getText(ChildNode);

                        // The tag constant is "optType", but case is ignored, so "OptType" also
                        // matches.
                        if (szNodeName.equalsIgnoreCase(NodeOptType))
                        {
                        	mng.setOptType(Integer.parseInt(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeIfRequest))
                        {
                        	// Boolean.parseBoolean never throws: it gives true only for "true" in
                        	// any case, and false for any other text.
                        	mng.setIfRequest(Boolean.parseBoolean(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeUserName))
                        {
                        	mng.setUserName(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeUserPwd))
                        {
                        	mng.setUserPwd(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeNewUserPwd))
                        {
                        	mng.setNewUserPwd(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeCreateTime))
                        {
                        	mng.setCreateTime(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeEmailInfo))
                        {
                        	mng.setEmailInfo(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeIpInfo))
                        {
                        	mng.setIpInfo(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeQuestion))
                        {
                        	mng.setQuestion(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeAnswer))
                        {
                        	mng.setAnswer(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeResFlag))
                        {
                        	// A non-numeric ResFlag leaves the flag at its default while the
                        	// remaining children are still read.
                        	mng.setResFlag(Integer.parseInt(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
                        {
                        	mng.setErrInfo(szNodeValue);
                        }
                    }
                    catch (Exception e)
                    {
                        ;
                    }
                }
            }

            return mng;
		}
		catch (Exception e) 
		{
			throw e;
		}
	}
	
	public static GetPhoneMessageRsp GetPhoneMessageRsp(String xmlstr) throws Exception
	{
		// The expected message name is the NodeGetPhoneMessageRsp constant, and children are
		// matched ignoring case like the other readers.
		GetPhoneMessageRsp rsp = new GetPhoneMessageRsp();

        try
        {
            Node MsgNode = CheckXmlValid(xmlstr, NodeGetPhoneMessageRsp);

            if (MsgNode == null)
            {
                rsp = null;
            }
            else
            {
                NodeList MsgChildList = MsgNode.getChildNodes();

                for (int i = 0; i < MsgChildList.getLength(); i++)
                {
                    try
                    {
                        Element ChildNode = (Element) MsgChildList.item(i);

                        String szNodeName = ChildNode.getNodeName();
                        String szNodeValue = getText(ChildNode);

                        if (szNodeName.equalsIgnoreCase(NodeResFlag))
                        {
                            rsp.setResFlag(Integer.parseInt(szNodeValue));
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeErrInfo))
                        {
                            rsp.setErrInfo(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeUserName))
                        {
                            rsp.setUserName(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase(NodeMessage))
                        {
                            rsp.setMessage(szNodeValue);
                        }
                        else if (szNodeName.equalsIgnoreCase("message"))
                        {
                            rsp.setMessage(szNodeValue);
                        } 
                    }
                    catch (Exception e1)
                    {
                        ;
                    }
                }
            }
            
            // Per-child errors are absorbed inside the loop, so only envelope or parse failures
            // reach the catch below.
            return rsp;
        }
        catch (Exception e)
        {
            throw e;
        }
	}
}
