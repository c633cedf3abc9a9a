/*
 * Listener for one sticker's operations in a PhotoMix activity, keeping the activity's mViews list
 * and frame in step with the sticker and moving the highlight border between stickers. Delete
 * removes the sticker captured at construction, while front and touch events act on the view
 * passed in.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class PhotoMix$16 implements StickerView$OperationListener
    {
        public final PhotoMix activity;
        public final StickerView stickerView;
        
        public PhotoMix$16(final PhotoMix activity, final StickerView stickerView) {
            this.activity = activity;
            this.stickerView = stickerView;
        }
        
        @Override
        public void onBringToFront(final StickerView view) {
            // Moves the view to the end of mViews; a view already last, or one not in the list
            // (index -1), leaves the list unchanged.
            final int indexOf = this.activity.mViews.indexOf(view);
            if (indexOf == this.activity.mViews.size() - 1) {
                return;
            }
            if (indexOf >= 0 && indexOf < this.activity.mViews.size()) {
                final StickerView sticker = (StickerView) this.activity.mViews.remove(indexOf);
                this.activity.mViews.add(this.activity.mViews.size(), sticker);
            }
        }

        @Override
        public void onDelete() {
            this.activity.mViews.remove(this.stickerView);
            this.activity.frame.removeView(this.stickerView);
        }
        
        @Override
        public void onTouched(final StickerView mCurrentView) {
            // Assumes the activity already has a current sticker, since its border is cleared
            // before the new one is highlighted.
            this.activity.mCurrentView.showBorder=false;
            this.activity.mCurrentView.invalidate();
            this.activity.mCurrentView = mCurrentView;
            this.activity.mCurrentView.showBorder=true;
            this.activity.mCurrentView.invalidate();
        }
    }
