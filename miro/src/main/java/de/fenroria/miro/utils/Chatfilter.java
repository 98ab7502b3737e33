/*
 * Holds the lowercase words and phrases that the chat listener looks for anywhere inside each
 * message. The list starts empty, so nothing is filtered until load runs, and each further call
 * adds every entry again.
 */
package de.fenroria.miro.utils;

import java.util.ArrayList;

public class Chatfilter {
	
	public static ArrayList<String> forbidden = new ArrayList<>();
	
	public static void load() {
		forbidden.add("schwanz");
		forbidden.add("bad");
		forbidden.add("lappen");
		forbidden.add("scheisse");
		// Both spellings are listed because lowercasing and digit mapping never turn "ss" into
		// "ß".
		forbidden.add("scheiße");
		forbidden.add("dumm");
		forbidden.add("ez");
		forbidden.add("missgeburt");
		forbidden.add("hure");
		// Entries match as substrings, so any message containing ".de" is blocked.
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
		forbidden.add("sex");
	}

}
