/*
 * Tests ScrollTextStream.nextChar: it returns letters upper-cased, consumes the commands in front
 * of a letter, and starts again from the beginning after the last letter. It resets the shared
 * static sinOffset and doZoom afterwards.
 */
package lorreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ScrollTextStreamTest {
	private final String text = ScrollTextStream.scrolltext;

	@After
	public void restore() {
		ScrollTextStream.setScrolltext(text);
		ScrollTextStream.setTextpointer(0);
		Scroller.sinOffset = 10;
		Scroller.doZoom = false;
	}

	@Test
	public void commandsAreConsumedAndLettersUpperCased() {
		// Tracing the text: "§5" sets sinOffset to 5 * 10 = 50 before 'B', "$1" sets doZoom before
		// 'D', and "$x" clears it before 'E'.
		ScrollTextStream.setScrolltext("a§5b§qc$1d$xe");
		ScrollTextStream.setTextpointer(0);
		Scroller.sinOffset = 10;
		Scroller.doZoom = false;
		assertEquals('A', ScrollTextStream.nextChar());
		// A command only takes effect when nextChar reaches it, so returning 'A' leaves sinOffset
		// unchanged.
		assertEquals(10, Scroller.sinOffset);
		assertEquals('B', ScrollTextStream.nextChar());
		assertEquals(50, Scroller.sinOffset);
		// a non-digit after the speed command leaves the step
		assertEquals('C', ScrollTextStream.nextChar());
		assertEquals(50, Scroller.sinOffset);
		assertFalse(Scroller.doZoom);
		assertEquals('D', ScrollTextStream.nextChar());
		assertTrue(Scroller.doZoom);
		assertEquals('E', ScrollTextStream.nextChar());
		assertFalse(Scroller.doZoom);
		// the text starts again after its last letter
		assertEquals('A', ScrollTextStream.nextChar());
	}

}
