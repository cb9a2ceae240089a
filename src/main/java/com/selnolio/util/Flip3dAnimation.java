/*
 * Builds the view's matrix for each frame with a Camera. It saves the camera, pushes it along Z,
 * turns it about Y, copies the result and restores it, so every frame starts from a clean camera.
 * The pre- and post-translate move the pivot from the view's top-left corner to (centerX,
 * centerY).
 */
package com.selnolio.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about the Y axis through (centerX, centerY) from fromDegrees to toDegrees, moving
 * it along Z by depthZ: away from flat when reverse is set, back to flat otherwise.
 */
public class Flip3dAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private final Camera camera = new Camera();

    public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // Z example with depthZ -90: with reverse false, time 0 gives -90 and time 1 gives 0; with
        // reverse true, it goes from 0 to -90.
        camera.translate(0, 0, depthZ * (reverse ? interpolatedTime : 1 - interpolatedTime));
        // Linear in the interpolated time: from -90 to 0, time 0.5 gives -45 degrees.
        camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
