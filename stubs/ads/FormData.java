// Stand-in for the consent SDK's form data: the page's base URL and HTML.
package ads;

public final class FormData {
    public final String baseUrl;
    public final String html;

    public FormData(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
