/*
 * Animation that turns its target a full 360 degrees about a fixed pivot point on one chosen axis,
 * using a Camera to build each frame's matrix. The Camera is created in initialize, so the
 * framework must initialize the animation before applyTransformation runs.
 */
package com.pritedor.appbase.view.viewflipper;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateAnimation extends Animation {

    public enum Axis {
        X, Y, Z
    }

    private float pivotX;
    private float pivotY;
    private Axis axis;
    private Camera camera;

    public RotateAnimation(float pivotX, float pivotY, Axis axis) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.axis = axis;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float startAngle = 0;
        final float endAngle = 360;
        // With start 0 and end 360 this reduces to interpolatedTime * 360; for example, 0.25 gives
        // 90 degrees.
        float angle = startAngle + interpolatedTime * endAngle - startAngle;

        final Matrix matrix = t.getMatrix();

        camera.save();
        if (axis == Axis.X) {
            camera.rotateX(angle);
        }
        if (axis == Axis.Y) {
            camera.rotateY(angle);
        }
        if (axis == Axis.Z) {
            // Z uses 360 - angle, so at 0.25 the camera turns 270 degrees, the opposite direction
            // to the X and Y cases.
            camera.rotateZ(360 - angle);
        }
        camera.getMatrix(matrix);
        camera.restore();

        // Moves the pivot to the origin before the rotation and back afterwards, so the rotation
        // is about (pivotX, pivotY) rather than the top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
