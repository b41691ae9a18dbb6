/*
 * Builds and holds the Android Paint objects used to draw a scoreboard: four screen palettes and
 * twenty player palettes, each a triple of background, main text and secondary text paints, plus
 * three single paints for gray, red and green. Both constructors store the screen width and then
 * call initPaints, which fills every slot once. After that the getters hand out the same Paint
 * objects, so later calls such as setTf or setMaxTextSize change paints that callers already hold.
 * changeColor is a separate helper that recolours a bitmap.
 */
package com.quarerex.scoreboard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class ScoreboardPaints {
	/**
	 * The palette counts must be declared before the arrays below, because field initializers run
	 * in order and size each array from them; changing a count later does not resize the arrays.
	 */
	private int numColorsPalletePlayers = 20;
	private Paint[] palletePlayersBackground = new Paint[numColorsPalletePlayers];
	private Paint[] palletePlayersText = new Paint[numColorsPalletePlayers];
	private Paint[] palletePlayersSecundaryText = new Paint[numColorsPalletePlayers];
	private int numColorsPalleteBackground = 4;
	private Paint[] palleteScreenBackground = new Paint[numColorsPalleteBackground];
	private Paint[] palleteScreenText = new Paint[numColorsPalleteBackground];
	private Paint[] palleteScreenSecundaryText = new Paint[numColorsPalleteBackground];
	/**
	 * initPaints overwrites this with translucent black: alpha 200 of 255, with all RGB channels
	 * at zero.
	 */
	private Paint lightgray = new Paint();
	private Paint cancelRed = new Paint();
	private Paint confirmGreen = new Paint();
	/**
	 * Only stored and returned by its accessors; nothing else in this class reads it.
	 */
	private int thPath;
	/**
	 * Screen width in pixels, used only to derive text sizes. Screen paints get wScreen/10 and
	 * player paints wScreen/5 by integer division, so a width of 1500 gives 150 and 300.
	 */
	private int wScreen;
	/**
	 * Applied to every paint during construction; a later setTf updates only the text paints.
	 */
	private Typeface tf = Typeface.DEFAULT_BOLD;
	
	/**
	 * Uses a default width of 1500, so screen text size is 150 and player text size is 300.
	 */
	public ScoreboardPaints() {
		this.wScreen = 1500;
		this.thPath = 20;
		initPaints();
	}
	
	/**
	 * The real width must be in place before initPaints runs, because text sizes are computed once
	 * there from wScreen.
	 */
	public ScoreboardPaints(int wScreen, int hScreen) {
		this.wScreen = wScreen;
		this.thPath = 20;
		initPaints();
	}
	/**
	 * Replaces the whole Paint object, so a caller that fetched the old one keeps drawing with the
	 * old colour.
	 */
	public void setCancelRed(Paint cancelRed) {
		this.cancelRed = cancelRed;
	}

	public Paint getCancelRed() {
		return cancelRed;
	}

	public void setConfirmGreen(Paint confirmGreen) {
		this.confirmGreen = confirmGreen;
	}

	public Paint getConfirmGreen() {
		return confirmGreen;
	}
	public void setLightgray(Paint lightgray) {
		this.lightgray = lightgray;
	}

	public Paint getLightgray() {
		return lightgray;
	}
	
	/**
	 * Runs from both constructors after wScreen and thPath are set. Palette slots are filled in
	 * index order, and the three single paints get their colours last.
	 */
	private void initPaints(){
		
		for(int i=0;i<numColorsPalleteBackground;i++){
			setBackgroundPallete(i);
		}
		for(int i=0;i<numColorsPalletePlayers;i++){
			setPlayerPallete(i);
		}
		
		lightgray.setARGB(200, 0, 0, 0);
		
		// 0xFFFF0000 is opaque pure red, and Color.rgb also returns an opaque colour, so both
		// paints are fully opaque.
		cancelRed.setColor(0xFFFF0000);
		confirmGreen.setColor(Color.rgb(0, 153, 0));
	}
	
	/**
	 * Fills screen palette slot i. The null checks keep existing Paint objects if the method runs
	 * again for the same slot, so references already returned stay the ones being updated.
	 */
	private void setBackgroundPallete(int i){
		if(palleteScreenBackground[i]==null) palleteScreenBackground[i] = new Paint();
		if(palleteScreenText[i]==null) palleteScreenText[i] = new Paint();
		if(palleteScreenSecundaryText[i]==null) palleteScreenSecundaryText[i] = new Paint();
		
		// Each case sets colours with setColor; every constant starts with FF, so alpha becomes
		// 255 until the adjustments after the switch.
		switch(i) {
			case 0 : // fondo gris
				palleteScreenBackground[i].setColor(0xFF90A4AE);
				palleteScreenText[i].setColor(0xFFCFD8DC);
				palleteScreenSecundaryText[i].setColor(0xFF455A64);
				break;
			case 1 :
				palleteScreenBackground[i].setColor(0xFFFFCC80);
				palleteScreenText[i].setColor(0xFFFFF3E0);
				palleteScreenSecundaryText[i].setColor(0xFFF57C00);
				break;
			case 2:
				palleteScreenBackground[i].setColor(0xFF757575);
				palleteScreenText[i].setColor(0xFFE0E0E0);
				palleteScreenSecundaryText[i].setColor(0xFF424242);
				palleteScreenBackground[i].setColor(0xFF80CBC4);
				palleteScreenText[i].setColor(0xFFE0F2F1);
				palleteScreenSecundaryText[i].setColor(0xFF00796B);
				break;
			case 3:
				palleteScreenBackground[i].setColor(0xFFF8BBD0);
				palleteScreenText[i].setColor(0xFFFCE4EC);
				palleteScreenSecundaryText[i].setColor(0xFFF06292);
				break;
			default : 
				palleteScreenBackground[i].setARGB(255, 239, 240, 225); 
				palleteScreenText[i].setARGB(205, 41, 81, 88); 
				palleteScreenSecundaryText[i].setARGB(205, 41, 81, 88);
		}
        // Applied after the switch so it overrides the FF alpha from setColor, leaving every
        // screen background at alpha 220 of 255.
        palleteScreenBackground[i].setAlpha(220);
        // Integer division: a width of 1080 gives a text size of 108.
        palleteScreenBackground[i].setTextSize(wScreen/10);
        palleteScreenBackground[i].setTextAlign(Paint.Align.CENTER);
        palleteScreenBackground[i].setTypeface(tf);
        palleteScreenBackground[i].setStrokeJoin(Paint.Join.ROUND);
        palleteScreenBackground[i].setStrokeCap(Paint.Cap.ROUND);
        
        palleteScreenText[i].setTextSize(wScreen/10);
        palleteScreenText[i].setTextAlign(Paint.Align.CENTER);
        palleteScreenText[i].setTypeface(tf);
        palleteScreenText[i].setStrokeJoin(Paint.Join.ROUND);
        palleteScreenText[i].setStrokeCap(Paint.Cap.ROUND);
        
        palleteScreenSecundaryText[i].setTextSize(wScreen/10);
        palleteScreenSecundaryText[i].setTextAlign(Paint.Align.CENTER);
        palleteScreenSecundaryText[i].setTypeface(tf);
        palleteScreenSecundaryText[i].setStrokeJoin(Paint.Join.ROUND);
        palleteScreenSecundaryText[i].setStrokeCap(Paint.Cap.ROUND);

        // Runs after the switch for every index, so all four screen text paints end up with this
        // same colour at alpha 200, whatever colour their case set.
        palleteScreenText[i].setColor(0xFFFAFAFA); // blanco ahuesado
        palleteScreenText[i].setAlpha(200); 

	}
	
	/**
	 * Fills player palette slot i the same way as setBackgroundPallete, but text sizes use
	 * wScreen/kSize, which is twice the screen text size.
	 */
	private void setPlayerPallete(int i){
		
		if(palletePlayersBackground[i]==null) palletePlayersBackground[i] = new Paint();
		if(palletePlayersText[i]==null) palletePlayersText[i] = new Paint();
		if(palletePlayersSecundaryText[i]==null) palletePlayersSecundaryText[i] = new Paint();
		
		// Divisor for the player text size: with wScreen at 1500 the size is 300.
		int kSize = 5;
		switch(i) {
			case 0 : // rojo
				palletePlayersBackground[i].setColor(0xFFF44336);
				palletePlayersText[i].setColor(0xFFFFCDD2);
				palletePlayersSecundaryText[i].setColor(0xFFB71C1C);
				break;
			case 1 : // azul
				palletePlayersBackground[i].setColor(0xFF3F51B5);
				palletePlayersText[i].setColor(0xFFC5CAE9);
				palletePlayersSecundaryText[i].setColor(0xFF1A237E);
				break;
			case 2 :
				palletePlayersBackground[i].setColor(0xFF4CAF50);
				palletePlayersText[i].setColor(0xFFC8E6C9);
				palletePlayersSecundaryText[i].setColor(0xFF1B5E20);
				break;
			case 3 : // amarillo
				palletePlayersBackground[i].setColor(0xFFFBC02D);
				palletePlayersText[i].setColor(0xFFFFF9C4);
				palletePlayersSecundaryText[i].setColor(0xFFF57F17);
				break;
			case 4 :
				palletePlayersBackground[i].setColor(0xFFFF9800);
				palletePlayersBackground[i].setColor(0xFFFB8C00);
				palletePlayersText[i].setColor(0xFFFFE0B2);
				palletePlayersSecundaryText[i].setColor(0xFFE65100);
				break;
			case 5 :
				palletePlayersBackground[i].setColor(0xFFE91E63);
				palletePlayersText[i].setColor(0xFFF8BBD0);
				palletePlayersSecundaryText[i].setColor(0xFF880E4F);
				break;
			case 6 :
				palletePlayersBackground[i].setColor(0xFF9C27B0);
				palletePlayersText[i].setColor(0xFFE1BEE7);
				palletePlayersSecundaryText[i].setColor(0xFF4A148C);
				break;
			case 7 : // negro
				palletePlayersBackground[i].setColor(0xFF000000);
				palletePlayersText[i].setColor(0xFFFFFFFF);
				palletePlayersSecundaryText[i].setColor(0xFF9E9E9E);
				break;
			case 8 :
				palletePlayersBackground[i].setColor(0xFF03A9F4);
				palletePlayersText[i].setColor(0xFFB3E5FC);
				palletePlayersSecundaryText[i].setColor(0xFF01579B);
				break;
			case 9 :
				palletePlayersBackground[i].setColor(0xFFFF5722);
				palletePlayersText[i].setColor(0xFFFFAB91);
				palletePlayersSecundaryText[i].setColor(0xFFBF360C);
				break;
			case 10 :
				palletePlayersBackground[i].setColor(0xFF9E9E9E);
				palletePlayersText[i].setColor(0xFFF5F5F5);
				palletePlayersSecundaryText[i].setColor(0xFF212121);
				break;
			case 11 :
				palletePlayersBackground[i].setColor(0xFFCDDC39);
				palletePlayersText[i].setColor(0xFFF0F4C3);
				palletePlayersSecundaryText[i].setColor(0xFF827717);
				break;
			case 12 : // amarillo
				palletePlayersBackground[i].setColor(0xFFFFC107);
				palletePlayersText[i].setColor(0xFFFFECB3);
				palletePlayersSecundaryText[i].setColor(0xFFFF6F00);
				break;
			case 13 :
				palletePlayersBackground[i].setColor(0xFF795548);
				palletePlayersText[i].setColor(0xFFD7CCC8);
				palletePlayersSecundaryText[i].setColor(0xFF3E2723);
				break;
			case 14 :
				palletePlayersBackground[i].setColor(0xFF673AB7);
				palletePlayersText[i].setColor(0xFFD1C4E9);
				palletePlayersSecundaryText[i].setColor(0xFF311B92);
				break;
			case 15 : // azul 
				palletePlayersBackground[i].setColor(0xFF00BCD4);
				palletePlayersText[i].setColor(0xFFB2EBF2);
				palletePlayersSecundaryText[i].setColor(0xFF006064);
				break;
			case 16 :
				palletePlayersBackground[i].setColor(0xFF8BC34A);
				palletePlayersText[i].setColor(0xFFDCEDC8);
				palletePlayersSecundaryText[i].setColor(0xFF33691E);
				break;
			case 17 :
				palletePlayersBackground[i].setColor(0xFF607D8B);
				palletePlayersText[i].setColor(0xFFCFD8DC);
				palletePlayersSecundaryText[i].setColor(0xFF263238);
				break;
			case 18 :
				palletePlayersBackground[i].setColor(0xFF009688);
				palletePlayersText[i].setColor(0xFFB2DFDB);
				palletePlayersSecundaryText[i].setColor(0xFF004D40);
				break;
			case 19 : // azul 
				palletePlayersBackground[i].setColor(0xFF2196F3);
				palletePlayersText[i].setColor(0xFFBBDEFB);
				palletePlayersSecundaryText[i].setColor(0xFF0D47A1);
				break;
			default : 
				palletePlayersBackground[i].setARGB(255, 239, 240, 225); 
				palletePlayersText[i].setARGB(255, 10, 10, 10); 
				palletePlayersSecundaryText[i].setARGB(255, 245, 245, 245);
		}
        // Player backgrounds stay fully opaque, unlike screen backgrounds at 220.
        palletePlayersBackground[i].setAlpha(255);
        palletePlayersBackground[i].setTextSize(wScreen/kSize);
        palletePlayersBackground[i].setTextAlign(Paint.Align.CENTER);
        palletePlayersBackground[i].setTypeface(tf);
        palletePlayersBackground[i].setStrokeJoin(Paint.Join.ROUND);
        palletePlayersBackground[i].setStrokeCap(Paint.Cap.ROUND);
        
        palletePlayersText[i].setTextSize(wScreen/kSize);
        palletePlayersText[i].setTextAlign(Paint.Align.CENTER);
        palletePlayersText[i].setTypeface(tf);
        palletePlayersText[i].setStrokeJoin(Paint.Join.ROUND);
        palletePlayersText[i].setStrokeCap(Paint.Cap.ROUND);
        
        palletePlayersSecundaryText[i].setTextSize(wScreen/kSize);
        palletePlayersSecundaryText[i].setTextAlign(Paint.Align.CENTER);
        palletePlayersSecundaryText[i].setTypeface(tf);
        palletePlayersSecundaryText[i].setStrokeJoin(Paint.Join.ROUND);
        palletePlayersSecundaryText[i].setStrokeCap(Paint.Cap.ROUND);
        

	}

	/**
	 * Stores the typeface and pushes it to the text and secondary text paints; background paints
	 * keep the typeface they got at construction.
	 */
	public void setTf(Typeface tf) {
		this.tf = tf;
		setTypeface2Paints(tf);
	}

	public Typeface getTf() {
		return tf;
	}

	public void setThPath(int thPath) {
		this.thPath = thPath;
	}

	public int getThPath() {
		return thPath;
	}
	
	/**
	 * Returns a mutable ARGB_8888 copy of src in which every pixel not exactly equal to
	 * Color.TRANSPARENT, the int 0, is replaced by newColour; src itself is left unchanged.
	 */
	public Bitmap changeColor(Bitmap src, int newColour) {
	    // Src is the source bitmap.
	    // newColour replaces every non-transparent pixel.

	    Bitmap bmOut = src.copy(Bitmap.Config.ARGB_8888, true);

	    int width = src.getWidth();
	    int height = src.getHeight();

	    // Selects the recolouring loop; with the value 1, the per-pixel getPixel and setPixel
	    // branch runs.
	    int uso = 1;
	    
	    switch(uso) {
		case 0:
	    int[] pixels = new int[width * height];
	    bmOut.getPixels(pixels, 0, width, 0, 0, width, height);

	    for (int y = 0; y < height; y++) {
	        for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int pixel = pixels[index];
                if (pixel != Color.TRANSPARENT) {
                    pixels[index] = newColour;
                }
	        }
	    }

	    bmOut.setPixels(pixels, 0, width, 0, 0, width, height);
	    break;

		case 1:
	    for (int y = 0; y < height; y++) {
	        for (int x = 0; x < width; x++) {
	            // Get the pixel colour
	            final int pixel = bmOut.getPixel(x, y);
	            // Only a pixel whose whole ARGB value is 0 is skipped. A pixel with alpha 0 but
	            // nonzero RGB, or a half-transparent edge pixel, is replaced by newColour and
	            // takes newColour's own alpha.
	            if (pixel != Color.TRANSPARENT) {
	                bmOut.setPixel(x, y, newColour);
	            }
	        }
	    }
	    break;
	    
		case 2:
	    // Chance to reuse this array, saves allocating another big one.
	    final int pixels2[] = new int[width * 1];
	    for (int y = 0; y < height; y++) {
	        bmOut.getPixels(pixels2, 0, width, 0, y, width, 1);
	        for (int x = 0; x < width * 1; x++) {
	            final int index = x;
	            final int pixel = pixels2[index];
	            if (pixel != Color.TRANSPARENT) {
	                pixels2[index] = newColour;
	            }
	            bmOut.setPixels(pixels2, 0, width, 0, y, width, 1);
	        }
	    }
	    break;
	    }
	    return bmOut;
	}
	
	/**
	 * Touches text paints only. Screen text and both player text paints also get fake bold, while
	 * screen secondary text gets the typeface without fake bold; background paints are left alone.
	 */
	public void setTypeface2Paints(Typeface tf){
		
		for(int i=0;i<numColorsPalleteBackground;i++){
	        palleteScreenText[i].setTypeface(tf);
	        palleteScreenText[i].setFakeBoldText(true);
	        palleteScreenSecundaryText[i].setTypeface(tf);
	        }
		
		for(int i=0;i<numColorsPalletePlayers;i++){
	        palletePlayersText[i].setTypeface(tf);
	        palletePlayersText[i].setFakeBoldText(true);
	        
	        palletePlayersSecundaryText[i].setTypeface(tf);
	        palletePlayersSecundaryText[i].setFakeBoldText(true);
		}
		
	}
	
	/**
	 * No range check here: color must be 0 to 3, or the array access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Paint getPalleteScreenBackgroud(int color){
		return palleteScreenBackground[color];
	}
	
	/**
	 * Same 0 to 3 index range as getPalleteScreenBackgroud, with no clamping.
	 */
	public Paint getPalleteScreenText(int color){
		return palleteScreenText[color];
	}
	
	/**
	 * Same 0 to 3 index range as the other screen getters, with no clamping.
	 */
	public Paint getPalleteScreenSecundaryText(int color){
		return palleteScreenSecundaryText[color];
	}
	
	/**
	 * Indices above 19 are clamped to the last palette, so 25 returns slot 19. Negative indices
	 * are not clamped and throw.
	 */
	public Paint getPalletePlayersBackground(int color){
		
		if(color>numColorsPalletePlayers-1)
			color = numColorsPalletePlayers-1;
	
		
		return palletePlayersBackground[color];
	}
	/**
	 * Clamps the same way as getPalletePlayersBackground.
	 */
	public Paint getPalletePlayersText(int color){
		
		if(color>numColorsPalletePlayers-1)
			color = numColorsPalletePlayers-1;
	
		
		return palletePlayersText[color];
	}
	/**
	 * Clamps the same way as getPalletePlayersBackground.
	 */
	public Paint getPalletePlayersSecundaryText(int color){
		
		if(color>numColorsPalletePlayers-1)
			color = numColorsPalletePlayers-1;
	
		
		return palletePlayersSecundaryText[color];
	}
	
	/**
	 * Sets one absolute size on every text and secondary text paint of both palettes, replacing
	 * the width-based sizes; background paints keep wScreen/10 or wScreen/5.
	 */
	public void setMaxTextSize(int maxTextSize){
		
		for(int i=0;i<numColorsPalleteBackground;i++){
			palleteScreenText[i].setTextSize(maxTextSize);
			palleteScreenSecundaryText[i].setTextSize(maxTextSize);
		}
		for(int i=0;i<numColorsPalletePlayers;i++){
			palletePlayersText[i].setTextSize(maxTextSize);
			palletePlayersSecundaryText[i].setTextSize(maxTextSize);
		}
	}
	
}
