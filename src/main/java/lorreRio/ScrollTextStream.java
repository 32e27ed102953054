/*
 * Feeds the scroller one display character per call from a looping text, consuming inline commands
 * along the way. nextChar reads scrolltext at textpointer. A § followed by a digit sets
 * Scroller.sinOffset, and a $ followed by one character switches Scroller.doZoom. Both command
 * pairs are skipped and never returned.
 */
package lorreRio;

public final class ScrollTextStream {
	/**
	 * The display text carries embedded § speed and $ zoom commands; each command uses exactly the
	 * one character after its marker.
	 */
	static String scrolltext = "$1 §0*    E-YO!    * $X   Not much to see´s here dems!"+
								" §5   but it is growing$X ...  §0"+
								" codefox // Genesis*Project on da keyz!!  ............ §9"+
								" $1 yay, excitement.........         $x"+
								" §2 this is  acually my first java demo... big ultra props to quick.hand for helping me out with the extreme $1confuzzedness of$x this shit."+
								"   ....   this shit = how java handles what we used to call interrupts and stuff..."+
								"           "+
								" §8 code: §0codefox§8 (during java OCP class - yeeeh XD)......"+
								  "§1 $1     g r e e t i n g s   to  $Xthose fine folks since they "+
								  "deserve it : all in Genesis*Project, you guize gave me a new perspective! full sails on this frigate, all "+
								  "cannons ready!!! " +
								  "   ..... §5 you can bet your asses, "+
								  "that i will push this lil´ piece of shit to the max until revision 2013!!     $1.........$X"+
								" §1 what comes to my mind next?? ah yeah... fine muzak by $1tunesmith$X, originally first used in beyond force´s 'charlatan' ---"+
								"  $1 §9whoo that one really smacked my mind! $x"+
								" §1   ........ i hope you guise enjoyed this a bit, coz,§9 the end §1is "+
								"near already... accually, it is here! .....          $1 §9  wrap..."+
								" §0        $X             ";
	static char currentChar;
	/**
	 * Index of the next character to read; because it is static, every caller advances one shared
	 * stream.
	 */
	static int textpointer = 0;

	public static char nextChar() {
		// The wrap check runs at the start of each call, so the text loops without end.
		if (getTextpointer() == scrolltext.length()){
			setTextpointer(0);
		}
		if (Character.toUpperCase(scrolltext.charAt(getTextpointer())) == '§'){ //speed command, followed by one digit
				incTextpointer();
			Scroller.sinOffset = ScrollTxCommands.ScrollSpeedCase(scrolltext.charAt(getTextpointer()));
				incTextpointer();				
		}
		// zoom command: $1 turns zoom on, anything else turns it off
		if (Character.toUpperCase(scrolltext.charAt(getTextpointer())) == '$'){
			incTextpointer();
			// For example, "$1 " turns zoom on and then returns ' ', while "$X" turns it off.
			if (Character.toUpperCase(scrolltext.charAt(getTextpointer())) == '1') {
				Scroller.doZoom = true;
				incTextpointer();
			}else{
				Scroller.doZoom = false;
				incTextpointer();
			}
		}
		// For example, at "§0*" the § and the 0 are consumed and '*' is returned.
		currentChar = Character.toUpperCase(scrolltext.charAt(getTextpointer())); //charset only has uppercase letters
		incTextpointer();
		return currentChar;
	}
	
	public static void setScrolltext(String scrolltext) {
		// textpointer is left unchanged, so reading resumes at that index in the new text.
		ScrollTextStream.scrolltext = scrolltext;
	}
	public static int getTextpointer() {
		return textpointer;
	}
	public static void setTextpointer(int textpointer) {
		ScrollTextStream.textpointer = textpointer;
	}
	public static void incTextpointer() {
		textpointer++;
	}

}
