/*
 * Image view that flips between a front drawable and a flip drawable on every click, either at
 * once or through a FlipAnimation. init reads the settings from styled attributes and falls back
 * to resource defaults. It then builds the animation and registers the view as its own click and
 * animation listener. onClick gives the animation the face not shown now, starts it and toggles
 * flipped straight away.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.midemex.R;

public class FlipImageView extends ImageView implements View.OnClickListener, Animation.AnimationListener {

    /**
     * Axis flags that FlipAnimation reads when it builds each frame's rotation.
     */
    boolean flipX;
    boolean flipY;
    boolean flipZ;

    private FlipStateListener listener;
    private Drawable frontDrawable;
    private Drawable flipDrawable;

    private boolean flipped;
    private boolean animated;

    private FlipAnimation animation;

    private static final Interpolator defaultInterpolator = new DecelerateInterpolator();
    /**
     * These are static, so each new instance's init overwrites the defaults for all instances.
     */
    private static int defaultDuration;
    private static int defaultRotations;
    private static boolean defaultAnimated;
    private static boolean defaultFlipped;

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FlipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        defaultDuration = context.getResources().getInteger(R.integer.default_fiv_duration);
        defaultRotations = context.getResources().getInteger(R.integer.default_fiv_rotations);
        defaultAnimated = context.getResources().getBoolean(R.bool.default_fiv_isAnimated);
        defaultFlipped = context.getResources().getBoolean(R.bool.default_fiv_isFlipped);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlipImageView, defStyle, 0);

        animated = a.getBoolean(R.styleable.FlipImageView_isAnimated, defaultAnimated);
        flipped = a.getBoolean(R.styleable.FlipImageView_isFlipped, defaultFlipped);

        flipDrawable = a.getDrawable(R.styleable.FlipImageView_flipDrawable);
        int duration = a.getInt(R.styleable.FlipImageView_flipDuration, defaultDuration);
        int interpolatorId = a.getResourceId(R.styleable.FlipImageView_flipInterpolator, 0);
        // A resource id of 0 means the attribute is absent, so the shared decelerate interpolator
        // is used.
        Interpolator interpolator = (interpolatorId > 0) ? AnimationUtils.loadInterpolator(context, interpolatorId) : defaultInterpolator;
        int rotations = a.getInteger(R.styleable.FlipImageView_flipRotations, defaultRotations);

        // Bit mask of axes: a value of 5 (binary 101) flips about X and Z but not Y.
        flipX = (rotations & 1) != 0;   // ...001
        flipY = (rotations & 2) != 0;   // ...010
        flipZ = (rotations & 4) != 0;   // ...100

        // The drawable ImageView already loaded during super construction becomes the front face.
        frontDrawable = getDrawable();
        animation = new FlipAnimation(this);
        animation.setAnimationListener(this);
        animation.setInterpolator(interpolator);
        animation.setDuration(duration);

        setOnClickListener(this);

        // Shows the face that matches the initial flipped state.
        setImageDrawable(flipped ? flipDrawable : frontDrawable);

        // Recycled only after every attribute has been read.
        a.recycle();
    }

    @Override
    public void onClick(View v) {
        if (animated) {
            // The back face is the one not showing now; FlipAnimation swaps it in at the halfway
            // point.
            animation.setBackDrawable(flipped ? frontDrawable : flipDrawable);
            startAnimation(animation);
        } else {
            setImageDrawable(flipped ? frontDrawable : flipDrawable);
        }

        // Toggled right after starting, so while the animation runs, flipped already names the
        // face being flipped to.
        flipped = !flipped;

        if (listener != null) {
            // FlipStateListener declares no callbacks
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            // FlipStateListener declares no callbacks
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (listener != null) {
            // FlipStateListener declares no callbacks
        }
    }

}
