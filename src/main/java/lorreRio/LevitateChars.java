/*
 * Turns scroll-text characters into on-screen letter objects and moves them each tick.
 * initNewLetter finds a character's index in possibles and uses that same index in transtileX and
 * transtileY to find its tile in the charset. It then appends the letter to the shared charControl
 * list. moveDems advances every letter, adds the next one from ScrollTextStream and drops the
 * oldest.
 */
package lorreRio;

import java.util.ArrayList;

public final class LevitateChars {

	/**
	 * The index in this string selects the tile. Lowercase letters are absent, so input must be
	 * uppercased first.
	 */
	public static String possibles = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890.,!?:-+()/ *@&%´'=";
	/**
	 * These must stay declared above the tables, because static fields are initialized in textual
	 * order; tables built before them would hold only zeros.
	 */
	private static final int aspectX = Scroller.charsizX;
	private static final int aspectY = Scroller.charsizY;
	public static ArrayList<aCharacterOnScreen> charControl = new ArrayList<aCharacterOnScreen>(0);
	/**
	 * Row offset in a 12-column tile grid: entry i is (i / 12) * aspectY, so index 13 ('N') gives
	 * 73.
	 */
	private static int[] transtileY = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // 0-11
											aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, aspectY, //12-23
											(aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), (aspectY*2), // 24-35
											(aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), (aspectY*3), // 36-47
											(aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), (aspectY*4), // 48-59
										}; 
	private static final int spaceIsAt = 46;
	/**
	 * Column offset: entry i is (i % 12) * aspectX, so index 46 (space) gives x = 730, with y =
	 * 219.
	 */
	private static int[] transtileX = { 0, aspectX, (aspectX*2), (aspectX*3), (aspectX*4), (aspectX*5), (aspectX*6), (aspectX*7), (aspectX*8), (aspectX*9), (aspectX*10), (aspectX*11), // 0-11
											0, aspectX, (aspectX*2), (aspectX*3), (aspectX*4), (aspectX*5), (aspectX*6), (aspectX*7), (aspectX*8), (aspectX*9), (aspectX*10), (aspectX*11), //12-23
											0, aspectX, (aspectX*2), (aspectX*3), (aspectX*4), (aspectX*5), (aspectX*6), (aspectX*7), (aspectX*8), (aspectX*9), (aspectX*10), (aspectX*11), // 24-35
											0, aspectX, (aspectX*2), (aspectX*3), (aspectX*4), (aspectX*5), (aspectX*6), (aspectX*7), (aspectX*8), (aspectX*9), (aspectX*10), (aspectX*11), // 36-47
											0, aspectX, (aspectX*2), (aspectX*3), (aspectX*4), (aspectX*5), (aspectX*6), (aspectX*7), (aspectX*8), (aspectX*9), (aspectX*10), (aspectX*11), // 48-59
										};

	public static void initNewLetter(char curr, int initX, int initY){
		aCharacterOnScreen chOnScr = new aCharacterOnScreen();
		charControl.add(chOnScr); //add a character to the list
		
		boolean validchar = false;
		
		for (int i=0; i<possibles.length(); i++){
			if (curr == possibles.charAt(i)){
				//assign coords into tileset to image
				chOnScr.setTileCoordsX(transtileX[i]);
				chOnScr.setTileCoordsY(transtileY[i]);
				validchar = true;
			}
		}
		//unknown characters are shown as space
		if (!validchar){
			chOnScr.setTileCoordsX(transtileX[spaceIsAt]);
			chOnScr.setTileCoordsY(transtileY[spaceIsAt]);
		}
 		
		
		chOnScr.setLevitPosY(initY);
		chOnScr.setLevitPosX(initX);
		// The original character is kept even when the space tile was used.
		chOnScr.setCurrChar(curr);
	}
	
	public static void moveDems(int entryX, int entryY){
		// Seeding an empty list keeps the get calls below from failing.
		if (charControl.size()==0){
			initNewLetter(ScrollTextStream.nextChar(), entryX, entryY);
		}
		for (int i=0; i<charControl.size(); i++){
			charControl.get(i).incLevitPosX(); //move horizontally
			charControl.get(i).yAlize();
		}
		//codes for added and removed characters:
		if (charControl.get(charControl.size()-1).getLevitPosX() < (Scroller.xsize-50)+aspectX){ //if last char has crossed this point then add the next letter
			initNewLetter(ScrollTextStream.nextChar(), entryX, entryY);
		}
		// Removes at most one letter per call, once it is past x = -146.
		if (charControl.get(0).getLevitPosX() < -(aspectX*2)){ //if first char has crossed this point, remove obj
			charControl.remove(0);
		}
	}
	
	public static void scaleDems(){
		for (int i=0; i<charControl.size(); i++){
			charControl.get(i).scalize();
		}
	}
	
	/**
	 * Returns the shared list itself, so callers see the live letters.
	 */
	public static ArrayList<aCharacterOnScreen> getCharControl(){
		return charControl;
	}

}
