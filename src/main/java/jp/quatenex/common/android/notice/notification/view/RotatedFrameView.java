/*
 * Implements a FrameLayout that draws its children rotated by 90, 180 or 270 degrees and maps
 * touches back into the children's unrotated coordinates. getChildStaticTransformation builds the
 * rotation-plus-translation matrix for drawing and keeps its inverse in mMatrix.
 * dispatchTouchEvent then uses that inverse on every incoming touch, so drawing must have set it
 * before touches can land in the right place. onMeasure swaps width and height for quarter turns,
 * so children are laid out in the rotated frame's own orientation.
 */
package jp.quatenex.common.android.notice.notification.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import java.util.HashMap;

public class RotatedFrameView extends FrameLayout {
	
	/**
	 * Used when a constructor without a rotation argument is called.
	 */
	private static final int DEFAULT_ROTATION = RotatedFrameView.ROTATE_270;
	
	public static final int ROTATE_90  = 1;
	
	public static final int ROTATE_180 = 2;
	
	public static final int ROTATE_270 = 3;
	
    /**
     * Holds the inverse of the last drawing matrix and starts as identity, so touches pass through
     * unchanged until the first draw.
     */
    private Matrix mMatrix = new Matrix();

    private float[] mPoint = new float[2];

    private int mRotation = DEFAULT_ROTATION;

    private HashMap<Matrix, Matrix> mTransformedMap = new HashMap<Matrix, Matrix>();
    
	public RotatedFrameView(Context context) {
		super(context);
		// Without this the framework never calls getChildStaticTransformation, and children would
		// draw unrotated.
		setStaticTransformationsEnabled(true);
	}

	public RotatedFrameView(Context context, int rotation) {
		super(context);
		setStaticTransformationsEnabled(true);
		this.mRotation = rotation;
	}
	
	public RotatedFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}
	


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A screen-space touch is mapped through the inverse matrix. For example, with ROTATE_90
        // and width 480, a touch at (480, 0) becomes (0, 0), the child's top-left corner.
        mPoint[0] = ev.getX();
        mPoint[1] = ev.getY();
        mMatrix.mapPoints(mPoint);
        ev.setLocation(mPoint[0], mPoint[1]);
        return super.dispatchTouchEvent(ev);
    }

	@Override
	protected boolean getChildStaticTransformation(View child,
			Transformation t) {
		
		Matrix matrix = t.getMatrix();
        // The rotation is added only when this matrix has no stored copy or differs from it, so a
        // matrix that already holds the rotation is not rotated a second time.
        if (!mTransformedMap.containsKey(matrix)
                || !matrix.equals(mTransformedMap.get(matrix))) {

            switch (mRotation) {
            case ROTATE_90:
                // A 90-degree turn sends (x, y) to (-y, x); shifting by the width brings it back
                // on screen, so the child's point (0, 0) is drawn at (width, 0).
                matrix.postRotate(90);
                matrix.postTranslate(getWidth(), 0);
                break;
            case ROTATE_180:
                matrix.postRotate(180);
                matrix.postTranslate(getWidth(), getHeight());
                break;
            case ROTATE_270:
                matrix.postRotate(270);
                matrix.postTranslate(0, getHeight());
                break;
            }

            // The inverse is what dispatchTouchEvent applies, turning screen points back into
            // child points.
            matrix.invert(mMatrix);
            
            t.setTransformationType(Transformation.TYPE_MATRIX);
            mTransformedMap.put(matrix, new Matrix(matrix));
        }		
		return true;
	}
	
    @Override
    public ViewParent invalidateChildInParent(final int[] location, final Rect dirty) {
        // The dirty rectangle is widened to the whole view, so the region a child marks dirty in
        // its own coordinates is redrawn wherever the rotation placed it.
        getDrawingRect(dirty);
        return super.invalidateChildInParent(location, dirty);
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For quarter turns, children are measured with the width and height specs swapped, so a
        // child is laid out as if the screen were turned.
        if (mRotation == ROTATE_90 || mRotation == ROTATE_270) {
            measureChildren(heightMeasureSpec, widthMeasureSpec);
        } else {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }
        int childCount = getChildCount();

        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int childWidth  = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            if (maxWidth < childWidth) {
                maxWidth = childWidth;
            }
            if (maxHeight < childHeight) {
                maxHeight = childHeight;
            }
        }

        int width  = 0;
        int height = 0;
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
        default:
        case MeasureSpec.AT_MOST:
            // For quarter turns, a child's height becomes the frame's width. A child measured at
            // 300 x 500 gives a 500-wide, 300-high frame.
            if (mRotation == ROTATE_90 || mRotation == ROTATE_270) {
                width = maxHeight;
            } else {
                width = maxWidth;
            }
            break;
        case MeasureSpec.EXACTLY:
            width = MeasureSpec.getSize(widthMeasureSpec);
            break;
        case MeasureSpec.UNSPECIFIED:
            width = widthMeasureSpec;
            break;
        }

        switch (MeasureSpec.getMode(heightMeasureSpec)) {
        default:
        case MeasureSpec.AT_MOST:
            if (mRotation == ROTATE_90 || mRotation == ROTATE_270) {
                height = maxWidth;
            } else {
                height = maxHeight;
            }
            break;
        case MeasureSpec.EXACTLY:
            height = MeasureSpec.getSize(heightMeasureSpec);
            break;
        case MeasureSpec.UNSPECIFIED:
            height = heightMeasureSpec;
            break;
        }

        setMeasuredDimension(width, height);
	}
}
