/*
 * Checks received traps against notification rules on background threads and hands the matching
 * actions to separate single-thread executors. processNotification queues a
 * CheckNotificationRuleTask. That task reads the current rules from ServerDataSet and keeps the
 * enabled rules whose trap list matches the trap's OID. It then merges their settings into at most
 * one client callback action, one group-string action and one email action, and submits each to
 * its own executor wrapped in an ExecuteNotificationTask. The OID-to-trap map reflects whatever
 * MibInfoService holds when this singleton is first created; traps loaded later are not in it.
 */
package com.tn.trapmanager.server.service;

import com.tn.trapmanager.common.datastruct.NotificationRule;
import com.tn.trapmanager.common.datastruct.SmtpInfo;
import com.tn.trapmanager.common.datastruct.TrapEnterprise;
import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.datastruct.TrapVB;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.common.utils.DateTimeUtil;
import com.tn.trapmanager.common.utils.EmailUtil;
import com.tn.trapmanager.server.datastruct.ServerDataSet;
import com.tn.trapmanager.server.manager.CallbackManagerRmiImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>Title: NotifyTrapService</p> <p>Description: using executors to check
 * notification rules for received traps and dispatch the matching alert
 * actions.</p>
 */

public class NotifyTrapService {

    /**
     * Each executor runs one thread, so tasks of one kind run one at a time in submission order. A
     * slow email send therefore does not hold up rule checks or client callbacks.
     */
    private ExecutorService checkNotificationRuleService;
    private ExecutorService executeClientCallbackService;
    private ExecutorService executeProcessGroupStringService;
    private ExecutorService executeAlertByEmailService;
    /**
     * Maps each trap OID known to MibInfoService at construction to its TrapItem, and decides
     * whether a received trap is one of the selectable trap options. It is filled once in the
     * constructor and only read afterwards; if two buckets hold the same OID, the later one wins.
     */
    private final Map<String, TrapItem> oid_trap_map =
        new HashMap<String, TrapItem>();
    private static NotifyTrapService instance;

    private NotifyTrapService() {
        this.checkNotificationRuleService =
                Executors.newSingleThreadExecutor();
        this.executeClientCallbackService =
                Executors.newSingleThreadExecutor();
        this.executeProcessGroupStringService =
                Executors.newSingleThreadExecutor();
        this.executeAlertByEmailService =
                Executors.newSingleThreadExecutor();
        // Flattens all buckets from listAllTraps, generic and per-set alike, into one lookup by
        // OID.
        Map<String, List<TrapItem>> trapsMap =
            MibInfoService.getInstance().listAllTraps();
        for (List<TrapItem> eachList : trapsMap.values()) {
            for (TrapItem eachItem : eachList) {
                oid_trap_map.put(eachItem.getOid(), eachItem);
            }
        }
    }

    /**
     * Creates the singleton under the class lock, so the first call builds the four executors and
     * the OID map exactly once.
     */
    protected static synchronized NotifyTrapService getInstance() {
        if (instance == null) {
            instance = new NotifyTrapService();
        }
        return instance;
    }

    /**
     * Returns at once; the rule check runs later on the rule-check thread. After shutdown the
     * executor rejects new tasks with RejectedExecutionException.
     */
    protected void processNotification(UniversalTrap universalTrap) {
        CheckNotificationRuleTask checkRuleTask =
                new CheckNotificationRuleTask(universalTrap);
        checkNotificationRuleService.submit(checkRuleTask);
    }

    /**
     * Each executor stops accepting new tasks but still finishes the tasks already queued, and
     * this method does not wait for them. The instance field is not reset, so getInstance keeps
     * returning this shut-down service.
     */
    protected void shutdown() {
        if (checkNotificationRuleService != null) {
            checkNotificationRuleService.shutdown();
        }
        if (executeClientCallbackService != null) {
            executeClientCallbackService.shutdown();
        }
        if (executeProcessGroupStringService != null) {
            executeProcessGroupStringService.shutdown();
        }
        if (executeAlertByEmailService != null) {
            executeAlertByEmailService.shutdown();
        }
    }

    /**
     * Reads the trap's OID item and enterprise once, at construction. A null trap leaves both
     * null, and then no rule matches.
     */
    private class CheckNotificationRuleTask
        implements Runnable {

        private UniversalTrap universalTrap;
        private TrapItem trapItem;
        private TrapEnterprise trapEnterprise;

        private CheckNotificationRuleTask(UniversalTrap universalTrap) {
            this.universalTrap = universalTrap;
            this.trapItem =
                    (this.universalTrap == null ? null : this.universalTrap.
                     getSnmpTrapOID());
            this.trapEnterprise =
                    (this.universalTrap == null ? null : universalTrap.
                     getTrapEnterprise());
        }

        /**
         * Nothing is dispatched when no rule matches.
         */
        public void run() {
            List<NotificationRule> matchedRuleList = getMatchedRules();
            if (matchedRuleList == null || matchedRuleList.size() == 0) {
                return;
            }
            dispatchRuleActions(matchedRuleList);
        }

        /**
         * Returns an empty list, never null, both for a trap without a usable OID and when no
         * rules are defined.
         */
        private List<NotificationRule> getMatchedRules() {
            List<NotificationRule> matchedList = new ArrayList<NotificationRule>();
            if (trapItem == null || trapItem.getOid() == null ||
                trapItem.getOid().trim().length() == 0) {
                return matchedList;
            }
            List<NotificationRule> ruleList =
                    ServerDataSet.getInstance().listNotificationRules();
            if (ruleList == null || ruleList.size() == 0) {
                return matchedList;
            }
            String trapOidStr = trapItem.getOid().trim().toString();
            // These two flags decide the catch-all selections below: whether the OID starts with
            // "1.3.6.1.4.1.868.", and whether it appears among the MIB trap options.
            boolean isTrapOfTn = trapOidStr.startsWith("1.3.6.1.4.1.868.");
            boolean isTrapDefinedInOptions =
                    NotifyTrapService.this.oid_trap_map.containsKey(trapOidStr);
            for (NotificationRule eachRule : ruleList) {
                if (!eachRule.isEnabled()) {
                    continue;
                }
                List<TrapItem> trapsList = eachRule.getNotifyTrapList();
                if (trapsList == null || trapsList.size() == 0) {
                    continue;
                }
                boolean isTrapMatchedInOptions = false;
                boolean isNonTransitionTrapSelected = false;
                boolean isOtherTransitionTrapSelected = false;
                // The two catch-all items only set flags and the scan goes on past them, while an
                // exact OID match ends the scan. Catch-all items after a direct match are not
                // seen, but that does not change the outcome, because a direct match already
                // qualifies the rule.
                for (TrapItem eachTrap : trapsList) {
                    if (TrapItem.NonTransitionTraps.equals(eachTrap)) {
                        isNonTransitionTrapSelected = true;
                        continue;
                    }
                    if (TrapItem.OtherTransitionTraps.equals(eachTrap)) {
                        isOtherTransitionTrapSelected = true;
                        continue;
                    }
                    if (trapOidStr.equals(eachTrap.getOid())) {
                        isTrapMatchedInOptions = true;
                        break;
                    }
                }
                // Matched directly
                // or
                // Matched by "Non-Transition Traps"
                // or
                // Matched by "Other Transition Traps"
                if (isTrapMatchedInOptions ||
                    ((isNonTransitionTrapSelected) &&
                     (!isTrapDefinedInOptions) &&
                     (!isTrapOfTn)) ||
                    ((isOtherTransitionTrapSelected) &&
                     (!isTrapDefinedInOptions) &&
                     (isTrapOfTn))) {
                    // For example, a trap with OID 1.3.6.1.4.1.868.9.9 that is absent from the MIB
                    // options matches a rule with "Other Transition Traps" selected but not one
                    // with only "Non-Transition Traps". An absent trap outside that prefix matches
                    // the reverse. A trap that is present in the options matches only by its exact
                    // OID.
                    matchedList.add(eachRule);
                }
            }
            return matchedList;
        }

        /**
         * Merges all matched rules. Beep and hints are turned on if any rule asks for them, the
         * hint count is the largest maximum among the hint rules, and email recipients are joined
         * per sender address. Each kind of action is then submitted at most once per trap.
         */
        private void dispatchRuleActions(List<NotificationRule> matchedRuleList) {
            boolean alertAudioBeep = false;
            boolean alertMessageHints = false;
            boolean processGroupString = false;
            boolean alertEmail = false;

            int messageHitsNum = 0;
            Map<String, Set<String>> from_to_map =
                    new HashMap<String, Set<String>>();

            for (NotificationRule eachRule : matchedRuleList) {
                // check audio beep
                if (eachRule.isAlertAudioBeep()) {
                    alertAudioBeep = true;
                }
                // check messsage hints
                if (eachRule.isAlertHints()) {
                    alertMessageHints = true;
                    // Starts at 0, so if every hint rule's maximum is below 1 the callback is
                    // still given 1, by the clamp further down.
                    messageHitsNum =
                            Math.max(eachRule.getMaxTrapsHints(), messageHitsNum);
                }
                // check process group string
                if (eachRule.isProcessGroupString()) {
                    processGroupString = true;
                }
                // check alert email
                if (eachRule.isAlertEmail()) {
                    String from = eachRule.getEmailFrom();
                    // A rule with a blank sender or no recipients adds no email. Because continue
                    // ends this rule's whole iteration, the email check has to stay last in the
                    // loop body, or the checks after it would be skipped for such rules.
                    if (from == null || from.trim().length() == 0) {
                        continue;
                    }
                    if (eachRule.getEmailSet() == null ||
                        eachRule.getEmailSet().size() == 0) {
                        continue;
                    }
                    // Rules with the same sender share one recipient set. For example, sender S
                    // with recipients {A, B} in one rule and {B, C} in another produces a single
                    // email to A, B and C.
                    Set<String> toSet = from_to_map.get(from);
                    if (toSet == null) {
                        toSet = new HashSet<String>();
                        from_to_map.put(from, toSet);
                    }
                    toSet.addAll(eachRule.getEmailSet());
                    alertEmail = true;
                }
            }
            if (alertAudioBeep || alertMessageHints) {
                AlertClientCallbackAction clientCallbackAction =
                        new AlertClientCallbackAction(universalTrap);
                if (alertAudioBeep) {
                    clientCallbackAction.alertAudioBeep = true;
                }
                if (alertMessageHints) {
                    clientCallbackAction.alertMessageHints = true;
                    // Keeps the display count at least 1 whenever hints are on.
                    clientCallbackAction.displayNum =
                            (messageHitsNum < 1 ? 1 : messageHitsNum);
                }
                executeClientCallbackService.submit(new ExecuteNotificationTask(clientCallbackAction));
            }
            if (processGroupString) {
                ProcessGroupStringAction processGroupAction =
                        new ProcessGroupStringAction(universalTrap);
                executeProcessGroupStringService.submit(new ExecuteNotificationTask(processGroupAction));
            }
            if (alertEmail) {
                AlertEmailAction alertEmailAction =
                        new AlertEmailAction(universalTrap, from_to_map);
                executeAlertByEmailService.submit(new ExecuteNotificationTask(alertEmailAction));
            }
        }

    }

    /**
     * Adapts any RuleAction into a Runnable for an executor; a null action does nothing.
     */
    private class ExecuteNotificationTask
        implements Runnable {

        private RuleAction ruleAction;

        private ExecuteNotificationTask(RuleAction ruleAction) {
            this.ruleAction = ruleAction;
        }

        public void run() {
            if (ruleAction == null) {
                return;
            }
            ruleAction.doAction();
        }
    }

    /**
     * Base for the actions run on the action executors; it carries the trap the action reports.
     */
    private abstract class RuleAction {

        protected UniversalTrap universalTrap;

        private RuleAction() {
        }

        private RuleAction(UniversalTrap universalTrap) {
            this.universalTrap = universalTrap;
        }

        public abstract void doAction();
    }

    private class AlertClientCallbackAction
        extends RuleAction {

        protected boolean alertAudioBeep;
        protected boolean alertMessageHints;
        /**
         * Number of traps shown in the hints; dispatch sets it to at least 1 when hints are
         * enabled.
         */
        protected int displayNum;

        private AlertClientCallbackAction(UniversalTrap universalTrap) {
            super(universalTrap);
        }

        /**
         * Each callback is tried separately, so a failure firing the beep is printed and the
         * message hints are still sent.
         */
        public void doAction() {
            if (alertAudioBeep) {
                try {
                    CallbackManagerRmiImpl.getInstance().
                            fireAlertAudioBeep();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (alertMessageHints) {
                try {
                    CallbackManagerRmiImpl.getInstance().
                            fireAlertMessageHints(universalTrap, displayNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class ProcessGroupStringAction
        extends RuleAction {

        private ProcessGroupStringAction(UniversalTrap universalTrap) {
            super(universalTrap);
        }

        public void doAction() {
        }
    }

    private class AlertEmailAction
        extends RuleAction {

        /**
         * Filled by putAll at construction, so this map has its own entries, while the recipient
         * Set objects are shared with the map the dispatcher built.
         */
        private Map<String, Set<String>> from_to_map =
                new HashMap<String, Set<String>>();

        private AlertEmailAction(UniversalTrap universalTrap,
                                 Map<String, Set<String>> from_to_map) {
            super(universalTrap);
            this.from_to_map.putAll(from_to_map);
        }

        /**
         * SMTP settings are read when the action runs, not when the trap arrives, so changes made
         * in between apply; without settings no mail is sent. One email goes out per sender, and a
         * failure for one sender is printed while the other senders are still tried.
         */
        public void doAction() {

            SmtpInfo smtpInfo =
                    ServerDataSet.getInstance().
                    getSmtpInfo();

            if (smtpInfo == null) {
                return;
            }

            String smtpServer = smtpInfo.getSmtpServer();
            int smtpPort = smtpInfo.getSmtpPort();
            String smtpUser = smtpInfo.getAccountName();
            String smtpPass = smtpInfo.getPassword();

            for (String eachFrom : from_to_map.keySet()) {
                Set<String> toSet = from_to_map.get(eachFrom);
                if (toSet.size() == 0) {
                    continue;
                }
                String[] to = toSet.toArray(new String[0]);
                String[] cc = null;
                String[] bcc = null;
                String subject = "Received Trap Notification";
                // An empty body is used when the action carries no trap.
                String bodyMessage =
                        (universalTrap == null ? "" :
                         buildBodyMessage(universalTrap));
                File[] attachments = null;
                try {
                    EmailUtil.sendEmail(smtpServer, smtpPort, smtpUser,
                                        smtpPass, eachFrom, to, cc, bcc, subject,
                                        bodyMessage, attachments);
                } catch (Exception e) {
                    System.err.println("Failed to send emails through SMTP server \"" +
                                       smtpServer + "\". Exception is: " +
                                       e.toString());
                }
            }
        }

        /**
         * Builds an HTML body with <BR> line breaks and a non-breaking-space indent. Values taken
         * from the trap pass through escapeHtml so they show as text rather than markup. The time
         * and enterprise lines are blank when those values are absent, and the variable-bindings
         * section is left out when the list is null.
         */
        private String buildBodyMessage(UniversalTrap trap) {
            String indent = "&nbsp&nbsp&nbsp&nbsp";
            String endL = "<BR>";
            StringBuffer sb = new StringBuffer(128);

            // Trap Name
            TrapItem trapOID = trap.getSnmpTrapOID();
            // The heading falls back to "1 Trap" when the trap has no OID item.
            sb.append("<b>").append((trapOID == null ? "1 Trap" :
                                     escapeHtml(trapOID.getName()))).append(
                    "</b>");
            sb.append(" is received.").append(endL);
            sb.append(endL);

            // Source IP
            sb.append(indent).append("Source IP: ").
                    append(escapeHtml(trap.getNEIP())).append(endL);
            sb.append(endL);

            // Time
            String timeStr = "";
            Date time = trap.getTimestamp();
            if (time != null) {
                timeStr = DateTimeUtil.getDateTimeStringWithoutMillisecond(time.
                    getTime());
            }
            sb.append(indent).append("Time: ").append(timeStr).append(endL);
            sb.append(endL);

            // Enterprise
            String enterpriseStr = "";
            TrapEnterprise enterprise = trap.getTrapEnterprise();
            if (enterprise != null) {
                // For example, full name X with OID 1.2.3 gives "X (1.2.3)"; a null name or OID
                // shows as the text null through string concatenation.
                enterpriseStr =
                        enterprise.getFullName() + " " + "(" +
                        enterprise.getOid() + ")";
            }
            sb.append(indent).append("Enterprise: ").append(escapeHtml(enterpriseStr)).
                    append(endL);
            sb.append(endL);

            // Varbinds
            List<TrapVB> vbList = trap.getTrapVBs();
            if (vbList != null) {
                sb.append(indent).append("Variable Bindings: ").append(endL);
                for (TrapVB eachVB : vbList) {
                    sb.append(indent).append(escapeHtml(eachVB.getDisplayName())).append(
                            endL);
                }
            }

            sb.append(endL);
            return sb.toString();
        }

        /**
         * String.valueOf turns null into the text "null". The five characters with HTML meaning
         * are replaced by entities, so a<b becomes a&lt;b.
         */
        private String escapeHtml(Object value) {
            String text = String.valueOf(value);
            StringBuilder out = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '&': out.append("&amp;"); break;
                    case '<': out.append("&lt;"); break;
                    case '>': out.append("&gt;"); break;
                    case '"': out.append("&quot;"); break;
                    case '\'': out.append("&#39;"); break;
                    default: out.append(c);
                }
            }
            return out.toString();
        }

    }
}
