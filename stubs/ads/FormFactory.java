// Stand-in for the consent SDK's form factory: makes a form session for one form's data.
package ads;

public final class FormFactory {
    public final AdComponents components;
    public final FormData formData;

    public FormFactory(AdComponents components, FormData formData) {
        this.components = components;
        this.formData = formData;
    }

    public final FormSession createForm() {
        return new FormSession(components.application, formData);
    }
}
