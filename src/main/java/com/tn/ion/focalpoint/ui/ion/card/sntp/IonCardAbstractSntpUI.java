/*
 * Base class for card detail screens dealing with SNTP, holding a table that maps the integer time
 * zone codes 1 to 63 to display labels. Each label is looked up once through
 * Utils.getResourceString when the enum class is initialized, so the text follows the loaded
 * resources and not the constant names. Callers turn a code read from a card into a constant with
 * fromInteger, show it through toString, and send getValue back as the code. The class adds no
 * state of its own beyond the card model it passes up through its constructor.
 */
package com.tn.ion.focalpoint.ui.ion.card.sntp;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOCard;

public class IonCardAbstractSntpUI extends IonAbstractCardDetailUI 
{
	/**
	 * Pinning the id stops Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = -8404209696399240063L;
    
    /**
     * Protected, so only subclasses and same-package code use it; each constant pairs a numeric
     * code with a localized label.
     */
    protected enum UTCTimezoneEnum{
        /**
         * The fallback constant: its code, Integer.MIN_VALUE, lies outside the numbered range, and
         * its label is a literal rather than a resource lookup.
         */
        unknown(Integer.MIN_VALUE, "Unknown"), 
        /**
         * For the numbered constants the code equals the ordinal, since unknown comes first, but
         * fromInteger matches on the stored value, so reordering the constants does not change
         * which code maps to which zone.
         */
        timezone1(1, Utils.getResourceString("(GMT-12_00)Eniwetok_Kwajalein")), //$NON-NLS-1$
        timezone2(2, Utils.getResourceString("(GMT-11_00)Midway_Island_Samoa")), //$NON-NLS-1$
        timezone3(3, Utils.getResourceString("(GMT-10_00)Hawaii")), //$NON-NLS-1$
        timezone4(4, Utils.getResourceString("(GMT-09_00)Alaska")), //$NON-NLS-1$
        timezone5(5, Utils.getResourceString("(GMT-08_00)Pacific_Time_(US&Canada)_Tijuana")), //$NON-NLS-1$
        timezone6(6, Utils.getResourceString("(GMT-07_00)Arizona")), //$NON-NLS-1$
        timezone7(7, Utils.getResourceString("(GMT-07_00)Mountain_Time_(US&Canada)")), //$NON-NLS-1$
        timezone8(8, Utils.getResourceString("(GMT-06_00)Central_Time_(US&Canada)")), //$NON-NLS-1$
        timezone9(9, Utils.getResourceString("(GMT-06_00)Mexico_City_Tegucigalpa")), //$NON-NLS-1$
        timezone10(10, Utils.getResourceString("(GMT-06_00)Saskatchewan")), //$NON-NLS-1$
        timezone11(11, Utils.getResourceString("(GMT-05_00)Bogota_Lima_Quito")), //$NON-NLS-1$
        timezone12(12, Utils.getResourceString("(GMT-05_00)Eastern_Time_(US&Canada)")), //$NON-NLS-1$
        timezone13(13, Utils.getResourceString("(GMT-05_00)Indiana_(East)")), //$NON-NLS-1$
        timezone14(14, Utils.getResourceString("(GMT-04_00)Atlantic_Time_(Canada)")), //$NON-NLS-1$
        timezone15(15, Utils.getResourceString("(GMT-04_00)Caracas_La_Paz")), //$NON-NLS-1$
        timezone16(16, Utils.getResourceString("(GMT-04_00)Santiago")), //$NON-NLS-1$
        timezone17(17, Utils.getResourceString("(GMT-03_30)Newfoundland")), //$NON-NLS-1$
        timezone18(18, Utils.getResourceString("(GMT-03_00)Brasilia")), //$NON-NLS-1$
        timezone19(19, Utils.getResourceString("(GMT-03_00)Buenos_Aires_Georgetown")), //$NON-NLS-1$
        timezone20(20, Utils.getResourceString("(GMT-02_00)Mid-Atlantic")), //$NON-NLS-1$
        timezone21(21, Utils.getResourceString("(GMT-01_00)Azores_Cape_Verde_Is.")), //$NON-NLS-1$
        timezone22(22, Utils.getResourceString("(GMT)Casablanca_Monrovia")), //$NON-NLS-1$
        timezone23(23, Utils.getResourceString("(GMT)Greenwich_Mean_Time_Dublin_Edinburgh_Lisbon_London")), //$NON-NLS-1$
        timezone24(24, Utils.getResourceString("(GMT+01_00)Amsterdam_Berlin_Bern_Rome_Stockholm_Vienna")), //$NON-NLS-1$
        timezone25(25, Utils.getResourceString("(GMT+01_00)Belgrade_Bratislava_Budapest_Ljubljana_Prague")), //$NON-NLS-1$
        timezone26(26, Utils.getResourceString("(GMT+01_00)Brussels_Copenhagen_Madrid_Paris_Vilnius")), //$NON-NLS-1$
        timezone27(27, Utils.getResourceString("(GMT+01_00)Sarajevo_Skopje_Sofija_Warsaw_Zagreb")), //$NON-NLS-1$
        timezone28(28, Utils.getResourceString("(GMT+02_00)Athens_Istanbul_Minsk")), //$NON-NLS-1$
        timezone29(29, Utils.getResourceString("(GMT+02_00)Bucharest")), //$NON-NLS-1$
        timezone30(30, Utils.getResourceString("(GMT+02_00)Cairo")), //$NON-NLS-1$
        timezone31(31, Utils.getResourceString("(GMT+02_00)Harare_Pretoria")), //$NON-NLS-1$
        timezone32(32, Utils.getResourceString("(GMT+02_00)Helsinki_Riga_Tallinn")), //$NON-NLS-1$
        timezone33(33, Utils.getResourceString("(GMT+02_00)Jerusalem")), //$NON-NLS-1$
        timezone34(34, Utils.getResourceString("(GMT+03_00)Baghdad_Kuwait_Riyadh")), //$NON-NLS-1$
        timezone35(35, Utils.getResourceString("(GMT+03_00)Moscow_St._Petersburg_Volgograd")), //$NON-NLS-1$
        timezone36(36, Utils.getResourceString("(GMT+03_00)Mairobi")), //$NON-NLS-1$
        timezone37(37, Utils.getResourceString("(GMT+03_30)Tehran")), //$NON-NLS-1$
        timezone38(38, Utils.getResourceString("(GMT+04_00)Abu_Dhabi_Muscat")), //$NON-NLS-1$
        timezone39(39, Utils.getResourceString("(GMT+04_00)Baku_Tbilisi")), //$NON-NLS-1$
        timezone40(40, Utils.getResourceString("(GMT+04_30)Kabul")), //$NON-NLS-1$
        timezone41(41, Utils.getResourceString("(GMT+05_00)Ekaterinburg")), //$NON-NLS-1$
        timezone42(42, Utils.getResourceString("(GMT+05_00)Islamabad_Karachi_Tashkent")), //$NON-NLS-1$
        timezone43(43, Utils.getResourceString("(GMT+05_30)Bombay_Calcutta_Madras_New_Delhi")), //$NON-NLS-1$
        timezone44(44, Utils.getResourceString("(GMT+06_00)Astana_Almaty_Dhaka")), //$NON-NLS-1$
        timezone45(45, Utils.getResourceString("(GMT+06_00)Colombo")), //$NON-NLS-1$
        timezone46(46, Utils.getResourceString("(GMT+07_00)Bangkok_Hanoi_Jakarta")), //$NON-NLS-1$
        timezone47(47, Utils.getResourceString("(GMT+08_00)Beijing_Chongqing_Hong_Kong_Urumqi")), //$NON-NLS-1$
        timezone48(48, Utils.getResourceString("(GMT+08_00)Perth")), //$NON-NLS-1$
        timezone49(49, Utils.getResourceString("(GMT+08_00)Singapore")), //$NON-NLS-1$
        timezone50(50, Utils.getResourceString("(GMT+08_00)Taipei")), //$NON-NLS-1$
        timezone51(51, Utils.getResourceString("(GMT+09_00)Osaka_Sapporo_Tokyo")), //$NON-NLS-1$
        timezone52(52, Utils.getResourceString("(GMT+09_00)Seoul")), //$NON-NLS-1$
        timezone53(53, Utils.getResourceString("(GMT+09_00)Yakutsk")), //$NON-NLS-1$
        timezone54(54, Utils.getResourceString("(GMT+09_30)Adelaide")), //$NON-NLS-1$
        timezone55(55, Utils.getResourceString("(GMT+09_30)Darwin")), //$NON-NLS-1$
        timezone56(56, Utils.getResourceString("(GMT+10_00)Brisbane")), //$NON-NLS-1$
        timezone57(57, Utils.getResourceString("(GMT+10_00)Canberra_Melbourne_Sydney")), //$NON-NLS-1$
        timezone58(58, Utils.getResourceString("(GMT+10_00)Guam_Port_Moresby")), //$NON-NLS-1$
        timezone59(59, Utils.getResourceString("(GMT+10_00)Hobart")), //$NON-NLS-1$
        timezone60(60, Utils.getResourceString("(GMT+10_00)Vladivostok")), //$NON-NLS-1$
        timezone61(61, Utils.getResourceString("(GMT+11_00)Magadan_Solomon_Is._New_Caledonia")), //$NON-NLS-1$
        timezone62(62, Utils.getResourceString("(GMT+12_00)Auckland_Wllington")), //$NON-NLS-1$
        /**
         * The last code is 63; any code above it has no matching constant and resolves to unknown.
         */
        timezone63(63, Utils.getResourceString("(GMT+12_00)Fiji_Kamchatka_Marshall_Is.")); //$NON-NLS-1$
         
        /**
         * Both fields are set only by the constructor, and no method here changes them.
         */
        private int value;
        private String name;
        
        /**
         * Scans every constant and returns the first whose value equals the argument:
         * fromInteger(24) gives timezone24, while 0 or 64 gives unknown. It never returns null, so
         * callers must check for unknown instead of null.
         */
        public static UTCTimezoneEnum fromInteger(int value){
            UTCTimezoneEnum[] values = UTCTimezoneEnum.values();            
            for(UTCTimezoneEnum each : values){
                if(each.getValue() == value){
                    return each;
                }
            }
            
            return unknown;
        }
        
        /**
         * Returning the label instead of the constant name means string concatenation and display
         * widgets show the localized text, while name() still gives the identifier, such as
         * "timezone5".
         */
        public String toString(){
            return name;
        }
        
        /**
         * The numeric code, the inverse of fromInteger for every constant, since no two constants
         * share a value.
         */
        public int getValue(){
            return value;
        }
        
        public String getName(){
            return name;
        }
        
        /**
         * Enum constructors run once per constant at class initialization, which is when each
         * resource string is fetched.
         */
        private UTCTimezoneEnum(int value, String name){
            this.value = value;
            this.name = name;
        }
    };

	/**
	 * Only subclasses or same-package code can create it; the card model goes to
	 * IonAbstractCardDetailUI unchanged.
	 */
	protected IonCardAbstractSntpUI(MOCard cardMO) {
		super(cardMO);
	}
}
