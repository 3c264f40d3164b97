/*
 * Shows the readings of a weather station and keeps the current conditions fresh. A Timer runs
 * SubTimerTaskGetJSON every tiempo milliseconds, while the UV and alert tasks run once at
 * creation. Each of these tasks starts a new AsyncTask that fetches JSON through JSONManager on a
 * background thread and fills a data object. Its onPostExecute then hands that object to
 * actualizaInterfaz, actualizaInterfazAlerta or actualizarPantallaUV on the UI thread, which write
 * it into the views of activity_main. The activity holds the endpoint fields and the timer, which
 * the inner tasks read. Menu items and button handlers open other activities and pass a "url"
 * extra.
 */
package py.com.grupocoati.climaenencarnacion;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inner task classes are non-static, so they read url, urlAlert and urlUVRay from this instance
 * when they run and call its update methods with their results.
 */
public class MainActivity extends ActionBarActivity {//Definicion de clas principal

    /**
     * The only Timer; its single background thread runs the current-data task until onDestroy
     * cancels it.
     */
    private Timer timer;// EL timer
    /**
     * Used as the period of scheduleAtFixedRate; the 60000 set in onCreate means one download of
     * current data per minute.
     */
    public int tiempo;//Tiempo en que se van a ejecutar las tareas de actualizacion
    /**
     * These URL fields are read when a task's run method executes, so they must be assigned before
     * the timer starts or run is called, as onCreate does.
     */
    public String url;//Url del archivo JSOn de Datos actuales
    public String urlAlert;//Url donde se encuentran las alerta
    public String urlUVRay;//Url del archivo para los datos del indice UV


    //Creado, se llama cuando se crea la principal
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because every update method looks its views up with
        // findViewById in activity_main.
        setContentView(R.layout.activity_main);
        //Cargar tiempo en milisegundos de ejecutar la tarea
        tiempo =60000;
        //Cargar contante a las diferentes url
        url = "http://clima.encarnacion.gov.py/estacion/api/v1/datosactuales.php";
        urlAlert = "http://clima.encarnacion.gov.py/estacion/api/v1/avisosespeciales.php";
        urlUVRay = "http://clima.encarnacion.gov.py/estacion/api/v1/pronosticouvindex.php";
        //Iniciar tareas
        try {
            // Only the current-data task goes on the timer; the other two task objects are created
            // here but never scheduled.
            timer = new Timer();
            SubTimerTaskGetJSON subTimerGetJSON = new SubTimerTaskGetJSON();
            SubTimerTaskGetAlert subTimerGetJSONAlert = new SubTimerTaskGetAlert();
            SubTimerTaskGetUVRay subTimerGetJSONUVRay = new SubTimerTaskGetUVRay();
            // A delay of 0 starts the first download at once, then again every tiempo ms.
            // Fixed-rate scheduling counts each run from the planned start rather than from the
            // end of the previous run.
            timer.scheduleAtFixedRate(subTimerGetJSON, 0, tiempo);
            //El indice UV y los avisos se cargan una sola vez
            subTimerGetJSONUVRay.run();
            subTimerGetJSONAlert.run();

        } catch (Exception e) {
            // Any exception while starting the tasks is only logged; the activity stays open and
            // its views keep their layout defaults.
            Log.i("PRUEBA","error en oncreate->"+e.getMessage());
        }

    }
    // The timer's thread would keep downloading for a destroyed activity, so it ends here.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
    //Preparar el menu de opciones
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
    //Que efecto cuando se pulsa un item del menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_about is handled here: it opens AcercaDe and reports the event as consumed.
        // Every other id goes to the superclass, whose result is returned.
        int id = item.getItemId();
        boolean salida = false;
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about){//Menu acerca de
                Intent principal = new Intent(this,AcercaDe.class);
                startActivity(principal);
                salida = true;
        }else{
            salida = super.onOptionsItemSelected(item);
        }
        return salida;
    }
    //Metodo para llamar nueva actividad
    public void llamarActividadBundle(View view){
        // The default value and the coatiButton case give the same address, so every view passed
        // in opens the same page.
        String urlMensaje="http://www.desarrollador.example";

        switch(view.getId()){
            case R.id.coatiButton:{
                urlMensaje = "http://www.desarrollador.example";
            }break;
        }
        // ActivityWebView gets the address as the "url" extra; the receiver has to read that exact
        // key.
        Intent activityBundle = new Intent(this,ActivityWebView .class);
        activityBundle.putExtra("url",urlMensaje);
        startActivity(activityBundle);

    }

    /**
     * Works like llamarActividadBundle, but starts pronoExt; the id switch again leaves the
     * address unchanged, and it is sent under the "url" key.
     */
    public void llamarActividadPronoExt(View view){
        String urlMensaje="http://www.desarrollador.example";

        switch(view.getId()){
            case R.id.coatiButton:{
                urlMensaje = "http://www.desarrollador.example";
            }break;
        }
        Intent activityPronoExt = new Intent(this,pronoExt.class);
        activityPronoExt.putExtra("url",urlMensaje);
        startActivity(activityPronoExt);

    }



    /**
     * Runs on the UI thread from DownloadJSONData.onPostExecute. The direction-to-icon map is
     * rebuilt on every call, and all values are copied into the views as the strings received,
     * with no formatting.
     */
    public void actualizaInterfaz(RealTimeData registroTemp){
        Map<String ,Integer> arrayMapDirection = new HashMap<String, Integer>();

        // The keys are the sixteen compass points plus "--", matched exactly and case-sensitively
        // against the windDirection string from the feed.
        arrayMapDirection.put("--",R.drawable.nulo);
        arrayMapDirection.put("N",R.drawable.n);
        arrayMapDirection.put("NNE",R.drawable.nne);
        arrayMapDirection.put("NE",R.drawable.ne);
        arrayMapDirection.put("ENE",R.drawable.ene);
        arrayMapDirection.put("E",R.drawable.e);
        arrayMapDirection.put("ESE",R.drawable.ese);
        arrayMapDirection.put("SE",R.drawable.se);
        arrayMapDirection.put("SSE",R.drawable.sse);
        arrayMapDirection.put("S",R.drawable.s);
        arrayMapDirection.put("SSW",R.drawable.ssw);
        arrayMapDirection.put("SW",R.drawable.sw);
        arrayMapDirection.put("WSW",R.drawable.wsw);
        arrayMapDirection.put("W",R.drawable.w);
        arrayMapDirection.put("WNW",R.drawable.wnw);
        arrayMapDirection.put("NW",R.drawable.nw);
        arrayMapDirection.put("NNW",R.drawable.nnw);


        // Views are looked up again on every call, so this method depends on these ids existing in
        // activity_main.
        TextView dateNow = (TextView) findViewById(R.id.dateNow);
        TextView timeNow = (TextView) findViewById(R.id.timeNow);
        TextView temperatureNow = (TextView) findViewById(R.id.temperatureNow);
        TextView windSpeed = (TextView) findViewById(R.id.windSpeed);
        TextView windUnit = (TextView) findViewById(R.id.windUnit);
        TextView windDirection = (TextView) findViewById(R.id.windDirection);
        TextView windBearing = (TextView) findViewById(R.id.windBearing);
        TextView temperatureMin = (TextView) findViewById(R.id.temperatureMin);
        TextView temperatureMax = (TextView) findViewById(R.id.temperatureMax);
        ImageView windDirectionImage = (ImageView) findViewById(R.id.windDirectionImage);
        TextView humidityNow = (TextView) findViewById(R.id.humidityNow);
        TextView pressureNow = (TextView) findViewById(R.id.pressureNow);

        // A register replaced after a failed download reaches this point with whatever defaults
        // RealTimeData gives its fields.
        dateNow.setText(registroTemp.getDateNow());
        timeNow.setText(registroTemp.getTimeNow());
        temperatureNow.setText(registroTemp.getOutsideTemp());
        windSpeed.setText(registroTemp.getWindSpeedLast());
        windUnit.setText(registroTemp.getWindUnit());
        windDirection.setText(registroTemp.getWindDirection());
        windBearing.setText(registroTemp.getWindBearing());
        temperatureMin.setText(registroTemp.getTemperatureTodayLow());
        temperatureMax.setText(registroTemp.getTemperatureTodayHigh());
        humidityNow.setText(registroTemp.getRetivehumidity());
        pressureNow.setText(registroTemp.getBarometer());


        // The wind direction text picks the icon; for example "NNE" gives R.drawable.nne and "--"
        // gives R.drawable.nulo.
        windDirectionImage.setImageResource(arrayMapDirection.get(registroTemp.getWindDirection()));
    }
    //Actualizar interfaz de los avisos especiales
    public void actualizaInterfazAlerta(AvisosEspeciales avisosEspecialesTemp){

        // Called from DownloadJSONDataAlert.onPostExecute with the fields of a single alert, or a
        // fresh AvisosEspeciales after a failure.
        TextView dateAlert = (TextView) findViewById(R.id.dateAlert);
        TextView timeAlert = (TextView) findViewById(R.id.timeAlert);
        TextView messageAlert = (TextView) findViewById(R.id.messageAlert);
        dateAlert.setText(avisosEspecialesTemp.getDateNow());
        timeAlert.setText(avisosEspecialesTemp.getTimeNow());
        messageAlert.setText(avisosEspecialesTemp.getMessageText());
    }
    //Actualizar valores del indice UV
    public void actualizarPantallaUV(UVRayData registroUVIndex){

        // Today's date formatted as day/month/four-digit year with the default locale and time
        // zone; it replaces the dateNow text set by actualizaInterfaz.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());

        // Set to 1 only when the current time is strictly after 10:00 and strictly before 14:00.
        int banderaHorarioCentral = 0;//Bandera que determina si estamos en el horario central
        //Determinar si estamos en el horario entre las 10 y las 14 horas
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String horaInicio = "10:00";
        String horaFinal = "14:00";
        //1* obtener hora actual
        Calendar c1 = Calendar.getInstance();
        // HOUR_OF_DAY is on the 24-hour clock, 0 to 23, so the afternoon bound works as 14.
        int hora = c1.get(Calendar.HOUR_OF_DAY);
        int minutos = c1.get(Calendar.MINUTE);
        // No zero padding is added, so 9:05 becomes "9:5". The HH:mm parser still reads that as
        // 09:05, because the colon separates the two numeric fields.
        String horaActual = hora+":"+minutos;
        //2* Convertir Strings a date
        Date compararInicio = null,compararFinal = null,compararActual = null;

        try {
            // All three strings hold only hour and minute, so they parse onto the same base day,
            // and comparing the Dates compares only the time of day.
            compararInicio=dateFormat.parse(horaInicio);
            compararFinal=dateFormat.parse(horaFinal);
            compararActual = dateFormat.parse(horaActual);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //3* comparar fechas
        Log.i("PRUEBA---<","Resultado "+compararInicio.compareTo(compararActual)+" "+compararFinal.compareTo(compararActual));
        // Both comparisons are strict. At 12:30, the start compares below and the end compares
        // above, so the flag becomes 1. At exactly 10:00 or 14:00, one comparison returns 0 and
        // the flag stays 0.
        if(compararInicio.compareTo(compararActual)<0 && compararFinal.compareTo(compararActual)>0){
            Log.i("PRUEBA---<","Dentro del rango");
            Log.i("PRUEBA---<","Actual "+compararActual.toString()+"- > -"+compararInicio.toString() + " " +compararFinal.compareTo(compararActual));
            banderaHorarioCentral=1;
        }else{
            Log.i("PRUEBA---<","No cumple");
            Log.i("PRUEBA---<","Actual "+compararActual.toString()+"- > -"+compararInicio.toString() + " " +compararFinal.toString());
            banderaHorarioCentral=0;
        }

        //-------------------------------------------
        TextView dateNow = (TextView) findViewById(R.id.dateNow);
        TextView timeNow = (TextView) findViewById(R.id.timeNow);
        TextView textoRadiacion = (TextView) findViewById(R.id.textoRadiacion);
        TextView uvrayNow = (TextView) findViewById(R.id.uvrayNow);
        TextView uvraymessage = (TextView) findViewById(R.id.uvraymessage);
        TextView consejosmessage = (TextView) findViewById(R.id.consejosmessage);
        ImageView pictograma = (ImageView) findViewById(R.id.pictograma);
        LinearLayout tipoRadLayout = (LinearLayout) findViewById(R.id.tipoRadLayout);//Contenedor de los datos
        LinearLayout horarioCentral = (LinearLayout) findViewById(R.id.horarioCentral);
        TextView mensajeHorarioCentral = (TextView) findViewById(R.id.mensajeHorarioCentral);
        int uvindex;
        String uvindexString = registroUVIndex.getUvindex();

        dateNow.setText(formattedDate);

        // The index arrives as text and may have decimals. The cast below truncates toward zero,
        // so "6.8" becomes 6 and selects case 6.
        float f = Float.parseFloat(uvindexString);
        Log.i("PRUEBA---<","Actualizar pantalla UV"+ f);

        uvindex= (int)f;
        Log.i("PRUEBA---<","Actualizar pantalla UV"+ uvindex);

        // Truncated values map to bands. 0 is no data, 1–2 low, 3–5 moderate, 6–7 high and 8–10
        // very high. 11 is extreme, and the default handles every other value, including 12 and
        // above and negatives, the same way as 11.
        switch (uvindex){
            // In each case uvraymessage is written twice. The later setText and setTextColor
            // replace the earlier ones, so the view ends with the radiation-type string in the
            // second color.
            case 0:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.azul));
                uvraymessage.setText(R.string.consejoSinDatos);
                uvraymessage.setTextColor(getResources().getColor(R.color.azul));
                pictograma.setImageResource(R.drawable.nodata);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.azul));
                uvraymessage.setText(R.string.tipoRadiacionSindatos);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoSinDatos);
                consejosmessage.setTextColor(getResources().getColor(R.color.azul));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.azul));
            }break;
            case 1:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color1));
                uvraymessage.setText(R.string.consejoBaja);
                uvraymessage.setTextColor(getResources().getColor(R.color.color1));
                pictograma.setImageResource(R.drawable.png01);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color1));
                uvraymessage.setText(R.string.tipoRadiacionBaja);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoBaja);
                consejosmessage.setTextColor(getResources().getColor(R.color.color1));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color1));
            }break;
            case 2:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color2));
                uvraymessage.setText(R.string.consejoBaja);
                uvraymessage.setTextColor(getResources().getColor(R.color.color2));
                pictograma.setImageResource(R.drawable.png02);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color2));
                uvraymessage.setText(R.string.tipoRadiacionBaja);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoBaja);
                consejosmessage.setTextColor(getResources().getColor(R.color.color2));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color2));
            }break;
            // Case 3 uses black text on its background instead of white. It is the only case that
            // recolors textoRadiacion, so that view stays black after a later update to another
            // band.
            case 3:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color3));
                uvraymessage.setText(R.string.consejoModerada);
                uvraymessage.setTextColor(getResources().getColor(R.color.negro));
                pictograma.setImageResource(R.drawable.png03);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color3));
                uvraymessage.setText(R.string.tipoRadiacionModerada);
                uvraymessage.setTextColor(getResources().getColor(R.color.negro));
                textoRadiacion.setTextColor(getResources().getColor(R.color.negro));
                consejosmessage.setText(R.string.consejoModerada);
                consejosmessage.setTextColor(getResources().getColor(R.color.negro));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color3));
            }break;
            case 4:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color4));
                uvraymessage.setText(R.string.consejoModerada);
                uvraymessage.setTextColor(getResources().getColor(R.color.color4));
                pictograma.setImageResource(R.drawable.png04);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color4));
                uvraymessage.setText(R.string.tipoRadiacionModerada);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoModerada);
                consejosmessage.setTextColor(getResources().getColor(R.color.color4));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color4));
            }break;
            case 5:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color5));
                uvraymessage.setText(R.string.consejoModerada);
                uvraymessage.setTextColor(getResources().getColor(R.color.color5));
                pictograma.setImageResource(R.drawable.png05);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color5));
                uvraymessage.setText(R.string.tipoRadiacionModerada);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoModerada);
                consejosmessage.setTextColor(getResources().getColor(R.color.color5));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color5));
            }break;
            case 6:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color6));
                uvraymessage.setText(R.string.consejoAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color6));
                pictograma.setImageResource(R.drawable.png06);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color6));
                uvraymessage.setText(R.string.tipoRadiacionAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color6));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color6));
            }break;
            case 7:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color7));
                uvraymessage.setText(R.string.consejoAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color7));
                pictograma.setImageResource(R.drawable.png07);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color7));
                uvraymessage.setText(R.string.tipoRadiacionAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color7));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color7));
            }break;
            case 8:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color8));
                uvraymessage.setText(R.string.consejoMuyAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color8));
                pictograma.setImageResource(R.drawable.png08);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color8));
                uvraymessage.setText(R.string.tipoRadiacionMuyAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoMuyAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color8));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color8));
            }break;
            case 9:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color9));
                uvraymessage.setText(R.string.consejoMuyAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color9));
                pictograma.setImageResource(R.drawable.png09);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color9));
                uvraymessage.setText(R.string.tipoRadiacionMuyAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoMuyAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color9));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color9));
            }break;
            case 10:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color10));
                uvraymessage.setText(R.string.consejoMuyAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color10));
                pictograma.setImageResource(R.drawable.png10);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color10));
                uvraymessage.setText(R.string.tipoRadiacionMuyAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoMuyAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color10));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color10));
            }break;
            case 11:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color11));
                uvraymessage.setText(R.string.consejoExtremadamenteAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color11));
                pictograma.setImageResource(R.drawable.png11);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color11));
                uvraymessage.setText(R.string.tipoRadiacionExtremadamenteAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoExtremadamenteAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color11));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color11));
            }break;
            // Repeats case 11, so any index outside 0–11 gets the extreme styling and the png11
            // pictogram.
            default:{
                uvrayNow.setText(uvindexString);
                uvrayNow.setTextColor(getResources().getColor(R.color.color11));
                uvraymessage.setText(R.string.consejoExtremadamenteAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.color11));
                pictograma.setImageResource(R.drawable.png11);
                tipoRadLayout.setBackgroundColor(getResources().getColor(R.color.color11));
                uvraymessage.setText(R.string.tipoRadiacionExtremadamenteAlta);
                uvraymessage.setTextColor(getResources().getColor(R.color.blanco));
                consejosmessage.setText(R.string.consejoExtremadamenteAlta);
                consejosmessage.setTextColor(getResources().getColor(R.color.color11));
                horarioCentral.setBackgroundColor(getResources().getColor(R.color.color11));
            }break;
        }
        // Both branches set the horarioCentral background, so the color the switch gave it is
        // always replaced. For example, at 12:00 with index 5 the box turns red and shows the
        // midday message. With index 2, or at 15:00, it uses color nada and the normal message.
        if(banderaHorarioCentral==1 && uvindex > 2){
            horarioCentral.setBackgroundColor(getResources().getColor(R.color.rojo));
            mensajeHorarioCentral.setTextColor(getResources().getColor(R.color.blanco));
            mensajeHorarioCentral.setText(R.string.mensajeHoraCentral);
        }else{
            horarioCentral.setBackgroundColor(getResources().getColor(R.color.nada));
            mensajeHorarioCentral.setTextColor(getResources().getColor(R.color.blanco));
            mensajeHorarioCentral.setText(R.string.mensajeHoraNormal);
        }
        // Placed after the message branch so it overrides the white text, giving black text for
        // index 3 in either branch.
        if(uvindex==3){
            mensajeHorarioCentral.setTextColor(getResources().getColor(R.color.negro));
        }

    }

    //Tarea que lanza la descarga del indice UV
    class SubTimerTaskGetUVRay extends TimerTask {
        /**
         * The instance created here is replaced on each run. An AsyncTask can be executed only
         * once, so every run needs a fresh DownloadJSONDataUV.
         */
        DownloadJSONDataUV tareaUVRay = new DownloadJSONDataUV();
        @Override
        public void run() {
                tareaUVRay = new DownloadJSONDataUV();
                tareaUVRay.execute(urlUVRay);
        }
    }
    /**
     * Fetches the UV forecast in the background and passes the filled UVRayData to
     * actualizarPantallaUV on the UI thread.
     */
    private class DownloadJSONDataUV extends AsyncTask<String,Void,UVRayData> {

        /**
         * Each task instance fills its own UVRayData, so results from separate downloads never
         * share an object.
         */
        private UVRayData uvRayData = new UVRayData();
        private JSONObject jObject;
        @Override
        protected UVRayData doInBackground(String... urls) {
            try {
                readJSONDatos(urls);
            }catch (Exception e){}
            // Exceptions are discarded here without replacing the object. The returned UVRayData
            // keeps whichever fields were set before a failure, or none at all.
            return uvRayData;
        }

        @Override
        protected void onPostExecute(UVRayData uvRayData) {
            // Runs on the UI thread, which is required because actualizarPantallaUV changes views.
            actualizarPantallaUV(uvRayData);
        }

        private void readJSONDatos(String... url) throws JSONException{
            // A null result from JSONManager skips parsing, and doInBackground returns the
            // untouched UVRayData.
            this.jObject = JSONManager.getJSONfromURL(url[0]);
            Log.i("PRUEBA---<","Antes");

            if(jObject!=null){
                Log.i("PRUEBA---<","Dentro de"+jObject.toString());
                // getJSONArray throws JSONException when "uvindexArray" is missing, which leaves
                // every field unset.
                parseJSONDatos(jObject.getJSONArray("uvindexArray"));
            }
        }
        private void parseJSONDatos(JSONArray uvindexArray) throws JSONException{

            Log.i("PRUEBA---<","Largo del array-->"+uvindexArray.length());
            //Solo se usa la entrada en la posicion 8 del array
            int i=8;
            // An array with eight or fewer entries fails this check, so nothing is set. With nine
            // or more, only the ninth entry, index 8, is read.
            if(i<uvindexArray.length()){
                Log.i("PRUEBA---<","Ciclo");
                Log.i("PRUEBA---<",i+"-->"
                        +uvindexArray.getJSONObject(i).getString("latitud")
                        +uvindexArray.getJSONObject(i).getString("longitud")
                        +uvindexArray.getJSONObject(i).getString("lugar")
                        +uvindexArray.getJSONObject(i).getString("uvindex"));
                // getString throws JSONException on a missing key, so a field absent from the
                // entry stops the copying there and leaves the remaining setters uncalled.
                uvRayData.setLatitud(uvindexArray.getJSONObject(i).getString("latitud"));
                uvRayData.setLongitud(uvindexArray.getJSONObject(i).getString("longitud"));
                uvRayData.setLugar(uvindexArray.getJSONObject(i).getString("lugar"));
                uvRayData.setUvindex(uvindexArray.getJSONObject(i).getString("uvindex"));
        }
        }
    }

    //Tarea que lanza la descarga de los avisos especiales
    class SubTimerTaskGetAlert extends TimerTask {
        /**
         * As with the UV task, each run builds a new DownloadJSONDataAlert, because one AsyncTask
         * instance cannot be executed twice.
         */
        DownloadJSONDataAlert tareaAlert = new DownloadJSONDataAlert();
        @Override
        public void run() {
            tareaAlert = new DownloadJSONDataAlert();
            tareaAlert.execute(urlAlert);
        }
    }
    //Clase para descargar los datos desde la tabla de avisos especiales
    private class DownloadJSONDataAlert extends AsyncTask<String,Void,AvisosEspeciales> {

        /**
         * Filled in place by parseJSONDatos and returned to onPostExecute.
         */
        private AvisosEspeciales avisosEspeciales = new AvisosEspeciales();
        private JSONObject jObject;

        @Override
        protected AvisosEspeciales doInBackground(String... urls) {
            // A failure while downloading or parsing returns a fresh AvisosEspeciales, so the alert
            // views show the placeholders rather than fields mixed from several alerts.
            try {
                readJSONDatos(urls);
            }catch(Exception e){
                avisosEspeciales = new AvisosEspeciales();
            }
            return avisosEspeciales;
        }
        @Override
        protected void onPostExecute(AvisosEspeciales avisosEspeciales) {
            // Runs on the UI thread with either the parsed alert or a fresh empty one.
            actualizaInterfazAlerta(avisosEspeciales);
        }
        private void readJSONDatos(String... url) throws JSONException{
            // When JSONManager returns null, parsing is skipped and the initial AvisosEspeciales
            // is returned unchanged.
            jObject = JSONManager.getJSONfromURL(url[0]);
            if(jObject!=null){
                parseJSONDatos(jObject.getJSONArray("realTimeDataAlert"));
            }
        }
        private void parseJSONDatos(JSONArray alertArray) throws JSONException{
            // Each pass overwrites the same three fields, so only the last element is shown. For
            // example, with three alerts the screen gets index 2. An empty array leaves the object
            // as it was constructed.
            for(int i=0;i<alertArray.length();i++){
                avisosEspeciales.setDateNow(alertArray.getJSONObject(i).getString("dateNow"));
                avisosEspeciales.setTimeNow(alertArray.getJSONObject(i).getString("timeNow"));
                avisosEspeciales.setMessageText(alertArray.getJSONObject(i).getString("messageText"));



                Log.i("PRUEBA---<",i+"-->"+alertArray.getJSONObject(i).getString("dateNow"));
                Log.i("PRUEBA---<",alertArray.getJSONObject(i).getString("timeNow"));
                Log.i("PRUEBA---<",alertArray.getJSONObject(i).getString("messageText"));
            }
        }


    }


    //Tarea que se ejecuta en intervalos configurados
    class SubTimerTaskGetJSON extends TimerTask {
        /**
         * This field value is replaced before its first use; each timer tick creates and executes
         * a fresh DownloadJSONData.
         */
        DownloadJSONData tareaGetData = new DownloadJSONData();
        @Override
        public void run() {
            try {
                // A new AsyncTask per tick keeps every minute's download independent. An exception
                // thrown by execute is only logged, and the timer keeps its schedule.
                tareaGetData = new DownloadJSONData();
                tareaGetData.execute(url);
            } catch (Exception e) {
                Log.i("PRUEBA","error->"+e.getMessage());
                Log.i("PRUEBA","cerrando tarea");
            }
        }
    }
    //Clase para descargar los datos
    private class DownloadJSONData extends AsyncTask<String, Void, RealTimeData> {

        private JSONObject jObject;
        /**
         * One RealTimeData per task; doInBackground swaps it for a new one when reading fails.
         */
        private RealTimeData register = new RealTimeData();

        @Override
        protected RealTimeData doInBackground(String... urls) {
            // A failure while downloading or parsing returns a fresh register, so actualizaInterfaz
            // shows the placeholders rather than a record mixed from several entries.
            try {
                readJSONDatos(urls);
                Log.i("PRUEBA---<","fin de readJSON");
            }catch(Exception e){
                register = new RealTimeData();
            }
            return register;
        }
        @Override
        protected void onPostExecute(RealTimeData registro) {
            //Tengo que llamar al metodo de actualizar los datos en pantalla
            actualizaInterfaz(registro);
        }
        private void readJSONDatos(String... url) throws JSONException{
            this.jObject = JSONManager.getJSONfromURL(url[0]);
            if(jObject!=null){
                // A missing "realTimeData" key makes getJSONArray throw, and doInBackground then
                // returns a fresh register.
                JSONArray  datosArray = jObject.getJSONArray("realTimeData");
                parseJSONDatos(datosArray);

            }
        }
        private void parseJSONDatos(JSONArray datosArray) throws JSONException{
            // Every entry overwrites the same register, so the values shown come from the last
            // element. An empty array leaves the register as constructed.
            for(int i=0;i<datosArray.length();i++){
                register.setDateNow(datosArray.getJSONObject(i).getString("dateNow"));
                register.setTimeNow(datosArray.getJSONObject(i).getString("timeNow"));
                register.setOutsideTemp(datosArray.getJSONObject(i).getString("outsideTemp"));
                register.setWindSpeedLast(datosArray.getJSONObject(i).getString("windSpeedLast"));
                register.setWindUnit(datosArray.getJSONObject(i).getString("windUnit"));
                register.setWindDirection(datosArray.getJSONObject(i).getString("windDirection"));
                register.setWindBearing(datosArray.getJSONObject(i).getString("windBearing"));
                register.setCurrentForecastNumber(datosArray.getJSONObject(i).getString("currentForecastNumber"));
                register.setTemperatureTodayHigh(datosArray.getJSONObject(i).getString("temperatureTodayHigh"));
                register.setTemperatureTodayLow(datosArray.getJSONObject(i).getString("temperatureTodayLow"));
                register.setRetivehumidity(datosArray.getJSONObject(i).getString("retivehumidity"));
                register.setBarometer(datosArray.getJSONObject(i).getString("barometer"));



                // Logging only; these repeat getJSONObject lookups of values already copied into
                // the register.
                Log.i("PRUEBA---<",i+"-->"+datosArray.getJSONObject(i).getString("outsideTemp"));
                Log.i("PRUEBA---<",datosArray.getJSONObject(i).getString("dateNow"));
                Log.i("PRUEBA---<",datosArray.getJSONObject(i).getString("timeNow"));
                Log.i("PRUEBA---<","FORECAST INDEX"+datosArray.getJSONObject(i).getString("currentForecastNumber"));
            }
        }
    }
}
