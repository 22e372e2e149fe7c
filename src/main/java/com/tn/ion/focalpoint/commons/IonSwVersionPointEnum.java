/*
 * Classifies a software version string into one of a fixed set of stages, each with a numeric
 * feature point, a display name and a full-match pattern. A static block runs once when the enum
 * loads and collects every constant except sw_any into a map keyed by feature point.
 * parseSoftwareStage walks that map's values and returns the first constant whose pattern matches,
 * or sw_any if none does.
 */
package com.tn.ion.focalpoint.commons;

import java.util.Comparator;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ION core system feature stage and software version.
 *
 */
public enum IonSwVersionPointEnum {

    sw_any(99999, "x.x.x", "([0-9, a-z, A-Z]+.){2}([0-9, a-z, A-Z]+)"),
    sw_1_3_6(10660, "1.3.6", "(1.3.6)"),

    sw_1_3_x(10600, "1.3.x", "(1.3.[0-9, a-z, A-Z]+)"),

    sw_0_8_x(10500, "0.8.x", "(0.8.[0-9, a-z, A-Z]+)"),

    sw_1_2_1(10410, "1.2.1", "(1.2.1)"),
    sw_1_2_x(10400, "1.2.x", "(1.2.[0-9, a-z, A-Z]+)"),
    sw_0_7_2(10300, "0.7.x(x>1)", "(0.7.[2-9, a-z, A-Z]+)"),

    sw_0_7_1(10200, "0.7.1", "(0.7.1)"),
    sw_1_1_x(10100, "1.1.x", "(1.1.[0-9, a-z, A-Z]+)|(1.0.[0-9, a-z, A-Z]+)|(0.[1-6]?.[0-9, a-z, A-Z]+)");

    private int featurePoint;
    private String name;
    private Pattern pattern;

    /**
     * Filled only by the static block. Its iteration order decides the result when several
     * patterns fit one version; "1.3.6", for example, matches both sw_1_3_6 and sw_1_3_x.
     */
    private static final TreeMap<Integer, IonSwVersionPointEnum> id_stage_map;

    static {
        id_stage_map = new TreeMap<Integer, IonSwVersionPointEnum>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1 == o2 ? 0 : o1 < 2 ? -1 : 1;
            }
        });
        id_stage_map.clear();
        IonSwVersionPointEnum[] values = IonSwVersionPointEnum.values();
        for (IonSwVersionPointEnum each : values) {
            // sw_any is kept out so it is reached only as the fallback, since its pattern also
            // fits three-part versions such as "1.3.6".
            if (each.pattern != null && !each.equals(IonSwVersionPointEnum.sw_any)) {
                id_stage_map.put(each.featurePoint, each);
            }
        }
    }

    IonSwVersionPointEnum(int featureStage, String name, String regex) {
        this.featurePoint = featureStage;
        this.name = name;
        this.pattern = regex == null ? null : Pattern.compile(regex);
    }

    @Override
    public String toString() {
        return name;
    }

    public int getFeaturePoint() {
        return featurePoint;
    }

    public String getName() {
        return name;
    }

    /**
     * Never returns null; any version no stage matches yields sw_any. An exception thrown while
     * matching is printed to standard error and the next constant is tried.
     */
    public static IonSwVersionPointEnum parseSoftwareStage(String softwareVersion) {
        for (IonSwVersionPointEnum each : id_stage_map.values()) {
            if (each.pattern == null) {
                continue;
            }
            try {
                Matcher matcher = each.pattern.matcher(softwareVersion);
                if (matcher == null || !matcher.matches()) {
                    continue;
                }
                return each;
            } catch (Exception e) {
                System.err.println("Failed to parse the software version \"" + softwareVersion + "\" to stage. Exception=" + e);
            }
        }
        return IonSwVersionPointEnum.sw_any;
    }

    public static void main(String[] args) {
        String[] sw_vers = {"1.0.5", "1.1.5", "1.2.0", "1.2.1", "0.7.3", "0.7.2", "0.7.1", "0.8.4", "1.3.0", "2.1.2", "1.4.3", "", "0.0.0", "D@$%DFA"};
        for (String each_ver : sw_vers) {
            IonSwVersionPointEnum stage = IonSwVersionPointEnum.parseSoftwareStage(each_ver);
            System.out.println((stage == null ? "null" : each_ver + "-->" + stage.name));
        }
    }
}
