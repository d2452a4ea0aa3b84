// Stand-in for the ad SDK's banner view: a FrameLayout whose loads end in "no fill" (there is no ad server).
package adview;

import android.content.Context;
import android.widget.FrameLayout;

import adclient.BannerController;
import builder.RequestBuilder;
import request.AdRequestData;

public final class BannerView extends FrameLayout {
    public final BannerController controller;

    public BannerView(Context context) {
        super(context);
        this.controller = new BannerController(this);
    }

    // The one method named loadAd: AdRequestFactory reads the frame after it as the caller.
    public void loadAd() {
        controller.load(new AdRequestData(new RequestBuilder()).payload);
    }
}
