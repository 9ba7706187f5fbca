/*
 * A small stand-in written for this project, replacing ParticleTextViewConfig of the
 * ParticleTextView library. Only the members the app calls are here, plus the getters the
 * stand-in view reads.
 */
package com.yasic.library.particletextview.Object;

/** Settings of a ParticleTextView, made with the Builder. */
public class ParticleTextViewConfig {

    private String[] targetText = new String[]{""};
    private double releasing = 0.2;
    private String[] particleColorArray = new String[]{"#000000"};
    private float particleRadius = 2f;
    private double miniDistance = 0.1;
    private int textSize = 80;
    private int rowStep = 6;
    private int columnStep = 6;

    private ParticleTextViewConfig() {
    }

    public String[] getTargetText() {
        return targetText;
    }

    public double getReleasing() {
        return releasing;
    }

    public String[] getParticleColorArray() {
        return particleColorArray;
    }

    public float getParticleRadius() {
        return particleRadius;
    }

    public double getMiniDistance() {
        return miniDistance;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getRowStep() {
        return rowStep;
    }

    public int getColumnStep() {
        return columnStep;
    }

    public static class Builder {
        private final ParticleTextViewConfig config = new ParticleTextViewConfig();

        /** The texts shown in turn. */
        public Builder setTargetText(String[] targetText) {
            if (targetText != null && targetText.length > 0) {
                config.targetText = targetText;
            }
            return this;
        }

        /** Share of the remaining way a particle moves each frame (0..1). */
        public Builder setReleasing(double releasing) {
            config.releasing = releasing;
            return this;
        }

        /** Colours such as "#5a96f6"; each particle gets one of them. */
        public Builder setParticleColorArray(String[] colors) {
            if (colors != null && colors.length > 0) {
                config.particleColorArray = colors;
            }
            return this;
        }

        public Builder setParticleRadius(float radius) {
            config.particleRadius = radius;
            return this;
        }

        /** Distance (px) under which a particle counts as arrived. */
        public Builder setMiniDistance(double miniDistance) {
            config.miniDistance = miniDistance;
            return this;
        }

        /** Text size in pixels. */
        public Builder setTextSize(int textSize) {
            config.textSize = textSize;
            return this;
        }

        /** Pixel step between sampled rows. */
        public Builder setRowStep(int rowStep) {
            config.rowStep = Math.max(1, rowStep);
            return this;
        }

        /** Pixel step between sampled columns. */
        public Builder setColumnStep(int columnStep) {
            config.columnStep = Math.max(1, columnStep);
            return this;
        }

        public ParticleTextViewConfig instance() {
            return config;
        }
    }
}
