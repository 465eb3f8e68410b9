/*
 * UI-thread step after a layout update: it builds the crop overlay, redraws the view, and focuses
 * the overlay when it is the only one.
 */
package cn.belrotra.controller;

class CropLayoutPostTask implements Runnable {
    final CropLayoutUpdater updater;

    CropLayoutPostTask(CropLayoutUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.applyCropLayout();
        updater.activity.cropImageView.invalidate();
        // With exactly one highlight, that highlight becomes the active, focused crop overlay;
        // with several, none is selected automatically.
        if (updater.activity.cropImageView.highlightViews.size() == 1) {
            updater.activity.cropOverlay = updater.activity.cropImageView.highlightViews.get(0);
            updater.activity.cropOverlay.setFocused(true);
        }
    }
}
