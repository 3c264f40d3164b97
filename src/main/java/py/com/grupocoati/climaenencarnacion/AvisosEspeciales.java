/*
 * Holds a date, a time and a message text as three strings, set and read through plain accessors
 * that do no checking.
 */
package py.com.grupocoati.climaenencarnacion;

public class AvisosEspeciales {

    /**
     * The getters return these dash placeholders until a setter replaces them.
     */
    private String  dateNow = "--/--/----", timeNow = "--:--", messageText = "--" ;

    public void setDateNow(String dateNow){
        this.dateNow = dateNow;
    }
    public void setTimeNow(String timeNow){
        this.timeNow = timeNow;
    }
    public void setMessageText(String messageText){
        this.messageText = messageText;
    }

    public String getDateNow(){
        return this.dateNow;
    }
    public String getTimeNow(){
        return this.timeNow;
    }
    public String getMessageText(){
        return this.messageText;
    }


}
