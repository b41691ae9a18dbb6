/*
 * Draws text and simple shapes onto an Android Canvas: greedy word wrapping with text that shrinks
 * to fit a box, rounded dialogs with a close-button bitmap, a grid of words, numeric keypads in
 * four layouts, and fixed-coordinate logo and banner images. Text is fitted in one of two ways: by
 * measuring with a plain Paint in calculateWidthFromFontSize, or by measuring with the target
 * paint in linesInRect, which the dialog and key methods call before drawing. defaultTextPaint is
 * shared state: when no paint is passed it is used directly, and methods such as linesInRect,
 * displayMessage, drawMultilineText2 and the logo methods leave a new text size on it, so the size
 * one call sees depends on earlier calls. setTf puts the typeface and fake bold on the default
 * text paints. Methods that lay out buttons or cells return their rectangles (close button, grid
 * cells, keys) so the caller has the drawn bounds.
 */
package com.quarerex.scoreboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawAssistant {
    /**
     * Text paint used whenever a method gets a null paint or takes none; several methods change
     * its size and leave it changed, so its size is not fixed after construction.
     */
    private Paint defaultTextPaint=new Paint();
    /**
     * Fill for dialog backgrounds, keyboard panels and keys, and the logo square and banner cards.
     */
    private Paint defaultBackgroundPaint=new Paint();
    private Paint defaultTextBackgroundPaint=new Paint();
    private Typeface tf;

    public DrawAssistant(){
        // Alpha 150 of 255 makes the default paints partly transparent; size 2200 is only a
        // starting value, since the fitting methods shrink it before drawing.
        defaultTextPaint.setARGB(150, 255, 255, 255);
        defaultTextPaint.setTextSize(2200);
        defaultTextPaint.setTextAlign(Paint.Align.CENTER);
        defaultBackgroundPaint.setARGB(150, 255, 0, 255);
        defaultTextBackgroundPaint.setARGB(150, 255, 255, 0);
        defaultTextBackgroundPaint.setTextSize(2200);
        defaultTextBackgroundPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTf(Typeface tf) {
        this.tf = tf;
        // Both text paints get the typeface and fake bold together; the width and height helpers
        // below measure with a plain Paint, so they ignore both.
        defaultTextPaint.setFakeBoldText(true);
        defaultTextPaint.setTypeface(tf);
        defaultTextBackgroundPaint.setFakeBoldText(true);
        defaultTextBackgroundPaint.setTypeface(tf);
    }

    public Typeface getTf() {
        return tf;
    }

    public Rect drawLogo(Canvas canvas, int x, int y, int width){
        // Returns the square of side width centred on (x,y), e.g. x 100, y 200, width 50 give
        // (75,175)-(125,225); with an odd width, integer division drops the half pixel.
        return new Rect(x-width/2, y-width/2, width/2+x, width/2+y);
    }

    public int[] getScreenDimensions(int hScreen, int wScreen){
        // Order is height first, then width.
        return new int[]{hScreen, wScreen};
    }


    public int drawMultilineText(String str, int x, int y, Paint paint_input, Canvas canvas, RectF drawSpace){

        // Draws with a copy, so the caller's paint, or defaultTextPaint, keeps its size and
        // settings.
        Paint paint = new Paint();
        int noLines=0;

        if(paint_input==null)paint.set(defaultTextPaint);
        else paint.set(paint_input);

        ////-----------------display text-----------------///
        int fontSize, spacing;

        // A null string draws nothing yet is counted as one line.
        if (str == null) {
            noLines=1;
        } else {
            int yoffset=0;

            // Words are split on single spaces and packed greedily; a word joins the line if the
            // result measures at most drawSpace width minus 30, e.g. 300 for a 330 wide space.
            // Only drawSpace's width is used; lines start at (x,y) and go down.
            String[] lines = str.split(" ");
            fontSize = (int) paint.getTextSize();


            // Spacing is 1.2 times the bound height of the whole string at this size, so a tall or
            // descending glyph anywhere in it widens every gap.
            spacing = (int) (this.calculateHeightFromFontSize(str, fontSize) * 1.2);

            String line = lines[0];
            int i;

            for (i = 1; i < lines.length; i++) {
                if (this.calculateWidthFromFontSize(line + " "
                        + lines[i], fontSize) <= drawSpace.width() - 30) {
                    line += (" " + lines[i]);
                } else {
                    // The full line is drawn before the overflowing word starts the next one; a
                    // single word wider than the limit still gets its own line.
                    canvas.drawText(line, x, y + yoffset, paint);
                    yoffset += spacing;
                    line = lines[i];
                    noLines++;
                }
            }

            // The last line is drawn after the loop, so the returned count equals the lines drawn.
            canvas.drawText(line, x, y + yoffset, paint);
            noLines++;
        }
        return noLines;
    }

    public int drawMultilineText(String str, Paint paint_input, Canvas canvas, RectF drawSpace){

        // The first baseline is the centre of drawSpace, so the text starts at the middle and
        // grows downward; wrapping works as in the (x,y) version.
        int x=(int)drawSpace.centerX();
        int y=(int)drawSpace.centerY();

        Paint paint = new Paint();
        int noLines=0;

        if(paint_input==null)paint.set(defaultTextPaint);
        else paint.set(paint_input);

        ////-----------------display text-----------------///
        int fontSize, spacing;

        if (str == null) {
            noLines=1;
        } else {
            int yoffset=0;

            String[] lines = str.split(" ");
            fontSize = (int) paint.getTextSize();


            spacing = (int) (this.calculateHeightFromFontSize(str, fontSize) * 1.2);

            String line = lines[0];
            int i;

            for (i = 1; i < lines.length; i++) {
                if (this.calculateWidthFromFontSize(line + " "
                        + lines[i], fontSize) <= drawSpace.width() - 30) {
                    line += (" " + lines[i]);
                } else {
                    canvas.drawText(line, x, y + yoffset, paint);
                    yoffset += spacing;
                    line = lines[i];
                    noLines++;
                }
            }

            canvas.drawText(line, x, y + yoffset, paint);
            noLines++;
        }
        return noLines;
    }



    public void drawAdjustText(String str, int x, int y, Paint paint, Canvas canvas, Rect drawSpace){
        int originalSize= (int) paint.getTextSize();
        int size = originalSize;
        String str2;

        // Spaces are measured as the digit 0 so blank gaps count with a glyph's width in the fit
        // test, while the original string is drawn.
        str2=str.replaceAll(" ", "0");

        // Shrinks by 10 percent with integer truncation, e.g. 100, 90, 81, 72, until the measured
        // width is below 80 percent of drawSpace.
        while(calculateWidthFromFontSize(str2, size)>=drawSpace.width()*0.80){
            size=size*9/10;
        }
        // The paint is changed only for this draw; its size goes back to the starting value cut to
        // an int.
        paint.setTextSize(size);
        canvas.drawText(str, x, y, paint);
        paint.setTextSize(originalSize);
    }


    public void drawAdjustTextLeft(String str, int x, int y, Paint paint, Canvas canvas, Rect drawSpace){
        int originalSize= (int) paint.getTextSize();
        Paint.Align originalAlign= paint.getTextAlign();
        // Left alignment makes x the start of the text; size and alignment are both put back after
        // the draw.
        paint.setTextAlign(Paint.Align.LEFT);


        int size = originalSize;
        String str2;

        str2=str.replaceAll(" ", "0");

        while(calculateWidthFromFontSize(str2, size)>=drawSpace.width()*0.80){
            size=size*9/10;
        }
        paint.setTextSize(size);
        canvas.drawText(str, x, y, paint);
        paint.setTextSize(originalSize);
        paint.setTextAlign(originalAlign);
    }



    public void drawAdjustTextLeft(String str, Paint paint, Canvas canvas, Rect drawSpace){
        int originalSize= (int) paint.getTextSize();
        Paint.Align originalAlign= paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);


        int size = originalSize;
        String str2;

        str2=str.replaceAll(" ", "0");

        // Tighter fit than the other variants: under 95 percent of the width, shrinking 5 percent
        // per step, e.g. 100, 95, 90, 85.
        while(calculateWidthFromFontSize(str2, size)>=drawSpace.width()*0.95){
            size=size*95/100;
        }
        paint.setTextSize(size);
        // x is inset by a seventieth of the width, e.g. left 0 and right 700 give 10; the baseline
        // sits half the fitted size below the vertical centre.
        canvas.drawText(str, drawSpace.left+(drawSpace.right-drawSpace.left)/70, drawSpace.centerY()+paint.getTextSize()/2, paint);
        paint.setTextSize(originalSize);
        paint.setTextAlign(originalAlign);
    }




    public void drawAdjustText(String str, int x, int y, Paint paint, Canvas canvas, RectF drawSpace){
        int originalSize= (int) paint.getTextSize();
        int size = originalSize;



        // Unlike the Rect overload, spaces are measured as they are.
        while(calculateWidthFromFontSize(str, size)>=drawSpace.width()*0.80){
            size=size*9/10;
        }
        paint.setTextSize(size);
        canvas.drawText(str, x, y, paint);
        paint.setTextSize(originalSize);
    }


    private int calculateWidthFromFontSize(String testString, int currentSize) {


        Rect bounds = new Rect();
        // Measures with a new Paint holding only the size, so typeface, fake bold and the caller's
        // paint have no effect; the result is the width of the glyph bounds from getTextBounds.
        Paint paint = new Paint();
        paint.setTextSize(currentSize);
        paint.getTextBounds(testString, 0, testString.length(), bounds);

        return bounds.width();
    }


    private int calculateHeightFromFontSize(String testString, int currentSize) {


        Rect bounds = new Rect();
        Paint paint = new Paint();
        // Height of the glyph bounds, so it depends on which characters the string holds.
        paint.setTextSize(currentSize);
        paint.getTextBounds(testString, 0, testString.length(), bounds);

        return bounds.height();
    }



    ///--------------------------------MultilineText2--------------------------------------------------------


    public int drawMultilineText2(String str, Paint paint, Canvas canvas, Rect drawSpace2){
        // Converts the integer rect and delegates.
        return drawMultilineText2(str, paint, canvas, new RectF(drawSpace2));
    }


    public int drawMultilineText2(String str, Paint paint_input, Canvas canvas, RectF drawSpace){

        Paint paint;
        int noLines=0;

        // No copy is made here: the fitted size is left on the caller's paint or on
        // defaultTextPaint.
        if(paint_input==null)paint=defaultTextPaint;
        else paint=paint_input;
        ////-----------------display text-----------------///

        if (str == null) {
            noLines=1;
        } else {
            int yoffset,spacing, fontSize, x, y;
            yoffset=0;

            String[] lines = str.split(" ");
            fontSize = (int) paint.getTextSize();

            x=(int)drawSpace.centerX();


            // y starts at the top and is replaced with top plus spacing before anything is drawn.
            y=(int)drawSpace.top;


            boolean fitting=true;


            spacing = (int) (this.calculateHeightFromFontSize(str, fontSize) * 1.2);
            // Shrink the text size until all wrapped lines fit in the available height
            while(fitting){

                String line = lines[0];
                int i;

                for (i = 1; i < lines.length; i++) {
                    // This pass only counts lines at the paint's current size, with a limit of the
                    // width minus 50.
                    if (this.calculateWidthFromFontSize(line + " "
                            + lines[i], (int) paint.getTextSize()) <= drawSpace.width() - 50) {
                        line += (" " + lines[i]);
                    } else {
                        yoffset += spacing;
                        line = lines[i];
                        noLines++;
                    }
                }
                noLines++;

                // On overflow, spacing becomes height divided by the count and the text size is
                // set equal to it, e.g. height 300 and 4 lines at spacing 120 need 480, so both
                // become 75; the next pass re-wraps at that size and tests again.
                if(noLines*spacing>drawSpace.height()){
                    spacing=(int)(drawSpace.height()/noLines);
                    paint.setTextSize(spacing);
                    y=(int)(drawSpace.top+spacing);
                    noLines=0;
                }
                else{
                    // On success the first baseline sits one spacing below the top, and the line
                    // count starts again for the drawing below.
                    y=(int)(drawSpace.top+spacing);
                    yoffset=0;
                    noLines=0;
                    fitting=false;
                }
            }
            // Drawing repeats the wrap of the last counting pass, so the drawn lines match the
            // ones that passed the height test; baselines step by spacing from top plus spacing.
            String line = lines[0];
            int i;

            for (i = 1; i < lines.length; i++) {
                if (this.calculateWidthFromFontSize(line + " "
                        + lines[i], (int) paint.getTextSize()) <= drawSpace.width() - 50) {
                    line += (" " + lines[i]);
                } else {
                    canvas.drawText(line, x, y + yoffset, paint);
                    yoffset += spacing;
                    line = lines[i];
                    noLines++;
                }
            }

            canvas.drawText(line, x, y + yoffset, paint);
            noLines++;
        }


        // Returns the number of lines drawn, or 1 for null text.
        return noLines;
    }



    public RectF displayMessage(Canvas canvas, int x, int y, int w, int h, String text, Paint p, Bitmap bitmapClose, int wScreen){

        RectF rectF=new RectF();

        int rectX1, rectX2, rectY1, rectY2;
        // The box is centred on (x,y); an odd w or h loses a pixel to integer division.
        rectX1=x-w/2; rectX2=x+w/2;
        rectY1=y-h/2; rectY2=y+h/2;
        float cross, rad;
        // Both are integer divisions before the float assignment, e.g. wScreen 1000 gives cross 40
        // and rad 20.
        cross=wScreen/25; rad=wScreen/50;

        rectF.set(rectX1, rectY1, rectX2, rectY2);

        canvas.drawRoundRect(rectF, rad, rad, p);

        // 4*cross/4 is cross and 1*rad/4 is rad/4, so with wScreen 1000 the button spans
        // (right-40, top+5) to (right-5, top+40), a 35 px square in the top right corner.
        RectF buttonClose= new RectF(rectX2-4*cross/4, rectY1+1*rad/4, rectX2-1*rad/4, rectY1+4*cross/4);

        // The bitmap is drawn only when given, but the button rect is returned either way.
        if(bitmapClose!=null)canvas.drawBitmap(bitmapClose, null, buttonClose, null);

        // The text starts at the box height and drawMultilineText2 shrinks it; the shrunk size
        // stays on defaultTextPaint.
        this.defaultTextPaint.setTextSize(h);
         drawMultilineText2(text, defaultTextPaint, canvas, rectF);

        return buttonClose;
    }



    public Rect[][] writeArrayListStringsInRect(Canvas canvas, ArrayList<String> ar, RectF r, Paint p, int gap){
        Rect[][] square;

        int noWords, nRows, nCols, h, w, a, b, c, xCent, yCent;
        noWords=ar.size();



        // Grid shape comes from the fixed table, e.g. 4 words give 2 rows by 2 columns.
        int[] temp=rowsAndColumnsFromElements(noWords);
        nRows=temp[0]; nCols=temp[1];
        h=(int)r.height();
        w=(int)r.width();
        int htit=0;
        a=(int)p.getTextSize();
        // Text size is capped at one row height minus gap and stays on p afterwards; htit is 0, so
        // no space is reserved above the grid.
        b=(h- htit)/nRows-gap;
        c=Math.min(a, b);
        p.setTextSize(c);


        square=new Rect[nRows][nCols];

        int i, j, incX, incY, xRect, yRect, xRect2, yRect2, wbut1, hbut1;
        String text;
        incX=(int)r.left; incY=(int)r.top;

        // Cell size uses integer division, e.g. a 600 by 400 rect with a 2 by 2 grid gives 300 by
        // 200 cells.
        wbut1=w/nCols; hbut1=(h- htit)/nRows;

        Iterator<String> ite=ar.iterator();
        for(j=0; j<nRows; j++) {
            for (i = 0; i < nCols; i++) {
                // Cells fill row by row, each rect being its cell inset by gap on every side, e.g.
                // cell (0,0) of that grid at the origin with gap 10 is (10,10)-(290,190) with
                // centre (150,100).
                xCent=(int)(incX+(i+0.5)*wbut1);
                xRect=xCent-wbut1/2+gap; xRect2=wbut1/2+xCent-gap;
                yCent=(int)(incY+ htit+(j+0.5)*hbut1);
                yRect=yCent-hbut1/2+gap; yRect2=hbut1/2+yCent-gap;
                square[j][i]=new Rect(xRect, yRect, xRect2, yRect2);
                text="";
                // Cells past the end of the list get empty text, and words beyond the cell count
                // are not drawn.
                if(ite.hasNext()) text=ite.next();

                // The baseline sits 0.3 of a cell height below the centre, 60 px in the example;
                // drawAdjustText shrinks p only for this draw.
                drawAdjustText(text, xCent, (int)(yCent+hbut1*0.3), p, canvas, square[j][i]);
            }
        }


        return square;
    }


    public int[] rowsAndColumnsFromElements(int no){
        int rows, cols;
        // For 1 to 42, rows times columns is at least the count, e.g. 5 gives 2 by 3; 0, negative
        // values or more than 42 fall to the default 1 by 1, so writeArrayListStringsInRect then
        // draws a single cell.
        switch (no){
            case 1: rows = 1; cols = 1; break;
            case 2: rows = 2; cols = 1; break;
            case 3: rows = 3; cols = 1; break;
            case 4: rows = 2; cols = 2; break;
            case 5: rows = 2; cols = 3; break;
            case 6: rows = 2; cols = 3; break;
            case 7: rows = 3; cols = 3; break;
            case 8: rows = 3; cols = 3; break;
            case 9: rows = 3; cols = 3; break;

            case 10: rows = 3; cols = 4; break;
            case 11: rows = 3; cols = 4; break;
            case 12: rows = 3; cols = 4; break;

            case 13: rows = 4; cols = 4; break;
            case 14: rows = 4; cols = 4; break;
            case 15: rows = 4; cols = 4; break;
            case 16: rows = 4; cols = 4; break;

            case 17: rows = 5; cols = 4; break;
            case 18: rows = 5; cols = 4; break;
            case 19: rows = 5; cols = 4; break;
            case 20: rows = 5; cols = 4; break;

            case 21: rows = 5; cols = 5; break;
            case 22: rows = 5; cols = 5; break;
            case 23: rows = 5; cols = 5; break;
            case 24: rows = 5; cols = 5; break;
            case 25: rows = 5; cols = 5; break;

            case 26: rows = 6; cols = 5; break;
            case 27: rows = 6; cols = 5; break;
            case 28: rows = 6; cols = 5; break;
            case 29: rows = 6; cols = 5; break;
            case 30: rows = 6; cols = 5; break;

            case 31: rows = 7; cols = 5; break;
            case 32: rows = 7; cols = 5; break;
            case 33: rows = 7; cols = 5; break;
            case 34: rows = 7; cols = 5; break;
            case 35: rows = 7; cols = 5; break;

            case 36: rows = 7; cols = 6; break;
            case 37: rows = 7; cols = 6; break;
            case 38: rows = 7; cols = 6; break;
            case 39: rows = 7; cols = 6; break;
            case 40: rows = 7; cols = 6; break;
            case 41: rows = 7; cols = 6; break;
            case 42: rows = 7; cols = 6; break;



            default: rows = 1; cols = 1; break;
        }
        return new int[]{rows, cols};
    }



    public RectF drawDialogAlignLeft(Canvas canvas, String text, RectF rectF, Bitmap bitmapClose, int wScreen ){
        RectF rectFCloseBut;
        // Background comes first so the button and text paint over it; the text is wrapped and
        // shrunk on defaultTextPaint, which keeps the new size.
        this.drawDialogBackGround(canvas, rectF, wScreen);
        rectFCloseBut= this.drawDialogCloseButton(canvas, rectF, bitmapClose, wScreen);
        this.drawTextInsideRectLeft(text , rectF, canvas);
        return rectFCloseBut;
    }


    public RectF drawDialogAlignCenter(Canvas canvas, String text, RectF rectF, Bitmap bitmapClose, int wScreen ){
        RectF rectFCloseBut;
        this.drawDialogBackGround(canvas, rectF, wScreen);
        rectFCloseBut= this.drawDialogCloseButton(canvas, rectF, bitmapClose, wScreen);
        // Same as the left variant, but the text goes through drawTextInsideRect, which restores
        // the size.
        this.drawTextInsideRect(text , rectF, canvas);
        return rectFCloseBut;
    }


    public RectF drawDialog(Canvas canvas, String text, Rect rect, Bitmap bitmapClose, int wScreen ){
        // Converts to RectF and uses the left-aligned dialog.
        return drawDialogAlignLeft(canvas, text, new RectF(rect), bitmapClose, wScreen);
    }



    public void drawDialogBackGround(Canvas c, Rect rect, int wScreen){
        drawDialogBackGround(c, new RectF(rect), wScreen);
    }

    public void drawDialogBackGround(Canvas canvas, RectF rectF, int wScreen){
        int rad;
        // Corner radius is a fiftieth of the screen width in integer math, e.g. 1080 gives 21.
        rad=wScreen/50;
        canvas.drawRoundRect(rectF, rad, rad, this.defaultBackgroundPaint);
    }

    public RectF drawDialogCloseButton(Canvas c, Rect rect, Bitmap bitmap, int wScreen){
        return drawDialogCloseButton(c, new RectF(rect), bitmap, wScreen);
    }

    public RectF drawDialogCloseButton(Canvas canvas, RectF rectf, Bitmap bitmap, int wScreen){
        int cross, rad;
        cross=wScreen/25;
        rad=wScreen/50;


        float rectTop, rectRight;
        rectTop=rectf.top; rectRight=rectf.right;

        // Same geometry as the displayMessage button, but rad/4 is integer division here, e.g.
        // wScreen 1000 gives cross 40, rad 20 and the square (right-40, top+5)-(right-5, top+40);
        // the bitmap is scaled to fill it.
        RectF buttonClose= new RectF(rectRight-4*cross/4, rectTop+1*rad/4, rectRight-rad*1/4, rectTop+4*cross/4);
        canvas.drawBitmap(bitmap, null, buttonClose, null);

        return buttonClose;
    }


    public void drawTextInsideRect(String text , RectF rectF, Canvas canvas ){
        // A null paint selects defaultTextPaint.
        this.drawTextInsideRect(text, rectF, null, canvas);
    }




    public void drawTextInsideRect(String text , RectF rectF, Paint p, Canvas canvas ){
        Paint pp;
        float tmp;



        if(p==null) pp=defaultTextPaint;
        else  pp=p;

        tmp=pp.getTextSize();
        // linesInRect shrinks pp until the wrapped lines fit; tmp holds the starting size so it
        // can be put back at the end.
        ArrayList<String> lines = this.linesInRect(text, rectF, pp);
        Iterator<String> ite = lines.iterator();
        int yText, xText;

        yText =(int)(rectF.top + pp.getTextSize() * 1.05);

        xText=(int)((rectF.left+rectF.right)/2-pp.getTextSize()/10);

        while (ite.hasNext()) {
            String text1=ite.next();
            canvas.drawText (text1 , xText , yText, pp);

            yText+=pp.getTextSize()*1.05;
        }

        pp.setTextSize(tmp);
    }



    public void drawTextInsideRect2(String text , RectF rectF, Paint p, Canvas canvas ){
        Paint pp;
        float tmp;


        if(p==null) pp=defaultTextPaint;
        else  pp=p;

        tmp=pp.getTextSize();
        ArrayList<String> lines = this.linesInRect(text, rectF, pp);
        // Alignment is set to CENTER and, unlike the size, not restored.
        pp.setTextAlign(Paint.Align.CENTER);
        Iterator<String> ite = lines.iterator();
        int yText, xText;

        // Baseline is the vertical centre plus half the size, e.g. top 0, bottom 200 and size 40
        // give 120.
        yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+pp.getTextSize()/2);

        xText=(int)(rectF.left+(rectF.right-rectF.left)/2-pp.getTextSize()/10);

        while (ite.hasNext()) {
            String text1=ite.next();
            canvas.drawText (text1 , xText , yText, pp);

            yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+pp.getTextSize()/2);
        }

        pp.setTextSize(tmp);
    }


    public void drawTextInsideRect2Left(String text , RectF rectF, Paint p, Canvas canvas ){
        Paint pp;
        float tmp;
        Paint.Align tmp2;


        if(p==null) pp=defaultTextPaint;
        else  pp=p;

        tmp=pp.getTextSize();
        tmp2=pp.getTextAlign();
        ArrayList<String> lines = this.linesInRect(text, rectF, pp);
        // Alignment is put back at the end along with the size.
        pp.setTextAlign(Paint.Align.LEFT);
        Iterator<String> ite = lines.iterator();
        int yText, xText;

        yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+pp.getTextSize()/2);

        // Text starts exactly at the left edge, with no inset.
        xText=(int)rectF.left;

        while (ite.hasNext()) {
            String text1=ite.next();
            canvas.drawText (text1 , xText , yText, pp);

            yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+pp.getTextSize()/2);
        }

        pp.setTextSize(tmp);
        pp.setTextAlign(tmp2);
    }


    public void drawTextInsideRect2Right(String text , RectF rectF, Paint p, Canvas canvas ){
        Paint pp;
        float tmp;
        Paint.Align tmp2;


        if(p==null) pp=defaultTextPaint;
        else  pp=p;

        tmp=pp.getTextSize();
        tmp2=pp.getTextAlign();
        ArrayList<String> lines = this.linesInRect(text, rectF, pp);
        pp.setTextAlign(Paint.Align.RIGHT);
        Iterator<String> ite = lines.iterator();
        int yText, xText;

        yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+pp.getTextSize()/2);

        // Right alignment makes x the end of the text, at the rect's right edge.
        xText=(int)rectF.right;

        while (ite.hasNext()) {
            String text1=ite.next();
            canvas.drawText (text1 , xText , yText, pp);

            yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+pp.getTextSize()/2);
        }

        pp.setTextSize(tmp);
        pp.setTextAlign(tmp2);
    }






    public void drawTextInsideRect2(String text , RectF rectF, Canvas canvas ){

        // Uses defaultTextPaint directly: its fitted size is kept and its alignment is left at
        // CENTER.
        ArrayList<String> lines = this.linesInRect(text, rectF, this.defaultTextPaint);
        this.defaultTextPaint.setTextAlign(Paint.Align.CENTER);
        Iterator<String> ite = lines.iterator();
        int yText, xText;

        yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+this.defaultTextPaint.getTextSize()/2);

        // x is the exact centre, without the size/10 shift of the variant that takes a paint.
        xText=(int)(rectF.left+(rectF.right-rectF.left)/2);

        while (ite.hasNext()) {
            String text1=ite.next();
            canvas.drawText (text1 , xText , yText, this.defaultTextPaint);

            yText =(int)(rectF.top+(rectF.bottom-rectF.top)/2+this.defaultTextPaint.getTextSize()/2);
        }

    }



    public void drawTextInsideRectLeft(String text , Rect rect, Canvas canvas ){
        // Converts the integer rect and delegates.
        drawTextInsideRectLeft(text, new RectF(rect), canvas);
    }

    public void drawTextInsideRectLeft(String text , RectF rectF, Canvas canvas ){
        // Starts at top plus 1.1 times the fitted size and steps by the same. x is inset by
        // (right-left)/20, e.g. left 100 and right 500 give x 120. Alignment is restored; the
        // fitted size stays on defaultTextPaint.
        ArrayList<String> lines = this.linesInRect(text, rectF, this.defaultTextPaint);
        Iterator<String> ite = lines.iterator();
        int yText, xText;

        yText =(int)(rectF.top+this.defaultTextPaint.getTextSize()*1.1);
        xText=(int)(rectF.left+(rectF.right-rectF.left)/20);
        Paint.Align alig = this.defaultTextPaint.getTextAlign();
        this.defaultTextPaint.setTextAlign(Paint.Align.LEFT);
        while (ite.hasNext()) {
            String text1=ite.next();
            canvas.drawText (text1 , xText , yText, this.defaultTextPaint);
            yText+=this.defaultTextPaint.getTextSize()*1.1;
        }

        this.defaultTextPaint.setTextAlign(alig);
    }




    // Wraps the text into lines fitting the rect width ("~~~" forces a line break) and
    // shrinks the paint's text size until all lines fit the rect height.
    public ArrayList<String> linesInRect(String text , RectF rectf, Paint p){
        ArrayList<String> listOfStrings=new ArrayList<>();
        String temp, line;
        float hRectF, wRectF, margin, wLine;
        int i, noLines;
        String[] words;

        if(text!=null) {
            hRectF = rectf.height();
            wRectF = rectf.width();
            // Lines must measure under 90 percent of the width, e.g. width 500 allows less than
            // 450.
            margin = 10 * wRectF / 100;

            words = text.split(" ");
            boolean test = true;
            noLines = 1;
            Rect bounds = new Rect();
            while (test) {
                // Each pass rebuilds the list from scratch at the paint's current size.
                line = "";
                listOfStrings.clear();
                for (i = 0; i < words.length; i++) {
                    // Measured with p itself, including the space before the word, so its typeface
                    // and bold count here.
                    temp = line + " " + words[i];
                    p.getTextBounds(temp, 0, temp.length(), bounds);
                    wLine = bounds.width();
                    // A word that is exactly ~~~ ends the current line, even an empty one, and is
                    // not added itself.
                    if (words[i].matches("~~~")) {
                        noLines++;
                        listOfStrings.add(line);
                        line = "";
                    } else {
                        if (wLine < wRectF - margin) {
                            // Words are joined with a leading space, so the first line and any
                            // line after a ~~~ break begin with a space.
                            line += (" " + words[i]);
                        } else {
                            // The overflowing word starts the next line on its own even if it is
                            // too wide by itself; if it is the first word, an empty line is added
                            // before it.
                            noLines++;
                            listOfStrings.add(line);
                            line = words[i];
                        }
                    }

                }

                listOfStrings.add(line);


                // noLines equals the list size here. The lines fit when (lines + 0.15) times size
                // times 1.05 is within the height, e.g. 3 lines at size 100 need 330.75 and fail
                // in 300, while size 90 needs 297.675 and passes.
                if ((noLines+0.15) * p.getTextSize() * 1.05 <= hRectF) {
                    test = false;
                } else {
                    // Shrinks by 10 percent, truncated to an int, and the loop tries again.
                    p.setTextSize((int) (p.getTextSize() * 0.9));
                    noLines = 1;
                    listOfStrings.clear();
                }
            }
        }

        // Null text gives an empty list and leaves the paint unchanged.
        return listOfStrings;
    }




    ///----------------------logo with three sample equations
    public void drawlogo(Canvas canvas,  boolean demo){
        // Uses fixed pixel coordinates. Fills the canvas white and draws the rounded square
        // (350,50)-(850,550) with defaultBackgroundPaint. At size 120 the
        // baselines are 40 below 134, 300 and 466, at x 550, 600 and 650. defaultTextPaint keeps
        // size 120, or 83 with demo.
        canvas.drawColor(Color.WHITE);



        int w, cx, cy, rad_icon, x1, y1, x2, y2, x3, y3;
        w=500; cx=600; cy=300;
        rad_icon=w/15;

        RectF recticon=new RectF(350, 50, 850, 550);
        canvas.drawRoundRect(recticon, rad_icon, rad_icon,defaultBackgroundPaint);


        x1=cx-w/10; y1=cy-500/3; x2=cx; y2=cy; x3=cx+w/10; y3=cy+500/3;



        defaultTextPaint.setTextSize(1200/10);
        // Moving the baseline down by a third of the size lets the glyphs sit around each y
        // instead of above it.
        float icorrection=-defaultTextPaint.getTextSize()/3;


        canvas.drawText("1+3=4", x1, y1-icorrection, defaultTextPaint);

        canvas.drawText("4×3=12", x2, y2-icorrection, defaultTextPaint);

        canvas.drawText("6-4=2", x3, y3-icorrection, defaultTextPaint);


        ///---------------------------demo----------------------------------//////
        String demotext="demo";

        if(demo){
            float angle=-35;
            float dist=222;
            // The canvas turns -35 degrees about (600,362), the word is drawn at (822,300) in that
            // frame, and the opposite turn about the same pivot undoes it, so later drawing on the
            // canvas is not rotated.
            canvas.rotate(angle, cx, 362);
            defaultTextPaint.setTextSize(83);
            canvas.drawText(demotext, cx+dist, cy, defaultTextPaint);
            canvas.rotate(-angle, cx, 362);
        }

    }

    ///----------------------logo0 with three words
    public void drawlogo0(Canvas canvas,  boolean demo){
        // Same layout and demo overlay as drawlogo but with three words at size 100, so the
        // baselines sit a third of 100 below 134, 300 and 466; defaultTextPaint keeps size 100, or
        // 83 with demo.
        canvas.drawColor(Color.WHITE);



        int w, cx, cy, rad_icon, x1, y1, x2, y2, x3, y3;
        w=500; cx=600; cy=300;
        rad_icon=w/15;

        RectF recticon=new RectF(350, 50, 850, 550);
        canvas.drawRoundRect(recticon, rad_icon, rad_icon,defaultBackgroundPaint);


        x1=cx-w/10; y1=cy-500/3; x2=cx; y2=cy; x3=cx+w/10; y3=cy+500/3;



        defaultTextPaint.setTextSize(1000/10);
        float icorrection=-defaultTextPaint.getTextSize()/3;


        canvas.drawText("my", x1, y1-icorrection, defaultTextPaint);

        canvas.drawText("reading", x2, y2-icorrection, defaultTextPaint);

        canvas.drawText("words", x3, y3-icorrection, defaultTextPaint);


        ///---------------------------demo----------------------------------//////
        String demotext="demo";

        if(demo){
            float angle=-35;
            float dist=222;
            canvas.rotate(angle, cx, 362);
            defaultTextPaint.setTextSize(83);
            canvas.drawText(demotext, cx+dist, cy, defaultTextPaint);
            canvas.rotate(-angle, cx, 362);
        }

    }



    ///----------------------feature graphic with three equation cards
    public void drawfeature(Canvas canvas,  boolean demo){
        // Fixed 1024 by 500 banner at (88,50) with square corners, holding three rounded cards in
        // one row.
        canvas.drawColor(Color.WHITE);



        int w, cx, cy, rad_icon, x1, y1, x2, y2, x3, y3;
        w=1024; cx=600; cy=300;
        rad_icon=w/30;

        RectF recticon=new RectF(88, 50, 1112, 550);
          canvas.drawRect(recticon, defaultBackgroundPaint);

        // rad_icon is 1024/30 = 34 and rad_card is (341-34)/10 = 30, all in integer math.
        int rad_card=(341-rad_icon)/10;

        // x is 600 minus, plus or exactly 1024/3 = 341 away, giving 259, 600 and 941, the
        // horizontal centres of the three cards below; y is 150, their vertical centre, and the
        // default centred alignment centres each equation on its card.
        x1=cx-w/3; x2=cx; y2=cy-150; x3=cx+w/3;
        y1=y2;y3=y1;



        // Size 75, so the baseline lands 25 below 150, at 175.
        defaultTextPaint.setTextSize(1000/10*3/4);
        float icorrection=-defaultTextPaint.getTextSize()/3;


        RectF card1=new RectF(106, 75, 412, 225);
        canvas.drawRoundRect(card1, rad_card, rad_card, defaultBackgroundPaint);
        canvas.drawText("1+3=4", x1, y1-icorrection, defaultTextPaint);

        RectF card2=new RectF(447, 75, 753, 225);
        canvas.drawRoundRect(card2, rad_card, rad_card, defaultBackgroundPaint);
        canvas.drawText("4×3=12", x2, y2-icorrection, defaultTextPaint);

        RectF card3=new RectF(788, 75, 1094, 225);
        canvas.drawRoundRect(card3, rad_card, rad_card, defaultBackgroundPaint);
        canvas.drawText("6-4=2", x3, y3-icorrection, defaultTextPaint);


        ///---------------------------demo----------------------------------//////
        String demotext="demo";

        if(demo){
            float angle=-15;
            float dist=398;
            // Same rotate, draw and rotate back as drawlogo, here -15 degrees about (600,217) with
            // the text at (998,238) in size 73, which stays on defaultTextPaint.
            canvas.rotate(angle, cx, 217);
            defaultTextPaint.setTextSize(73);
            int ydemo=238;
            canvas.drawText(demotext, cx+dist, ydemo, defaultTextPaint);
            canvas.rotate(-angle, cx, 217);
        }

    }







    // Draws a numeric keyboard; out[0..20] are number keys, out[21] is "D"/blank, out[22] is "CE".
    public RectF[] drawKeyboard(Canvas c, RectF rectKeyboard, int a){
        int i, j, keys, w, h;
        float margin, top, bottom, step;

        keys=11;

        // In layouts 1 to 3 the bottom of this copy is cut to the rows used, so the panel ends
        // under the last key row instead of at the bottom of rectKeyboard.
        RectF rectKeyboard2=new RectF(rectKeyboard);

        // Keys not used by a layout stay off-screen
        RectF[] out=new RectF[23];
        for(i=0; i<out.length; i++){
            out[i]=new RectF();
            out[i].set(-10, -10, -10, -10);
        }



        switch(a) {
            // Layout 1: keys 0 to 10 in one row of 11 squares, then D centred below them; e.g.
            // width 1100 gives step 100, margin 11 and key 0 at (left+11, top+11)-(left+89,
            // top+89).
            case 1:
                keys=11;
                step=(rectKeyboard.right-rectKeyboard.left)/keys;
                margin=(rectKeyboard.right-rectKeyboard.left)/100;
                top=rectKeyboard.top; bottom=rectKeyboard.bottom;
                rectKeyboard2.bottom=top+step*2;
                c.drawRoundRect(rectKeyboard2, margin, margin, defaultBackgroundPaint);
                for(i=0; i<keys; i++) {
                    out[i].set(rectKeyboard.left + margin + i * step, top + margin, rectKeyboard.left + i * step + step - margin, top + step - margin);
                    c.drawRoundRect(out[i], margin/2, margin/2, defaultBackgroundPaint);
                    // drawTextInsideRect fits the digit to the key and restores the size of
                    // defaultTextPaint.
                    drawTextInsideRect(String.valueOf(i),out[i], c);
                }
                out[21].set((rectKeyboard.right+rectKeyboard.left)/2-step/2+margin, top+step+margin, (rectKeyboard.right+rectKeyboard.left)/2+step/2-margin, top+step*2-margin);
                c.drawRoundRect(out[21], margin/2, margin/2, defaultBackgroundPaint);
                drawTextInsideRect("D", out[21], c);

                break;


            // Layout 2: keys 1 to 10 in the first row and 11 to 20 in the second, then 0 just left
            // of the centre line and D just right of it in a third row.
            case 2:
                keys=10;
                step=(rectKeyboard.right-rectKeyboard.left)/keys;
                margin=(rectKeyboard.right-rectKeyboard.left)/100;
                top=rectKeyboard.top; bottom=rectKeyboard.bottom;
                rectKeyboard2.bottom=top+step*3;
                c.drawRoundRect(rectKeyboard2, margin, margin, defaultBackgroundPaint);
                for(i=0; i<keys; i++) {
                    out[i+1].set(rectKeyboard.left + margin + i * step, top + margin, rectKeyboard.left + i * step + step - margin, top + step - margin);
                    c.drawRoundRect(out[i+1], margin/2, margin/2, defaultBackgroundPaint);
                    drawTextInsideRect(String.valueOf(i+1),out[i+1], c);
                }
                for(i=keys; i<keys*2; i++) {
                    out[i+1].set(rectKeyboard.left + margin + (i-keys) * step, top + step + margin, rectKeyboard.left + (i-keys) * step + step - margin, top + 2*step - margin);
                    c.drawRoundRect(out[i+1], margin/2, margin/2, defaultBackgroundPaint);
                    drawTextInsideRect(String.valueOf(i+1),out[i+1], c);
                }
                out[21].set((rectKeyboard.right+rectKeyboard.left)/2+margin, 2*step+top+margin, (rectKeyboard.right+rectKeyboard.left)/2+step-margin, 3*step+top-margin);
                c.drawRoundRect(out[21], margin/2, margin/2, defaultBackgroundPaint);
                drawTextInsideRect("D", out[21], c);

                out[0].set((rectKeyboard.right+rectKeyboard.left)/2-step+margin, 2*step+top+margin, (rectKeyboard.right+rectKeyboard.left)/2-margin, 3*step+top-margin);
                c.drawRoundRect(out[0], margin/2, margin/2, defaultBackgroundPaint);
                drawTextInsideRect(String.valueOf(0), out[0], c);
                break;


            // Layout 3: keys 1 to 9 in one row, then 0 left of centre and D right of centre in the
            // row below.
            case 3:
                keys=9;
                step=(rectKeyboard.right-rectKeyboard.left)/keys;
                margin=(rectKeyboard.right-rectKeyboard.left)/100;
                top=rectKeyboard.top; bottom=rectKeyboard.bottom;
                rectKeyboard2.bottom=top+step*2;
                c.drawRoundRect(rectKeyboard2, margin, margin, defaultBackgroundPaint);
                for(i=0; i<keys; i++) {
                    out[i+1].set(rectKeyboard.left + margin + i * step, top + margin, rectKeyboard.left + i * step + step - margin, top + step - margin);
                    c.drawRoundRect(out[i+1], margin/2, margin/2, defaultBackgroundPaint);
                    drawTextInsideRect(String.valueOf(i+1),out[i+1], c);
                }
                out[21].set((rectKeyboard.right+rectKeyboard.left)/2+margin, top+step+margin, (rectKeyboard.right+rectKeyboard.left)/2+step-margin, top+step*2-margin);
                c.drawRoundRect(out[21], margin/2, margin/2, defaultBackgroundPaint);
                drawTextInsideRect("D", out[21], c);

                out[0].set((rectKeyboard.right+rectKeyboard.left)/2-step+margin, top+step+margin, (rectKeyboard.right+rectKeyboard.left)/2-margin, top+2*step-margin);
                c.drawRoundRect(out[0], margin/2, margin/2, defaultBackgroundPaint);
                drawTextInsideRect(String.valueOf(0), out[0], c);
                break;


            // Default layout: a 4 by 3 grid filling all of rectKeyboard, using out[0] to out[9],
            // out[21] and out[22]; out[10] to out[20] stay off-screen.
            default:
                int rows=4;
                int cols=3;
                // The cast truncates the width before the integer /100, which is then doubled,
                // e.g. width 1050 gives gap 20.
                int gap=(int) (rectKeyboard.right-rectKeyboard.left)/100*2;
                w=(int)(rectKeyboard.right-rectKeyboard.left-gap*2)/cols;
                h=(int)(rectKeyboard.bottom-rectKeyboard.top-gap*2)/rows;

                int xCent, yCent, xRect, yRect, xRect2, yRect2, lv;
                String text;


                margin=gap;
                top=rectKeyboard.top; bottom=rectKeyboard.bottom;

                c.drawRoundRect(rectKeyboard2, margin, margin, defaultBackgroundPaint);


                // Phone-style grid filled from the bottom row up
                for(j=0; j<rows; j++) {
                    for (i = 0; i < cols; i++) {
                        int sizeBut;
                        // Rows count from the bottom, j 0 being the lowest. With a 1000 by 800
                        // keyboard at the origin, gap is 20, w 320 and h 190, so the bottom-left
                        // key is centred at (180,685) and spans (40,610)-(320,760).
                        xCent=(int)rectKeyboard.left+(int)(gap+(i+0.5)*w);
                        yCent=(int)bottom-(int)(gap + (j+0.5)*h);
                        sizeBut=w;
                        xRect=xCent-sizeBut/2+gap; xRect2=sizeBut/2+xCent-gap;
                        sizeBut=h;
                        yRect=(int)(yCent-sizeBut*0.5+gap); yRect2=(int)(yCent+sizeBut*0.5-gap);
                        lv=i+j*cols;




                        text="";
                        // lv maps grid order to keys: the bottom row holds blank (out[21]), 0 and
                        // CE (out[22]), and lv 3 to 11 become 1 to 9, so the rows read 1 2 3, 4 5
                        // 6 and 7 8 9 from bottom to top.
                        if(lv>2){
                            lv=lv-2; text=String.valueOf(lv);
                        }
                        else if(lv==0) {
                            lv=21; text="";
                        }
                        else if(lv==1) {
                            lv=0; text=String.valueOf(lv);
                        }
                        else if(lv==2) {
                            lv=22; text="CE";
                        }

                        // A new RectF replaces the off-screen placeholder for this key.
                        out[lv]=new RectF(xRect, yRect, xRect2, yRect2);

                        c.drawRoundRect(out[lv], gap/2, gap/2, defaultBackgroundPaint);
                        // drawTextInsideRect2 fits the label on defaultTextPaint and leaves that
                        // size and CENTER alignment in place.
                        drawTextInsideRect2(text, out[lv], c);
                    }
                }
                break;
        }
        return out;
    }

    public void drawTextInSquare(String text , RectF rectF, Paint p, Canvas canvas ){
        Paint pp;
        float tmp;



        if(p==null) pp=defaultTextPaint;
        else  pp=p;

        tmp=pp.getTextSize();
        // Starts at half the rect height; the values put into bounds are overwritten by
        // getTextBounds.
        pp.setTextSize(rectF.height()/2);

        Rect bounds=new Rect((int)rectF.left, (int)rectF.top, (int)rectF.right*2, (int)rectF.bottom*2);
        pp.getTextBounds(text, 0, text.length(), bounds);

        // Shrinks by 20 percent per step until the glyph width is within 80 percent of the rect,
        // e.g. a 200 by 100 rect starts at size 50 and allows 160.
        while(bounds.width()>rectF.width()*8/10){
            pp.setTextSize(pp.getTextSize()*8/10);
            pp.getTextBounds(text, 0, text.length(), bounds);
        }

        pp.getTextBounds(text, 0, text.length(), bounds);


        int yText, xText;

        // The baseline is the centre plus half the glyph height, which centres the ink when it
        // rests on the baseline; x is the centre in integer math, and the paint's own alignment
        // applies.
        yText =(int)((rectF.top+rectF.bottom)/2+bounds.height()/2);

        xText=(int)(rectF.left+rectF.right)/2;

        canvas.drawText (text , xText , yText, pp);

        // The caller's size is restored; alignment is never changed here.
        pp.setTextSize(tmp);
    }

}
