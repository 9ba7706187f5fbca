/*
 * A small stand-in written for this project, replacing ParticleTextView of the
 * ParticleTextView library. Only the members the app calls are here.
 * (This package is named "View", so android.view.View is written out in full.)
 */
package com.yasic.library.particletextview.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.yasic.library.particletextview.Object.ParticleTextViewConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows the configured texts in turn, each drawn as coloured dots that fly to the letters'
 * shape. The text changes every two seconds while animating.
 */
public class ParticleTextView extends android.view.View {

    private static final long FRAME_MS = 16;
    private static final long TEXT_MS = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();
    private ParticleTextViewConfig config;
    private int textIndex;
    private long shownMs;
    private boolean targetsReady;
    private boolean animating;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
            if (animating) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public ParticleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(ParticleTextViewConfig config) {
        this.config = config;
        textIndex = 0;
        shownMs = 0;
        targetsReady = false;
        invalidate();
    }

    public void startAnimation() {
        if (config == null || animating) {
            return;
        }
        animating = true;
        handler.postDelayed(frame, FRAME_MS);
    }

    public void stopAnimation() {
        animating = false;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        targetsReady = false;
    }

    private String currentText() {
        String[] texts = config.getTargetText();
        return texts[textIndex % texts.length];
    }

    private void prepareTextPaint() {
        paint.setTextSize(config.getTextSize());
        float width = paint.measureText(currentText());
        if (width > getWidth() && width > 0) {
            paint.setTextSize(config.getTextSize() * getWidth() / width);
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Samples the current text's pixels and hands each particle a target point on them. */
    private void buildTargets() {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || config == null) {
            return;
        }
        List<float[]> points = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        prepareTextPaint();
        paint.setColor(Color.BLACK);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(currentText(), w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, paint);
        for (int y = 0; y < h; y += config.getRowStep()) {
            for (int x = 0; x < w; x += config.getColumnStep()) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 128) {
                    points.add(new float[]{x, y});
                }
            }
        }
        bitmap.recycle();

        String[] colors = config.getParticleColorArray();
        while (particles.size() < points.size()) {
            int color;
            try {
                color = Color.parseColor(colors[random.nextInt(colors.length)]);
            } catch (IllegalArgumentException e) {
                color = Color.BLACK;
            }
            particles.add(new Particle(random.nextFloat() * w, random.nextFloat() * h, color));
        }
        while (particles.size() > points.size()) {
            particles.remove(particles.size() - 1);
        }
        for (int i = 0; i < points.size(); i++) {
            particles.get(i).targetX = points.get(i)[0];
            particles.get(i).targetY = points.get(i)[1];
        }
        targetsReady = true;
    }

    private void step() {
        if (config == null) {
            return;
        }
        shownMs += FRAME_MS;
        if (shownMs >= TEXT_MS) {
            shownMs = 0;
            textIndex = (textIndex + 1) % config.getTargetText().length;
            targetsReady = false;
        }
        if (!targetsReady) {
            buildTargets();
        }
        double releasing = config.getReleasing();
        double mini = config.getMiniDistance();
        for (Particle p : particles) {
            float dx = p.targetX - p.x;
            float dy = p.targetY - p.y;
            if (Math.abs(dx) < mini && Math.abs(dy) < mini) {
                p.x = p.targetX;
                p.y = p.targetY;
            } else {
                p.x += dx * releasing;
                p.y += dy * releasing;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null) {
            return;
        }
        if (!targetsReady) {
            buildTargets();
        }
        if (particles.isEmpty()) {
            // nothing sampled (e.g. no glyph pixels): draw the text itself
            prepareTextPaint();
            String[] colors = config.getParticleColorArray();
            try {
                paint.setColor(Color.parseColor(colors[0]));
            } catch (IllegalArgumentException e) {
                paint.setColor(Color.BLACK);
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(currentText(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, paint);
            return;
        }
        float radius = config.getParticleRadius();
        for (Particle p : particles) {
            paint.setColor(p.color);
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
    }

    private static class Particle {
        float x;
        float y;
        float targetX;
        float targetY;
        final int color;

        Particle(float x, float y, int color) {
            this.x = x;
            this.y = y;
            this.color = color;
        }
    }
}
