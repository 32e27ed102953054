package lorreRio;

/**
 * One scrolling letter: its charset tile, its position, and its own pointers into the shared sine
 * and zoom tables.
 */
public class aCharacterOnScreen {
	private int sinPointer = 0; //startpos for sin table scrolling, so start always in the beginning
	private int zoomPointer = 0; //startpos for zoom table scrolling
	private int zoomScale = 0;
	private char currChar;
	private int levitPosX;
	private int levitPosY;
	private int tileCoordsX;
	private int tileCoordsY;
	
	public aCharacterOnScreen(){
		
	}
	
	public char getCurrChar() {
		return currChar;
	}

	public void setCurrChar(char currChar) {
		this.currChar = currChar;
	}

	public int getLevitPosX() {
		return levitPosX;
	}

	public void setLevitPosX(int levitPosX) {
		this.levitPosX = levitPosX;
	}

	public int getLevitPosY() {
		return levitPosY;
	}

	public void setLevitPosY(int levitPosY) {
		this.levitPosY = levitPosY;
	}

	public int getTileCoordsX() {
		return tileCoordsX;
	}

	public void setTileCoordsX(int tileCoordsX) {
		this.tileCoordsX = tileCoordsX;
	}

	public int getTileCoordsY() {
		return tileCoordsY;
	}

	public void setTileCoordsY(int tileCoordsY) {
		this.tileCoordsY = tileCoordsY;
	}

	public void incLevitPosX() {
		// A negative scrollSpeed moves left, -8 px per tick by default.
		levitPosX = levitPosX + Scroller.scrollSpeed;
	}
	
	public void setZoomScale(int zoomScale){ //adjusts zoom for a character
		this.zoomScale = zoomScale;
	}

	//for deciding the actual zoom scale
	public int getZoomScale(){
		return this.zoomScale;
	}
	
	public void yAlize(){
		// Y = 114 + (-114..114) + 150, so with defaults the centre stays between 150 and 378.
		setLevitPosY( Scroller.scrollYOffset + Scroller.sinArray.get(sinPointer) + Scroller.centerAdjust ); //with offset
		//set new position (levitPosY) for present character 
		sinPointer += Scroller.sinOffset; //increase sineTable location
		// Wraps to 0, not by remainder. With step 10, 8780 goes to 8790 and then to 0.
		if (sinPointer > Scroller.sinArray.size()-1){ 
			sinPointer = 0; //wrap around to 0 for going through rolling array once again
		}
	}

	public void scalize(){
		setZoomScale( Scroller.zoomArray.get(zoomPointer) );
		//set new zoom scale for present character
		zoomPointer += Scroller.zoomOffset; //increase zoomTable location;
		// Same wrap to 0. With step 50, 8750 goes to 8800 and then to 0.
		if (zoomPointer > Scroller.zoomArray.size()-1){
			zoomPointer = 0; //wrap around to 0 for going through rolling array once again
		}
	}
	
}
