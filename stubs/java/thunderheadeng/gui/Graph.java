/* Stand-in for the vendor library's Graph (not available): hands the drawing on to JFreeChart. */
package thunderheadeng.gui;

import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeriesCollection;

/** An XY line chart of LWSeries. With auto range on x, x spans the series' getMinX() to getMaxX(). */
public class Graph extends ChartPanel {
    private final XYSeriesCollection d_data = new XYSeriesCollection();
    private final List<LWSeries> d_series = new ArrayList<>();
    private boolean d_autoRangeX = false;

    public Graph() {
        super(ChartFactory.createXYLineChart(null, null, null, null));
        plot().setDataset(d_data);
    }

    private XYPlot plot() {
        return getChart().getXYPlot();
    }

    public void setTitle(String title) {
        getChart().setTitle(title);
    }

    public void setXTitle(String title) {
        plot().getDomainAxis().setLabel(title);
    }

    public void setYTitle(String title) {
        plot().getRangeAxis().setLabel(title);
    }

    public void setLegendVisible(boolean visible) {
        getChart().getLegend().setVisible(visible);
    }

    public void setAutoRangeX(boolean auto) {
        d_autoRangeX = auto;
        update();
    }

    public void setAutoRangeY(boolean auto) {
        plot().getRangeAxis().setAutoRange(auto);
    }

    /** Adds an opened series. */
    public void addSeries(LWSeries series) {
        d_series.add(series);
        d_data.addSeries(series.getPoints());
        update();
    }

    public void removeSeries(LWSeries series) {
        if (d_series.remove(series))
            d_data.removeSeries(series.getPoints());
        update();
    }

    private void update() {
        double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < d_series.size(); ++i) {
            plot().getRenderer().setSeriesPaint(i, d_series.get(i).getColor());
            min = Math.min(min, d_series.get(i).getMinX());
            max = Math.max(max, d_series.get(i).getMaxX());
        }
        if (d_autoRangeX && max > min)
            plot().getDomainAxis().setRange(min, max);
    }
}
