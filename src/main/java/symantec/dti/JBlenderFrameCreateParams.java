package symantec.dti;

/** Parameters of a design frame, filled in by the host: its window, edges and grid. */
public class JBlenderFrameCreateParams {
  public int parent;
  public int left;
  public int top;
  public int right;
  public int bottom;
  public boolean displayGrid;
  public int gridWidth;
  public int gridHeight;
}
