package app.palette;

import java.util.Random;

public abstract class ColorHarmony {
    public static final Random random = new Random();

    // Base colour plus two hues 30 degrees to either side, slightly desaturated and darkened.
    public static float[] analogousPalette(float f, float f2, float f3) {
        float[] fArr = new float[9];
        fArr[0] = f;
        fArr[1] = f2;
        fArr[2] = f3;
        fArr[3] = (f + 30.0f) % 360.0f;
        fArr[4] = f2 * 0.9f;
        fArr[5] = f3 * 0.9f;
        // Adding 360 before the modulo keeps the hue in range: 10 gives (10 - 30 + 360) % 360 =
        // 340, not -20.
        fArr[6] = ((f - 30.0f) + 360.0f) % 360.0f;
        fArr[7] = fArr[4];
        fArr[8] = fArr[5];
        return fArr;
    }
}
