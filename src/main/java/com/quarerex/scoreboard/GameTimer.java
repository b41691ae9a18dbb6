/*
 * Draws a progress gauge in one of three shapes, chosen from the app's current screen status: a
 * pie dial, a vertical bar or a horizontal bar. All shapes share four cached paints and one
 * reusable RectF. setPaints fills the paints; until it runs, they are default paints. percentaje
 * is the filled fraction, and 1 fills the whole gauge.
 */
package com.quarerex.scoreboard;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

public class GameTimer{
	
	/**
	 * Holds the settings stamp of the last setPaints copy; the first call copies unless it also
	 * passes -10.
	 */
	int sets = -10;
	Paint pBackground = new Paint();
	Paint pSphere = new Paint();
	Paint pSphere2 = new Paint();
	Paint pProgress = new Paint();
	/**
	 * Scratch rectangle that every draw step rewrites; its value between calls carries no meaning.
	 */
	RectF sphere = new RectF();

	public void drawTimer(StatusApp status,Canvas canvas,RectF frame,float percentaje, boolean pause,
			boolean castScreen){
		// The score, graphic and sorted-list screens get the dial, the report gets the vertical
		// bar, and the golf-style and scorecard screens get the horizontal bar; any other status
		// draws nothing.
		switch (status){
		case showGraphic:
			drawTimerSquare(canvas,frame,percentaje);
			break;
		case showListSorted:
			drawTimerSquare(canvas,frame,percentaje);
			break;
		case showReport:
			drawTimerVertical(canvas,frame,percentaje, castScreen);
			break;
		case showScore:
			drawTimerSquare(canvas,frame,percentaje);
			break;
		case showGolfStyle: 
		case showScoreCard:
			drawTimerHorizontal(canvas,frame,percentaje,castScreen);
			break;
		default:
			break;
		}
	}

	private void drawTimerSquare(Canvas canvas,RectF frame,float percentaje) {
		int k;
		canvas.drawRoundRect(frame, frame.width()/10, frame.width()/10, pBackground);
		// The inset is a twelfth of the width, truncated to an int; e.g. a width of 120 gives k =
		// 10 for the dial and 15 for the progress pie.
		k = (int)frame.width()/12;
		
		sphere.set(frame.left+k, frame.top+k, frame.right-k, 
				frame.bottom-k);
		// Four quarter wedges, starting at the top (-90 degrees), alternate between the two sphere
		// paints.
		canvas.drawArc(sphere, -90, 90, true, pSphere2);
		canvas.drawArc(sphere, 0, 90, true, pSphere);
		canvas.drawArc(sphere, 90, 90, true, pSphere2);
		canvas.drawArc(sphere, 180, 90, true, pSphere);
		
		k = 6*k/4;
		sphere.set(frame.left+k, frame.top+k, frame.right-k, 
				frame.bottom-k);
		// The progress sweeps clockwise from the top, so 0.25 fills the top-right quarter.
		canvas.drawArc(sphere, -90, 360*percentaje, true, pProgress);			
	}
	
	private void drawTimerVertical(Canvas canvas,RectF frame,float percentaje,boolean castScreen) {
		int k;
		canvas.drawRoundRect(frame, frame.width()/10, frame.width()/10, pBackground);
		k = (int)frame.width()/12;
		
		// The track leaves room at the bottom for a square as tall as the frame is wide, except on
		// the cast screen, where the track fills the frame.
		sphere.set(frame.left+k, frame.top+k, frame.right-k, frame.bottom-frame.width()-k);
		
		if (castScreen )sphere.set(frame.left+k, frame.top+k, frame.right-k, frame.bottom-k);

		float l = sphere.height();
		float bottom = sphere.bottom;
		// Four bands, each a quarter of the track, are stacked upward from its bottom in
		// alternating shades; after the last band, sphere's left and right still match the track.
		sphere.set(sphere.left, sphere.bottom-l/4, sphere.right, sphere.bottom);
		canvas.drawRect(sphere, pSphere2);
		sphere.set(sphere.left, sphere.top-l/4, sphere.right, sphere.top);
		canvas.drawRect(sphere, pSphere);
		sphere.set(sphere.left, sphere.top-l/4, sphere.right, sphere.top);
		canvas.drawRect(sphere, pSphere2);
		sphere.set(sphere.left, sphere.top-l/4, sphere.right, sphere.top);
		canvas.drawRect(sphere, pSphere);
		
		// The fill rises from the track bottom by percentaje of its height and is narrowed by k on
		// each side, so 0.5 reaches the middle.
		sphere.set(sphere.left+k, bottom-(l)*(percentaje), sphere.right-k, bottom);
		canvas.drawRect(sphere, pProgress);			
	}
	
	private void drawTimerHorizontal(Canvas canvas,RectF frame,float percentaje,boolean castScreen) {
		int k;
		canvas.drawRoundRect(frame, frame.height()/10, frame.height()/10, pBackground);
		k = (int)frame.height()/12;
		
		// Works like the vertical bar turned sideways: the track leaves room on the right for a
		// square as wide as the frame is tall, unless casting.
		sphere.set(frame.left+k, frame.top+k, frame.right-k-frame.height(), frame.bottom-k);
		
		if (castScreen )sphere.set(frame.left+k, frame.top+k, frame.right-k, frame.bottom-k);
		
		float l = sphere.width();
		float left = sphere.left;
		sphere.set(left, sphere.top, left+l/4, sphere.bottom);
		canvas.drawRect(sphere, pSphere2);
		sphere.set(sphere.left+l/4, sphere.top, sphere.right+l/4, sphere.bottom);
		canvas.drawRect(sphere, pSphere);
		sphere.set(sphere.left+l/4, sphere.top, sphere.right+l/4, sphere.bottom);
		canvas.drawRect(sphere, pSphere2);
		sphere.set(sphere.left+l/4, sphere.top, sphere.right+l/4, sphere.bottom);
		canvas.drawRect(sphere, pSphere);
		
		// The fill grows rightward from the track's left edge and is inset by k at the top and
		// bottom.
		sphere.set(left, sphere.top+k, left+(l)*(percentaje), sphere.bottom-k);
		canvas.drawRect(sphere, pProgress);
	}

	
	
	public void setPaints(int sets, Paint bck, Paint spher, Paint prog) {
		// Copies only when the stamp changes, so repeated calls with the same stamp keep the
		// earlier paints.
		if (sets != this.sets){
			this.sets=sets;
			pBackground.set(bck);
			pSphere.set(spher);
			pSphere2.set(spher);
			// Multiplying by white keeps each colour, and adding 0x22 to each channel lightens it,
			// which gives pSphere2 a lighter shade of the sphere colour.
			LightingColorFilter lcf = new LightingColorFilter(
					0xffffffff,0x222222);
			pSphere2.setColorFilter(lcf);
			pProgress.set(prog);
			// An alpha of 100 out of 255 keeps the progress fill translucent over the bands.
			pProgress.setAlpha(100);
		}
	}
}
