/*
 * Runs Scroller's drawing loop on its own thread, then stops it by clearing the static running
 * flag and joins with a timeout, so a loop that never ends fails the test instead of hanging it.
 * The first test starts main with stderr captured. The second calls render directly with a fake
 * BufferStrategy that counts frames, with refreshRate set to 0.
 */
package lorreRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BufferCapabilities;
import java.awt.Graphics;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;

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
		// Stderr is swapped before main starts, so any charset or audio failure it prints ends up
		// in err.
		System.setErr(new PrintStream(err, true));
		Thread demo = new Thread(() -> Scroller.main(new String[0]));
		try {
			demo.start();
			Thread.sleep(2000);
		} finally {
			Scroller.running = false;
			// The join returns after five seconds at most, and isAlive then shows whether the loop
			// obeyed running.
			demo.join(5000);
			System.setErr(stderr);
		}
		assertFalse(demo.isAlive());
		// Empty stderr means the charset and the music both loaded.
		assertEquals("", err.toString());
		// A pointer past 5 and a letter left of the right edge show that text was read and
		// scrolled.
		assertTrue(ScrollTextStream.getTextpointer() > 5);
		assertTrue(LevitateChars.charControl.get(0).getLevitPosX() < Scroller.xsize);
	}

	@Test
	public void renderPacesTheTicksWhenTheRefreshRateIsUnknown() throws Exception {
		Scroller.running = true;
		ScrollTextStream.setTextpointer(0);
		LevitateChars.charControl.clear();
		// a tiny screen that counts the frames shown, so unpaced ticks would pile up
		BufferedImage bi = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		AtomicInteger shown = new AtomicInteger();
		BufferStrategy screen = new BufferStrategy() {
			public BufferCapabilities getCapabilities() { return null; }
			public Graphics getDrawGraphics() { return bi.createGraphics(); }
			public boolean contentsLost() { return false; }
			public boolean contentsRestored() { return false; }
			public void show() { shown.incrementAndGet(); }
		};
		Scroller frame = new Scroller();
		// what a display reports when it does not know its rate
		Scroller.refreshRate = 0;
		// The same 1x1 image stands in for all three images render takes.
		Thread demo = new Thread(() -> frame.render(screen, bi, bi, bi));
		try {
			demo.start();
			Thread.sleep(1000);
		} finally {
			Scroller.running = false;
			demo.join(5000);
		}
		assertFalse(demo.isAlive());
		// a tick every 16 ms, as at 60 Hz
		assertTrue(shown.get() > 20 && shown.get() < 100);
	}

}
