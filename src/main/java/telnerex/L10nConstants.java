/*
 * Holds string constants in two nested classes: a locale code under locales and lookup keys under
 * keys, read as static fields such as keys.EXIT.
 */
package telnerex;

public class L10nConstants {
	public class locales {
		public static final String EN_US = "en";
		}
	public class keys {
		/**
		 * APP_NAME holds a mixed-case name, unlike the upper-case key strings below it.
		 */
		public static final String APP_NAME = "KillerWar";
		public static final String EXIT = "CMD_EXIT";
		public static final String TEST = "CMD_TEST";
		public static final String RATE_ME_TITLE ="RATE_ME_TITLE";
		public static final String RATE_ME_MESSAGE ="RATE_ME_MESSAGE";
		public static final String RATE_ME_NOW ="RATE_ME_NOW";
		public static final String RATE_ME_LATER ="RATE_ME_LATER";
		public static final String RATE_ME_CANCEL ="RATE_ME_CANCEL";
		public static final String RATE_ERROR_TITLE ="RATE_ERROR_TITLE";
		public static final String RATE_ERROR_MESSAGE ="RATE_ERROR_MESSAGE";
		public static final String EXAMPLE_LABEL = "LABEL";
		public static final String EXAMPLE_CONTENT = "CONTENT";
	}
}
