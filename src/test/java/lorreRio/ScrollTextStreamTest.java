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
		ScrollTextStream.setScrolltext("a§5b§qc$1d$xe");
		ScrollTextStream.setTextpointer(0);
		Scroller.sinOffset = 10;
		Scroller.doZoom = false;
		assertEquals('A', ScrollTextStream.getScrolltext());
		assertEquals(10, Scroller.sinOffset);
		assertEquals('B', ScrollTextStream.getScrolltext());
		assertEquals(50, Scroller.sinOffset);
		// a non-digit after the speed command leaves the step
		assertEquals('C', ScrollTextStream.getScrolltext());
		assertEquals(50, Scroller.sinOffset);
		assertFalse(Scroller.doZoom);
		assertEquals('D', ScrollTextStream.getScrolltext());
		assertTrue(Scroller.doZoom);
		assertEquals('E', ScrollTextStream.getScrolltext());
		assertFalse(Scroller.doZoom);
		// the text starts again after its last letter
		assertEquals('A', ScrollTextStream.getScrolltext());
	}

}
