package com.ralvotec.onlinebackup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

import javax.swing.Timer;

/**
 * Timer action of an AnimatedIcon: moves it to the next frame; holds the icon weakly and stops
 * the timer once the icon is gone.
 */
class AnimationTimerListener
implements ActionListener
{
	private final WeakReference<AnimatedIcon> owner;

	AnimationTimerListener(AnimatedIcon icon)
	{
		owner = new WeakReference<AnimatedIcon>(icon);
	}

	public void actionPerformed(ActionEvent e)
	{
		AnimatedIcon icon = owner.get();
		if (icon != null)
		{
			icon.nextFrame();
		}
		else
		{
			((Timer) e.getSource()).stop();
		}
	}
}
