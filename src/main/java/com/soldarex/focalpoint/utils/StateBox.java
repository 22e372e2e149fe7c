/*
 * Shows a small fixed-size bevelled box whose fill colour shows one of a numbered set of states.
 * States 1 to the state count map to colours, starting as green for state 1 and gray for the rest.
 * setStateColor changes a mapping and setState fills the inner panel with the mapped colour.
 * Out-of-range or unparsable states fall back to state 1.
 */
package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * State box component
 *
 */
@SuppressWarnings("serial")
public class StateBox extends JComponent
  {
    //
    // Protected data
    //

    protected int     _stateCount;
    /**
     * Indexed by state minus one, so state 1 uses slot 0.
     */
    protected Color[] _stateColor;

    protected JPanel  _statePan;
    protected JPanel  _stateBox;


    //
    // Constructors
    //

    public StateBox()
    {
      this(2, 1);
    }

    public StateBox(int stateCount)
    {
      this(stateCount, 1);
    }

    public StateBox(int stateCount, String stateStr)
    {
      int state;

      state = 1;

      try  { state = Integer.parseInt(stateStr); }
      catch (NumberFormatException e) { ; }

      // For example, "5" with stateCount 3 starts at state 1.
      if  (state < 1 || state > stateCount)
        state = 1;

      _initComponents(stateCount, state);
    }

    public StateBox(int stateCount, int state)
    {
      _initComponents(stateCount, state);
    }

    private void _initComponents(int stateCount, int state)
    {
      _stateCount = stateCount;
      _stateColor = new Color[stateCount];

      if  (_stateCount > 0) {
        _stateColor[0] = Color.green;

        for  (int i = 1; i < _stateCount; i++)
          _stateColor[i] = Color.gray;
      }

      //
      // Build Components
      //

      _statePan = new JPanel(new BorderLayout(0, 0)) {
        // Preferred, minimum and maximum sizes are all 13x13, so layouts cannot stretch the box.
        public Dimension getPreferredSize() { return new Dimension(13, 13); }
        public Dimension getMinimumSize()   { return getPreferredSize(); }
        public Dimension getMaximumSize()   { return getPreferredSize(); }
      };

      setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

      _statePan  .setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

      _stateBox = new JPanel();
      _statePan.add(_stateBox, BorderLayout.CENTER);

      add(_statePan);

      setState(state);
    }

    public void setStateColor(int state, Color c)
    {
      // Out-of-range states are ignored. The new colour is not shown until the next setState call.
      if  (state > 0 && state <= _stateCount)
        _stateColor[state - 1] = c;
    }

    public void setState(String stateStr)
    {
      int state;

      // An unparsable string keeps 0, which setState(int) maps to state 1.
      state = 0;

      try  { state = Integer.parseInt(stateStr); }
      catch (NumberFormatException e) { ; }

      setState(state);
    }

    public void setState(int state)
    {
      if  (state < 1 || state > _stateCount)
        state = 1;

      _stateBox.setBackground(_stateColor[state - 1]);
    }

  }
