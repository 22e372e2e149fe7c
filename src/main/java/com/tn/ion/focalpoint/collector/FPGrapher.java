/*
 * Shows collector statistics as charts using JFreeChart: four pie charts in a row, a line chart
 * below them, and a button that opens a second frame with another line chart. ShowGraph builds and
 * shows the main window and keeps the second line data for the details button. _bIsclosed becomes
 * false once ShowGraph has shown the window and true again after disposeGrapher. Closing the main
 * window through disposeGrapher also disposes the details frame.
 */
package com.tn.ion.focalpoint.collector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FPGrapher extends JFrame
{
  String           myTitle;
  /**
   * Details frame, created on first use and reused until it is closed or the grapher is disposed.
   */
  JFrame           _detDlg;
  LineGraphData     _detLineData;
  /**
   * True until ShowGraph has displayed the window and again after disposeGrapher, so callers can
   * tell whether the grapher is on screen.
   */
  public boolean   _bIsclosed = true;

  public FPGrapher(String title)
  {
    super(title);
    myTitle  = title;
    setIconImage(Utils.getCachedImage("tn.jpg"));
    _detDlg = null;
    _detLineData = null;
  }

  public void ShowGraph(PieGraphData  gd1,
                        PieGraphData  gd2,
                        PieGraphData  gd3,
                        PieGraphData  gd4,
                        LineGraphData ld1,
                        LineGraphData ld2)
  {
    // The sixth argument is not drawn here; it is kept for showDetailsGraph, which charts it when
    // the details button is pressed.
    _detLineData = ld2;
    ChartPanel pcp1 = getPieChartPanel(gd1);
    ChartPanel pcp2 = getPieChartPanel(gd2);
    ChartPanel pcp3 = getPieChartPanel(gd3);
    ChartPanel pcp4 = getPieChartPanel(gd4);
    ChartPanel lcp1 = getLineChartPanel(ld1);
    
    JButton detailB = new JButton(Utils.getResourceString("GUI_COLLECTOR_BTN_COUNTERS"));
    detailB.setPreferredSize(new Dimension(240,20));
    detailB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          showDetailsGraph();
        }
      });
    
    JPanel p1 = new JPanel();
    p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));

    JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JPanel row3 = new JPanel(new FlowLayout(FlowLayout.CENTER));

    JPanel row1a = new JPanel(new GridLayout(1,4));
    // Gives the line chart panel the same background as the pie row, so the two rows look alike.
    lcp1.invalidate();
    lcp1.setBackground(row1a.getBackground());
    lcp1.validate();
    row1a.add(pcp1);
    row1a.add(pcp2);
    row1a.add(pcp3);
    row1a.add(pcp4);
    row1.add(row1a);
    row2.add(lcp1);
    row3.add(detailB);
    p1.add(row1);
    p1.add(row2);
    p1.add(row3);

    JScrollPane sp = new JScrollPane(p1);
    setContentPane(sp);
    pack();
    setVisible(true);

    this.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          disposeGrapher();
        }
      });
    _bIsclosed = false;
  }

  /**
   * Disposes the details frame first, then this window, and drops the detail data, so the grapher
   * ends up closed with nothing left pointing at the old charts.
   */
  public void disposeGrapher()
  {
    if(_detDlg != null)
    {
      _detDlg.dispose();
      _detDlg = null;
    }
    this.dispose();
    _bIsclosed = true;
    _detLineData = null;
  }

  /**
   * A null pd gives a plain pie over an empty dataset, which shows the no-data message. Otherwise
   * each token becomes a slice with its value and the chart is drawn in 3D. The "{2}" label format
   * shows each slice's percentage instead of its name.
   */
  private ChartPanel getPieChartPanel(PieGraphData gd)
  {
    DefaultPieDataset ds = new DefaultPieDataset();
    JFreeChart pfc;
    if(gd.pd != null)
    {
      for(int i=0; i<gd.pd.length; i++)
        ds.setValue(gd.pd[i].token,new Double(gd.pd[i].value));
      pfc = ChartFactory.createPieChart3D(gd.title,  ds, true, false, false);
    }
    else
    {
      pfc = ChartFactory.createPieChart(gd.title,  ds, true, false, false);
    }

    PiePlot plot = (PiePlot)pfc.getPlot();
    pfc.setBackgroundPaint (this.getBackground());
    plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}"));
    plot.setLabelFont(new Font( "Default", Font.PLAIN, 12 ) );
    plot.setNoDataMessage(Utils.getResourceString("GUI_CR_GRAPH_NO_PIE_DATA"));
    plot.setNoDataMessageFont(new Font( "Default", Font.PLAIN, 16 ));

    ChartPanel pcp = new ChartPanel(pfc);
    pcp.setPreferredSize(new java.awt.Dimension(200, 250));
    return pcp;
  }

  /**
   * Builds one series per entry of ld.ld, each taking yData[j] at category xAxis[j]. For example,
   * two series over three x labels add six values, so every yData needs at least as many entries
   * as xAxis. The range axis is not forced down to zero, so it fits the data. X labels are turned
   * 90 degrees and the edge margins are removed so the line fills the width.
   */
  private ChartPanel getLineChartPanel(LineGraphData ld)
  {
    DefaultCategoryDataset cds = new DefaultCategoryDataset();
    for(int i=0; i<ld.ld.length; i++)
      for(int j=0; j<ld.xAxis.length; j++)
        cds.addValue(new Double(ld.ld[i].yData[j]),ld.ld[i].title,ld.xAxis[j]);

    JFreeChart lfc = ChartFactory.createLineChart(ld.Title, ld.XTitle, ld.YTitle,cds, PlotOrientation.VERTICAL, true, false, false);

    ChartPanel lcp = new ChartPanel(lfc);
    lcp.setDisplayToolTips(true);
    CategoryPlot plot = (CategoryPlot)lfc.getPlot();
    plot.setDomainGridlinesVisible(true);
    NumberAxis na1 = (NumberAxis)plot.getRangeAxis();
    na1.setAutoRangeIncludesZero(false);
    lfc.setBackgroundPaint (this.getBackground());

    CategoryAxis hca = plot.getDomainAxis();
    hca.setCategoryLabelPositions(CategoryLabelPositions.UP_90);
    hca.setTickLabelFont(new Font( "Default", Font.PLAIN, 9 ));
    hca.setLowerMargin(0);
    hca.setUpperMargin(0);


    return lcp;
  }

  /**
   * The chart is rebuilt from _detLineData on every press and placed into the reused frame.
   * Closing that frame clears _detDlg, so the next press creates a new one.
   */
  private void showDetailsGraph()
  {
    if(_detDlg == null)
    {
      _detDlg = new JFrame(myTitle);
      _detDlg.setIconImage(Utils.getCachedImage("tn.jpg"));
    }
    ChartPanel lcp = getLineChartPanel(_detLineData);
    JScrollPane sp = new JScrollPane(lcp);
    _detDlg.setContentPane(sp);
    _detDlg.setVisible(true);
    _detDlg.pack();

    _detDlg.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          _detDlg = null;
        }
      });
    Utils.raiseFrame(_detDlg);
  }
}
