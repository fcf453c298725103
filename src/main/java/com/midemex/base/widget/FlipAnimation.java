/*
 * Rotates the owning FlipImageView about the axes its flipX, flipY and flipZ flags pick, and swaps
 * in the back drawable once the animation is halfway. The owner supplies that drawable through
 * setBackDrawable before starting. initialize runs before the first frame: it sizes the pivot and
 * creates the Camera that applyTransformation uses on each frame.
 */
package com.midemex.base.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that flips an {@link android.widget.ImageView}
 */
public final class FlipAnimation extends Animation {

    final FlipImageView owner;
    private Camera camera;

    private float pivotX;
    private float pivotY;

    private Drawable drawable;
    private boolean forward = true;
    private boolean drawableSwapped;

    public FlipAnimation(FlipImageView owner) {
        this.owner = owner;

        // Keeps the last frame's transform applied after the animation ends.
        this.setFillAfter(true);
    }

    public final void setBackDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Resets the swap flag so each run swaps the image once.
        this.drawableSwapped = false;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        final double radians = Math.PI * interpolatedTime;
        // Progress becomes an angle, 180 times the interpolated time, so 0.25 gives 45 degrees.
        float degrees = (float) (180.0 * radians / Math.PI);

        // From halfway on, 180 is subtracted so the view comes back from edge-on: 0.75 gives 135 -
        // 180 = -45, and the angle ends at 0 rather than upside down.
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;

            if (!drawableSwapped) {
                owner.setImageDrawable(drawable);
                drawableSwapped = true;
            }
        }

        if (forward) {
            degrees = -degrees;
        }

        final Matrix matrix = transformation.getMatrix();

        camera.save();
        // Pushes the view away by 150 times sin, which is 0 at both ends and 150 at the midpoint,
        // so the view recedes while edge-on.
        camera.translate(0.0f, 0.0f, (float) (150.0 * Math.sin(radians)));
        camera.rotateX(owner.flipX ? degrees : 0.0f);
        camera.rotateY(owner.flipY ? degrees : 0.0f);
        camera.rotateZ(owner.flipZ ? degrees : 0.0f);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the origin to the centre and back makes the rotation turn about the view's
        // centre, not its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        camera = new Camera();
        // Integer division: a width of 101 gives a pivot of 50.
        pivotX = width / 2;
        pivotY = height / 2;
    }
}
