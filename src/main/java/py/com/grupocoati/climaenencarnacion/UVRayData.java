package py.com.grupocoati.climaenencarnacion;

/**
 * Holds one UV index entry as text. The index starts as "0", which actualizarPantallaUV shows as
 * no data.
 */
public class UVRayData {

    private String latitud = "--", longitud = "--", lugar = "--", uvindex = "0";

    public void setLatitud(String latitud){
        this.latitud = latitud;
    }
    public void setLongitud(String longitud){
        this.longitud = longitud;
    }
    public void setLugar(String lugar){
        this.lugar = lugar;
    }
    public void setUvindex(String uvindex){
        this.uvindex = uvindex;
    }

    public String getUvindex(){
        return this.uvindex;
    }
}
