package lorreRio;

import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.DisplayMode;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.swing.JFrame;

/**
 * Holds all shared demo state as statics. render() runs the loop on the calling thread until
 * running is false.
 */
public class Scroller extends JFrame {
	static int xsize = 900;		//frame X size in pixels
	static int ysize = 600;		//frame Y size in pixels
	static int charsizX = 73;	//width of one character cell in pixels
	static int charsizY = 73;	//height of one character cell in pixels
	static BufferedImage bufImgCharset; //image buffer containing the charset
	
	static ArrayList<Integer> sinArray = new ArrayList<Integer>();	//sine table for vertical scrolltext levitation
	static final int sinTabDimensions = 8784;	//number of entries in the sine and zoom tables
	
	public static int sinOffset = 10; 	//step through the sine table per frame
	public static int sinRotate = -90; 	//rotation of the sine table per frame, gives each new letter a different start offset
	/**
	 * 600/4 - 73/2 = 114 px. The static block reads it, so it must stay declared above that block.
	 */
	public static int scrollYOffset = ysize/4-charsizY/2; //amplitude of the sine levitation
	public static int centerAdjust = ysize/4;				//manual adjust to center the Y axis of the character scroller
	public static int scrollSpeed = -8; //horizontal step per frame; negative values go leftwards
	public static boolean running = true; 			//main loop runs while true
	public static long initial = 0; //base time for GetTickCount
	public static int refreshRate; //display refresh rate, drives the logic tick rate
	public static int zoomFader = 0;
	public static boolean doZoom = false;
	public static int zoomOffset = 50; //step through the zoom table per frame
	public static int zoomRotate = -90;

	static ArrayList<Integer> zoomArray = new ArrayList<Integer>();

	static { //make the sine state table "rolling array"
		double t = 0;
		for (int i=0; i<sinTabDimensions; i++){
			sinArray.add( (int) ((scrollYOffset) * Math.sin(Math.toDegrees((t / 1000.0) / 8.0)) ) );
			zoomArray.add( (int) (100 * Math.sin(Math.toDegrees((t / 1000.0) / 8.0)) ) );

			t+=.1;
		}
	}
	
	public static void main(String args[]) {
		Scroller frame = new Scroller();
		
        frame.setIgnoreRepaint(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocation(20,20);
		
		Canvas canvas = new Canvas();
		canvas.setIgnoreRepaint(true);
        canvas.setSize(xsize, ysize);
        frame.add(canvas);
        frame.pack();
        
        frame.setVisible(true);
        
        // This must come after setVisible, because a buffer strategy needs a displayable canvas.
        canvas.createBufferStrategy(2);
        BufferStrategy buffer = canvas.getBufferStrategy();
        
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice gd = ge.getDefaultScreenDevice();        
        DisplayMode dm = gd.getDisplayMode();
        refreshRate = dm.getRefreshRate();
        GraphicsConfiguration gc = gd.getDefaultConfiguration();
        BufferedImage bi = gc.createCompatibleImage(xsize, ysize);
        BufferedImage ci = gc.createCompatibleImage(xsize, ysize);
        BufferedImage di = gc.createCompatibleImage(xsize, ysize);
 
        // Blocks here for the life of the demo.
        frame.render(buffer, bi, ci, di);
        
	}

	public Scroller() {
		
		// The charset must be at least 12 cells by 5 (876 x 365 px), or getSubimage throws.
		URL url = this.getClass().getResource("workspacce.png");
		try {
			bufImgCharset = ImageIO.read(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		boolean SoundOn = true; //render audio output 
		if ( SoundOn ){
			URL yourFile = getClass().getResource("birthdaywav.wav");

			final Clip clip;
			AudioInputStream stream;
			// Any audio failure is only printed and the demo runs silent. loop(-1) repeats until
			// exit.
			try {
				stream = AudioSystem.getAudioInputStream(yourFile);
				AudioFormat format = stream.getFormat();
				DataLine.Info info = new DataLine.Info(Clip.class, format);
				clip = (Clip) AudioSystem.getLine(info);
				clip.open(stream);
				clip.loop(-1);
				clip.start();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void render(BufferStrategy buffer, BufferedImage bi, BufferedImage ci, BufferedImage di){
        Graphics2D g = null;
        Graphics graphics = null;
        boolean newstyle = true;

		//initialize a letter always, to prevent initial empty screen 
		LevitateChars.initNewLetter( ScrollTextStream.nextChar(), Scroller.xsize, Scroller.ysize / 2);

		int fps = 0;
		int frames = 0;
		long totalTime = 0;

		long curTime = System.currentTimeMillis();
		long lastTime = curTime;
		// we need to update the game LOGIC at a fixed rate
		// an unknown refresh rate (0), or one of 1 Hz, counts as 60 Hz
		final int TICKS_PER_SECOND = (refreshRate > 1 ? refreshRate : 60)-1;
		// At 60 Hz: 1000/59 = 16 ms per tick, by integer division.
		final int SKIP_TICKS = 1000 / TICKS_PER_SECOND;
		final int MAX_FRAMESKIP = 5;
		
		long next_frame_tick = GetTickCount();	//initiate tickcounter
		
		while (running) {
            try {
            	int loops = 0; //ticks run in this pass, limited by MAX_FRAMESKIP
				// next_frame_tick moves one step per tick, so a backlog after a stall is worked
				// off in batches of at most 5, with a yield between.
				while( GetTickCount() > next_frame_tick && loops < MAX_FRAMESKIP) { //timer is over and quit if already running too far behind so won't freeze

					//timekeeping
					lastTime = curTime;
					curTime = System.currentTimeMillis();
					totalTime += curTime - lastTime;
					if (totalTime > 1000) {		 
						totalTime -= 1000;
						fps = frames;
						frames = 0;
					} 
					// This counts logic ticks; each tick also renders and shows a frame.
					frames++;

					//dim the previous frame instead of clearing it, so moving chars leave a trail
					if (newstyle) {
		                g = bi.createGraphics();
		                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
		           		g.drawImage(ci, 0, 0, null);
		           		// Full opacity again before the letters are drawn, otherwise they would be
		           		// blended at 50% too.
		           		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
	                }else{
		                g = bi.createGraphics();
		                Color background = new Color(0, 0, 0, 128);
		                g.setColor(background);
		           		g.fillRect(0, 0, xsize, ysize);
	                }
					
					//moveDems handles the horizontal moving to left of screen
					//scaleDems handles the scaling of the individual characters in the buffer
					LevitateChars.moveDems(xsize+charsizX, ysize / 2);
					LevitateChars.scaleDems();
	           		copyCharsToScreenZoomed(g);

					if (doZoom) {
						fadeInZoom();
					} else {
						fadeOutZoom();
					}
					
	                rollSin();
	                rollZoom();
	                
	                displayDebugInfo(g, fps);
					//copy the finished frame to the display buffer
					graphics = buffer.getDrawGraphics();
					graphics.drawImage(bi, 0, 0, null);

					// A lost frame is skipped; the next tick draws a fresh one.
					if (!buffer.contentsLost()){
						buffer.show();
					}
					// release this tick's graphics; a pass may run several ticks
					g.dispose();
					graphics.dispose();
				     
					next_frame_tick += SKIP_TICKS;
					loops++;
				}
				
				Thread.yield(); //give cpu to others

				
            } finally {
                if(g != null) {
                    g.dispose();
                }
                if(graphics != null) {
                    graphics.dispose();
                }
            }
			
		}
	}

	@SuppressWarnings("unused")
    private void tvfuzz(Graphics2D g, BufferedImage bi, BufferedImage di) {

		Graphics2D ok = bi.createGraphics();
        Random fuzz = new Random();
        // random RGB color, fully transparent
        Color newColor = new Color(fuzz.nextInt(255),fuzz.nextInt(255),fuzz.nextInt(255), 0);
        ok.setColor(newColor);
        ok.setComposite(AlphaComposite.getInstance(AlphaComposite.DST_OVER, 1));
        ok.fillRect( 0, 0, xsize, ysize );
        ok.dispose();
        
	}

	static BufferedImage deepCopy(BufferedImage bi) {
	 ColorModel cm = bi.getColorModel();
	 boolean isAlphaPremultiplied = true;
	 WritableRaster raster = bi.copyData(null);
	 return new BufferedImage(cm, raster, isAlphaPremultiplied, null);
	}

	private static void copyCharsToScreenZoomed(Graphics2D g) {
		
		//draw every character in charControl at its position and zoom
		for (int i = 0; i < LevitateChars.charControl.size(); i++) {
			// taking element at index = i from charControl
			aCharacterOnScreen letter = LevitateChars.charControl.get(i);
			BufferedImage img = bufImgCharset.getSubimage(letter.getTileCoordsX(),
					letter.getTileCoordsY(), charsizX, charsizY);
			
			double limited = (letter.getZoomScale() + 100.0)/100.0; //range 0.0 - 2.0
			double highest = 2.0;
			double lower_limit = 0.0;
			double upper_limit = 1.3;
			//map result to range lower_limit to upper_limit
			limited = limited / (highest/(upper_limit-lower_limit))+lower_limit;
			// At zoomFader 100 the factor is 1 + 100*1.3/200 = 1.65, so 73 px becomes 120 px. At
			// zoomFader 0 it is always 73 px.
			limited = 1 + zoomFader * (limited / 200);

			int scaled = (int)(charsizX * limited);
			// The tile is drawn centred on the letter's position.
			g.drawImage(img, ( letter.getLevitPosX() ) - (scaled/2) , letter.getLevitPosY() - (scaled/2), scaled , scaled, null);

			img.flush(); // free buffer
		}
	}

	private static void rollSin() {
		// A shift of -90 moves every entry 90 places toward index 0 each tick. Letters starting at
		// pointer 0 on different ticks therefore get different phases.
		Collections.rotate(sinArray, sinRotate); //needed to change start location for next character coming up
	}

	private static void rollZoom() {
		Collections.rotate(zoomArray, zoomRotate); //also for zoom
	}

	/**
	 * Milliseconds since initial; next_frame_tick uses the same base.
	 */
	private static long GetTickCount(){
		return System.currentTimeMillis() - initial;
	}

	/**
	 * zoomFader stays within 0..100 and moves 1 per tick, so a full fade takes 100 ticks.
	 */
	public void fadeOutZoom(){ //fade out of zoom
		zoomFader--;
		if (zoomFader < 1) zoomFader = 0; //clip to safe range
	}

	public void fadeInZoom(){
		zoomFader++;
		if (zoomFader > 100) zoomFader = 100; //clip to safe range
	}
	
	private static void displayDebugInfo(Graphics2D g, int fps){
		g.setFont(new Font("Courier New", Font.PLAIN, 12));
		g.setColor(Color.GREEN);
		g.drawString(String.format("FPS: %s", fps), 20, 20);
		g.setColor(Color.YELLOW);
		g.drawString(String.format("RR: %s", refreshRate), 20, 35);

		//display set of characters at hand
		String dispElements = "";
		ArrayList<aCharacterOnScreen> onScreen = LevitateChars.getCharControl();
		// Stops before the last entry, so the newest letter is not listed.
		for (int i = 0; i < LevitateChars.getCharControl().size()-1; i++) { //form "string"
			dispElements = dispElements + onScreen.get(i).getCurrChar();
		}

		g.setColor(Color.RED);
		g.drawString(String.format("Actif: %s", dispElements), 20, 50);
	}

}
