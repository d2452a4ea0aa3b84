/*
 * Runs the main palette screen: three colors (primary, secondary, accent), each with a percentage
 * share, plus a harmony spinner and a live preview. The colors are static fields, and the shares
 * are instance fields kept in step with three sliders and three percentage labels. Slider, click,
 * touch and spinner listeners call back into this activity. Edits to colors, shares or harmony end
 * in updatePreview, which pushes the colors and the shares, scaled to 100, into the preview and
 * tints the slider thumbs. onActivityResult takes back colors and shares (request 1001) or a
 * background image (request 1). The activity also requests ad consent, can load a consent form
 * into a WebView, and passes pause, resume and destroy on to a banner's ad manager.
 */
package com.valrolio.colorspaletteproportions;

import app.palette.AdRequestFactory;
import app.palette.ColorPickerDialog;
import app.palette.ConsentFormListener;
import app.palette.PaletteCallback;
import app.palette.PaletteDatabaseHelper;
import app.palette.PaletteTouchListener;
import app.palette.PlaceholderCallback;
import app.palette.ProportionModeListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import compat.PostedTask;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import adclient.AdManagerBinder;
import adclient.BannerController;

import tasks.ConsentRequestTask;

import java.io.IOException;

import workers.ConsentWorker;

import adlog.AdLogger;

import ads.AdComponents;
import ads.AdsInitializer;
import ads.FormBuilder;
import ads.ConsentRequestParameters;
import ads.ConsentManager;
import ads.ConsentWebView;
import ads.ConsentWebViewClient;
import ads.FormCallbacks;
import ads.FormData;
import ads.FormFactory;
import ads.FormLoadError;
import ads.FormLoader;
import ads.FormSession;
import ads.MainThread;

import adview.BannerView;

/**
 * Implements the spinner's selection listener so that picking a harmony name reaches
 * onItemSelected and then applyHarmony.
 */
public class ColorsPaletteProportions extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Static, so these values outlive a recreated activity for as long as the process lives, and
     * onCreate never resets them; applyHarmony and the color picker overwrite them in place.
     */
    public static int primaryColor = Color.parseColor("#2196F3"); // Color primario seleccionado
    public static int secondaryColor = Color.parseColor("#4CAF50"); // Color secundario seleccionado
    public static int accentColor = Color.parseColor("#FFC107"); // Color acento seleccionado

    public LivePreviewView livePreviewView;
    public Spinner harmonySpinner;
    public TextView primaryPercentText, secondaryPercentText, accentPercentText, primaryLabel, secondaryLabel, accentLabel;

    public PaletteDatabaseHelper paletteDatabaseHelper;
    public RelativeLayout layViews, layBackground, saveButton, settingsButton, layGen, layOpen, layAbb;
    public CardView primaryColorView, secondaryColorView, accentColorView;
    public CustomSlider primarySlider, secondarySlider, accentSlider;
    /**
     * Filled from the preview in normalizeProportions and used only there, as text colors for the
     * three labels.
     */
    public int dominantColor1, dominantColor2, dominantColor3;
    /**
     * The three shares start at 60/30/10, which sum to 100. Only normalizeProportions forces that
     * sum; other paths can leave any total, and updatePreview rescales it for drawing.
     */
    public int primaryProportion = 60; // Proporción inicial primario (%)
    public int secondaryProportion = 30; // Proporción inicial secundario (%)
    public int accentProportion = 10; // Proporción inicial acento (%)
    /**
     * Set from the spinner's item text. "Custom" makes applyHarmony return without touching any
     * color.
     */
    public String selectedHarmony = "Custom";
    public ColorsPaletteProportions activity;

    /**
     * Null until an image is picked. While it is null, normalizeProportions repaints layBackground
     * with a lightened dominant color, so a picked image is never painted over.
     */
    public Drawable backgroundImage;

    public ConsentManager consentManager;

    public boolean firstLoad = true;

    public boolean canPickImage = true;

    public BannerView bannerView;

    public FrameLayout adViewContainer;

    /**
     * Clamps each share to 0..100, scales all three so they sum to 100, pushes the result to
     * sliders, labels and preview, then recolors the labels from the preview's dominant colors.
     * Example: 50/50/50 gives total 150 and factor 0.667. Each share becomes 33.33 and rounds to
     * 33, so the sum is 99. The missing 1 goes to primary, giving 34/33/33.
     */
    public final void normalizeProportions(){
        // Clamping comes first so that a negative share or one above 100 cannot distort the total,
        // and with it the scale factor.
        primaryProportion = Math.max(0, Math.min(100, primaryProportion));
        secondaryProportion = Math.max(0, Math.min(100, secondaryProportion));
        accentProportion = Math.max(0, Math.min(100, accentProportion));
        // Kept as a float so that 100f / total below is a real division and not integer division.
        float total = primaryProportion + secondaryProportion + accentProportion;
        if (total != 100f){
            float factor = 100f / total;
            primaryProportion = Math.round(primaryProportion * factor);
            secondaryProportion = Math.round(secondaryProportion * factor);
            accentProportion = Math.round(accentProportion * factor);
            // Rounding each share separately can miss 100 by a point or so, and the whole
            // remainder goes to primary. If all three are 0 the factor is infinite, 0 * infinity
            // is NaN and Math.round(NaN) is 0, so this step sets primary to 100. A primary of 0
            // has no point to give back (0/1/7 rounds to 0/13/88): secondary gives it instead.
            int ajusteFinal = 100 - (primaryProportion + secondaryProportion + accentProportion);
            if (ajusteFinal != 0) primaryProportion += ajusteFinal;
            if (primaryProportion < 0) { secondaryProportion += primaryProportion; primaryProportion = 0; }
        }

        // Sliders are set only after the shares are final, so they show the rebalanced values and
        // not the raw input.
        primarySlider.setValue(primaryProportion);
        secondarySlider.setValue(secondaryProportion);
        accentSlider.setValue(accentProportion);

        updatePercentTexts();
        updatePreview();
        // Read after updatePreview, so the preview already holds the new colors and shares when
        // asked.
        dominantColor1 = livePreviewView.getClrdom1();
        dominantColor2 = livePreviewView.getClrdom2();
        dominantColor3 = livePreviewView.getClrdom3();
        if (backgroundImage == null) layBackground.setBackgroundColor(livePreviewView.lightenDominantColor());
        primaryLabel.setTextColor(dominantColor1);
        secondaryLabel.setTextColor(dominantColor2);
        accentLabel.setTextColor(dominantColor3);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null){
            primaryColor = data.getIntExtra("primary_color", primaryColor);
            secondaryColor = data.getIntExtra("secondary_color", secondaryColor);
            accentColor = data.getIntExtra("accent_color", accentColor);
            // Recuperar proporciones
            primaryProportion = data.getIntExtra("primary_proportion", primaryProportion);
            secondaryProportion = data.getIntExtra("secondary_proportion", secondaryProportion);
            accentProportion = data.getIntExtra("accent_proportion", accentProportion);
            updateColorViews();
            primarySlider.setValue(primaryProportion);
            secondarySlider.setValue(secondaryProportion);
            accentSlider.setValue(accentProportion);
            updatePercentTexts();
            updatePreview();
        }
        // Imagen elegida como fondo
        if (requestCode == 1 && resultCode == RESULT_OK && data != null){
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null){
                try {
                    // Asks to keep read and write access to the URI beyond this activity's
                    // lifetime. The platform throws SecurityException when the source offers no
                    // persistable grant, and catching it lets decoding still go ahead with the
                    // temporary grant.
                    getContentResolver().takePersistableUriPermission(selectedImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (SecurityException e){
                    Log.e("onActivityResult", "Failed to take persistable URI permission", e);
                }
                try {
                    Bitmap bitmap;
                    // ImageDecoder exists from API 28 (P). Older devices fall back to MediaStore's
                    // getBitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), selectedImageUri);
                        bitmap = ImageDecoder.decodeBitmap(source);
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    }
                    Drawable backgroundDrawable = new BitmapDrawable(getResources(), bitmap);
                    backgroundImage = backgroundDrawable; // Almacena la imagen seleccionada
                    // If decoding throws IOException, none of this runs, and both the background
                    // and backgroundImage stay as they were.
                    layBackground.setBackground(backgroundDrawable); // Configura la imagen como fondo de laybackgrnd
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        activity = this;

        AdsInitializer.initialize(this, new PlaceholderCallback(1));

        adViewContainer = findViewById(R.id.ad_view_container);
        // The task is queued on the container's message queue, so it runs on the UI thread after
        // onCreate has returned, not inline here.
        adViewContainer.post(new PostedTask(19, activity));

        // Ad ============
        ConsentRequestParameters builder = new ConsentRequestParameters();
        builder.tagForUnderAgeOfConsent = false;
        // The request parameters are built from the builder with the not-under-age-of-consent flag
        // set to false.
        ConsentRequestParameters params = new ConsentRequestParameters(builder);
        consentManager = AdComponents.from(this).consentManagerProvider.get();
        ConsentFormListener formListener = new ConsentFormListener(this);
        AdRequestFactory failureListener = new AdRequestFactory();
        ConsentWorker worker = consentManager.worker;
        // Solicita la información de consentimiento en segundo plano
        worker.executor.execute(new ConsentRequestTask(worker, this, params, formListener, failureListener));


        paletteDatabaseHelper = new PaletteDatabaseHelper(this);

        layBackground = findViewById(R.id.laybackgrnd); // Toda la vista
        layViews = findViewById(R.id.layviews); // Solo la vista de preview

        // Vistas
        primaryColorView = findViewById(R.id.primaryColorView);
        secondaryColorView = findViewById(R.id.secondaryColorView);
        accentColorView = findViewById(R.id.accentColorView);
        livePreviewView = findViewById(R.id.livePreviewView);

        harmonySpinner = findViewById(R.id.harmonySpinner);
        primaryPercentText = findViewById(R.id.primaryPercentText);
        secondaryPercentText = findViewById(R.id.secondaryPercentText);
        accentPercentText = findViewById(R.id.accentPercentText);
        // Botones y layouts
        layGen = findViewById(R.id.laygen);
        layOpen = findViewById(R.id.layopen);
        layViews = findViewById(R.id.layviews);


        primarySlider = findViewById(R.id.primarySlider);
        secondarySlider = findViewById(R.id.secondarySlider);
        accentSlider = findViewById(R.id.accentSlider);

        primaryLabel = findViewById(R.id.txtvprim);
        secondaryLabel = findViewById(R.id.txtvsec);
        accentLabel = findViewById(R.id.txtvacc);


        // Actualizar UI de porcentajes
        updatePercentTexts();



        // margen superior layviews según tamaño de la pantalla

        // Obtener métricas de la pantalla
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels; // Altura de la pantalla en píxeles

        // Calcular el margen superior
        int topMargin;
        // Short screens get a fixed 50dp margin and taller ones get 5% of the height. Example: 900
        // px high at density 2 gives (int)(100 + 1.5) = 101 px. A 2000 px screen gives
        // (int)(100.0) = 100 px.
        if (screenHeight < 1000) {
            // Teléfonos con altura baja
            topMargin = (int) (50 * getResources().getDisplayMetrics().density + 1.5f); // 50dp en píxeles
        } else {
            // Teléfonos con altura suficiente
            topMargin = (int) (screenHeight * 0.05); // 5% de la altura de la pantalla
        }

        // Obtener los parámetros actuales del layout (para conservar leftMargin)
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layViews.getLayoutParams();
        // Establecer el nuevo topMargin, manteniendo los otros atributos
        layoutParams.setMargins(
                layoutParams.leftMargin, // Mantiene el marginStart original
                topMargin,               // Nuevo marginTop
                layoutParams.rightMargin,  // Mantiene el marginRight original
                layoutParams.bottomMargin // Mantiene el marginBottom original
        );
        // Aplicar los nuevos parámetros
        layViews.setLayoutParams(layoutParams);


        // Listeners para selección de color
        primaryColorView.setOnClickListener(new ProportionModeListener(this, 0)); // Color primario
        secondaryColorView.setOnClickListener(new ProportionModeListener(this, 1)); // Color secundario
        accentColorView.setOnClickListener(new ProportionModeListener(this, 2)); // Color acento
        updateColorViews();

        // Configurar sliders

        primarySlider.setValue(primaryProportion);
        secondarySlider.setValue(secondaryProportion);
        accentSlider.setValue(accentProportion);
        updatePercentTexts();

        // Listeners para sliders
        primarySlider.addOnChangeListener(new PaletteCallback(this, 0));
        secondarySlider.addOnChangeListener(new PaletteCallback(this, 1));
        accentSlider.addOnChangeListener(new PaletteCallback(this, 2));

        // Configurar Spinner

        String[] harmonies2 = {"Custom", "Complementary", "Analogous", "Triadic", "Split Complementary", "Square", "Rectangle", "Monochromatic", "Double Split Complementary", "Compound"};

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, harmonies2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        harmonySpinner.setAdapter(adapter2);
        // Set last, after the adapter. "Custom" sits at position 0, so a first selection of
        // position 0 changes no color.
        harmonySpinner.setOnItemSelectedListener(this);


        // botones

        saveButton = findViewById(R.id.saveButton);
        settingsButton = findViewById(R.id.settingsButton);
        layAbb = findViewById(R.id.layabb);

        layOpen.setOnTouchListener(new PaletteTouchListener(this, 0));
        layAbb.setOnTouchListener(new PaletteTouchListener(this, 1));
        layGen.setOnTouchListener(new PaletteTouchListener(this, 2));
        saveButton.setOnTouchListener(new PaletteTouchListener(this, 3));
        settingsButton.setOnTouchListener(new PaletteTouchListener(this, 4));

        // Draws the preview once all views and listeners exist.
        updatePreview();

    } // onCreate completo


    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerView bannerView = this.bannerView;
        if (bannerView != null) {
            BannerController controller = bannerView.controller;
            try {
                AdManagerBinder adManager = controller.adManager;
                if (adManager != null) {
                    adManager.destroy();
                }
            } catch (RemoteException e) {
                AdLogger.logError(e);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        BannerView bannerView = this.bannerView;
        if (bannerView != null) {
            BannerController controller = bannerView.controller;
            try {
                AdManagerBinder adManager = controller.adManager;
                if (adManager != null) {
                    adManager.pause();
                }
            } catch (RemoteException e) {
                AdLogger.logError(e);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BannerView bannerView = this.bannerView;
        if (bannerView != null) {
            BannerController controller = bannerView.controller;
            try {
                AdManagerBinder adManager = controller.adManager;
                if (adManager != null) {
                    adManager.resume();
                }
            } catch (RemoteException e) {
                AdLogger.logError(e);
            }
        }
    }


    // Carga el formulario de consentimiento en un WebView
    public final void loadConsentForm() {
        ConsentFormListener formListener = new ConsentFormListener(this);
        AdRequestFactory failureListener = new AdRequestFactory();
        FormLoader formLoader = AdComponents.from(this).formLoaderProvider.get();
        // WebView work must happen on the main thread, so a call from any other thread fails fast
        // here, before any form or WebView is created.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormData formData = formLoader.formDataRef.get();
        // With no form data available, no WebView is created and the failure listener is told.
        if (formData == null) {
            // Error code 3 travels to the failure listener inside the converted form error.
            failureListener.onEvent(new FormLoadError("No available form can be built.", 3).toFormError());
        } else {
            FormBuilder formBuilder = formLoader.builderProvider.get();
            formBuilder.formData = formData;
            FormSession form = new FormFactory(formBuilder.components, formData).createForm();
            ConsentWebView consentWebView = form.webViewFactory.createWebView();
            form.webView = consentWebView;
            // Color value 0 is fully transparent, so the screen behind shows through the form.
            consentWebView.setBackgroundColor(0);
            consentWebView.getSettings().setJavaScriptEnabled(true);
            consentWebView.setWebViewClient(new ConsentWebViewClient(consentWebView));
            // The callbacks are stored on the form before loading begins, so results of the load
            // can reach formListener or failureListener.
            form.callbackRef.set(new FormCallbacks(formListener, failureListener));
            WebView webView = form.webView;
            FormData loadedData = form.formData;
            // The HTML is loaded with the form's base URL, so relative links and resources inside
            // it resolve against that URL.
            webView.loadDataWithBaseURL(loadedData.baseUrl, loadedData.html, "text/html", "UTF-8", null);
            // Queues a task for this form on the main handler to run 10 000 ms (10 s) after
            // loading starts.
            MainThread.handler.postDelayed(new PostedTask(14, form), 10000L);
        }
    }

    /**
     * Selector 1, 2 or 3 chooses primary, secondary or accent as the dialog's starting color; any
     * other value returns without showing a dialog. The same selector goes to the callback, so the
     * picked color can be stored in the matching field.
     */
    public final void showColorPicker(int colorSelector) {
        int initialColor;
        switch (colorSelector) {
            case 1:
                initialColor = primaryColor; // Color primario
                break;
            case 2:
                initialColor = secondaryColor; // Color secundario
                break;
            case 3:
                initialColor = accentColor; // Color acento
                break;
            default:
                return;
        }

        ColorPickerDialog dialog = new ColorPickerDialog(this, initialColor);
        dialog.callback = new callbacks.ColorPickCallback(colorSelector, this);
        dialog.show();
    }

    /**
     * Repaints the three swatches, then the preview, so both always show the same colors.
     */
    public final void updateColorViews(){
        primaryColorView.setCardBackgroundColor(primaryColor);
        secondaryColorView.setCardBackgroundColor(secondaryColor);
        accentColorView.setCardBackgroundColor(accentColor);
        updatePreview();
    }

    /**
     * Derives secondary and accent from the primary's HSV; primary itself never changes. Hues wrap
     * with % 360. Example: the default primary #2196F3 has hue ≈206.6. Complementary then gives a
     * secondary hue of 26.6 and an accent hue of (206.6 + 150) % 360 = 356.6.
     */
    public final void applyHarmony(){
        if (selectedHarmony.equals("Custom")) return; // No actualizar colores en modo Custom

        // A single hsv array is reused and changed case by case, so each case must set secondary
        // before altering saturation or value for the accent.
        float[] hsv = new float[3];
        Color.colorToHSV(primaryColor, hsv);
        float h = hsv[0]; // Tono
        float s = hsv[1]; // Saturación
        float v = hsv[2]; // Brillo

        switch (selectedHarmony) {
            case "Complementary":
                // Color secundario: tono opuesto
                float secondaryHue = (h + 180) % 360;
                hsv[0] = secondaryHue;
                secondaryColor = Color.HSVToColor(hsv);
                // Color acento: tono +150º
                float accentHue = (h + 150) % 360;
                hsv[0] = accentHue;
                hsv[1] = Math.min(1f, s * 1.2f); // Ligeramente más saturado
                accentColor = Color.HSVToColor(hsv);
                break;
            case "Analogous":
                // Secundario: +30º
                float analogousSec = (h + 30) % 360;
                hsv[0] = analogousSec;
                secondaryColor = Color.HSVToColor(hsv);
                // Acento: -30º
                float analogousAcc = (h - 30 + 360) % 360;
                hsv[0] = analogousAcc;
                accentColor = Color.HSVToColor(hsv);
                break;
            case "Triadic":
                // Secundario: +120º
                float triadicSec = (h + 120) % 360;
                hsv[0] = triadicSec;
                secondaryColor = Color.HSVToColor(hsv);
                // Acento: +240º
                float triadicAcc = (h + 240) % 360;
                hsv[0] = triadicAcc;
                accentColor = Color.HSVToColor(hsv);
                break;
            case "Split Complementary":
                // Secundario: +150º
                float splitSec = (h + 150) % 360;
                hsv[0] = splitSec;
                secondaryColor = Color.HSVToColor(hsv);
                // Acento: -150º
                float splitAcc = (h - 150 + 360) % 360;
                hsv[0] = splitAcc;
                accentColor = Color.HSVToColor(hsv);
                break;
            case "Square":
                // Secundario: +90º
                float squareSec = (h + 90f) % 360;
                hsv[0] = squareSec;
                secondaryColor = Color.HSVToColor(hsv);
                // Acento: +180º
                float squareTer = (h + 180) % 360;
                hsv[0] = squareTer;
                accentColor = Color.HSVToColor(hsv);
                break;
            case "Rectangle":
                // Secundario: +60º
                float rectSec = (h + 60) % 360;
                hsv[0] = rectSec;
                secondaryColor = Color.HSVToColor(hsv);
                // Acento: +240º
                float rectTer = (h + 240) % 360;
                hsv[0] = rectTer;
                accentColor = Color.HSVToColor(hsv);
                break;

            // Only saturation and value change; the hue stays the primary's. For the default
            // primary (s ≈ 0.86, v ≈ 0.95) this gives a secondary with s 0.52 and v 1.0 (capped),
            // and an accent with s 1.0 (capped) and v 0.76.
            case "Monochromatic":
                // Ajustar saturación y valor (brillo)
                hsv[1] = Math.max(0f, s * 0.6f); // Secundario: 60% de saturación, 120% de brillo
                hsv[2] = Math.min(1f, v * 1.2f);
                secondaryColor = Color.HSVToColor(hsv);
                hsv[1] = Math.min(1f, s * 1.4f); // Acento: 140% de saturación, 80% de brillo
                hsv[2] = Math.max(0f, v * 0.8f);
                accentColor = Color.HSVToColor(hsv);
                break;
            case "Double Split Complementary":
                // Secundario +150º, terciario +240º
                float doubleSplitSec = (h + 150) % 360;
                float doubleSplitTer = (h + 240) % 360;
                hsv[0] = doubleSplitSec;
                secondaryColor = Color.HSVToColor(hsv); // Secundario
                hsv[0] = doubleSplitTer;
                accentColor = Color.HSVToColor(hsv); // Terciario
                break;
            case "Compound":
                // Dos colores complementarios de tonos cercanos
                float compoundSec = (h + 150) % 360; // Secundario a 150º
                float compoundTer = (h + 30) % 360; // Terciario a 30º
                // The secondary keeps the primary's saturation and value, and only the accent gets
                // the 1.1x saturation and 0.9x value.
                hsv[0] = compoundSec;
                secondaryColor = Color.HSVToColor(hsv); // Secundario
                hsv[0] = compoundTer;
                hsv[1] = Math.min(1f, s * 1.1f); // Slo de mayor saturacion terciario
                hsv[2] = Math.min(1f, v * 0.9f); // Terciario: slo de menor luminosidad
                accentColor = Color.HSVToColor(hsv); // Terciario
                break;


        }

        updateColorViews();
        updatePreview();
    }


    /**
     * The null checks let onCreate call this before every view is guaranteed to have been found.
     */
    public final void updatePercentTexts(){
        if (primaryPercentText != null) primaryPercentText.setText(primaryProportion + "%");
        if (secondaryPercentText != null) secondaryPercentText.setText(secondaryProportion + "%");
        if (accentPercentText != null) accentPercentText.setText(accentProportion + "%");
    }


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the spinner's text as the harmony name and recolors at once.
        selectedHarmony = (String) parent.getItemAtPosition(position);
        applyHarmony();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Scales the shares to sum to 100 for drawing only, leaving the fields untouched, and passes
     * the unrounded floats to the preview. Example: 50/30/10 gives a total of 90 and a factor of
     * 1.111, so the preview draws 55.6/33.3/11.1. When all three shares are 0, the factor is
     * infinite and each drawn share becomes NaN.
     */
    public final void updatePreview(){
        if (livePreviewView != null){
            // Pasar los colores seleccionados (no dominantes) al preview
            livePreviewView.primaryColor = primaryColor;
            livePreviewView.secondaryColor = secondaryColor;
            livePreviewView.accentColor = accentColor;
            livePreviewView.invalidate();

            LivePreviewView preview = livePreviewView;

            float primary = primaryProportion;
            float secondary = secondaryProportion;
            float accent = accentProportion;

            float total = primary + secondary + accent;
            if (total != 100f) {
                float factor = 100f / total;
                primary *= factor;
                secondary *= factor;
                accent *= factor;
            }

            preview.primaryProportion = primary;
            preview.secondaryProportion = secondary;
            preview.accentProportion = accent;
            preview.invalidate();

            // Thumbs take the selected colors, through CustomSlider's single-color tint.
            primarySlider.setThumbColor(primaryColor);
            secondarySlider.setThumbColor(secondaryColor);
            accentSlider.setThumbColor(accentColor);
        }
    }
}
