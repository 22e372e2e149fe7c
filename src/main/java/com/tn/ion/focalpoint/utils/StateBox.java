/*
 * Shows one of a numbered set of states as a fixed 13x13 colored square in a lowered bevel. States
 * count from 1: setState takes its color from an array indexed state-1 and falls back to state 1
 * when out of range, while setBackground(int) first looks in a separate map keyed by the raw
 * state. By default state 1 is green and the rest gray in both stores.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class StateBox extends JComponent {
    protected int _stateCount;
    protected Color[] _stateColor;
    protected JPanel _statePan;
    protected JPanel _stateBox;
    private HashMap<Integer, Color> _stateColorMap = new HashMap<Integer, Color>();


    public StateBox() {
        this(2, 1);
    }

    public StateBox(int stateCount) {
        this(stateCount, 1);
    }

    /**
     * An unparseable stateStr, or a value outside 1..stateCount, starts the box in state 1.
     */
    public StateBox(int stateCount, String stateStr) {
        int state = 1;
        try {
            state = Integer.parseInt(stateStr);
        } catch (NumberFormatException nfe) {
        }
        ;
        if (state < 1 || state > stateCount)
            state = 1;
        _initComponents(stateCount, state);
    }

    public StateBox(int stateCount, int state) {
        _initComponents(stateCount, state);
    }

    private void _initComponents(int stateCount, int state) {
        _stateCount = stateCount;
        _stateColor = new Color[stateCount];
        if (_stateCount > 0) {
            _stateColor[0] =  Color.green;
            // Map keys are raw state numbers, so key 0 exists only here; with stateCount 3 the map
            // holds 0 gray, 1 green, 2 gray, 3 gray.
            _stateColorMap.put(0, Color.gray);
            _stateColorMap.put(1, Color.green);

            for (int i=1; i<_stateCount; i++) {
                _stateColor[i] = Color.gray;
                _stateColorMap.put(i + 1, Color.gray);
            }
        }
        // Equal preferred, minimum and maximum sizes keep the square at 13x13 whatever the layout
        // offers.
        _statePan = new JPanel(new BorderLayout(0,0)) {
            public Dimension getPreferredSize() {
                return new Dimension(13, 13);
            }
            public Dimension getMinimumSize() {
                return getPreferredSize();
            }
            public Dimension getMaximumSize() {
                return getPreferredSize();
            }
        };
        setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        _statePan.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        _stateBox = new JPanel();
        _statePan.add(_stateBox, BorderLayout.CENTER);
        add(_statePan);
        setState(state);
    }

    /**
     * Changes only the array used by setState, not the map, and the shown color stays until
     * setState runs; out-of-range states are ignored.
     */
    public void setStateColor(int state, Color c) {
        if (state > 0 && state <= _stateCount) {
            _stateColor[state - 1] = c;
        }
    }

    /**
     * An unparseable string becomes 0, which setState(int) maps to state 1.
     */
    public void setState(String stateStr) {
        int state = 0;
        try {
            state = Integer.parseInt(stateStr);
        } catch (NumberFormatException nfe) {
        }
        ;
        setState(state);
    }

    public void setState(int state) {
        if (state < 1 || state > _stateCount)
            state = 1;
        _stateBox.setBackground(_stateColor[state - 1]);
    }

    public void insertStateColorToMap(int state, Color c) {
        if (_stateColorMap != null) {
            if (_stateColorMap.containsKey(state))
                _stateColorMap.remove(state);
            _stateColorMap.put(state, c);
        } else {
            _stateColorMap = new HashMap<Integer, Color>();
            _stateColorMap.put(state, c);
        }
    }

    /**
     * Keeps the given map itself, so later changes the caller makes to it affect setBackground.
     */
    public void setStateColorMap(HashMap<Integer, Color> _map) {
        _stateColorMap = _map;
    }

    /**
     * By default setBackground(0) shows gray from the map, whereas setState(0) falls back to state
     * 1 and shows green; states missing from the map go through setState and its clamping.
     */
    public void setBackground(int state) {
        if (_stateColorMap != null) {
            if (_stateColorMap.containsKey(state))
                _stateBox.setBackground(_stateColorMap.get(state));
            else
                setState(state);
        } else
            setState(state);
    }
}
