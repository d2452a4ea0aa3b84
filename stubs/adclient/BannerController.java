// Stand-in for the ad SDK's banner controller: makes its ad manager at the first load.
package adclient;

import ads.AdRequestData;
import adview.BannerView;

public final class BannerController {
    public final BannerView view;
    public AdManagerBinder adManager;

    public BannerController(BannerView view) {
        this.view = view;
    }

    public void load(AdRequestData data) {
        if (adManager == null) {
            adManager = new AdManagerBinder(view.getContext());
        }
        adManager.load(data);
    }
}
