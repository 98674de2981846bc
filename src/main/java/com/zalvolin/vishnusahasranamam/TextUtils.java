package com.zalvolin.vishnusahasranamam;

/**
 * The lyrics in six languages, read from strings.xml through the context that Utils.init keeps.
 */
public class TextUtils {

	public static String getTeluguLyrics() {
		return Utils.context.getString(R.string.telugu);
	}

	public static String getHindhiLyrics() {
		return Utils.context.getString(R.string.hindi);
	}

	public static String getEnglishLyrics() {
		return Utils.context.getString(R.string.english);
	}

	public static String getTamilLyrics() {
		return Utils.context.getString(R.string.tamil);
	}

	public static String getKannadaLyrics() {
		return Utils.context.getString(R.string.kannada);
	}

	public static String getMalayalamLyrics() {
		return Utils.context.getString(R.string.malayalam);
	}
}
