/*
 * Runs an AnimationState from progress 0 to 1, measured by wall-clock time since animate began.
 * Each call tells every listener onStart and initializes the animation first, then repeats update
 * and view refresh per frame, and ends with hide followed by onFinish. All calls share the
 * listener and view lists and iterate them directly.
 */
package app.graph.anim;

import app.graph.view.ActivityListener;
import app.graph.view.AnimationState;
import app.graph.view.DiagramHost;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Plays animations: tells its listeners, then updates the animation frame by frame over its
 * duration, bringing its views up to date after each frame. A blocking player plays in the
 * calling thread and paints each frame at once; otherwise the frames run on a Swing timer.
 */
public class AnimationPlayer {
    /**
     * Frame period in milliseconds, used both as the timer delay and as the blocking sleep.
     */
    private static final int FRAME = 25;

    private final boolean blocking;
    private final List listeners = new ArrayList();
    private final List views = new ArrayList();

    public AnimationPlayer(boolean blocking) {
        this.blocking = blocking;
    }

    public void addAnimationListener(ActivityListener listener) {
        listeners.add(listener);
    }

    public void addView(DiagramHost view) {
        views.add(view);
    }

    public void animate(final AnimationState animation) {
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((ActivityListener) it.next()).onStart();
        }
        animation.initialize();
        final long start = System.currentTimeMillis();
        if (blocking) {
            double progress;
            // The do-while draws at least one frame, and the loop ends only after a frame at
            // progress 1.
            do {
                // Elapsed time over duration, capped at 1; Math.max(1, ...) avoids dividing by
                // zero, and 50 ms into 200 gives 0.25.
                progress = Math.min(1, (System.currentTimeMillis() - start) / (double) Math.max(1, animation.getDuration()));
                frame(animation, progress);
                sleep();
            } while (progress < 1);
            finish(animation);
        } else {
            // Swing timers fire on the event thread, so frames and finish run there while animate
            // returns at once.
            final Timer timer = new Timer(FRAME, null);
            timer.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    double progress = Math.min(1, (System.currentTimeMillis() - start) / (double) Math.max(1, animation.getDuration()));
                    frame(animation, progress);
                    if (progress >= 1) {
                        // Stopped before finish so no later tick updates the animation once it is
                        // hidden.
                        timer.stop();
                        finish(animation);
                    }
                }
            });
            timer.start();
        }
    }

    private void frame(AnimationState animation, double progress) {
        animation.update(progress);
        for (Iterator it = views.iterator(); it.hasNext(); ) {
            DiagramHost view = (DiagramHost) it.next();
            view.updateView();
            // paintImmediately draws each blocking frame now rather than queuing a repaint.
            if (blocking && view instanceof JComponent) {
                ((JComponent) view).paintImmediately(((JComponent) view).getVisibleRect());
            }
        }
    }

    private void finish(AnimationState animation) {
        animation.hide();
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((ActivityListener) it.next()).onFinish();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(FRAME);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the loop still runs until progress reaches 1.
            Thread.currentThread().interrupt();
        }
    }
}
