/*
 * A mutable 2D float vector with length, normalization, difference and signed-angle helpers; the
 * static helpers build new vectors and leave their arguments unchanged.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

public class Vector2D {
    public float x, y;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D vector2D) {
        this.x = vector2D.x;
        this.y = vector2D.y;
    }

    public float length() {
        return (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
    }

    public static Vector2D normalize(Vector2D vector2D) {
        float length = vector2D.length();
        if (length == 0.0f) {
            return new Vector2D();
        }
        return new Vector2D(vector2D.x / length, vector2D.y / length);
    }

    public static float angleBetween(Vector2D vector2D, Vector2D vector2D2) {
        Vector2D normalize = normalize(vector2D);
        Vector2D normalize2 = normalize(vector2D2);
        // The result is in radians, second angle minus first, and is not wrapped, so it lies
        // between -2π and 2π. For example, (1,0) to (0,1) gives π/2. A zero vector normalizes to
        // (0,0), whose atan2 counts as 0.
        return (float) (Math.atan2(normalize2.y, normalize2.x) - Math.atan2(normalize.y, normalize.x));
    }

    public static Vector2D subtract(Vector2D vector2D, Vector2D vector2D2) {
        return new Vector2D(vector2D.x - vector2D2.x, vector2D.y - vector2D2.y);
    }

    @Override
    public String toString() {
        return String.format("(%.4f, %.4f)", new Object[]{Float.valueOf(this.x), Float.valueOf(this.y)});
    }
}
