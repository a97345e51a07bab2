// Stand-in for AnimatedStarsView (sofakingforever stars): draws a handful of small white stars on
// its background and lets them drift down a little every frame between onStart() and onStop().
package com.sofakingforever.stars;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class AnimatedStarsView extends View {

    private static final int STARS = 12;
    private static final long FRAME_MS = 40;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // x and y as fractions of the view size, radius in pixels
    private final float[] x = new float[STARS];
    private final float[] y = new float[STARS];
    private final float[] radius = new float[STARS];
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            for (int i = 0; i < STARS; i++) {
                y[i] += 0.002f;
                if (y[i] > 1f) {
                    y[i] = 0f;
                    x[i] = random.nextFloat();
                }
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public AnimatedStarsView(Context context) {
        this(context, null);
    }

    /**
     * Attributes the library reads from XML, such as star count and colours, are ignored here.
     * There are always twelve white stars.
     */
    public AnimatedStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < STARS; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
            radius[i] = (1 + random.nextFloat() * 1.5f) * density;
        }
    }

    public void onStart() {
        if (!running) {
            running = true;
            postDelayed(frame, FRAME_MS);
        }
    }

    public void onStop() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STARS; i++) {
            canvas.drawCircle(x[i] * getWidth(), y[i] * getHeight(), radius[i], paint);
        }
    }
}
