/*
 * Lists the palettes stored by PaletteDatabaseHelper in a RecyclerView and moves them to and from
 * a user-chosen file as a JSON array of objects. The palettes list is the one passed to
 * PaletteAdapter; each refresh empties and refills that same list and then notifies the adapter.
 * The import, export and share buttons get SettingsClickListener instances with codes 0, 1 and 2.
 * File results come back through onActivityResult, where request code 123 leads to import and 124
 * to export.
 */
package com.valrolio.colorspaletteproportions;

import app.palette.PaletteAdapter;
import app.palette.SettingsClickListener;
import app.palette.Palette;
import app.palette.PaletteDatabaseHelper;
import palette.PaletteItemListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity implements PaletteItemListener {

    RelativeLayout importButton;
    RelativeLayout exportButton;
    public RelativeLayout shareButton;
    public PaletteDatabaseHelper paletteStore ; // Database helper
    public ArrayList<Palette> palettes; // ArrayList of palettes
    public PaletteAdapter paletteAdapter; // Adapter for the recyclerview
    RecyclerView paletteList; // Recyclerview
    public TextView nameText;
    public Palette currentPalette ;

    private static final int NONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_settings);

        // Definir el ActionBar personalizado
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Saved Palettes");
        }

        // Inicializamos el helper de la base de datos
        paletteStore = new PaletteDatabaseHelper(this);

        // Inicializamos el RecyclerView
        paletteList = findViewById(R.id.paletteRecyclerView);
        paletteList.setLayoutManager(new LinearLayoutManager(this));

        // Inicializamos la lista de paletas
        palettes = new ArrayList<>();

        // Inicializamos el adaptador
        paletteAdapter = new PaletteAdapter(palettes, this);

        // Asociamos el adaptador con el RecyclerView
        paletteList.setAdapter(paletteAdapter);

        // Obtenemos todas las paletas de la base de datos
        palettes.clear();
        // The list is filled after the adapter is attached, so notifyDataSetChanged is needed for
        // these rows to show.
        palettes.addAll(paletteStore.getAllPalettes());
        paletteAdapter.notifyDataSetChanged();

        // Obtenemos los botones de importar y exportar
        importButton = findViewById(R.id.importButton);
        exportButton = findViewById(R.id.exportButton);
        shareButton = findViewById(R.id.shareButton);
        nameText = findViewById(R.id.txtvname);
        // The share button starts disabled with the psharek background.
        shareButton.setEnabled(false);
        shareButton.setBackgroundResource(R.drawable.psharek);

        // Establecemos los listeners de los botones
        importButton.setOnClickListener(new SettingsClickListener(this,0)); //Listener click importar
        exportButton.setOnClickListener(new SettingsClickListener(this,1)); //Listener click exportar
        shareButton.setOnClickListener(new SettingsClickListener(this,2)); //Listener click compartir
    }

    /**
     * Reads the palettes from the database rather than from the palettes list and writes them
     * under the same keys importPalettes reads, as one line in the platform default charset. IO
     * and JSON errors reach onActivityResult's catch, and the success toast appears only after the
     * stream has closed.
     */
    private void exportPalettes(Uri fileUri) throws IOException, JSONException
    {
        ArrayList<Palette> palettes = paletteStore.getAllPalettes();
        JSONArray jsonArray = new JSONArray();

        // Convertir las paletas a JSON
        for (Palette palette : palettes) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", palette.name);
            jsonObject.put("primary_color", palette.primaryColor);
            jsonObject.put("secondary_color", palette.secondaryColor);
            jsonObject.put("accent_color", palette.accentColor);
            jsonObject.put("primary_proportion", palette.primaryProportion);
            jsonObject.put("secondary_proportion", palette.secondaryProportion);
            jsonObject.put("accent_proportion", palette.accentProportion);
            jsonArray.put(jsonObject);
        }

        // Escribir el JSON en el archivo
        try (OutputStream os = getContentResolver().openOutputStream(fileUri)) {
            os.write(jsonArray.toString().getBytes());
        }

        Toast.makeText(this, "Palettes exported successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the whole file, parses it as a JSON array and inserts each object as a new palette
     * next to the stored ones, then reloads the list if at least one insert succeeded.
     */
    private void importPalettes(Uri fileUri) {
        try {
            if (fileUri == null) {
                Toast.makeText(this, "Invalid file URI", Toast.LENGTH_SHORT).show();
                return;
            }

            try (InputStream is = getContentResolver().openInputStream(fileUri);
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;

                // Leer el contenido del archivo
                while ((line = br.readLine()) != null) {
                    // The line breaks dropped here are not needed between JSON tokens and cannot
                    // appear inside JSON strings.
                    stringBuilder.append(line);
                }

                JSONArray jsonArray = new JSONArray(stringBuilder.toString());
                // Stays false for an empty array or when every insert returns -1, which leads to
                // the "No palettes were imported" toast.
                boolean importSuccess = false;

                // Procesar las paletas importadas
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A missing key or a non-number value throws and stops the loop. Palettes
                    // inserted before that stay stored, and the catch below refreshes the list.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Palette palette = new Palette();
                    palette.name = jsonObject.getString("name");
                    palette.primaryColor = jsonObject.getInt("primary_color");
                    palette.secondaryColor = jsonObject.getInt("secondary_color");
                    palette.accentColor = jsonObject.getInt("accent_color");
                    // Proportions are read as int, so getInt truncates a fractional number such as
                    // 60.5 to 60.
                    palette.primaryProportion = jsonObject.getInt("primary_proportion");
                    palette.secondaryProportion = jsonObject.getInt("secondary_proportion");
                    palette.accentProportion = jsonObject.getInt("accent_proportion");

                    // Insertar la paleta; -1 indica que no se guardó
                    if (paletteStore.insertPalette(palette) != -1) {
                        importSuccess = true;
                    }
                }

                if (importSuccess) {
                    // Refrescar la lista solo si hubo cambios
                    palettes.clear();
                    palettes.addAll(paletteStore.getAllPalettes());
                    paletteAdapter.notifyDataSetChanged();
                    Toast.makeText(this, "Palettes imported successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "No palettes were imported", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (IOException | JSONException e) {
            // The stack trace goes only to the log; the user sees just the exception message in
            // the toast.
            e.printStackTrace();
            palettes.clear();
            palettes.addAll(paletteStore.getAllPalettes());
            paletteAdapter.notifyDataSetChanged();
            Toast.makeText(this, "Error importing palettes: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a missing Intent is ignored without a message, and request codes
        // other than 123 and 124 do nothing.
        if (resultCode == RESULT_OK && data != null) {
            Uri fileUri = data.getData();

            try {
                if (requestCode == 123) { // Importación
                    importPalettes(fileUri);
                } else if (requestCode == 124) { // Exportacion
                    exportPalettes(fileUri);
                }
            } catch (Exception e) {
                // Catches what exportPalettes throws and any exception importPalettes does not
                // catch itself.
                Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow enabled in onCreate behaves like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
