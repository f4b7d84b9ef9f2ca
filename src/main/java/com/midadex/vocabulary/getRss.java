package com.midadex.vocabulary;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the word feed on a background thread; the feed address is the system property rss.url.
 */
public class getRss {

	private static final String DEFAULT_URL = "https://www.merriam-webster.com/wotd/feed/rss2";

	/**
	 * volatile so that the reading thread sees the list the worker assigns. It is replaced whole
	 * and never filled in place.
	 */
	private volatile ArrayList<String> linkList = new ArrayList<String>();

	public getRss() {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					// The property is read on each construction, so it must be set before new
					// getRss().
					linkList = fetch(System.getProperty("rss.url", DEFAULT_URL));
				} catch (Exception ex) {
					// Offline or a bad feed: the list stays empty.
				}
			}
		});
		// A daemon thread, so a pending fetch does not keep the process alive.
		thread.setDaemon(true);
		thread.start();
	}

	/** The title of each item of the feed; empty until the whole feed has arrived. */
	public ArrayList<String> getLinkList() {
		// Returns a copy, so callers can change it without touching the shared list.
		return new ArrayList<String>(linkList);
	}

	private static ArrayList<String> fetch(String address) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		// 5 s to connect and 5 s per read. A timeout ends in the empty list.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		ArrayList<String> titles = new ArrayList<String>();
		// Throws on an error status such as 404, so such a feed yields no words.
		InputStream in = connection.getInputStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			boolean inItem = false;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
					inItem = true;
				} else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
					inItem = false;
				} else if (inItem && event == XmlPullParser.START_TAG && "title".equals(parser.getName())) {
					titles.add(parser.nextText().trim());
				}
			}
		} finally {
			in.close();
			connection.disconnect();
		}
		return titles;
	}
}
