/*
 * Lays out and draws circular and rounded-rectangle buttons on a canvas and returns each button's
 * bounds, which match the shapes that were drawn. Each grid method divides the given area into
 * equal cells, centres a circle in each cell and stores the circles row by row at index i*cols+j.
 * Labels are drawn with the inherited drawTextInSquare. The class also overrides one small helper
 * of its parent.
 */
package com.quarerex.scoreboard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class DrawAssistantLocal extends DrawAssistant {	
	
	/**
	 * Draws two circles side by side: index 0 is labelled "N" and index 1 is labelled "Y".
	 */
	public RectF[] drawComfirmCancelButoms(Canvas canvas,RectF area,Paint back,Paint text){
		int rows=1;
		int cols=2;
		RectF[] ccButtons = new RectF[cols];
		
		float h = area.height()/rows;
		float w = area.width()/cols;
		float sq = Math.min(h,w);
		// The radius is 90% of half the smaller cell side, which leaves a gap between neighbours;
		// e.g. a 200x100 area gives 100x100 cells and sq = 45, so each circle is 90 wide.
		sq = sq*9/10/2;
		
		float orX = area.left;
		float orY = area.top;
		for (int i=0;i<rows;i++){
			for (int j=0;j<cols;j++){
				ccButtons[i*cols+j]=new RectF();
				float xCent = (float)(orX+(j+0.5)*w);
				float yCent = (float)(orY+(i+0.5)*h);
				
				ccButtons[i*cols+j].set(xCent-sq, yCent-sq, xCent+sq, yCent+sq);
				canvas.drawOval(ccButtons[i*cols+j], back);
				
				String val = "N";
				if (j==1) val="Y"; 
				drawTextInSquare(val,ccButtons[i*cols+j],text,canvas);
			}	
		}
		
		return ccButtons;
	}
	
	/**
	 * Uses the same two-cell sizing as the confirm/cancel pair but centres one circle in the whole
	 * area. Only index 1 is positioned and drawn; index 0 keeps its initial 0..1 bounds.
	 */
	public RectF[] drawComfirmButoms(Canvas canvas,RectF area,Paint back,Paint text){
		int rows=1;
		int cols=2;
		RectF[] ccButtons = {new RectF(0,0,1,1),new RectF(0,0,1,1)};
		
		float h = area.height()/rows;
		float w = area.width()/cols;
		float sq = Math.min(h,w);
		sq = sq*9/10/2;
		
		float orX = area.left;
		float orY = area.top;
		float xCent = orX+area.width()/2;
		float yCent = orY+area.height()/2;
		ccButtons[1].set(xCent-sq, yCent-sq, xCent+sq, yCent+sq);
		canvas.drawOval(ccButtons[1], back);
		
		return ccButtons;
	}
	
	/**
	 * Returns "M" only when versio equals "dos" and "9" otherwise; a null versio throws
	 * NullPointerException.
	 */
	public String getStatus0(String versio){
		String out = "9";
		if (versio.equals("dos")) out = "M";
		
		return out;
	}
	
	/**
	 * Draws a general rows-by-cols grid of unlabelled circles. If rows or cols is zero, the array
	 * is empty and nothing is drawn.
	 */
	public RectF[] drawMxNButoms(Canvas canvas,RectF area,int rows, int cols, Paint back, Paint text){
		RectF[] ccButtons = new RectF[rows*cols];
		
		float h = area.height()/rows;
		float w = area.width()/cols;
		float sq = Math.min(h,w);
		sq = sq*9/10/2;
		
		float orX = area.left;
		float orY = area.top;
		for (int i=0;i<rows;i++){
			for (int j=0;j<cols;j++){
				ccButtons[i*cols+j]=new RectF();
				float xCent = (float)(orX+(j+0.5)*w);
				float yCent = (float)(orY+(i+0.5)*h);
				
				ccButtons[i*cols+j].set(xCent-sq, yCent-sq, xCent+sq, yCent+sq);
				canvas.drawOval(ccButtons[i*cols+j], back);
			}	
		}
		
		return ccButtons;
	}
	
	/**
	 * Draws ten circles in five rows and two columns; negative switches the label sign from "+" to
	 * "-".
	 */
	public RectF[] drawPointsButtons(Canvas canvas,RectF area,Paint back,Paint text,boolean negative){
		int rows=5;
		int cols=2;
		RectF[] pointsButtons = new RectF[rows*cols];
		
		float h = area.height()/rows;
		float w = area.width()/cols;
		float sq = Math.min(h,w);
		sq = sq*9/10/2;
		
		float orX = area.left;
		float orY = area.top;
		String signe="+";
		if (negative) signe="-";
		for (int i=0;i<rows;i++){
			for (int j=0;j<cols;j++){
				pointsButtons[i*cols+j]=new RectF();

				float xCent = (float)(orX+(j+0.5)*w);
				float yCent = (float)(orY+(i+0.5)*h);
				
				pointsButtons[i*cols+j].set(xCent-sq, yCent-sq, xCent+sq, yCent+sq);
				canvas.drawOval(pointsButtons[i*cols+j], back);
				
				int points;
				// Column 0 holds 10^i and column 1 holds five times that, so rows 0 to 3 read 1/5,
				// 10/50, 100/500 and 1000/5000; row 4 would compute 10000/50000.
				if (j==0) points = (int)Math.pow(10, i);
				else points = 5*(int)Math.pow(10, i);
				
				String val = signe+points+" ";
				// the last row of buttons carries no label
				if (i*cols+j==9) val = "";
				if (i*cols+j==8) val = "";
				drawTextInSquare(val,pointsButtons[i*cols+j],text,canvas);
			}	
		}
		
		return pointsButtons;
	}
	 
	@Override
	public int[] getScreenDimensions(int hScreen,int wScreen){
		return new int[]{hScreen, wScreen};
	}
	
	/**
	 * The side margins are width/20, and two margins of height/15 sit above the grid and two below
	 * it. Each cell is then inset by width/100 on every side. For a 400x300 window with 2 rows and
	 * 3 columns, the cells are 120x110, and the first button spans 24..136 horizontally and
	 * 44..146 vertically, with a corner radius of 11.
	 */
	public RectF[] drawButtoms(Canvas canvas,RectF window, int rows, int cols,Paint paint){
		int dim = rows*cols;
		RectF[] rectf = new RectF[dim];
		float margenW = window.width()/20;
		float margenH = window.height()/15;
		float dist = window.width()/50*1/2;
		int k =0;
		float w = (window.width()-2*margenW)/cols;
		float h = (window.height()-4*margenH)/rows;
		float round = h/10;
		float leftlim = window.left;
		float toplim = window.top;
		for (int i=0; i<rows;i++) for (int j=0; j<cols;j++){
			if(rectf[k]==null) rectf[k] = new RectF();
			rectf[k].set(leftlim+margenW+j*w, toplim+2*margenH+i*h, leftlim+margenW+(j+1)*w, toplim+2*margenH+(i+1)*h);
			rectf[k].set(rectf[k].left+dist, rectf[k].top+dist,rectf[k].right-dist, rectf[k].bottom-dist);
			canvas.drawRoundRect(rectf[k], round, round, paint);
			k++;
		}
		
		return rectf;
	}

}
