// Stand-in for the consent SDK's web view factory: a form's web view on the application context.
package ads;

public final class WebViewFactory {
    public final FormSession session;

    public WebViewFactory(FormSession session) {
        this.session = session;
    }

    public final ConsentWebView createWebView() {
        return new ConsentWebView(session.application, session);
    }
}
