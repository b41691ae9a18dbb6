/*
 * Runs the cast session and shows the app's drawing view on the remote display. When the cast
 * framework asks for a presentation, the service replaces any previous one and shows it. It then
 * moves the stored DrawView into the presentation's layout and invalidates it so the view redraws
 * there. For this reason, setSurface must be called before the presentation is created. The
 * service also owns a sound clip that it plays on request.
 */
package com.quarerex.scoreboard;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.cast.CastPresentation;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

/**
 * This is a specific service to manage CastPresentations from a
 * CastRemoteDisplayLocalService. CastPresentations are mainly 
 * android presentations, which presents a certain view in one device.
 * The service allows me to add, in runtime, new drawings to the second
 * screen once this already started.
 */
public class PresentationService extends CastRemoteDisplayLocalService {
    private static final String TAG = "PresentationService";

    private CastPresentation mPresentation;
    private MediaPlayer mMediaPlayer;
    private DrawView surface;
    
    public void setSurface(DrawView newSurface){
    	surface = newSurface;
    	
    }
    public DrawView getSurface(){
    	return surface;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The clip is loaded once per service and released in onDestroy; because looping is off,
        // each start plays it once.
        mMediaPlayer = MediaPlayer.create(this, R.raw.sound);
        mMediaPlayer.setVolume(0.8f,0.8f);
        mMediaPlayer.setLooping(false);
    }

    @Override
    public void onDestroy() {
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onCreatePresentation(Display display) {
        createPresentation(display);
        // mPresentation is null here if show() failed, so the surface is only handed to a
        // presentation that is showing.
        if (mPresentation != null) {
            ((FirstScreenPresentation) mPresentation).setSurface(surface);
            surface.invalidate();
        }
    }

    @Override
    public void onDismissPresentation() {
        dismissPresentation();
    }

    /**
     * Dismiss any current cast presentation.
     */
    private void dismissPresentation() {
        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
    }
    
    private void createPresentation(Display display) {
        // Any earlier presentation is dismissed first, so only one is shown at a time.
        dismissPresentation();
        mPresentation = new FirstScreenPresentation(this, display);
        try {
            // show() runs the presentation's onCreate, which sets the layout that setSurface later
            // looks up.
            mPresentation.show();
        } catch (WindowManager.InvalidDisplayException ex) {
            // If the display is gone, the half-made presentation is dropped and mPresentation is
            // left null.
            Log.e(TAG, "Unable to show presentation, display was removed.", ex);
            dismissPresentation();
        }
    }
    
    public void changeColor(){
    	((FirstScreenPresentation) mPresentation).changeStatus();
    }
    
    /**
     * Does nothing when no presentation exists; a presentation that already holds a surface also
     * keeps its old one.
     */
    public void setSur(DrawView newSurface){
    	if (mPresentation !=null){
    		((FirstScreenPresentation) mPresentation).setSurface(newSurface);
    	}
    }
    
    public void playSound(){
    	mMediaPlayer.start();
    }

    private class FirstScreenPresentation extends CastPresentation {
        private final String TAG = "FirstScreenPresentation"; 
        private DrawView presentationSurface;
        private boolean status = true;

        public FirstScreenPresentation(Context context, Display display) {
            super(context, display);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must provide the RelativeLayout that setSurface adds the view to.
            setContentView(R.layout.first_screen_layout);
        }
        
        public void changeStatus(){
        }
        
        /**
         * Moves the given view into the cast layout; only the first
         * surface handed over is attached.
         */
        public void setSurface(DrawView newSurface){
        	if (presentationSurface == null){
        		presentationSurface = newSurface;
        		// A view can have only one parent, so the surface is detached from its current
        		// parent before it joins the cast layout; adding it while still attached would
        		// throw.
        		ViewParent parent = newSurface.getParent();
        		if (parent != null) {
        			((ViewGroup) parent).removeView(newSurface);
            	}

        		RelativeLayout rellat = findViewById(R.id.myrellayoutcast);
        		rellat.addView(presentationSurface);
        	}
        }
        
    }
}
