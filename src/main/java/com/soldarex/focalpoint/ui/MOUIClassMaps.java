/*
 * Builds four static lookup tables, each keyed by a model object class. chassisMap, cardMap and
 * portMap give the AWT Component class used for that model as a chassis, a card or a port, and
 * cardBtnMap gives the button class for a card. All entries are put in one static initializer,
 * which runs when the class is first initialized, so the maps are already filled when any code
 * first reads them through this class. The values are Class objects, not instances, so components
 * are created elsewhere. The maps are public, non-final HashMaps, so other code can also add or
 * replace entries at run time.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MEmptyCard;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MUnknowCard;
import com.soldarex.focalpoint.mo.agent.MCpsmm100;
import com.soldarex.focalpoint.mo.agent.MCpsmm200;
import com.soldarex.focalpoint.mo.chassis.MCpsmc0200;
import com.soldarex.focalpoint.mo.chassis.MCpsmc0800;
import com.soldarex.focalpoint.mo.chassis.MCpsmc1300;
import com.soldarex.focalpoint.mo.chassis.MCpsmc1800;
import com.soldarex.focalpoint.mo.chassis.MCpsmc1900;
import com.soldarex.focalpoint.mo.chassis.MCpsmcIonChassis;
import com.soldarex.focalpoint.mo.converter.MCaptf100;
import com.soldarex.focalpoint.mo.converter.MCcscf100;
import com.soldarex.focalpoint.mo.converter.MCemtf100;
import com.soldarex.focalpoint.mo.converter.MCetct100;
import com.soldarex.focalpoint.mo.converter.MCettf100;
import com.soldarex.focalpoint.mo.converter.MCfetf100;
import com.soldarex.focalpoint.mo.converter.MCfetf105;
import com.soldarex.focalpoint.mo.converter.MCfetf205;
import com.soldarex.focalpoint.mo.converter.MCgetf100;
import com.soldarex.focalpoint.mo.converter.MCpsld100;
import com.soldarex.focalpoint.mo.converter.MCpsvt100;
import com.soldarex.focalpoint.mo.converter.MCrs2f100;
import com.soldarex.focalpoint.mo.converter.MCrs4f100;
import com.soldarex.focalpoint.mo.converter.MCsefe100;
import com.soldarex.focalpoint.mo.converter.MCsetf100;
import com.soldarex.focalpoint.mo.converter.MCvidf100;
import com.soldarex.focalpoint.mo.converter.MCvidf130;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf130;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf150;
import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.cfmff.MCfmff100;
import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb100;
import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb105;
import com.soldarex.focalpoint.mo.converter.crmfe.MCrmfe100;
import com.soldarex.focalpoint.mo.converter.csdtf.MCsdtf100;
import com.soldarex.focalpoint.mo.converter.ctgff.MCtgff100;
import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.cpsmp.MCpsmp100;
import com.soldarex.focalpoint.mo.cpsmp.MCpsmp110;
import com.soldarex.focalpoint.ui.card.AgentCpsmm100UI;
import com.soldarex.focalpoint.ui.card.AgentCpsmm200UI;
import com.soldarex.focalpoint.ui.card.CardC4tef100UI;
import com.soldarex.focalpoint.ui.card.CardC4tef120UI;
import com.soldarex.focalpoint.ui.card.CardCaptf100UI;
import com.soldarex.focalpoint.ui.card.CardCbftf100UI;
import com.soldarex.focalpoint.ui.card.CardCbftf130UI;
import com.soldarex.focalpoint.ui.card.CardCbftf150UI;
import com.soldarex.focalpoint.ui.card.CardCcscf100UI;
import com.soldarex.focalpoint.ui.card.CardCemtf100UI;
import com.soldarex.focalpoint.ui.card.CardCetct100UI;
import com.soldarex.focalpoint.ui.card.CardCettf100UI;
import com.soldarex.focalpoint.ui.card.CardCfbrm105UI;
import com.soldarex.focalpoint.ui.card.CardCfetf100UI;
import com.soldarex.focalpoint.ui.card.CardCfetf105UI;
import com.soldarex.focalpoint.ui.card.CardCfetf205UI;
import com.soldarex.focalpoint.ui.card.CardCfmff100UI;
import com.soldarex.focalpoint.ui.card.CardCgetf100UI;
import com.soldarex.focalpoint.ui.card.CardCgfeb100UI;
import com.soldarex.focalpoint.ui.card.CardCgfeb105UI;
import com.soldarex.focalpoint.ui.card.CardCmefg100UI;
import com.soldarex.focalpoint.ui.card.CardCpsld100UI;
import com.soldarex.focalpoint.ui.card.CardCpsvt100UI;
import com.soldarex.focalpoint.ui.card.CardCrmfe100UI;
import com.soldarex.focalpoint.ui.card.CardCrs2f100UI;
import com.soldarex.focalpoint.ui.card.CardCrs4f100UI;
import com.soldarex.focalpoint.ui.card.CardCsdtf100UI;
import com.soldarex.focalpoint.ui.card.CardCsefe100UI;
import com.soldarex.focalpoint.ui.card.CardCsetf100UI;
import com.soldarex.focalpoint.ui.card.CardCtgff100UI;
import com.soldarex.focalpoint.ui.card.CardCvidf100UI;
import com.soldarex.focalpoint.ui.card.CardCvidf130UI;
import com.soldarex.focalpoint.ui.card.CardSfbrm100UI;
import com.soldarex.focalpoint.ui.card.PowerCpsmp100UI;
import com.soldarex.focalpoint.ui.card.PowerCpsmp110UI;
import com.soldarex.focalpoint.ui.card.button.AgentCpsmm100Btn;
import com.soldarex.focalpoint.ui.card.button.AgentCpsmm200Btn;
import com.soldarex.focalpoint.ui.card.button.CardAbstractBtn;
import com.soldarex.focalpoint.ui.card.button.CardC4tef100Btn;
import com.soldarex.focalpoint.ui.card.button.CardC4tef120Btn;
import com.soldarex.focalpoint.ui.card.button.CardCaptf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCbftf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCbftf130Btn;
import com.soldarex.focalpoint.ui.card.button.CardCbftf150Btn;
import com.soldarex.focalpoint.ui.card.button.CardCcscf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCemtf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCetct100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCettf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCfbrm105Btn;
import com.soldarex.focalpoint.ui.card.button.CardCfetf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCfetf105Btn;
import com.soldarex.focalpoint.ui.card.button.CardCfetf205Btn;
import com.soldarex.focalpoint.ui.card.button.CardCfmff100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCgetf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCgfeb100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCgfeb105Btn;
import com.soldarex.focalpoint.ui.card.button.CardCmefg100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCpsld100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCpsvt100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCrmfe100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCrs2f100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCrs4f100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCsdtf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCsefe100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCsetf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCtgff100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCvidf100Btn;
import com.soldarex.focalpoint.ui.card.button.CardCvidf130Btn;
import com.soldarex.focalpoint.ui.card.button.CardEmptyBtn;
import com.soldarex.focalpoint.ui.card.button.CardUnknownBtn;
import com.soldarex.focalpoint.ui.chassis.ChasCpsmc1300UI;
import com.soldarex.focalpoint.ui.chassis.ChasCpsmc1800UI;
import com.soldarex.focalpoint.ui.chassis.ChasCpsmcIonUI;
import com.soldarex.focalpoint.ui.chassis.DefaultChasUI;
import com.soldarex.focalpoint.ui.port.PortC4tef100UI;
import com.soldarex.focalpoint.ui.port.PortC4tef120UI;
import com.soldarex.focalpoint.ui.port.PortCbftf100UI;
import com.soldarex.focalpoint.ui.port.PortCbftf130UI;
import com.soldarex.focalpoint.ui.port.PortCbftf150UI;
import com.soldarex.focalpoint.ui.port.PortCfbrm105UI;
import com.soldarex.focalpoint.ui.port.PortCgetf100UI;
import com.soldarex.focalpoint.ui.port.PortCgfeb100UI;
import com.soldarex.focalpoint.ui.port.PortCgfeb105UI;
import com.soldarex.focalpoint.ui.port.PortCmefg100UI;
import com.soldarex.focalpoint.ui.port.PortCrmfe100UI;
import com.soldarex.focalpoint.ui.port.PortCsdtf100UI;
import com.soldarex.focalpoint.ui.port.PortSfbrm100UI;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MOUIClassMaps {
    private static final Log log = LogFactory.getLog(MOUIClassMaps.class);

    /**
     * Maps a chassis model class to its component class. Keys match by exact Class equality, so a
     * get with a subclass of a listed model, or with an unlisted chassis, returns null.
     */
    public static Map<Class<? extends MObject>, Class<? extends Component>> chassisMap =
        new HashMap<Class<? extends MObject>, Class<? extends Component>>();

    /**
     * Maps a card model class to the component class for the whole card. It covers power, agent
     * and converter models, with 35 keys, and no key is put twice.
     */
    public static Map<Class<? extends MObject>, Class<? extends Component>> cardMap =
        new HashMap<Class<? extends MObject>, Class<? extends Component>>();

    /**
     * Maps a model class to the component class for its ports. Its keys are the cardMap keys minus
     * the two power and two agent models. For 18 of its 31 keys the value is the same Card...UI
     * class that cardMap holds, so the card and its ports resolve to one class.
     */
    public static Map<Class<? extends MObject>, Class<? extends Component>> portMap =
        new HashMap<Class<? extends MObject>, Class<? extends Component>>();

	/**
	 * Maps a card model to its button class. Unlike the other maps, the bounds here are MCard and
	 * CardAbstractBtn, so the compiler rejects any key or value outside those types. This map adds
	 * two keys that no other map has and leaves out three keys that cardMap has.
	 */
	public static Map<Class<? extends MCard>,Class<? extends CardAbstractBtn>> cardBtnMap = 
		new HashMap<Class<? extends MCard>,Class<? extends CardAbstractBtn>>();
    
    static {
        // chassis
        chassisMap.put(MCpsmc1900.class, DefaultChasUI.class);
        // MCpsmc1800 and MCpsmc1300 each get a dedicated chassis class.
        chassisMap.put(MCpsmc1800.class, ChasCpsmc1800UI.class);
        chassisMap.put(MCpsmc1300.class, ChasCpsmc1300UI.class);
        // This entry, the next one and MCpsmc1900 above all map to DefaultChasUI, so three of the
        // six chassis models share one class.
        chassisMap.put(MCpsmc0800.class, DefaultChasUI.class);
        chassisMap.put(MCpsmc0200.class, DefaultChasUI.class);
        // The Ion chassis gets its own class. This is the last of the six chassis entries.
        chassisMap.put(MCpsmcIonChassis.class, ChasCpsmcIonUI.class);

        // cards
        cardMap.put(MCpsmp100.class, PowerCpsmp100UI.class);
        // MCpsmp100, just above, and MCpsmp110 have distinct UI classes here, but neither appears
        // in portMap or cardBtnMap, so a port or button lookup for them returns null.
        cardMap.put(MCpsmp110.class, PowerCpsmp110UI.class);
        // The two agent models appear here and in cardBtnMap but not in portMap.
        cardMap.put(MCpsmm100.class, AgentCpsmm100UI.class);
        cardMap.put(MCpsmm200.class, AgentCpsmm200UI.class);
        // No key in this block repeats, so no later put overwrites an earlier one, and the order
        // of these lines has no effect on the contents of the map.
        cardMap.put(MCmefg100.class, CardCmefg100UI.class);
        cardMap.put(MCpsvt100.class, CardCpsvt100UI.class);
        cardMap.put(MCgfeb100.class, CardCgfeb100UI.class);
        cardMap.put(MCgetf100.class, CardCgetf100UI.class);
        cardMap.put(MCfetf205.class, CardCfetf205UI.class);
        cardMap.put(MCbftf100.class, CardCbftf100UI.class);
        cardMap.put(MCettf100.class, CardCettf100UI.class);
        cardMap.put(MCsefe100.class, CardCsefe100UI.class);
        cardMap.put(MCaptf100.class, CardCaptf100UI.class);
        cardMap.put(MCfetf105.class, CardCfetf105UI.class);
        cardMap.put(MCcscf100.class, CardCcscf100UI.class);
        cardMap.put(MCpsld100.class, CardCpsld100UI.class);
        cardMap.put(MCrs4f100.class, CardCrs4f100UI.class);
        cardMap.put(MCsdtf100.class, CardCsdtf100UI.class);
        cardMap.put(MCrs2f100.class, CardCrs2f100UI.class);
        cardMap.put(MCetct100.class, CardCetct100UI.class);
        cardMap.put(MCfmff100.class, CardCfmff100UI.class);
        cardMap.put(MCsetf100.class, CardCsetf100UI.class);
        cardMap.put(MCfetf100.class, CardCfetf100UI.class);
        cardMap.put(MCvidf100.class, CardCvidf100UI.class);
        cardMap.put(MCvidf130.class, CardCvidf130UI.class);
        cardMap.put(MCemtf100.class, CardCemtf100UI.class);
        cardMap.put(MCbftf150.class, CardCbftf150UI.class);
        cardMap.put(MCfbrm105.class, CardCfbrm105UI.class);
        cardMap.put(MCrmfe100.class, CardCrmfe100UI.class);
        cardMap.put(MCbftf130.class, CardCbftf130UI.class);
        cardMap.put(MC4tef100.class, CardC4tef100UI.class);
        cardMap.put(MC4tef120.class, CardC4tef120UI.class);
        cardMap.put(MCgfeb105.class, CardCgfeb105UI.class);
        // MSfbrm maps to CardSfbrm100UI here and to PortSfbrm100UI in portMap, but cardBtnMap has
        // no entry for it, so a button lookup for it returns null.
        cardMap.put(MSfbrm.class, CardSfbrm100UI.class);
        // Last card entry, bringing cardMap to 35 keys.
        cardMap.put(MCtgff100.class, CardCtgff100UI.class);

        // ports
        portMap.put(MCmefg100.class, PortCmefg100UI.class);
        // MCpsvt100 reuses its card component class for its ports. Every Card...UI value in this
        // map works the same way, while each Port...UI value is a class used only here.
        portMap.put(MCpsvt100.class, CardCpsvt100UI.class);
        // MCgfeb100 is one of 13 models that get a dedicated Port...UI class.
        portMap.put(MCgfeb100.class, PortCgfeb100UI.class);
        portMap.put(MCgetf100.class, PortCgetf100UI.class);
        // For example, get(MCfetf205.class) returns CardCfetf205UI.class from both cardMap and
        // portMap, while get(MCgfeb100.class) returns CardCgfeb100UI.class from cardMap but
        // PortCgfeb100UI.class from this map.
        portMap.put(MCfetf205.class, CardCfetf205UI.class);
        portMap.put(MCbftf100.class, PortCbftf100UI.class);
        portMap.put(MCettf100.class, CardCettf100UI.class);
        portMap.put(MCsefe100.class, CardCsefe100UI.class);
        portMap.put(MCaptf100.class, CardCaptf100UI.class);
        portMap.put(MCfetf105.class, CardCfetf105UI.class);
        portMap.put(MCcscf100.class, CardCcscf100UI.class);
        portMap.put(MCpsld100.class, CardCpsld100UI.class);
        portMap.put(MCrs4f100.class, CardCrs4f100UI.class);
        // MCsdtf100 uses a dedicated port class here, although its card class is CardCsdtf100UI.
        portMap.put(MCsdtf100.class, PortCsdtf100UI.class);
        portMap.put(MCrs2f100.class, CardCrs2f100UI.class);
        portMap.put(MCetct100.class, CardCetct100UI.class);
        portMap.put(MCfmff100.class, CardCfmff100UI.class);
        portMap.put(MCsetf100.class, CardCsetf100UI.class);
        portMap.put(MCfetf100.class, CardCfetf100UI.class);
        portMap.put(MCvidf100.class, CardCvidf100UI.class);
        portMap.put(MCvidf130.class, CardCvidf130UI.class);
        portMap.put(MCemtf100.class, CardCemtf100UI.class);
        // Every model from MCbftf150 through MSfbrm, in the lines below, gets a dedicated
        // Port...UI class.
        portMap.put(MCbftf150.class, PortCbftf150UI.class);
        portMap.put(MCfbrm105.class, PortCfbrm105UI.class);
        portMap.put(MCrmfe100.class, PortCrmfe100UI.class);
        portMap.put(MCbftf130.class, PortCbftf130UI.class);
        portMap.put(MC4tef100.class, PortC4tef100UI.class);
        portMap.put(MC4tef120.class, PortC4tef120UI.class);
        portMap.put(MCgfeb105.class, PortCgfeb105UI.class);
        portMap.put(MSfbrm.class, PortSfbrm100UI.class);
        // MCtgff100 again reuses its card class, which leaves portMap with 31 entries: 13
        // Port...UI values and 18 Card...UI values.
        portMap.put(MCtgff100.class, CardCtgff100UI.class);

     // card buttons
        cardBtnMap.put(MCpsmm100.class, AgentCpsmm100Btn.class);
        cardBtnMap.put(MCpsmm200.class, AgentCpsmm200Btn.class);

        // Of the four maps, only this one lists MUnknowCard and MEmptyCard, so cardMap and portMap
        // return null for both.
        cardBtnMap.put(MUnknowCard.class, CardUnknownBtn.class);
        cardBtnMap.put(MEmptyCard.class, CardEmptyBtn.class);

        // Each converter model here pairs with the Card...Btn class of the same name. The order
        // differs from cardMap, which changes nothing, because a HashMap keeps no insertion order.
        cardBtnMap.put(MCmefg100.class, CardCmefg100Btn.class);
        cardBtnMap.put(MCfbrm105.class, CardCfbrm105Btn.class);
        cardBtnMap.put(MCpsvt100.class, CardCpsvt100Btn.class);

        cardBtnMap.put(MCgetf100.class, CardCgetf100Btn.class);
        cardBtnMap.put(MCfetf205.class, CardCfetf205Btn.class);
        cardBtnMap.put(MCbftf100.class, CardCbftf100Btn.class);
        cardBtnMap.put(MCgfeb100.class, CardCgfeb100Btn.class);
        cardBtnMap.put(MCaptf100.class, CardCaptf100Btn.class);
        cardBtnMap.put(MCfetf105.class, CardCfetf105Btn.class);
        cardBtnMap.put(MCcscf100.class, CardCcscf100Btn.class);
        cardBtnMap.put(MCpsld100.class, CardCpsld100Btn.class);
        cardBtnMap.put(MCrs4f100.class, CardCrs4f100Btn.class);
        cardBtnMap.put(MCsdtf100.class, CardCsdtf100Btn.class);
        cardBtnMap.put(MCrs2f100.class, CardCrs2f100Btn.class);
        cardBtnMap.put(MCetct100.class, CardCetct100Btn.class);
        cardBtnMap.put(MCfmff100.class, CardCfmff100Btn.class);
        cardBtnMap.put(MCsetf100.class, CardCsetf100Btn.class);
        cardBtnMap.put(MCfetf100.class, CardCfetf100Btn.class);
        cardBtnMap.put(MCvidf100.class, CardCvidf100Btn.class);
        cardBtnMap.put(MCvidf130.class, CardCvidf130Btn.class);
        cardBtnMap.put(MCemtf100.class, CardCemtf100Btn.class);
        cardBtnMap.put(MCbftf150.class, CardCbftf150Btn.class);
        cardBtnMap.put(MCettf100.class, CardCettf100Btn.class);
        cardBtnMap.put(MCsefe100.class, CardCsefe100Btn.class);
        cardBtnMap.put(MCrmfe100.class, CardCrmfe100Btn.class);
        cardBtnMap.put(MCbftf130.class, CardCbftf130Btn.class);
        cardBtnMap.put(MC4tef100.class, CardC4tef100Btn.class);
        cardBtnMap.put(MCgfeb105.class, CardCgfeb105Btn.class);
        cardBtnMap.put(MCtgff100.class, CardCtgff100Btn.class);
        // After this put, cardBtnMap holds 34 keys: the 35 cardMap keys minus MCpsmp100, MCpsmp110
        // and MSfbrm, plus MUnknowCard and MEmptyCard.
        cardBtnMap.put(MC4tef120.class, CardC4tef120Btn.class);
    }
}
