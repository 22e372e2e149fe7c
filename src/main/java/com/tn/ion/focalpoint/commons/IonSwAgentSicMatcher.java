/*
 * Decides whether a SIC card's software revision is compatible with an agent card's revision,
 * given the SIC's card type. A lazily created singleton builds an ordered table once, in its
 * constructor. The table maps agent-version patterns to per-card-type SIC-version patterns, and
 * after construction it is only read. isAgentSicMatched takes either the card objects or the raw
 * strings. It finds the first agent pattern that fully matches the agent revision, then fully
 * matches the SIC revision against the pattern stored for the SIC's card type. A missing entry at
 * either step gives false and a message on standard error.
 */
package com.tn.ion.focalpoint.commons;

import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mo.MOCard;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compare the version of ION agent and SIC cards.
 *
 */
public class IonSwAgentSicMatcher {
    /** Map the agent software version (defined by regular expression patter) and the matching SIC version map.
     * The SIC version map contains the SIC version of mapping of each SIC card type.
     */
    private final Map<Pattern, Hashtable<CardTypeEnum, SicVersionRegion>> agent_sic_map;
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static IonSwAgentSicMatcher instance;

    private IonSwAgentSicMatcher() {
        // LinkedHashMap keeps insertion order, and isAgentSicMatched tries agent patterns in that
        // order, so the call order in defineMappings decides which mapping is used.
        agent_sic_map = new LinkedHashMap<Pattern, Hashtable<CardTypeEnum, SicVersionRegion>>();
        defineMappings();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances; every call takes the
     * lock, not only the first.
     */
    public static synchronized IonSwAgentSicMatcher getInstance() {
        if (instance == null) {
            instance = new IonSwAgentSicMatcher();
        }
        return instance;
    }

    private void defineMappings() {
        // Registered first, so the 1.3.0 agent pattern is tried before the 1.2.0 and 1.1.0 ones.
        defineMappingForAgent_1_3_0();
        defineMappingForAgent_1_2_0();
        defineMappingForAgent_1_1_0();
    }

    private void defineMappingForAgent_1_1_0() {
        String agentVersionRegex = "(0.[1-6]?.[0-9, a-z, A-Z]+)|(1.0.[0-9, a-z, A-Z]+)|(1.1.[0-9, a-z, A-Z]+)";
        // Identical to the agent pattern, so for these agent versions every listed card type
        // accepts the same revision set as the agent.
        String sicVersionRegex = "(0.[1-6]?.[0-9, a-z, A-Z]+)|(1.0.[0-9, a-z, A-Z]+)|(1.1.[0-9, a-z, A-Z]+)";

        // Only ten card types are listed here, so an agent revision that matches only this
        // mapping, paired with a C6010 SIC card, is rejected as having no definition.
        SicVersionRegion[] sicVerRegions = {
                new SicVersionRegion(CardTypeEnum.C2110, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C2210, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C2220, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3110, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3210, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3220, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3221, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3230, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3231, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.POWERSUPPLY, sicVersionRegex), };

        addSicVersionRegion(agentVersionRegex, sicVerRegions);
    }

    private void defineMappingForAgent_1_2_0() {
        String agentVersionRegex = "(0.7.[0-9, a-z, A-Z]+)|1.2.[0-9, a-z, A-Z]+";
        String sicVersionRegex = "(0.7.[0-9, a-z, A-Z]+)|1.2.[0-9, a-z, A-Z]+";

        SicVersionRegion[] sicVerRegions = {
                new SicVersionRegion(CardTypeEnum.C2110, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C2210, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C2220, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3110, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3210, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3220, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3221, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3230, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3231, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6010, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6110, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6111, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6120, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6121, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6210, sicVersionRegex),
                new SicVersionRegion(CardTypeEnum.POWERSUPPLY, sicVersionRegex),};
        addSicVersionRegion(agentVersionRegex, sicVerRegions);
    }

    private void defineMappingForAgent_1_3_0() {
        String agentVersionRegex = "(0.[8-9].[0-9, a-z, A-Z]+)|(1.3.[0-9, a-z, A-Z]+)";

        String sicArmVersionRegex = "(0.[8-9].[0-9, a-z, A-Z]+)|(1.3.[0-9, a-z, A-Z]+)";
        // The ARM pattern equals the agent pattern, while this AVR pattern and the C4110/C4120
        // ones below allow a wider set of minor versions.
        String sicAvrVersionRegex = "(0.[7-9]?.[0-9, a-z, A-Z]+)|(1.[2-3]?.[0-9, a-z, A-Z]+)";
        String sicAvrC4110VersionRegex = "(0.[0-9]?.[0-9, a-z, A-Z]+)|(1.[0-9]?.[0-9, a-z, A-Z]+)";
        String sicAvrC4120VersionRegex = "(0.[0-9]?.[0-9, a-z, A-Z]+)|(1.[0-9]?.[0-9, a-z, A-Z]+)";

        // C3100, C4110 and C4120 appear only in this mapping, so they can match only when the
        // agent revision fits the 1.3.0 agent pattern.
        SicVersionRegion[] sicVerRegions = {
                new SicVersionRegion(CardTypeEnum.C2110, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C2210, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C2220, sicArmVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3100, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3110, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3210, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3220, sicArmVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3221, sicArmVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3230, sicArmVersionRegex),
                new SicVersionRegion(CardTypeEnum.C3231, sicArmVersionRegex),
                new SicVersionRegion(CardTypeEnum.C4110, sicAvrC4110VersionRegex),
                new SicVersionRegion(CardTypeEnum.C4120, sicAvrC4120VersionRegex),
                new SicVersionRegion(CardTypeEnum.C6010, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6110, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6111, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6120, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6121, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.C6210, sicAvrVersionRegex),
                new SicVersionRegion(CardTypeEnum.POWERSUPPLY, sicAvrVersionRegex), };
        addSicVersionRegion(agentVersionRegex, sicVerRegions);
    }

    /**
     * Compiles the agent regex and indexes the regions by card type. A card type listed twice
     * keeps only its last region. Because Pattern does not override equals, repeating an identical
     * agent regex adds a separate key.
     */
    private void addSicVersionRegion(String agentVersionRegex, SicVersionRegion[] sicVerRegions) {
        Pattern agentVersionPattern = Pattern.compile(agentVersionRegex);
        Hashtable<CardTypeEnum, SicVersionRegion> sic_version_map = new Hashtable<CardTypeEnum, SicVersionRegion>();
        for (SicVersionRegion eachRegion : sicVerRegions) {
            sic_version_map.put(eachRegion.sicCardType, eachRegion);
        }
        agent_sic_map.put(agentVersionPattern, sic_version_map);
    }

    /**
     * Identical or equal card objects count as matched without looking at versions. If both
     * arguments are null the identity test returns true, but a null agent with a non-null SIC
     * throws on equals.
     */
    public boolean isAgentSicMatched(MOCard moAgent, MOCard moSIC) {
        if (moAgent == moSIC || moAgent.equals(moSIC)) {
            return true;
        }
        String agentVer = moAgent.getSoftwareRevision();
        String sicVer = moSIC.getSoftwareRevision();

        CardTypeEnum sicCardType = moSIC.getTypeEnum();
        return isAgentSicMatched(agentVer, sicVer, sicCardType);
    }

    public boolean isAgentSicMatched(String agentVer, String sicVer, CardTypeEnum sicCardType) {
        // Either revision being null gives false. Equal strings give true for any card type, even
        // one with no mapping.
        if (agentVer == null || sicVer == null) {
            return false;
        }
        if (agentVer.equals(sicVer)) {
            return true;
        }

        // Every path inside the loop returns, so only the first agent pattern that fully matches
        // is used, even if it has no entry for the card type.
        for (Pattern eachAgentPattern : agent_sic_map.keySet()) {
            Matcher agentMatcher = eachAgentPattern.matcher(agentVer);
            if (agentMatcher == null || !agentMatcher.matches()) {
                continue;
            }
            Hashtable<CardTypeEnum, SicVersionRegion> sic_version_map = agent_sic_map.get(eachAgentPattern);
            SicVersionRegion sicRegion = sic_version_map.get(sicCardType);
            if (sicRegion == null) {
                System.err.println("Can not check version match between agent card and SIC card. No definition for SIC card type: \"" + sicCardType
                        + "\".");
                return false;
            }
            // matches() requires the whole revision string to fit the pattern, not just a prefix.
            Matcher sicMatcher = sicRegion.sicVersionRegionPattern.matcher(sicVer);
            if (sicMatcher == null || !sicMatcher.matches()) {
                return false;
            } else {
                return true;
            }
        }
        // Reached only when no agent pattern fully matched the agent revision.
        System.err.println("Can not check version match between agent card and SIC card. No definition for agent version: \"" + agentVer + "\".");
        return false;
    }

    /**
     * Pairs a card type with its compiled SIC-version pattern, and serves as the value type of
     * each per-agent table, keyed by its own sicCardType.
     */
    private class SicVersionRegion {
        CardTypeEnum sicCardType;
        Pattern sicVersionRegionPattern;

        private SicVersionRegion(CardTypeEnum sicCardType, String sicVersionRegionReglex) {
            this.sicCardType = sicCardType;
            this.sicVersionRegionPattern = Pattern.compile(sicVersionRegionReglex);
        }
    }

    public static void main(String[] args) {
        String agentVer = "0.8.8";
        String sicVer = "1.1.1";
        CardTypeEnum sicCardType = CardTypeEnum.C2210;

        // Worked case: "0.8.8" fully matches the first (1.3.0) agent pattern, and C2210 maps to
        // the AVR pattern. That pattern needs either a leading 0, or "1" followed by two single
        // characters and then only digits, commas, spaces or letters. "1.1.1" fails at its second
        // dot, so this prints Matched:false.
        boolean matched = IonSwAgentSicMatcher.getInstance().isAgentSicMatched("0.8.8", "1.1.1", sicCardType);
        System.out.println("Matched:" + matched);
    }
}
