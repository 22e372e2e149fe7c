/*
 * Displays a window of JFreeChart graphs: ShowGraph builds four pie charts and one line chart from
 * the given data, lays them out in three rows inside a scroll pane, and shows the frame. A button
 * under the charts opens a second frame, the detail window, that draws the line chart for the last
 * data set passed to ShowGraph. Closing the main frame runs disposeGrapher, which also closes the
 * detail window and clears the stored detail data. The public _bIsclosed flag tracks whether the
 * main frame is showing.
 */
package com.soldarex.focalpoint.collector;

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
import com.soldarex.focalpoint.utils.Utils;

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

/**
 * The grapher
 *
 */

public class FPGrapher extends JFrame
{
  /**
   * Kept so the detail window can reuse the main window's title.
   */
  String  myTitle;
  JFrame _detDlg;
  /**
   * Detail chart data stored by ShowGraph and read by showDetailsGraph each time the button is
   * pressed; null again after disposeGrapher.
   */
  LineGraphData _detLineData;
  /**
   * Starts true, becomes false at the end of ShowGraph and true again in disposeGrapher.
   */
  public boolean _bIsclosed = true;

  public FPGrapher(String Title)
  {
    super(Title);

    myTitle = Title;
    this.setIconImage(Utils.getCachedImage("tn.jpg"));
    _detDlg = null;
    _detLineData = null;
  }

  public void ShowGraph(PieGraphData gd1, PieGraphData gd2, PieGraphData gd3, PieGraphData gd4, LineGraphData ld1, LineGraphData ld2)
  {
    ChartPanel pcp1;
    ChartPanel pcp2;
    ChartPanel pcp3;
    ChartPanel pcp4;
    ChartPanel lcp1;

    // ld2 is not drawn here; it is kept for the detail window.
    _detLineData = ld2;

    // create panels for the graphs

    pcp1 = getPieChartPanel(gd1);
    pcp2 = getPieChartPanel(gd2);
    pcp3 = getPieChartPanel(gd3);
    pcp4 = getPieChartPanel(gd4);

    lcp1 = getLineChartPanel(ld1);

    JButton detailB = new JButton(Utils.getResourceString("GUI_COLLECTOR_BTN_COUNTERS"));
    detailB.setPreferredSize(new Dimension(240, 20));

    detailB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)

      {
        showDetailsGraph();
      }
    });

    // arrange the panels
    ////////////////////////////////////////////////////////////////////////
    //    1st Row - Pie Charts
    ////////////////////////////////////////////////////////////////////////
    //  2nd Row - Line Chart
    //////////////////////////////////////////////////////////////////////////
    //    3rd Row - Details Btn
    //////////////////////////////////////////////////////////////////////////

    // First groups the 4 pies in their own panel

    JPanel p1 = new JPanel();
    p1.setLayout(new BoxLayout(p1, BoxLayout.Y_AXIS));

    JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEADING));
    JPanel row3 = new JPanel(new FlowLayout(FlowLayout.CENTER));

    JPanel row1a = new JPanel(new GridLayout(1, 4));

    // Match the line chart's background to the panels

    lcp1.invalidate();
    // Gives the line chart the same background as the pie row; the invalidate/validate pair around
    // it asks Swing to lay the panel out again.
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
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        disposeGrapher();
      }
    }
    );
    // Set only after the frame is visible and its close listener is attached.
    _bIsclosed = false;

  }

  public void disposeGrapher()
  {
    // The detail window is closed with the main one so it does not stay open once its data is
    // cleared.
    if (_detDlg!=null)
    {
      _detDlg.dispose();
      _detDlg = null;
    }

    dispose();

    _bIsclosed = true;
    _detLineData = null;

  }



  /**
   * Builds one pie panel; when gd.pd is null the empty dataset makes the plot show the no-data
   * message instead of slices.
   */
  private ChartPanel getPieChartPanel(PieGraphData gd)
  {

    JFreeChart pfc;
    int i;
    ChartPanel pcp;
    DefaultPieDataset ds = new DefaultPieDataset();

    // a Pie Chart

    if (gd.pd!=null)
    {

      for (i = 0; i < gd.pd.length; i++)
        ds.setValue(gd.pd[i].token, new Double(gd.pd[i].value));

      // Real data gets a 3D pie, while the empty case uses a flat pie; both plots can be cast to
      // PiePlot below.
      pfc = ChartFactory.createPieChart3D(gd.title, ds, true, false, false);
    }
    else
      pfc = ChartFactory.createPieChart(gd.title, ds, true, false, false);
    PiePlot plot = (PiePlot)pfc.getPlot();

    pfc.setBackgroundPaint(this.getBackground());
    // The {2} pattern makes each slice label show its percentage rather than its key or raw value.
    plot.setLabelGenerator(new StandardPieSectionLabelGenerator("{2}"));
    plot.setLabelFont(new Font("Default", Font.PLAIN, 12));
    plot.setNoDataMessage(Utils.getResourceString("GUI_CR_GRAPH_NO_PIE_DATA"));
    plot.setNoDataMessageFont(new Font("Default", Font.PLAIN, 16));

    pcp = new ChartPanel(pfc);
    pcp.setPreferredSize(new Dimension(200, 250));

    return pcp;

  }

  private ChartPanel getLineChartPanel(LineGraphData ld)
  {

    DefaultCategoryDataset cds = new DefaultCategoryDataset();

    JFreeChart lfc;
    ChartPanel lcp;
    int i, j;

    // Adds one value per series and x category, reading yData[j] for each entry of xAxis, so every
    // series needs at least xAxis.length values; for example 2 series over 3 x labels give 6
    // points.
    for (i = 0; i < ld.ld.length; i++)
    {

      for (j = 0; j < ld.xAxis.length; j++)
      {
        cds.addValue(new Double(ld.ld[i].yData[j]), ld.ld[i].title, ld.xAxis[j]);
      }

    }

    // Horizontal line chart

    lfc = ChartFactory.createLineChart(ld.Title, ld.XTitle, ld.YTitle, cds, PlotOrientation.VERTICAL, true, false, false);
    lcp = new ChartPanel(lfc);
    lcp.setDisplayToolTips(true);
    CategoryPlot plot = (CategoryPlot)lfc.getPlot();
    plot.setDomainGridlinesVisible(true);
    NumberAxis na1 = (NumberAxis)plot.getRangeAxis();
    // The value axis fits the data range instead of always starting at zero.
    na1.setAutoRangeIncludesZero(false);
    lfc.setBackgroundPaint(this.getBackground());

    CategoryAxis hca = plot.getDomainAxis();
    // X labels are turned 90 degrees, and zero margins let the lines run to both edges of the
    // plot.
    hca.setCategoryLabelPositions(CategoryLabelPositions.UP_90);
    hca.setTickLabelFont(new Font("Default", Font.PLAIN, 9));

    hca.setLowerMargin(0.0);
    hca.setUpperMargin(0.0);

    return lcp;

  }

  private void showDetailsGraph()
  {

    ChartPanel lcp;

    // An open detail window is reused; its close listener sets _detDlg to null, so the next press
    // builds a new frame.
    if (_detDlg==null)
    {
      _detDlg= new JFrame(myTitle);
      _detDlg.setIconImage(Utils.getCachedImage("tn.jpg"));
    }

    // The chart is rebuilt from _detLineData on every press.
    lcp = getLineChartPanel(_detLineData);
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
    }
    );

    Utils.raiseFrame(_detDlg);

  }

}
