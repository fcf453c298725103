/*
 * Walks the XML with a pull parser, looking only at start tags: a group tag starts a new ItemGroup
 * under its key, and the item tags after it go into that latest group.
 */
package com.midemex.data;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;

/**
 * Reads the info XML into option groups:
 * &lt;group key="..."&gt;&lt;item value="..." display="..."/&gt;...&lt;/group&gt;, one ItemGroup per key.
 */
public final class ConfigParser {

	public static void loadConfig(String xml, HashMap<String, ItemGroup> consts) {
		if (StringUtils.isEmpty(xml)) {
			return;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			ItemGroup group = null;
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				if ("group".equals(parser.getName())) {
					group = new ItemGroup();
					// A repeated key replaces the earlier group, and a missing key attribute gives
					// a null key.
					consts.put(parser.getAttributeValue(null, "key"), group);
				} else if ("item".equals(parser.getName()) && group != null) {
					group.items.add(new Item(parser.getAttributeValue(null, "value"),
							parser.getAttributeValue(null, "display")));
				}
			}
		} catch (Exception e) {
			// Groups read before a parse error stay in consts.
			Logger.logError();
		}
	}
}
