/*
 * Reads the corner radius once at construction; each draw then rebuilds one reused rectangle and
 * path from the current width and height and clips the canvas to that rounded rectangle before
 * super.onDraw, so the image is cut at all four corners and follows any resize.
 */
package com.ixvafen.tangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixvafen.tangyu.R;

/**
 * An ImageView with all four corners rounded. The radius comes from the "radius" attribute of
 * MyImageView (in dp, default 5), as in MyCustomRoundAngleImageView.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    /** 圆角大小 (px) */
    private final float mRoundRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // SizeUtils.dp2px turns the dp count into whole pixels, e.g. the default 5 at density 3
        // gives 15 px.
        mRoundRadius = SizeUtils.dp2px(array.getInt(R.styleable.MyImageView_radius, 5));
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
