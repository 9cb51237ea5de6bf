/*
 * Image view that clips every draw to the largest circle centered in it.
 */
package fendetra.com.speakingenglishbeginner.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture cut to the largest circle that fits.
 */
public class CirclePhoto extends AppCompatImageView {
    private final Path circle = new Path();

    public CirclePhoto(Context context) {
        super(context);
    }

    public CirclePhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePhoto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so size changes are followed, and reset drops the
        // previous circle, e.g. 200×100 px gives radius 50 centered at (100, 50).
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping before super.onDraw confines the picture to the circle.
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
