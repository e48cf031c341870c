package widgets;

/**
 * A widget holding others, with the chains found among them per orientation.
 */
public class WidgetContainer extends Widget {

    public int horizontalChainCount;
    public int verticalChainCount;
    public Chain[] horizontalChains = new Chain[4];
    public Chain[] verticalChains = new Chain[4];
}
