/*
 * Holds the lowercase words that the chat listener checks messages against. onLoad must run once
 * before chat; until then the list is empty and nothing is blocked.
 */
package de.fenroria.miro.utils;

import java.util.ArrayList;

public class UTIL_Chatfilter {

	public static ArrayList<String> forbidden = new ArrayList<>();

	public static void onLoad() {

		// Entries are matched as plain substrings of the lowercased message after 1, 0, 3 and 4
		// become i, o, e and a, so each entry also matches longer words that contain it.
		forbidden.add("schwanz");
		forbidden.add("bad");
		forbidden.add("lappen");
		forbidden.add("scheisse");
		forbidden.add("scheiße");
		forbidden.add("dumm");
		forbidden.add("ez");
		forbidden.add("missgeburt");
		forbidden.add("hure");
		forbidden.add(".de");
		forbidden.add("penis");
		forbidden.add("low");
		forbidden.add("schlecht");
		forbidden.add("fotze");
		forbidden.add("arsch");
		forbidden.add("wixer");
		forbidden.add("wichser");
		forbidden.add("wixxer");
		forbidden.add("doch sterben");
		forbidden.add("geh sterben");
		forbidden.add("fett");
		forbidden.add("cock");
		forbidden.add("hitler");
		forbidden.add("siegheil");
		forbidden.add("sieg heil");
		forbidden.add("fick");

	}

}
