/*
 * Parses the category feed text into a DOM and reads element text by tag; callers must handle a
 * null document.
 */
package com.galvimex.allsongsofsalmankhan.util;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * DOM helpers for the category feed.
 */
public class XmlParser {

    /** The parsed document, or null when the text is not well-formed XML. */
    public Document parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // The failure is only logged; the null return is the caller's only signal.
            Log.e("XmlParser", e.toString());
            return null;
        }
    }

    /** The text of the first child element with this tag, "" when there is none. */
    public String getValue(Element item, String tag) {
        // getElementsByTagName searches descendants at any depth in document order, and
        // getTextContent joins all text beneath the match. For example,
        // <item><name>Love</name></item> with "name" gives "Love".
        NodeList nodes = item.getElementsByTagName(tag);
        if (nodes.getLength() == 0) {
            return "";
        }
        return nodes.item(0).getTextContent();
    }
}
