/*
 * JFrame subclass that declares no members, so it behaves exactly as JFrame.
 */
package com.tn.trapmanager.common.ui.frame;

import javax.swing.JFrame;

public class TnFrame extends JFrame {
}
