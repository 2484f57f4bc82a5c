package app.graph.view;

import app.graph.anim.AnimationPlayer;

/**
 * Plays the animations of items and tells its listener when each starts and finishes.
 */
public class ItemTracker {
    final ItemListener itemListener;

    public ItemTracker(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void play(HotSpotTarget item, AnimationState animation) {
        AnimationPlayer player = new AnimationPlayer(true);
        player.addAnimationListener(new ItemProgressListener(this, item));
        player.animate(animation);
    }

    /**
     * Hears the items whose animations start and finish.
     */
    public interface ItemListener {
        void itemStarted(HotSpotTarget item);

        void itemFinished(HotSpotTarget item);
    }
}
