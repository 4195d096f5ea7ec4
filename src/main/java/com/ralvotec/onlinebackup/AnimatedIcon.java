package com.ralvotec.onlinebackup;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Timer;

/**
 * Icon that repaints itself on a timer, stepping through a number of frames.
 * 
 * Subclasses draw each frame; painting through paintWithTimer() starts the
 * timer that schedules the next repaint.
 */
public abstract class AnimatedIcon
extends RepaintableIcon
{
	/**
	 * Default repaint interval in milliseconds.
	 */
	private static final int DEFAULT_DELAY = 41;
	private Timer timer;
	private int frame;
	private int delay;
	private int frameCount;
	
	/**
	 * Public constructor.
	 */
	protected AnimatedIcon()
	{
		this(0);
	}
	
	/**
	 * Construct with a fixed number of frames, before repeating.
	 */
	protected AnimatedIcon(int frames)
	{
		this(frames, DEFAULT_DELAY);
	}
	
	/**
	 * Construct with the specified number of frames.
	 */
	protected AnimatedIcon(int frames, int speed)
	{
		frameCount = frames;
		setDelay(speed);
	}
	
	/**
	 * Stop the timer when the icon is collected.
	 */
	@Override
	protected void finalize()
	{
		timer.stop();
	}
	
	/**
	 * Configure this class for the specified display speed; zero stops the timer.
	 */
	public void setDelay(int speed)
	{
		boolean debugFlag = DebugFlags.enabled;
		
		delay = speed;
		if (speed != 0)
		{
			
			if (timer == null)
			{
				// Animator to call repaint when given delay expires.
				timer = new Timer(speed, new AnimationTimerListener(this));
				timer.setRepeats(true);
				if (!debugFlag) return;
			}
			
			timer.setDelay(speed);
			if (!debugFlag) return;
		}
		
		if (timer != null)
		{
			timer.stop();
			timer = null;
		}
	}
	
	/**
	 * Inquire about playback speed.
	 */
	public int getDelay()
	{
		return delay;
	}
	
	/**
	 * Inquire how many frames are in the animation sequence.
	 */
	public int getFrameCount()
	{
		return frameCount;
	}
	
	/**
	 * Move to the next frame.
	 */
	public void nextFrame()
	{
		setFrame(getFrame() + 1);
	}
	
	/**
	 * Set the current frame.
	 */
	public void setFrame(int frame)
	{
		AnimatedIcon.this.frame = frame;
		if (frameCount != 0) AnimatedIcon.this.frame = frame % frameCount;
        refresh();
	}
	
	/**
	 * Get current frame being displayed.
	 */
	public int getFrame()
	{
		return frame;
    }
    
	/**
	 * Given a control and display target, draw the current frame.
	 */
	@Override
	protected abstract void paintFrame(Component c, Graphics g, int x, int y);
	
	/**
	 * Get pixel width of animation frame.
	 * 
	 * @return Width in pixels.
	 */
	@Override
	public abstract int getIconWidth();
	
	/**
	 * Get pixel height of animation frame.
	 * 
	 * @return Height in pixels.
	 */
	@Override
	public abstract int getIconHeight();	
	
	/**
	 * Start the timer if it is not running, then paint.
	 */
	@Override
	protected synchronized void paintWithTimer(Component c, int x, int y, int width, int height)
	{
		if ((timer != null) && (!timer.isRunning()))
		{
			timer.start();
		}
		
		super.paintWithTimer(c, x, y, width, height);
	}
}
