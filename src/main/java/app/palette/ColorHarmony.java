package app.palette;

import java.util.Random;

public abstract class ColorHarmony {
    public static final Random random = new Random();

    // Base colour plus two hues 30 degrees to either side, slightly desaturated and darkened.
    public static float[] analogousPalette(float hue, float saturation, float brightness) {
        float[] hsv = new float[9];
        hsv[0] = hue;
        hsv[1] = saturation;
        hsv[2] = brightness;
        hsv[3] = (hue + 30.0f) % 360.0f;
        hsv[4] = saturation * 0.9f;
        hsv[5] = brightness * 0.9f;
        // Adding 360 before the modulo keeps the hue in range: 10 gives (10 - 30 + 360) % 360 =
        // 340, not -20.
        hsv[6] = ((hue - 30.0f) + 360.0f) % 360.0f;
        hsv[7] = hsv[4];
        hsv[8] = hsv[5];
        return hsv;
    }
}
