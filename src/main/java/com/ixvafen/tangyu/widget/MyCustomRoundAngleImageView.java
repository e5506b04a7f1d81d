/*
 * Draws the image clipped to a rectangle whose four corners can each be rounded or left square.
 * The constructors read the corner radius and the per-corner flags from the MyImageView styleable.
 * onLayout caches the view size, and onDraw builds the clip path from those fields before the
 * image view draws.
 */
package com.ixvafen.tangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixvafen.tangyu.R;

public class MyCustomRoundAngleImageView extends AppCompatImageView {

    /** 圆角大小 */
    private int mRoundRadius;
    /**
     * Each flag gives a curved corner when true and a square corner when false; all four default
     * to true.
     */
    private boolean radiusTopLeft;
    private boolean radiusTopRight;
    private boolean radiusBottomLeft;
    private boolean radiusBottomRight;
/**
 * Pixel size cached by onLayout; both stay 0 until the first layout, so onDraw does not clip
 * before then.
 */
float width;
float height;
    public MyCustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public MyCustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    /**
     * Takes the radius in dp and stores it in pixels; the new value is used by the next onDraw.
     */
    public void setmRoundRadius(Integer radius){
        this.mRoundRadius =  SizeUtils.dp2px( radius);
    }
    public MyCustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyImageView, defStyleAttr, 0);
        // The radius attribute is read as a whole number of dp, default 5, then converted to
        // pixels for the path coordinates.
        mRoundRadius =  SizeUtils.dp2px( array.getInt(R.styleable.MyImageView_radius, 5));
        radiusTopLeft = array.getBoolean(R.styleable.MyImageView_radiusTopLeft, true);
        radiusTopRight = array.getBoolean(R.styleable.MyImageView_radiusTopRight, true);
        radiusBottomLeft = array.getBoolean(R.styleable.MyImageView_radiusBottomLeft, true);
        radiusBottomRight = array.getBoolean(R.styleable.MyImageView_radiusBottomRight, true);
        // Every attribute must be read before the TypedArray is recycled.
        array.recycle();
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        // Below API 18 the view is drawn in software, because clipPath is not supported on
        // hardware canvases there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
         width = getWidth();
         height =getHeight();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // 仅在宽高都大于圆角时裁剪
        if (width > mRoundRadius && height > mRoundRadius){
            // The path runs clockwise from the end of the top-left curve. With a 10px radius on a
            // 100x50 view, it goes from (10,0) to (90,0), curves through (100,0) to (100,10), and
            // continues until it returns to (10,0).
            Path path = new Path();
            path.moveTo(mRoundRadius, 0);
            // 右上角
            if (radiusTopRight) {
                path.lineTo(width - mRoundRadius, 0);
                path.quadTo(width, 0, width, mRoundRadius);
            } else {
                path.lineTo(width, 0);
                path.quadTo(width, 0, width, 0);
            }
            // 右下角
            if (radiusBottomRight) {
                path.lineTo(width, height- mRoundRadius);
                path.quadTo(width, height, width - mRoundRadius, height);
            } else {
                path.lineTo(width, height);
                path.quadTo(width, height, width, height);
            }
            // 左下角
            if (radiusBottomLeft) {
                path.lineTo(mRoundRadius, height);
                path.quadTo(0, height, 0, height - mRoundRadius);
            } else {
                path.lineTo(0, height);
                path.quadTo(0, height, 0, height);
            }
            // 左上角
            if (radiusTopLeft) {
                path.lineTo(0, mRoundRadius);
                path.quadTo(0, 0, mRoundRadius, 0);
            } else {
                path.lineTo(0, 0);
                path.quadTo(0, 0, 0, 0);
            }
            // The clip must be set before super.onDraw so that the image is drawn only inside the
            // path.
            canvas.clipPath(path);
        }
        // Also reached when the width or height is not larger than the radius, in which case the
        // image is drawn unclipped.
        super.onDraw(canvas);
}
 }
