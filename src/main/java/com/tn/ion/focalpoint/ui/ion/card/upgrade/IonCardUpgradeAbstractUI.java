/*
 * Base for card upgrade panels, with helpers that read the device's entity physical table over
 * SNMP. getEntityMibMap returns rows keyed by physical index, each holding four values in a fixed
 * column order. The two helpers read that map by position, with the class at 1 and the model name
 * at 3. They keep only chassis, module and power-supply rows, returning the model names in one
 * case and the indices in the other. Any map passed to them must keep that same column order.
 */
package com.tn.ion.focalpoint.ui.ion.card.upgrade;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is an abstractUI for Card
 */

public class IonCardUpgradeAbstractUI extends IonAbstractCardDetailUI {

    private static final long serialVersionUID = 2572061009137970612L;

    protected IonCardUpgradeAbstractUI(MOCard cardMO) {
        super(cardMO);
    }

    protected Map<String, List<JavaValue>> getEntityMibMap() {
        Map<String, List<JavaValue>> rsmap = new HashMap<String, List<JavaValue>>();
        try {
            // Any exception during the request is printed, and the empty map created above is
            // returned.
            SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(IP);

            ArrayList<MibDef> colsList = new ArrayList<MibDef>();
            colsList.add(MibTableDef.entPhysicalContainedIn);
            colsList.add(MibTableDef.entPhysicalClass);
            colsList.add(MibTableDef.entPhysicalName);
            colsList.add(MibTableDef.entPhysicalModelName);
            // The column order in colsList sets the position of each value in a row list; the
            // helpers below depend on it.
            rsmap = snmpExe.getTableRows(colsList, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsmap;
    }

    /**
     * Get all module types for Backup/Restore
     * 
     * @param dataMap
     * @return
     */
    protected ArrayList<String> getModuleNames4BackupRestore(Map<String, List<JavaValue>> dataMap) {
        ArrayList<String> modelNameList = new ArrayList<String>();
        for (String eachIndex : dataMap.keySet()) {
            List<JavaValue> eachRow = dataMap.get(eachIndex);

            String physicalIndex = eachIndex;
            // Position 1 holds the physical class, because entPhysicalClass was added second.
            PhysicalClassEnum phyClassEnum = PhysicalClassEnum.getByValue(eachRow.get(1).toInt());
            String moduleName = eachRow.get(3).toString();

            // Rows of any other class are skipped; for example, a MODULE row adds its model name
            // from position 3.
            switch (phyClassEnum) {
                case CHASSIS:
                case MODULE:
                case POWERSUPPLY: {
                    modelNameList.add(moduleName);
                    break;
                }
            }
        }
        return modelNameList;
    }

    /**
     * Get each module's PhysicalIndices for Backup/Restore
     * 
     * @param dataMap
     * @return
     */
    protected ArrayList<String> getPhysicalIndices4BackupRestore(Map<String, List<JavaValue>> dataMap) {
        ArrayList<String> phyIndexList = new ArrayList<String>();
        for (String eachIndex : dataMap.keySet()) {
            List<JavaValue> eachRow = dataMap.get(eachIndex);
            String physicalIndex = eachIndex;
            PhysicalClassEnum phyClassEnum = PhysicalClassEnum.getByValue(eachRow.get(1).toInt());

            // Applies the same class filter as getModuleNames4BackupRestore, but collects the row
            // key, which is the physical index, instead of the model name.
            switch (phyClassEnum) {
                case CHASSIS:
                case MODULE:
                case POWERSUPPLY: {
                    phyIndexList.add(physicalIndex);
                    break;
                }
            }
        }
        return phyIndexList;
    }
}
