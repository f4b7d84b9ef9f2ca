package com.midadex.vocabulary;

import java.util.ArrayList;

/**
 * App-wide values shared between the screens: the words the splash fetched, the translation type
 * chosen for a quiz, and the test-device id for ad requests.
 */
public class Application extends android.app.Application {

	public ArrayList<String> rssListe = new ArrayList<String>();
	/**
	 * Null until the quiz chooser stores the chosen type.
	 */
	public String CevrimTuru;
	public String deviceID = "982701D7966A4FAD03BC37D7D5AA0C52";
}
