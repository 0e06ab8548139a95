package ir.tapsell.plus;

/**
 * Plain mutable holder whose fields start as null, 0, 0 and 0.0f.
 */
public final class PanelState extends ViewState {
    public AnchorPosition config;
    public int width;
    public int height;
    public float scale;
}
