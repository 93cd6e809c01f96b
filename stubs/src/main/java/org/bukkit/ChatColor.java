// Stand-in for the Bukkit API (see README.md).
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	/** The given char before a colour or format code becomes the section sign and that code in lower case. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
				.matcher(textToTranslate).replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
	}
}
