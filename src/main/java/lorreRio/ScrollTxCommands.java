package lorreRio;

/**
 * Turns the digit after a '§' in the scroll text into the new sinOffset.
 */
public final class ScrollTxCommands {

	public static int ScrollSpeedCase(char digit) {
		// digit d gives d*10, so '1' is the start-up step; anything else keeps the current step
		if (digit >= '0' && digit <= '9') {
			return (digit - '0') * 10;
		}
		return Scroller.sinOffset;
	}

}
