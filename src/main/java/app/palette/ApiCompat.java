/*
 * Static one-call wrappers over Android APIs: they create and build a
 * PrecomputedText.Params.Builder, mark a JobInfo.Builder job as important while the app is in the
 * foreground, and require a given network request for the job.
 */
package app.palette;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ApiCompat {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void markImportant(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setNetwork(JobInfo.Builder builder, NetworkRequest network) {
        builder.setRequiredNetwork(network);
    }

    public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
        paramsBuilder.build();
    }
}
