/*
 * Tests how LevitateChars moves letters: moveDems takes letters from ScrollTextStream, places each
 * at the right edge, moves it by scrollSpeed on every call, adds the next letter once the last one
 * passes a threshold, and drops letters past the left edge. The text, pointer and charControl are
 * static and shared, so restore puts them back after each test.
 */
package lorreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class LevitateCharsTest {
	/**
	 * JUnit makes a new instance for each test, so this holds the text as it was before the test
	 * replaced it.
	 */
	private final String text = ScrollTextStream.scrolltext;

	@After
	public void restore() {
		ScrollTextStream.setScrolltext(text);
		ScrollTextStream.setTextpointer(0);
		LevitateChars.charControl.clear();
	}

	@Test
	public void lettersEnterMoveLeftAndAreDropped() {
		// Letters enter at entryX, the next is added past addAt, and a letter is removed past
		// dropAt.
		int entryX = Scroller.xsize + Scroller.charsizX;
		int addAt = Scroller.xsize - 50 + Scroller.charsizX;
		int dropAt = -2 * Scroller.charsizX;
		ScrollTextStream.setScrolltext("M#");
		ScrollTextStream.setTextpointer(0);
		LevitateChars.charControl.clear();
		LevitateChars.moveDems(entryX, 300);
		aCharacterOnScreen first = LevitateChars.charControl.get(0);
		// The first call adds the letter and already moves it one scrollSpeed step.
		assertEquals(entryX + Scroller.scrollSpeed, first.getLevitPosX());
		// 'M' maps to tile column 0, row 1 of the charset.
		assertEquals(0, first.getTileCoordsX());
		assertEquals(Scroller.charsizY, first.getTileCoordsY());
		while (LevitateChars.charControl.size() == 1) {
			LevitateChars.moveDems(entryX, 300);
		}
		// the next letter comes in once the last one has passed addAt
		assertTrue(first.getLevitPosX() < addAt && first.getLevitPosX() - Scroller.scrollSpeed >= addAt);
		// A newly added letter sits at entryX, not yet moved.
		aCharacterOnScreen unknown = LevitateChars.charControl.get(1);
		assertEquals(entryX, unknown.getLevitPosX());
		// '#' is not in possibles and gets the tile of the space
		int space = LevitateChars.possibles.indexOf(' ');
		// Tile index i maps to column i % 12 and row i / 12, so index 13 gives column 1, row 1.
		assertEquals(space % 12 * Scroller.charsizX, unknown.getTileCoordsX());
		assertEquals(space / 12 * Scroller.charsizY, unknown.getTileCoordsY());
		while (LevitateChars.charControl.get(0) == first) {
			LevitateChars.moveDems(entryX, 300);
		}
		// Both checks together show the letter goes on the first call that takes it below dropAt.
		assertTrue(first.getLevitPosX() < dropAt && first.getLevitPosX() - Scroller.scrollSpeed >= dropAt);
	}

}
