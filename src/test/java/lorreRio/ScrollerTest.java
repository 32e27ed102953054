package lorreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ScrollerTest {

	@Test
	public void mainScrollsTheTextWithCharsetAndMusicLoaded() throws Exception {
		Scroller.running = true;
		ScrollTextStream.setTextpointer(0);
		LevitateChars.charControl.clear();
		// the constructor only prints its charset and audio failures
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		Thread demo = new Thread(() -> Scroller.main(new String[0]));
		try {
			demo.start();
			Thread.sleep(2000);
		} finally {
			Scroller.running = false;
			demo.join(5000);
			System.setErr(stderr);
		}
		assertFalse(demo.isAlive());
		assertEquals("", err.toString());
		assertTrue(ScrollTextStream.getTextpointer() > 5);
		assertTrue(LevitateChars.charControl.get(0).getLevitPosX() < Scroller.xsize);
	}

}
