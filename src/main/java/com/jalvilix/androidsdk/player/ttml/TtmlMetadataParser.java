package com.jalvilix.androidsdk.player.ttml;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Utility that downloads a TTML document and publishes each of its paragraphs as a metadata event.
 */

public class TtmlMetadataParser {

    private static final String PARAGRAPH_TAG = "p";
    private static final String BEGIN_ATTR = "begin";
    private static final String END_ATTR = "end";

    /**
     * Blocks for up to 5000 ms while downloading. A null url or a failed download returns without
     * publishing anything. Otherwise one EVENT_NEW_METADATA_TTML event is published for each <p>
     * element, in document order.
     */
    public static void loadMetadataUrl(String url) {
        if (url == null) {
            return;
        }
        String xmlString = JalvilixAsyncUtil.asyncWget(url, 5000);
        if (xmlString == null) {
            return;
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // DOCTYPE declarations are refused so that external entities are never resolved
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // the parser doesn't support this feature
            }
            DocumentBuilder builder    = factory.newDocumentBuilder();

            Document document = builder.parse(new ByteArrayInputStream(xmlString.getBytes()));

            NodeList paragraphs = document.getElementsByTagName(PARAGRAPH_TAG);
            for (int i = 0; i < paragraphs.getLength(); i++) {
                Element paragraph = (Element) paragraphs.item(i);

                Bundle metadata = new Bundle();
                // A missing begin or end attribute cannot be parsed, so it is stored as -1, the
                // same as any malformed time.
                metadata.putLong("beginTime", parseTime(paragraph.getAttribute(BEGIN_ATTR)));
                metadata.putLong("endTime", parseTime(paragraph.getAttribute(END_ATTR)));
                // Newlines are removed without putting a space in their place, so a word at the
                // end of one line is joined to the first word of the next.
                metadata.putString("text", paragraph.getTextContent().trim().replace("\n", ""));
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_NEW_METADATA_TTML, metadata);
            }

        } catch (ParserConfigurationException | SAXException | IOException e) {
            // A parse failure stops the loop, but events already published for earlier paragraphs
            // stay published.
            e.printStackTrace();
        }
    }

    /**
     * Parsing TTML times. The format is something like:
     *   05:11:13.074
     *   and sometimes with milliseconds as :
     *   05:11:13:07
     * @param time The time as string
     * @return Milliseconds, or -1 if the time can't be parsed
     */
    private static long parseTime(String time) {
        long ms;
        try {
            // The time is parsed as an instant on 1970-01-01 UTC, so getTime() gives milliseconds
            // since midnight. For example, "05:11:13.074" becomes 18673074.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String padded = time;
            int dot = time.lastIndexOf('.');
            if (dot >= 0 && time.length() - dot - 1 < 3) {
                // A fraction shorter than three digits is padded so that ".5" reads as 500 ms.
                padded = (time + "000").substring(0, dot + 4);
            }
            ms = formatter.parse("1970-01-01 " + padded).getTime();
        }
        catch (ParseException pe) {
            try {
                // Fallback for a fourth colon-separated field. "SS" reads that field as
                // milliseconds, so "05:11:13:07" becomes 18673007.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.ENGLISH);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                ms = formatter.parse("1970-01-01 " + time).getTime();
            }
            catch (ParseException pe2) {
                // -1 is the only value that marks an unparseable time.
                ms = -1L;
            }
        }
        return ms;
    }
}
