/*
 * Callbacks a task implements for ProgressBarDialog, which calls construct, finish, cancel and
 * timeout hooks as the work proceeds.
 */
package com.tn.refactoring.ui.dialog;

public interface ProgressTask {
    void setProgressDialog(ProgressBarDialog dialog);

    ProgressBarDialog getProgressDialog();

    Object doConstruct();

    void doFinished();

    void doCancel();

    String getTaskName();

    long getTimeout();

    void handleTimeout();
}
