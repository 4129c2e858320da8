/*
 * Computes sunrise and sunset for one latitude, longitude, date and UTC offset, entirely inside
 * the constructor, and stores the results in fields that the two getters read. computeSunTimes
 * turns the date's UTC year, month and day into a Julian day number. From that it derives a
 * sidereal angle and the sun's position for the start of the day and of the next day. It then
 * steps through 24 hours and compares the sun's altitude with a threshold. Where the altitude
 * changes sign within an hour, a quadratic through the start, middle and end values gives the
 * crossing time, which is parsed into a Date.
 */
package solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SunriseCalculator {
    private double latitude;
    private double longitude;
    private Date date;
    private double utcOffsetDays;
    private double initialOffset;
    /**
     * The found flags are set only by a strict upward or downward crossing; they gate both the
     * Date parsing and the getters.
     */
    private boolean sunriseFound = false;
    private boolean sunsetFound = false;
    private boolean riseEventSet = false;
    private boolean setEventSet = false;
    private boolean polarFlag = false;
    private boolean riseCrossed = false;
    private boolean setCrossed = false;
    private boolean afterGregorian = false;
    private double hourStep;
    private double sunLon0 = 0.0;
    private double sunLon1 = 0.0;
    private double decl0 = 0.0;
    private double decl1 = 0.0;
    private double sunZenith;
    private SimpleDateFormat yearFormat;
    private int hourLoop;
    private int year;
    private int sign;
    private double weekdayOffset;
    private double equationOfTime;
    private int month;
    private int day;
    private double julianDayNumber;
    private int julianDayIndex;
    private double greenwichSidereal;
    private double daysSinceEpoch;
    private double centuries;
    private double dayFraction;
    private double sunLonAtHour;
    private double declAtHour;
    private double lastSunLon;
    private double lastDecl;
    private double lonSpan;
    private double declSpan;
    private double sidereal;
    private double siderealEnd;
    private double hourAngleStart;
    private double hourAngleEnd;
    private double hourAngleMid;
    private double midDecl;
    private double altitudeStart;
    private double altitudeEnd;
    private double altitudeMid;
    private double sinLatitude;
    private double cosLatitude;
    private SimpleDateFormat monthFormat;
    private SimpleDateFormat dayFormat;
    private double eclipticLon;
    private double eclipticLat;
    private double sunriseHour;
    private double sunsetHour;
    private double sunriseMinute;
    private double sunsetMinute;
    private Date sunriseDate;
    private Date sunsetDate;
    private double hourIndex;
    private SimpleDateFormat dateTimeFormat;
    /**
     * Shared by the three field formatters so that year, month and day are read as the UTC
     * calendar date.
     */
    private TimeZone utcZone = TimeZone.getTimeZone("GMT");

    /**
     * A negative longitude is moved into range by adding 360, e.g. -75 becomes 285; the offset is
     * given in hours and computeSunTimes converts it.
     */
    public SunriseCalculator(double latitudeDeg, double longitudeDeg, Date dateValue, double utcOffsetHours) {
        latitude = latitudeDeg;
        longitude = longitudeDeg < 0.0 ? longitudeDeg + 360.0 : longitudeDeg;
        date = dateValue;
        initialOffset = utcOffsetHours;
        utcOffsetDays = utcOffsetHours;
        computeSunTimes();
    }

    /**
     * Must run only once per object, because it rescales utcOffsetDays and longitude in place.
     */
    private void computeSunTimes() {
        try {
            yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
            yearFormat.setLenient(false);
            yearFormat.setTimeZone(utcZone);
            monthFormat = new SimpleDateFormat("M", Locale.getDefault());
            monthFormat.setLenient(false);
            monthFormat.setTimeZone(utcZone);
            dayFormat = new SimpleDateFormat("d", Locale.getDefault());
            dayFormat.setLenient(false);
            dayFormat.setTimeZone(utcZone);
            // Since the formatters use GMT, near midnight these fields can name a different day
            // than the local calendar does.
            year = Integer.parseInt(yearFormat.format(date));
            month = Integer.parseInt(monthFormat.format(date));
            day = Integer.parseInt(dayFormat.format(date));
            // Hours become negated days, e.g. +2 hours becomes -0.0833 days.
            utcOffsetDays /= 24.0;
            utcOffsetDays = -utcOffsetDays;
            // Longitude becomes a fraction of a turn, e.g. 285 becomes 0.7917, which enters the
            // sidereal sum below as seconds.
            longitude /= 360.0;
            if (year >= 1583) {
                afterGregorian = true;
            }
            // Julian day number of the date
            double monthD = month;
            // Worked for 2000-01-01: monthTerm 0, leapTerm -3500, dayTerm -3470, julianBase
            // 1717558, and adding 367*2000 gives 2451558 before the correction.
            double monthTerm = Math.floor((monthD + 9.0) / 12.0);
            double yearD = year;
            double leapTerm = -Math.floor((monthTerm + yearD) * 7.0 / 4.0);
            double monthD2 = month;
            double dayTerm = leapTerm + Math.floor(monthD2 * 275.0 / 9.0);
            double dayD = day;
            double julianBase = dayTerm + dayD + 1.721027E6;
            double yearD2 = year;
            julianDayNumber = julianBase + yearD2 * 367.0;
            // For 2000-01-01: sign -1 because month 1 is below 9, weekdayOffset 8, floor(8/7)=1,
            // offsetFloor 1999, centuryShift 20, equationOfTime -15, so julianDayNumber becomes
            // 2451558-15+2 = 2451545.
            if (afterGregorian) {
                double monthDouble = month;
                if (monthDouble - 9.0 < 0.0) {
                    sign = -1;
                } else {
                    sign = 1;
                }
                double monthDouble2 = month;
                weekdayOffset = Math.abs(monthDouble2 - 9.0);
                double yearDouble = year;
                double signDouble = sign;
                double centuryFloor = Math.floor(weekdayOffset / 7.0);
                signDouble *= centuryFloor;
                double offsetFloor = Math.floor(yearDouble + signDouble);
                double centuryShift = Math.floor(offsetFloor / 100.0);
                centuryShift += 1.0;
                equationOfTime = -Math.floor(centuryShift * 0.75);
                julianDayNumber += equationOfTime;
                julianDayNumber += 2.0;
            }
            // Truncating, subtracting one and adding 0.5 relative to 2451545 puts daysSinceEpoch
            // at -0.5 for 2000-01-01.
            julianDayIndex = (int) julianDayNumber;
            julianDayIndex -= 1;
            double dayIndexD = julianDayIndex;
            daysSinceEpoch = dayIndexD - 2.451545E6;
            daysSinceEpoch += 0.5;
            // Counts units of 36525 days plus 1 and scales the small century terms in the position
            // formulas below.
            centuries = daysSinceEpoch / 36525.0;
            centuries += 1.0;
            // The sum is divided by 86400 seconds, keeps only its fractional turn and becomes
            // radians in [0, 2π); it must use daysSinceEpoch before the offset shift below,
            // because the offset already enters here through its own term.
            greenwichSidereal = (24110.5 + 8.640184813E6 * daysSinceEpoch / 36525.0
                    + 86636.6 * utcOffsetDays + 86400.0 * longitude) / 86400.0;
            greenwichSidereal = greenwichSidereal - Math.floor(greenwichSidereal);
            greenwichSidereal = greenwichSidereal * 2.0 * 3.141592653589793;
            // Shifts the start of the day by the offset, e.g. -0.5 becomes -0.5833 for +2 hours.
            daysSinceEpoch += utcOffsetDays;
            // Sun's longitude and declination at the start of this day and of the next
            for (hourLoop = 0; hourLoop <= 1; ++hourLoop) {
                // Each pass wraps a mean angle and a mean anomaly to one turn in radians, corrects
                // the angle and derives the declination, with each arcsine written as
                // atan(x/sqrt(1-x²)); pass 0 fills sunLon0/decl0 and pass 1, one day later, fills
                // sunLon1/decl1.
                eclipticLon = 0.779072 + 0.00273790931 * daysSinceEpoch;
                eclipticLon = eclipticLon - Math.floor(eclipticLon);
                eclipticLon = eclipticLon * 2.0 * 3.141592653589793;
                double meanAnomaly = 0.993126 + 0.0027377785 * daysSinceEpoch;
                meanAnomaly = meanAnomaly - Math.floor(meanAnomaly);
                meanAnomaly = meanAnomaly * 2.0 * 3.141592653589793;
                double eqTerm = Math.sin(eclipticLon) * 0.39785
                        - Math.sin(eclipticLon - meanAnomaly) * 0.01
                        + Math.sin(eclipticLon + meanAnomaly) * 0.00333
                        - Math.sin(eclipticLon) * 0.00021 * centuries;
                double radiusA = 1.0 - 0.03349 * Math.cos(meanAnomaly);
                double twiceLon = eclipticLon * 2.0;
                double radiusB = radiusA
                        - Math.cos(twiceLon) * 0.00014
                        + 8.0E-5 * Math.cos(eclipticLon);
                double lonSin = -0.0001
                        - Math.sin(twiceLon) * 0.04129
                        + 0.03211 * Math.sin(meanAnomaly)
                        + Math.sin(twiceLon - meanAnomaly) * 0.00104
                        - Math.sin(twiceLon + meanAnomaly) * 0.00035
                        - Math.sin(meanAnomaly) * 8.0E-5 * centuries;
                lonSin /= Math.sqrt(radiusB - eqTerm * eqTerm);
                eclipticLon += Math.atan(lonSin / Math.sqrt(1.0 - lonSin * lonSin));
                double latSin = eqTerm / Math.sqrt(radiusB);
                eclipticLat = Math.atan(latSin / Math.sqrt(1.0 - latSin * latSin));
                if (hourLoop == 0) {
                    sunLon0 = eclipticLon;
                    decl0 = eclipticLat;
                } else {
                    sunLon1 = eclipticLon;
                    decl1 = eclipticLat;
                }
                daysSinceEpoch += 1.0;
            }
            // If the angle wrapped past 2π between the two days, 2π is added so that interpolation
            // moves forward, e.g. 6.27 and 0.01 become 6.27 and 6.293.
            if (sunLon1 < sunLon0) {
                sunLon1 = sunLon1 + 6.283185307179586;
            }
            // Subtracting cos(sunZenith) from every altitude value makes zero the threshold that
            // the search looks for.
            sunZenith = 1.5853349194640092;
            sinLatitude = Math.sin(latitude * 3.141592653589793 / 180.0);
            cosLatitude = Math.cos(latitude * 3.141592653589793 / 180.0);
            lastSunLon = sunLon0;
            lastDecl = decl0;
            lonSpan = sunLon1 - lastSunLon;
            declSpan = decl1 - lastDecl;
            // The angle that sidereal advances per loop hour; hour angles are sidereal minus the
            // interpolated sun angle.
            hourStep = 0.26251616834300473;
            // 99 marks a time not yet found; a time becomes a Date only when its found flag is
            // set.
            sunriseHour = 99.0;
            sunriseMinute = 99.0;
            sunsetHour = 99.0;
            sunsetMinute = 99.0;
            altitudeStart = 0.0;
            altitudeEnd = 0.0;
            // Hour by hour, find where the sun's altitude crosses the horizon by quadratic interpolation
            for (hourLoop = 0; hourLoop < 24; ++hourLoop) {
                double hourD = hourLoop;
                hourIndex = hourD;
                dayFraction = (hourD + 1.0) / 24.0;
                sunLonAtHour = sunLon0 + lonSpan * dayFraction;
                declAtHour = decl0 + declSpan * dayFraction;
                sidereal = greenwichSidereal + hourD * hourStep;
                siderealEnd = sidereal + hourStep;
                hourAngleStart = sidereal - lastSunLon;
                hourAngleEnd = siderealEnd - sunLonAtHour;
                hourAngleMid = (hourAngleStart + hourAngleEnd) / 2.0;
                midDecl = (lastDecl + declAtHour) / 2.0;
                // Only hour 0 evaluates its start altitude; later hours reuse the previous end
                // value, so each point is computed once.
                if (hourLoop == 0) {
                    altitudeStart = sinLatitude * Math.sin(lastDecl) + cosLatitude * Math.cos(lastDecl) * Math.cos(hourAngleStart) - Math.cos(sunZenith);
                } else {
                    altitudeStart = altitudeEnd;
                }
                altitudeEnd = sinLatitude * Math.sin(declAtHour) + cosLatitude * Math.cos(declAtHour) * Math.cos(hourAngleEnd) - Math.cos(sunZenith);
                // True exactly when one endpoint is negative and the other is zero or positive.
                if ((altitudeStart < 0.0 || altitudeEnd < 0.0) && (altitudeStart >= 0.0 || altitudeEnd >= 0.0)) {
                    altitudeMid = sinLatitude * Math.sin(midDecl) + cosLatitude * Math.cos(midDecl) * Math.cos(hourAngleMid) - Math.cos(sunZenith);
                    // f(t)=a·t²+b·t+altitudeStart passes through the start, mid and end values at
                    // t=0, 0.5 and 1; c is its discriminant, and a negative c records nothing.
                    double a = altitudeEnd * 2.0 - altitudeMid * 4.0 + altitudeStart * 2.0;
                    double b = altitudeMid * 4.0 - 3.0 * altitudeStart - altitudeEnd;
                    double c = b * b - a * 4.0 * altitudeStart;
                    if (c >= 0.0) {
                        double g = Math.sqrt(c);
                        riseCrossed = false;
                        setCrossed = false;
                        // Both tests are strict, so an endpoint exactly at zero sets neither flag
                        // and records no time.
                        if (altitudeStart < 0.0 && altitudeEnd > 0.0) {
                            riseCrossed = true;
                            sunriseFound = true;
                        }
                        if (altitudeStart > 0.0 && altitudeEnd < 0.0) {
                            setCrossed = true;
                            sunsetFound = true;
                        }
                        // The + root is taken unless it falls outside [0, 1]; e.g. values -0.1,
                        // 0.02, 0.1 give a -0.08, b 0.28, c 0.0464 and root 0.404.
                        double root = (g - b) / (a * 2.0);
                        if (root > 1.0 || root < 0.0) {
                            root = (-g - b) / (a * 2.0);
                        }
                        if (riseCrossed) {
                            // Adding 1/120 hour before the floors rounds to the nearest minute:
                            // hour 6 with root 0.404 gives 6.412, i.e. 6:24; a later crossing of
                            // the same kind overwrites an earlier one.
                            sunriseHour = Math.floor(hourIndex + root + 0.008333333333333333);
                            sunriseMinute = Math.floor((hourIndex + root + 0.008333333333333333 - sunriseHour) * 60.0);
                        }
                        if (setCrossed) {
                            sunsetHour = Math.floor(hourIndex + root + 0.008333333333333333);
                            sunsetMinute = Math.floor((hourIndex + root + 0.008333333333333333 - sunsetHour) * 60.0);
                        }
                        lastSunLon = sunLonAtHour;
                        lastDecl = declAtHour;
                    } else {
                        lastSunLon = sunLonAtHour;
                        lastDecl = declAtHour;
                    }
                } else {
                    lastSunLon = sunLonAtHour;
                    lastDecl = declAtHour;
                }
            }
            // With no crossing at all, a negative final altitude sets setEventSet and any other
            // value sets riseEventSet.
            if (!sunriseFound && !sunsetFound) {
                if (altitudeEnd < 0.0) {
                    setEventSet = true;
                } else {
                    riseEventSet = true;
                }
            }
            // The formatter keeps the JVM default time zone, so the hour and minute are read as
            // wall-clock time there; the constructor's offset affected only the computed numbers.
            dateTimeFormat = new SimpleDateFormat("d M yyyy HH:mm", Locale.US);
            if (sunriseFound) {
                sunriseDate = dateTimeFormat.parse(day + " " + month + " " + year
                        + " " + (int) sunriseHour + ":" + (int) sunriseMinute);
            }
            if (sunsetFound) {
                sunsetDate = dateTimeFormat.parse(day + " " + month + " " + year
                        + " " + (int) sunsetHour + ":" + (int) sunsetMinute);
            }
        } catch (ParseException e) {
            // A failed parse nulls both Dates while the found flags stay set, so both getters
            // return null.
            sunriseDate = null;
            sunsetDate = null;
        }
    }

    /**
     * Returns null when no upward crossing was found or parsing failed; otherwise the stored Date
     * object itself.
     */
    public Date getSunrise() {
        if (sunriseFound) {
            return sunriseDate;
        } else {
            return null;
        }
    }

    /**
     * Returns null when no downward crossing was found or parsing failed.
     */
    public Date getSunset() {
        if (sunsetFound) {
            return sunsetDate;
        } else {
            return null;
        }
    }
}
