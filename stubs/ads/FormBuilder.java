// Stand-in for the consent SDK's form builder: the components and the form data a form is made from.
package ads;

public final class FormBuilder {
    public AdComponents components;
    public FormData formData;
}
