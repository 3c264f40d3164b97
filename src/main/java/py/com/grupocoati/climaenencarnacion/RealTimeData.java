/*
 * Carries one weather reading as a flat set of string fields, each paired with a plain getter and
 * setter that store and return the value unchanged. Numbers, units, flags and times all arrive and
 * leave as text, with no parsing or range checks. Every field starts as a placeholder, so a getter
 * called before any setter still yields printable text. Only setOutsideTemp does more than assign:
 * it logs the new value first.
 */
package py.com.grupocoati.climaenencarnacion;

import android.util.Log;

public class RealTimeData {
    /**
     * The placeholders follow the expected shape for a few fields: the date is --/--/----, the
     * time is --:--, outside temperature and wind direction are --, and most others are --.-.
     * Units start with real values (C, hPa, mm, and km\h, since the literal yields a single
     * backslash between km and h). cloudBaseUnit starts as --.- and currentForecastNumber as 0.
     */
    private String  dateNow = "--/--/----", timeNow = "--:--", outsideTemp = "--",
                    retivehumidity = "--.-", devPoint = "--.-", windSpeedAvg = "--.-",
                    windSpeedLast = "--.-", windBearing = "--.-", currentRainRate = "--.-",
                    rainToday = "--.-", barometer = "--.-", windDirection = "--",
                    windSpeedBeaufort = "--.-", windUnit = "km\\h", temperatureUnit = "C",
                    pressureUnit = "hPa", rainUnit = "mm", windRunToday = "--.-",
                    pressureTrendValue = "--.-", monthlyRainfall = "--.-", yearlyRainfall = "--.-",
                    yesterdayRainfall = "--.-", insideTemp = "--.-", insideHumidity ="--.-",
                    windChill ="--.-", temperatureTrendValue ="--.-", temperatureTodayHigh = "--.-",
                    temperatureTodayHighTime = "--.-", temperatureTodayLow = "--.-", temperatureTodayLowTime = "--.-",
                    windTodayHighAVG = "--.-", windTodayHighAVGTime = "--.-", windTodayHighGust = "--.-",
                    windTodayHighGustTime = "--.-", pressureTodayHigh = "--.-", pressureTodayHighTime = "--.-",
                    pressureTodayLow = "--.-", pressureTodayLowTime = "--.-", wind10MinHighGust = "--.-",
                    heatIndex = "--.-", humidex = "--.-", uvIndex = "--.-",
                    evapotranspirationToday = "--.-", solarRadiation = "--.-", wind10AVGBearing = "--.-",
                    rainfallLastHour = "--.-", currentForecastNumber ="0", isDayLight = "--.-",
                    sensorContactLost = "--.-", windDirectionAVG = "--.-", cloudBase = "--.-",
                    cloudBaseUnit = "--.-", apparentTemp = "--.-", sunshineHoursToday = "--.-",
                    currentTheoreticalMaxSolarRadiation = "--.-", isSunny = "--.-"
                    ;

    /**
     * Returns the date as last stored, or --/--/---- before any setter call. JSONParserRealTime
     * fills it from each array element's dateNow key.
     */
    public String getDateNow(){
        return this.dateNow;
    }
    /**
     * Returns --:-- until setTimeNow runs. The value is never reformatted, so it keeps whatever
     * layout the JSON used.
     */
    public String getTimeNow(){
        return this.timeNow;
    }
    /**
     * Returns -- until setOutsideTemp runs. JSONParserRealTime.getRegister reads it for its log
     * line before handing the object out.
     */
    public String getOutsideTemp(){
        return this.outsideTemp;
    }
    /**
     * Returns the stored text untouched. A caller that needs a number must parse it and handle the
     * --.- default, which does not parse as a number.
     */
    public String getRetivehumidity() {
        return retivehumidity;
    }
    public String getDevPoint() {
        return devPoint;
    }
    /**
     * Average and last wind speeds are separate fields with separate defaults, so storing one
     * leaves the other at --.-.
     */
    public String getWindSpeedAvg() {
        return windSpeedAvg;
    }
    public String getWindSpeedLast() {
        return windSpeedLast;
    }
    public String getWindBearing() {
        return windBearing;
    }
    public String getCurrentRainRate() {
        return currentRainRate;
    }
    public String getRainToday() {
        return rainToday;
    }
    public String getBarometer() {
        return barometer;
    }
    /**
     * Defaults to -- rather than --.-, so a check for a missing value cannot test one placeholder
     * across all fields.
     */
    public String getWindDirection() {
        return windDirection;
    }
    public String getWindSpeedBeaufort() {
        return windSpeedBeaufort;
    }
    /**
     * Defaults to km\h with one backslash, because the source literal escapes it. Callers printing
     * the unit get exactly that text.
     */
    public String getWindUnit() {
        return windUnit;
    }
    /**
     * The unit getters start with real labels (C here, hPa and mm below), so units can be shown
     * before any reading is stored.
     */
    public String getTemperatureUnit() {
        return temperatureUnit;
    }
    public String getPressureUnit() {
        return pressureUnit;
    }
    public String getRainUnit() {
        return rainUnit;
    }
    public String getWindRunToday() {
        return windRunToday;
    }
    /**
     * Trend values are plain text. Callers deriving a direction from the sign must first rule out
     * the --.- default.
     */
    public String getPressureTrendValue() {
        return pressureTrendValue;
    }
    /**
     * Monthly, yearly and yesterday totals are stored independently. Nothing here sums daily rain
     * into them or checks that they agree.
     */
    public String getMonthlyRainfall() {
        return monthlyRainfall;
    }
    public String getYearlyRainfall() {
        return yearlyRainfall;
    }
    public String getYesterdayRainfall() {
        return yesterdayRainfall;
    }
    public String getInsideTemp() {
        return insideTemp;
    }
    public String getInsideHumidity() {
        return insideHumidity;
    }
    public String getWindChill() {
        return windChill;
    }
    public String getTemperatureTrendValue() {
        return temperatureTrendValue;
    }
    public String getTemperatureTodayHigh() {
        return temperatureTodayHigh;
    }
    /**
     * Time-of-day fields such as this one default to --.-, not the --:-- used by timeNow, so an
     * unset time does not look like a clock value.
     */
    public String getTemperatureTodayHighTime() {
        return temperatureTodayHighTime;
    }
    public String getTemperatureTodayLow() {
        return temperatureTodayLow;
    }
    public String getTemperatureTodayLowTime() {
        return temperatureTodayLowTime;
    }
    public String getWindTodayHighAVG() {
        return windTodayHighAVG;
    }
    public String getWindTodayHighAVGTime() {
        return windTodayHighAVGTime;
    }
    public String getWindTodayHighGust() {
        return windTodayHighGust;
    }
    public String getWindTodayHighGustTime() {
        return windTodayHighGustTime;
    }
    /**
     * Daily high and low values and their times are separate fields, so updating a high without
     * its time leaves the old or default time in place.
     */
    public String getPressureTodayHigh() {
        return pressureTodayHigh;
    }
    public String getPressureTodayHighTime() {
        return pressureTodayHighTime;
    }
    public String getPressureTodayLow() {
        return pressureTodayLow;
    }
    public String getPressureTodayLowTime() {
        return pressureTodayLowTime;
    }
    public String getWind10MinHighGust() {
        return wind10MinHighGust;
    }
    public String getHeatIndex() {
        return heatIndex;
    }
    public String getHumidex() {
        return humidex;
    }
    public String getUvIndex() {
        return uvIndex;
    }
    public String getEvapotranspirationToday() {
        return evapotranspirationToday;
    }
    public String getSolarRadiation() {
        return solarRadiation;
    }
    /**
     * Both bearing fields default to --.-, while windDirection defaults to --, so direction-like
     * values do not share a placeholder.
     */
    public String getWind10AVGBearing() {
        return wind10AVGBearing;
    }
    public String getRainfallLastHour() {
        return rainfallLastHour;
    }
    /**
     * This is the only reading whose default is the digit 0 instead of dashes, so an unset value
     * cannot be told apart from a stored 0.
     */
    public String getCurrentForecastNumber() {
        return currentForecastNumber;
    }
    /**
     * Flag-like values are strings too. Callers comparing them to a flag string must also expect
     * the --.- default.
     */
    public String getIsDayLight() {
        return isDayLight;
    }
    public String getSensorContactLost() {
        return sensorContactLost;
    }
    public String getWindDirectionAVG() {
        return windDirectionAVG;
    }
    public String getCloudBase() {
        return cloudBase;
    }
    /**
     * Unlike the other unit fields, this one starts as --.- rather than a unit label.
     */
    public String getCloudBaseUnit() {
        return cloudBaseUnit;
    }
    public String getApparentTemp() {
        return apparentTemp;
    }
    public String getSunshineHoursToday() {
        return sunshineHoursToday;
    }
    public String getCurrentTheoreticalMaxSolarRadiation() {
        return currentTheoreticalMaxSolarRadiation;
    }
    /**
     * Returns the field itself. Strings are immutable, so a caller cannot change the stored value
     * through the returned reference.
     */
    public String getIsSunny() {
        return isSunny;
    }


    /**
     * Setters store the argument as given, null included, with no trimming or validation. The
     * matching getter then returns that same value.
     */
    public void setDateNow(String dateNow){
        this.dateNow = dateNow;
    }
    public void setTimeNow(String timeNow){
        this.timeNow = timeNow;
    }
    /**
     * The only setter with a side effect: it logs the incoming value under the PRUEBA---< tag, so
     * JSONParserRealTime produces one such line per array element.
     */
    public void setOutsideTemp(String outsideTemp){
        Log.i("PRUEBA---<", "en el set " + outsideTemp);
        this.outsideTemp = outsideTemp;
    }
    /**
     * JSONParserRealTime calls only setDateNow, setTimeNow and setOutsideTemp, so after its parse
     * this field and every other one below keep their defaults.
     */
    public void setRetivehumidity(String retivehumidity) {
        this.retivehumidity = retivehumidity;
    }
    public void setDevPoint(String devPoint) {
        this.devPoint = devPoint;
    }
    public void setWindSpeedAvg(String windSpeedAvg) {
        this.windSpeedAvg = windSpeedAvg;
    }
    public void setWindSpeedLast(String windSpeedLast) {
        this.windSpeedLast = windSpeedLast;
    }
    public void setWindBearing(String windBearing) {
        this.windBearing = windBearing;
    }
    public void setCurrentRainRate(String currentRainRate) {
        this.currentRainRate = currentRainRate;
    }
    public void setRainToday(String rainToday) {
        this.rainToday = rainToday;
    }
    public void setBarometer(String barometer) {
        this.barometer = barometer;
    }
    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }
    public void setWindSpeedBeaufort(String windSpeedBeaufort) {
        this.windSpeedBeaufort = windSpeedBeaufort;
    }
    /**
     * Changing a unit label converts no stored reading, so values set elsewhere must already be in
     * the unit written here.
     */
    public void setWindUnit(String windUnit) {
        this.windUnit = windUnit;
    }
    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
    public void setPressureUnit(String pressureUnit) {
        this.pressureUnit = pressureUnit;
    }
    public void setRainUnit(String rainUnit) {
        this.rainUnit = rainUnit;
    }
    public void setWindRunToday(String windRunToday) {
        this.windRunToday = windRunToday;
    }
    public void setPressureTrendValue(String pressureTrendValue) {
        this.pressureTrendValue = pressureTrendValue;
    }
    public void setMonthlyRainfall(String monthlyRainfall) {
        this.monthlyRainfall = monthlyRainfall;
    }
    public void setYearlyRainfall(String yearlyRainfall) {
        this.yearlyRainfall = yearlyRainfall;
    }
    public void setYesterdayRainfall(String yesterdayRainfall) {
        this.yesterdayRainfall = yesterdayRainfall;
    }
    public void setInsideTemp(String insideTemp) {
        this.insideTemp = insideTemp;
    }
    public void setInsideHumidity(String insideHumidity) {
        this.insideHumidity = insideHumidity;
    }
    public void setWindChill(String windChill) {
        this.windChill = windChill;
    }
    /**
     * Accepts any text, including values that are not numbers. Nothing here rejects or normalizes
     * the input.
     */
    public void setTemperatureTrendValue(String temperatureTrendValue) {
        this.temperatureTrendValue = temperatureTrendValue;
    }
    public void setTemperatureTodayHigh(String temperatureTodayHigh) {
        this.temperatureTodayHigh = temperatureTodayHigh;
    }
    public void setTemperatureTodayHighTime(String temperatureTodayHighTime) {
        this.temperatureTodayHighTime = temperatureTodayHighTime;
    }
    public void setTemperatureTodayLow(String temperatureTodayLow) {
        this.temperatureTodayLow = temperatureTodayLow;
    }
    public void setTemperatureTodayLowTime(String temperatureTodayLowTime) {
        this.temperatureTodayLowTime = temperatureTodayLowTime;
    }
    public void setWindTodayHighAVG(String windTodayHighAVG) {
        this.windTodayHighAVG = windTodayHighAVG;
    }
    public void setWindTodayHighAVGTime(String windTodayHighAVGTime) {
        this.windTodayHighAVGTime = windTodayHighAVGTime;
    }
    public void setWindTodayHighGust(String windTodayHighGust) {
        this.windTodayHighGust = windTodayHighGust;
    }
    /**
     * Time fields take any string. Storing a time here does not touch the matching high value, and
     * storing the high value does not touch the time.
     */
    public void setWindTodayHighGustTime(String windTodayHighGustTime) {
        this.windTodayHighGustTime = windTodayHighGustTime;
    }
    public void setPressureTodayHigh(String pressureTodayHigh) {
        this.pressureTodayHigh = pressureTodayHigh;
    }
    public void setPressureTodayHighTime(String pressureTodayHighTime) {
        this.pressureTodayHighTime = pressureTodayHighTime;
    }
    public void setPressureTodayLow(String pressureTodayLow) {
        this.pressureTodayLow = pressureTodayLow;
    }
    public void setPressureTodayLowTime(String pressureTodayLowTime) {
        this.pressureTodayLowTime = pressureTodayLowTime;
    }
    public void setWind10MinHighGust(String wind10MinHighGust) {
        this.wind10MinHighGust = wind10MinHighGust;
    }
    public void setHeatIndex(String heatIndex) {
        this.heatIndex = heatIndex;
    }
    public void setHumidex(String humidex) {
        this.humidex = humidex;
    }
    public void setUvIndex(String uvIndex) {
        this.uvIndex = uvIndex;
    }
    public void setEvapotranspirationToday(String evapotranspirationToday) {
        this.evapotranspirationToday = evapotranspirationToday;
    }
    public void setSolarRadiation(String solarRadiation) {
        this.solarRadiation = solarRadiation;
    }
    public void setWind10AVGBearing(String wind10AVGBearing) {
        this.wind10AVGBearing = wind10AVGBearing;
    }
    public void setRainfallLastHour(String rainfallLastHour) {
        this.rainfallLastHour = rainfallLastHour;
    }
    /**
     * Replacing the 0 default with null or an empty string is allowed, and
     * getCurrentForecastNumber returns it unchanged.
     */
    public void setCurrentForecastNumber(String currentForecastNumber) {
        this.currentForecastNumber = currentForecastNumber;
    }
    public void setIsDayLight(String isDayLight) {
        this.isDayLight = isDayLight;
    }
    public void setSensorContactLost(String sensorContactLost) {
        this.sensorContactLost = sensorContactLost;
    }
    public void setWindDirectionAVG(String windDirectionAVG) {
        this.windDirectionAVG = windDirectionAVG;
    }
    public void setCloudBase(String cloudBase) {
        this.cloudBase = cloudBase;
    }
    /**
     * Storing a unit here is the only way to give cloudBaseUnit a label, since its default is
     * --.-.
     */
    public void setCloudBaseUnit(String cloudBaseUnit) {
        this.cloudBaseUnit = cloudBaseUnit;
    }
    public void setApparentTemp(String apparentTemp) {
        this.apparentTemp = apparentTemp;
    }
    public void setSunshineHoursToday(String sunshineHoursToday) {
        this.sunshineHoursToday = sunshineHoursToday;
    }
    public void setCurrentTheoreticalMaxSolarRadiation(String currentTheoreticalMaxSolarRadiation) {
        this.currentTheoreticalMaxSolarRadiation = currentTheoreticalMaxSolarRadiation;
    }
    /**
     * Like the other setters, this keeps only the latest value, so calling it twice discards the
     * first value.
     */
    public void setIsSunny(String isSunny) {
        this.isSunny = isSunny;
    }

}
